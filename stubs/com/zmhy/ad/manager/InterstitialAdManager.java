package com.zmhy.ad.manager;

import android.app.Activity;

import com.zmhy.ad.listener.InterstitialLoadListener;
import com.zmhy.ad.listener.InterstitialShowListener;

/** Stand-in for the ad SDK's interstitial manager: shows the simulated ad last loaded. */
public class InterstitialAdManager {

    private static final InterstitialAdManager instance = new InterstitialAdManager();
    private String slotId;

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String slotId, String userId, InterstitialLoadListener listener) {
        this.slotId = slotId;
        String err = SimulatedAds.load("interstitial", slotId);
        if (err != null) {
            listener.onError(err);
        } else {
            listener.onLoaded();
        }
    }

    public void showAd(Activity activity, InterstitialShowListener listener) {
        if (!SimulatedAds.use("interstitial", slotId)) {
            listener.onError("no interstitial ad loaded");
            return;
        }
        listener.onShow(SimulatedAds.NETWORK, SimulatedAds.LEVEL, SimulatedAds.income(slotId), SimulatedAds.NETWORK + ":" + slotId);
        listener.onComplete();
        listener.onClosed();
    }
}
