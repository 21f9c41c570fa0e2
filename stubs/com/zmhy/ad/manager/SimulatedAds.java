package com.zmhy.ad.manager;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zmhy.ad.util.AdLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the ad SDK stand-in: the simulated ads, one per kind and slot id, and the placeholder
 * view that a shown ad puts into its container. Nothing is fetched.
 */
class SimulatedAds {

    static final String NETWORK = "simulated";
    static final String LEVEL = "1";
    private static final Set<String> loaded = new HashSet<>();

    /** Loads the ad of a slot; an empty slot id fails with the message returned, else null. */
    static String load(String kind, String slotId) {
        AdLogger.log(kind + " loadAd " + slotId);
        if (slotId == null || slotId.isEmpty()) {
            return "empty slot id";
        }
        loaded.add(kind + ":" + slotId);
        return null;
    }

    /** Uses up the loaded ad of a slot; false when none is loaded. */
    static boolean use(String kind, String slotId) {
        AdLogger.log(kind + " showAd " + slotId);
        return loaded.remove(kind + ":" + slotId);
    }

    /** The income of a slot's ad, a whole number as a string. */
    static String income(String slotId) {
        return String.valueOf(100 + Math.abs(slotId.hashCode() % 5000));
    }

    static void place(ViewGroup container, String kind, int color) {
        if (container == null) {
            return;
        }
        TextView view = new TextView(container.getContext());
        view.setText("AD " + kind);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
