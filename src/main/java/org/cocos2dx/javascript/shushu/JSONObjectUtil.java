/*
 * Builds a JSONObject from key-value pairs, in their order. A later pair with the same key
 * overwrites an earlier one, and a pair that put rejects (such as a Double.NaN value) is logged
 * and skipped, so the rest are kept.
 */
package org.cocos2dx.javascript.shushu;

import android.util.Pair;

import org.cocos2dx.javascript.utils.AdLog;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectUtil {

    @SafeVarargs
    public static JSONObject toJSONObject(Pair<String, ?>... pairs) {
        JSONObject json = new JSONObject();
        for (Pair<String, ?> pair : pairs) {
            try {
                json.put(pair.first, pair.second);
            } catch (JSONException e) {
                AdLog.e("toJSONObject --> " + pair.first + ": " + e.getMessage());
            }
        }
        return json;
    }
}
