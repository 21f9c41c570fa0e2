/*
 * Holds the static entry points that JS reaches through CocosBridge: pages, WeChat login, exit,
 * clipboard, analytics and ads. onCreate stores itself in the static app, adds two hidden
 * containers to the engine's frame and starts the banner load. The methods that touch views,
 * resources or ads go through app, so they need onCreate to have run first. The show methods make
 * a container visible and then fill it, while the hide methods only change visibility and leave
 * the ad view inside.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huanzhi.mmxxl.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.GMAdPreLoad;
import org.cocos2dx.javascript.ad.GMAdShow;
import org.cocos2dx.javascript.shushu.ShushuAnalysisHelp;
import org.cocos2dx.javascript.utils.AdLog;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity. JS calls arrive through CocosBridge off the UI thread, so ad and view work
 * goes through runOnUiThread.
 */
public class AppActivity extends Cocos2dxActivity {

    public static int did, adNum;
    /**
     * Set in onCreate and never cleared, so a newer AppActivity replaces it and the static methods
     * act on whichever instance was created last.
     */
    public static AppActivity app;
    /**
     * Static so that the static entry points can reach them; both are null until onCreate runs.
     */
    private static FrameLayout bannerContainer, nativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // The native container is added first and the banner second; AppTest's container(0) and
        // container(1) depend on this order.
        nativeContainer = addContainer(Gravity.CENTER);
        bannerContainer = addContainer(Gravity.BOTTOM);
        // The banner starts loading at launch while its container is still GONE, and showBannerAd
        // makes it visible later.
        GMAdPreLoad.loadBannerAd(this, bannerContainer);
    }

    private FrameLayout addContainer(int gravity) {
        FrameLayout container = new FrameLayout(this);
        // GONE rather than INVISIBLE, so an empty container takes no space in the frame.
        container.setVisibility(View.GONE);
        // mFrameLayout is the engine's root frame inherited from Cocos2dxActivity; each container
        // is full width, as tall as its content, and placed by gravity.
        mFrameLayout.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return container;
    }

    private static void openUrl(int urlId) {
        // urlId names a string resource that holds the address, so the pages can change without
        // touching this code.
        app.runOnUiThread(() -> app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(urlId)))));
    }

    public static void userAgreement() {
        openUrl(R.string.user_agreement_url);
    }

    public static void privacyAgreement() {
        openUrl(R.string.privacy_url);
    }

    public static void showRedH5() {
        openUrl(R.string.red_h5_url);
    }

    // 微信登录: the answer arrives in wxapi.WXEntryActivity
    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info access; WeChat returns state unchanged in its reply.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        WXAPIFactory.createWXAPI(app, app.getString(R.string.wx_app_id)).sendReq(req);
    }

    public static void appExit() {
        app.runOnUiThread(() -> {
            app.finish();
            // killProcess ends the process at once, so lifecycle calls after finish may never run.
            Process.killProcess(Process.myPid());
        });
    }

    public static void copy(String text) {
        app.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("qq", text));
        });
    }

    public static void setDistinctId(String distinctId) {
        // Runs on the caller's thread; events tracked after this carry the new id.
        ShushuAnalysisHelp.setDistinctId(distinctId);
    }

    // 打点: the param's fields are the event's properties
    public static void playDot(String dot, String param) {
        try {
            // Every field of param becomes an event property. When the text is not a JSON object,
            // the event is dropped and only an error line is logged.
            ShushuAnalysisHelp.track(dot, new JSONObject(param));
        } catch (JSONException e) {
            AdLog.e("playDot --> " + e.getMessage());
        }
    }

    public static void showRewardVideoAd(String slotId, int type, String tip, int landId, int targetCoins) {
        app.runOnUiThread(() -> GMAdShow.showRewardVideoAd(app, slotId, type, tip, landId, targetCoins));
    }

    public static void showInterstitialAd() {
        app.runOnUiThread(() -> GMAdShow.showInterstitialAd(app));
    }

    public static void showBannerAd() {
        app.runOnUiThread(() -> {
            bannerContainer.setVisibility(View.VISIBLE);
            GMAdShow.showBannerAd(bannerContainer);
        });
    }

    public static void hideBannerAd() {
        // The ad view stays in the container, so a later show reuses the same container.
        app.runOnUiThread(() -> bannerContainer.setVisibility(View.GONE));
    }

    public static void showNativeAd() {
        app.runOnUiThread(() -> {
            nativeContainer.setVisibility(View.VISIBLE);
            // The native slot id comes from resources, whereas the reward video's slot id is
            // passed in by JS.
            GMAdShow.showNativeAd(app, nativeContainer, app.getString(R.string.gm_native_id));
        });
    }

    public static void hideNativeAd() {
        app.runOnUiThread(() -> nativeContainer.setVisibility(View.GONE));
    }

    public static void preLoadRewardVideoAd(String slotId) {
        app.runOnUiThread(() -> GMAdPreLoad.loadRewardVideoAd(app, slotId));
    }

    public static void preLoadInterstitialAd() {
        app.runOnUiThread(() -> GMAdPreLoad.loadInterstitialAd(app));
    }

    public static void preLoadNativeAd() {
        // Loads into nativeContainer while it is still hidden; showNativeAd makes it visible.
        app.runOnUiThread(() -> GMAdPreLoad.loadNativeAd(app, nativeContainer));
    }
}
