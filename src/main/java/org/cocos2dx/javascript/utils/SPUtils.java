package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Saves an int under its own type and any other value as a String.
     */
    public static void saveSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
