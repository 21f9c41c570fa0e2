package com.zmhy.ad.listener;

/** Stand-in for the ad SDK's listener of the same name. */
public interface InterstitialShowListener {
    void onShow(String adn, String level, String income, String adInfo);
    void onError(String err);
    void onComplete();
    void onClicked();
    void onClosed();
}
