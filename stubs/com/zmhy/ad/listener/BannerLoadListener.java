package com.zmhy.ad.listener;

/** Stand-in for the ad SDK's listener of the same name. */
public interface BannerLoadListener {
    void onLoaded();
    void onError(String err);
}
