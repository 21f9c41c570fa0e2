/*
 * Wraps one static analytics instance. init must run first, and App.onCreate does this, because
 * the other methods call the instance without a null check. A later init replaces the instance.
 */
package org.cocos2dx.javascript.shushu;

import android.content.Context;

import com.huanzhi.mmxxl.R;

import org.json.JSONObject;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * 数数统计 (ThinkingData)
 */
public class ShushuAnalysisHelp {

    private static ThinkingAnalyticsSDK instance;

    public static void init(Context context) {
        instance = ThinkingAnalyticsSDK.sharedInstance(context, context.getString(R.string.shushu_app_id), context.getString(R.string.shushu_server_url));
    }

    public static void setDistinctId(String distinctId) {
        // Events tracked after this call are attributed to distinctId.
        instance.identify(distinctId);
    }

    public static void track(String event, JSONObject properties) {
        instance.track(event, properties);
    }

    public static void userAdd(JSONObject properties) {
        instance.user_add(properties);
    }
}
