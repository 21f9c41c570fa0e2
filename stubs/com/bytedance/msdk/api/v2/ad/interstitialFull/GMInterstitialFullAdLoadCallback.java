package com.bytedance.msdk.api.v2.ad.interstitialFull;

/** Stand-in for the GroMore SDK's interstitial-full load callback. */
public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();
    void onInterstitialFullLoadFail(String error);
}
