package com.zmhy.ad.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zmhy.ad.listener.BannerLoadListener;
import com.zmhy.ad.listener.BannerShowListener;

/** Stand-in for the ad SDK's banner manager: shows the simulated ad last loaded. */
public class BannerAdManager {

    private static final BannerAdManager instance = new BannerAdManager();
    private String slotId;
    private BannerShowListener showListener;

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, ViewGroup container, String slotId, BannerLoadListener loadListener, BannerShowListener showListener) {
        this.slotId = slotId;
        this.showListener = showListener;
        String err = SimulatedAds.load("banner", slotId);
        if (err != null) {
            loadListener.onError(err);
        } else {
            loadListener.onLoaded();
        }
    }

    public void showAd(ViewGroup container) {
        if (!SimulatedAds.use("banner", slotId)) {
            showListener.onError("no banner ad loaded");
            return;
        }
        SimulatedAds.place(container, "banner", Color.rgb(20, 110, 40));
        showListener.onShow(SimulatedAds.NETWORK, SimulatedAds.LEVEL, SimulatedAds.income(slotId));
    }
}
