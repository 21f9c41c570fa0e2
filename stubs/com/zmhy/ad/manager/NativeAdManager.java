package com.zmhy.ad.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zmhy.ad.listener.NativeLoadListener;
import com.zmhy.ad.listener.NativeShowListener;

/** Stand-in for the ad SDK's native (feed) manager: shows the simulated ad last loaded. */
public class NativeAdManager {

    private static final NativeAdManager instance = new NativeAdManager();
    private String slotId;

    public static NativeAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, String slotId, ViewGroup container, NativeLoadListener listener, Object options) {
        this.slotId = slotId;
        String err = SimulatedAds.load("native", slotId);
        if (err != null) {
            listener.onError(err);
        } else {
            listener.onLoaded();
        }
    }

    public void showAd(ViewGroup container, NativeShowListener listener) {
        if (!SimulatedAds.use("native", slotId)) {
            listener.onError("no native ad loaded");
            return;
        }
        SimulatedAds.place(container, "native", Color.rgb(110, 30, 120));
        listener.onShow(SimulatedAds.NETWORK, SimulatedAds.LEVEL, SimulatedAds.income(slotId));
    }
}
