package com.zmhy.ad.listener;

/** Stand-in for the ad SDK's listener of the same name. */
public interface RewardVideoShowListener {
    void onShow(String adn, String level, String income);
    void onClicked();
    void onCompleted();
    void onClosed(int isComplete, int clickState);
    void onError(String err);
    void onNotReady();
}
