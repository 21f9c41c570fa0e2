package com.zmhy.ad.listener;

/** Stand-in for the ad SDK's listener of the same name. */
public interface SplashAdListener {
    void onShow(String adn, String level, String income);
    void onError(String err);
    void onClicked();
}
