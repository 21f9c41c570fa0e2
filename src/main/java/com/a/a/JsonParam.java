package com.a.a;

import org.json.JSONObject;

/**
 * Reads the JSON param of a JS call. A param that is missing or not JSON reads as empty.
 */
public class JsonParam {

    private final JSONObject json;

    private JsonParam(JSONObject json) {
        this.json = json;
    }

    public static JsonParam parse(String param) {
        try {
            return new JsonParam(new JSONObject(param));
        } catch (Exception e) {
            return new JsonParam(new JSONObject());
        }
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }
}
