package com.zmhy.ad.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zmhy.ad.listener.SplashAdListener;

/** Stand-in for the ad SDK's splash manager: loads and shows a simulated ad at once. */
public class SplashAdManager {

    private static final SplashAdManager instance = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return instance;
    }

    public void showAd(Activity activity, ViewGroup container, String slotId, String appId, String adnId, SplashAdListener listener, Runnable finish) {
        String err = SimulatedAds.load("splash", slotId);
        if (err != null) {
            listener.onError(err);
        } else {
            SimulatedAds.use("splash", slotId);
            SimulatedAds.place(container, "splash", Color.rgb(0, 60, 140));
            listener.onShow(SimulatedAds.NETWORK, SimulatedAds.LEVEL, SimulatedAds.income(slotId));
        }
        // The splash ends after it has been drawn once.
        new Handler(Looper.getMainLooper()).post(finish);
    }
}
