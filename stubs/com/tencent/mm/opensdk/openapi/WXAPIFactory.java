package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/** Stand-in for the WeChat OpenSDK's factory. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context, appId);
    }
}
