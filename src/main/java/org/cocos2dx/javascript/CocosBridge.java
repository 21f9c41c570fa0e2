/*
 * Carries calls between the JavaScript game layer and Android in both directions. JSCallNative
 * matches a command name and forwards it to a static AppActivity method, reading only the fields
 * that command needs from its JSON param through JsonParam. nativeCallJS goes the other way: it
 * builds a call to the global NativeCaller function with the name and value escaped, then
 * evaluates it on the GL thread.
 */
package org.cocos2dx.javascript;

import com.a.a.JsonParam;

import org.cocos2dx.javascript.utils.AdLog;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * JS调原生: JSCallNative
 * 原生调JS: 在GL线程中执行 Cocos2dxJavascriptJavaBridge.evalString(js)
 */
public class CocosBridge {

    /**
     * Names that match no case are dropped without error, while a null fun throws
     * NullPointerException from the string switch. Commands that need no fields ignore param, so
     * it is parsed only in the branches that read it.
     */
    public static void JSCallNative(String fun, String param) {
        AdLog.e("JSCallNative --> " + fun + "--" + param);
        switch (fun) {
            case "userAgreement":
                AppActivity.userAgreement();
                break;
            case "privacyAgreement":
                AppActivity.privacyAgreement();
                break;
            case "wxLogin":
                AppActivity.wxLogin();
                break;
            case "appExit":
                AppActivity.appExit();
                break;
            case "copy":
                AppActivity.copy(JsonParam.parse(param).getString("qq"));
                break;
            case "distinctId":
                AppActivity.setDistinctId(JsonParam.parse(param).getString("distinct_id"));
                break;
            case "playDot":
                AppActivity.playDot(JsonParam.parse(param).getString("dot"), param);
                break;
            // 广告展示
            case "showRewardVideoAd":
                // The param string is parsed once for each field here. The trailing -1 becomes
                // targetCoins in GMAdShow.showRewardVideoAd, which stores it under
                // "target_amount".
                AppActivity.showRewardVideoAd(JsonParam.parse(param).getString("ad_id"), JsonParam.parse(param).getInt("type"), JsonParam.parse(param).getString("toast"), JsonParam.parse(param).getInt("land_id"), -1);
                break;
            case "showInterstitialAd":
                AppActivity.showInterstitialAd();
                break;
            case "showBannerAd":
                AppActivity.showBannerAd();
                break;
            case "hideBannerAd":
                AppActivity.hideBannerAd();
                break;
            case "showNativeAd":
                AppActivity.showNativeAd();
                break;
            case "hideNativeAd":
                AppActivity.hideNativeAd();
                break;
            case "showRedH5":
                AppActivity.showRedH5();
                break;
            // 广告预加载
            case "preLoadRewardVideoAd":
                AppActivity.preLoadRewardVideoAd(JsonParam.parse(param).getString("ad_id"));
                break;
            case "preLoadInterstitialAd":
                AppActivity.preLoadInterstitialAd();
                break;
            case "preLoadNativeAd":
                AppActivity.preLoadNativeAd();
                break;
        }
    }

    public static void nativeCallJS(AppActivity activity, String name, String value) {
        // Both arguments go inside single-quoted JS literals. For example, name "tip" and value
        // "it's" give window["NativeCaller"]('tip','it\'s');. A null value comes back from
        // escapeJs as null, and String.format prints it as null, so JS receives the text 'null'.
        String javaScript = String.format("window[\"NativeCaller\"]('%s','%s');", escapeJs(name), escapeJs(value));
        AdLog.e("nativeCallJS --> " + javaScript);
        // The string is built on the calling thread, and only evalString is deferred to the GL
        // thread through runOnGLThread.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(javaScript));
    }

    // 转义参数，避免破坏单引号包裹的JS字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first; otherwise the backslashes added for quotes and line
        // breaks would be doubled again. For example, a\b becomes a\\b, and a quote ' becomes \'.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
