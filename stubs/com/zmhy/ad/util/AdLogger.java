package com.zmhy.ad.util;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class AdLogger {

    public static void log(String msg) {
        Log.i("AdLogger", msg);
    }
}
