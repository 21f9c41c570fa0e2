package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtils {

    /**
     * The id of this install: made on the first call and kept in SharedPreferences.
     */
    public static String getMyUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
