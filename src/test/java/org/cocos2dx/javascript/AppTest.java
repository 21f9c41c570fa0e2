/*
 * Runs the whole app under Robolectric. Before each test, Launch.start follows the launcher intent
 * through the splash into AppActivity, so AppActivity.app is set before any JS call. Each test
 * then calls CocosBridge.JSCallNative with a name and a JSON param. It checks what a user or the
 * backend would see: started intents, container visibility, the clipboard, SharedPreferences and
 * the log. In the log, ThinkingAnalyticsSDK writes each event as a JSON line and scripts for JS
 * appear as evalString lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.huanzhi.mmxxl.wxapi.WXEntryActivity;

import org.cocos2dx.javascript.ad.GMAdShow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.stream.Collectors;

/** Each job from the start: the launcher opens AppActivity, then JS calls CocosBridge. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The same Application object that AppActivity gets, as the first test asserts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SplashActivity splash;

    @Before
    public void start() throws Exception {
        // Launch.start idles the main looper and starts each app activity that is asked for, so
        // AppActivity exists when this returns.
        splash = (SplashActivity) Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static String log() {
        // Joins the messages of all tags, one per line, so one check can match lines from the app,
        // the ad classes and analytics.
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static void assertLogged(String... texts) {
        String log = log();
        for (String text : texts) {
            // The failure message carries the whole log, so a missing line can be seen in context.
            assertTrue(text + " not in\n" + log, log.contains(text));
        }
    }

    /** The engine's frame holds the native container, then the banner container. */
    private static ViewGroup container(int index) {
        ViewGroup content = AppActivity.app.findViewById(android.R.id.content);
        // The indexes follow the order of the addContainer calls in AppActivity.onCreate; swapping
        // those calls swaps these indexes.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void launcherShowsTheSplashThenOpensAppActivity() {
        assertTrue(splash.isFinishing());
        assertSame(app, AppActivity.app.getApplication());
        // ad_splash is the analytics line from the splash. "banner loadAd 946000003" shows that
        // onCreate's banner preload ran.
        assertLogged("\"#event_name\":\"ad_splash\"", "banner loadAd 946000003");
    }

    @Test
    public void pagesOpenTheirUrls() {
        // These calls take no param, so null is passed.
        CocosBridge.JSCallNative("userAgreement", null);
        CocosBridge.JSCallNative("privacyAgreement", null);
        CocosBridge.JSCallNative("showRedH5", null);
        // The last one started comes first.
        for (String page : new String[]{"red_h5", "privacy", "user_agreement"}) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The expected URLs are the app's string resources, so changing those strings means
            // changing this test.
            assertEquals("http://127.0.0.1:8080/" + page + ".html", intent.getDataString());
        }
    }

    @Test
    public void wxLoginHandsWeChatsCodeToJs() throws Exception {
        CocosBridge.JSCallNative("wxLogin", null);
        // Runs the looper so that WeChat's reply has reached JS before the log is read. The code
        // must be 36 characters of hex digits and dashes.
        Launch.idle();
        assertTrue(log().matches("(?s).*\\('wxLoginCallback','[0-9a-f-]{36}'\\).*"));
        // An intent carrying a wx_err_code of -2 reaches onResp as a failure, so JS gets the empty
        // string.
        Launch.start(new Intent(app, WXEntryActivity.class).putExtra("wx_err_code", -2));
        assertLogged("('wxLoginCallback','')");
    }

    @Test
    public void appExitFinishesAndEndsTheProcess() {
        CocosBridge.JSCallNative("appExit", null);
        // Test code runs on the main thread, where runOnUiThread runs its work at once, so no idle
        // is needed before checking.
        assertTrue(AppActivity.app.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        // Only the value of the param's qq field is copied, not the whole JSON text.
        CocosBridge.JSCallNative("copy", "{\"qq\":\"12345\"}");
        assertEquals("12345", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void distinctIdIsUsedByLaterEvents() {
        CocosBridge.JSCallNative("distinctId", "{\"distinct_id\":\"u-7\"}");
        CocosBridge.JSCallNative("preLoadInterstitialAd", null);
        // The ad_load event from the later preload carries the id set just before it.
        assertLogged("\"#event_name\":\"ad_load\",\"#distinct_id\":\"u-7\"");
    }

    @Test
    public void playDotTracksTheEventWithTheParamsFields() {
        CocosBridge.JSCallNative("playDot", "{\"dot\":\"level_up\",\"level\":3}");
        // The whole param, the dot field included, becomes the event's properties.
        assertLogged("\"#event_name\":\"level_up\"", "\"properties\":{\"dot\":\"level_up\",\"level\":3}");
    }

    @Test
    public void rewardVideoCallsJsBackAndLoadsTheNextOne() {
        CocosBridge.JSCallNative("preLoadRewardVideoAd", "{\"ad_id\":\"901\"}");
        // type 3, land_id 7 and toast x2 travel through to the close callback and to
        // SharedPreferences.
        CocosBridge.JSCallNative("showRewardVideoAd", "{\"ad_id\":\"901\",\"type\":3,\"toast\":\"x2\",\"land_id\":7}");
        String log = log();
        int shown = log.indexOf("evalString window[\"NativeCaller\"]('videoShowCallback','{\"ecpm\":");
        int closed = log.indexOf("evalString window[\"NativeCaller\"]('videoCloseCallback','{\"isCompleted\":1,\"type\":3,\"land_id\":7}');");
        // indexOf gives -1 when a line is missing, so these comparisons also require every line to
        // be present. The reload is searched from shown onward, so the earlier preload's line does
        // not count. In short: shown, then the next load of slot 901, and shown before closed.
        assertTrue(log, 0 < shown && shown < log.indexOf("reward loadAd 901", shown) && shown < closed);
        assertLogged("\"type\":3,\"land_id\":7}');", "\"ad_scene\":\"翻倍奖励\"", "showed did=0 slot=901", "closed did=0");
        SharedPreferences sp = app.getSharedPreferences("app", 0);
        assertEquals("0", sp.getString("adShow", null));
        assertEquals("x2", sp.getString("toast", null));
        // type is read with getInt and the others with getString, because SPUtils stores an
        // Integer as an int and anything else as a String.
        assertEquals(3, sp.getInt("type", 0));
        // Checks getScene directly for a type the flow above does not use.
        assertEquals("每日任务视频", GMAdShow.getScene(12));
    }

    @Test
    public void rewardVideoThatIsNotLoadedAnswersNotReady() {
        CocosBridge.JSCallNative("showRewardVideoAd", "{\"ad_id\":\"never-loaded\",\"type\":1}");
        // A slot that was never preloaded answers videoNoReadyCallback, carrying only the type.
        assertLogged("evalString window[\"NativeCaller\"]('videoNoReadyCallback','{\"type\":1}');");
    }

    @Test
    public void preloadWithoutAnAdIdTracksTheError() {
        CocosBridge.JSCallNative("preLoadRewardVideoAd", "not json");
        // With no readable ad_id, the slot id is empty and the preload is tracked as an ad_error
        // for the reward-video type.
        assertLogged("\"#event_name\":\"ad_error\"", "\"ad_error_msg\":\"empty slot id\",\"ad_type\":\"激励视频\"");
    }

    @Test
    public void interstitialIsReportedAndTheNextOneLoaded() {
        CocosBridge.JSCallNative("preLoadInterstitialAd", null);
        // Clears the preload's lines, so the interstitial loadAd check below can only match the
        // load that follows the show.
        ShadowLog.clear();
        CocosBridge.JSCallNative("showInterstitialAd", null);
        assertLogged("\"#event_name\":\"ad_intersitial\"", "x did=0 ad=simulated:946000002 action=0", "interstitial loadAd 946000002", "action=2");
    }

    @Test
    public void bannerShowsInItsContainerAndHides() {
        CocosBridge.JSCallNative("showBannerAd", null);
        ViewGroup banner = container(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Exactly one child, the banner view that GMAdShow put into the container.
        assertEquals(1, banner.getChildCount());
        assertLogged("\"#event_name\":\"ad_banner\"");
        CocosBridge.JSCallNative("hideBannerAd", null);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeAdShowsInItsContainerAndHides() {
        // Preloads first, so the native ad is already loaded when the show asks for it.
        CocosBridge.JSCallNative("preLoadNativeAd", null);
        CocosBridge.JSCallNative("showNativeAd", null);
        ViewGroup nativeAd = container(0);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());
        assertLogged("\"#event_name\":\"ad_native\"", "native loadAd 946000001");
        CocosBridge.JSCallNative("hideNativeAd", null);
        assertEquals(View.GONE, nativeAd.getVisibility());
    }

    @Test
    public void scriptsForJsEscapeTheirQuotes() {
        CocosBridge.nativeCallJS(AppActivity.app, "a'b", "c\\d\n");
        // Worked example: a'b becomes a\'b, c\d becomes c\\d, and the trailing newline becomes \n
        // inside the single-quoted JS strings.
        assertLogged("evalString window[\"NativeCaller\"]('a\\'b','c\\\\d\\n');");
    }
}
