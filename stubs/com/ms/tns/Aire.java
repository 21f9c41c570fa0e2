package com.ms.tns;

import android.util.Log;

/** Stand-in for the ad reporting SDK: logs each event with its arguments. Nothing is sent. */
public class Aire {

    private static final Aire instance = new Aire();

    public static Aire getInstance() {
        return instance;
    }

    private void log(String event) {
        Log.i("Aire", event);
    }

    public void showed(int did, String slotId) {
        log("showed did=" + did + " slot=" + slotId);
    }

    public void clicked(int did) {
        log("clicked did=" + did);
    }

    public void completed(int did, int state) {
        log("completed did=" + did + " state=" + state);
    }

    public void closed(int did) {
        log("closed did=" + did);
    }

    public void x(int did, String adInfo, int action) {
        log("x did=" + did + " ad=" + adInfo + " action=" + action);
    }
}
