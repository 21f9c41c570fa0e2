package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the ThinkingData analytics SDK: each event is logged as one JSON line with the
 * current distinct id. Nothing is uploaded.
 */
public class ThinkingAnalyticsSDK {

    private final String appId;
    private String distinctId = UUID.randomUUID().toString();

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.i("ThinkingAnalyticsSDK", "init " + appId + " " + serverUrl);
        // Returns a new instance on every call in this stub, unlike ThinkingData's SDK, which
        // keeps one shared instance per app id.
        return new ThinkingAnalyticsSDK(appId);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void track(String event, JSONObject properties) {
        log("track", event, properties);
    }

    public void user_add(JSONObject properties) {
        log("user_add", null, properties);
    }

    private void log(String type, String event, JSONObject properties) {
        try {
            JSONObject line = new JSONObject().put("#app_id", appId).put("#type", type).put("#event_name", event)
                    .put("#distinct_id", distinctId).put("properties", properties);
            Log.i("ThinkingAnalyticsSDK", line.toString());
        } catch (JSONException e) {
            Log.e("ThinkingAnalyticsSDK", type + " " + event, e);
        }
    }
}
