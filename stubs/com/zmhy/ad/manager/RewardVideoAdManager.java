package com.zmhy.ad.manager;

import android.app.Activity;

import com.zmhy.ad.listener.RewardVideoLoadListener;
import com.zmhy.ad.listener.RewardVideoShowListener;

/** Stand-in for the ad SDK's reward video manager: simulated ads, one per slot id. */
public class RewardVideoAdManager {

    private static final RewardVideoAdManager instance = new RewardVideoAdManager();

    public static RewardVideoAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String slotId, String userId, RewardVideoLoadListener listener) {
        String err = SimulatedAds.load("reward", slotId);
        if (err != null) {
            listener.onError(err);
            return;
        }
        listener.onLoaded();
        listener.onCached();
    }

    public void showAd(Activity activity, String slotId, String userId, RewardVideoShowListener listener) {
        if (!SimulatedAds.use("reward", slotId)) {
            listener.onNotReady();
            return;
        }
        listener.onShow(SimulatedAds.NETWORK, SimulatedAds.LEVEL, SimulatedAds.income(slotId));
        listener.onCompleted();
        listener.onClosed(1, 0);
    }
}
