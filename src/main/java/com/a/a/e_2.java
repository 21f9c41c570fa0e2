package com.a.a;

import org.json.JSONObject;

/**
 * Reads the JSON param of a JS call. A param that is missing or not JSON reads as empty.
 */
public class e_2 {

    private final JSONObject json;

    private e_2(JSONObject json) {
        this.json = json;
    }

    public static e_2 b(String param) {
        try {
            return new e_2(new JSONObject(param));
        } catch (Exception e) {
            return new e_2(new JSONObject());
        }
    }

    public String d(String key) {
        return json.optString(key);
    }

    public int c(String key) {
        return json.optInt(key);
    }
}
