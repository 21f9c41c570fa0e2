/*
 * Writes error lines to Android's log, all under the tag AdLog.
 */
package org.cocos2dx.javascript.utils;

import android.util.Log;

public class AdLog {

    public static void e(String msg) {
        Log.e("AdLog", msg);
    }
}
