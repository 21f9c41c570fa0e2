package com.zmhy.ad.listener;

/** Stand-in for the ad SDK's listener of the same name. */
public interface RewardVideoLoadListener {
    void onCached();
    void onLoaded();
    void onError(String err);
}
