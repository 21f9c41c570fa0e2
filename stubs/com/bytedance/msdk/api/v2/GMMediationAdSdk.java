package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the GroMore SDK's entry point: the config "arrives" on the main looper's next turn,
 * and reaches each callback still registered then.
 */
public class GMMediationAdSdk {

    private static final Set<GMSettingConfigCallback> callbacks = new HashSet<>();

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        Log.i("GMMediationAdSdk", "registerConfigCallback");
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks.remove(callback)) {
                callback.configLoad();
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        Log.i("GMMediationAdSdk", "unregisterConfigCallback");
        callbacks.remove(callback);
    }
}
