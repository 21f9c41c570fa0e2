package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore SDK's config callback. */
public interface GMSettingConfigCallback {
    void configLoad();
}
