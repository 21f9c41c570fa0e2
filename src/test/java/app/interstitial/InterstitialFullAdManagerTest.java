/*
 * Drives an InterstitialFullAdManager against the GMInterstitialFullAd and GMMediationAdSdk
 * classes under stubs. Loads there finish before loadAd returns, and config callbacks run on the
 * main looper's next turn. The callback records each load result into results, so one string shows
 * the whole sequence. The log methods are checked through Robolectric's captured log, read by tag.
 */
package app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFullAdManagerTest {

    private final StringBuilder results = new StringBuilder();
    /**
     * A field initialiser, so JUnit builds a fresh manager and activity for each test method.
     */
    private final InterstitialFullAdManager manager = new InterstitialFullAdManager(Robolectric.buildActivity(Activity.class).get(), new GMInterstitialFullAdLoadCallback() {
        @Override
        public void onInterstitialFullAdLoad() {
            results.append("loaded;");
        }

        @Override
        public void onInterstitialFullLoadFail(String error) {
            results.append("failed;");
        }
    });

    private static String log() {
        // Reads only the manager's own tag, one message per line; the ad object logs under
        // GMInterstitialFullAd.
        return ShadowLog.getLogsForTag("InterstitialFullAdManager").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void loadReachesTheCallbackAndTheLogMethodsWriteWhatTheyBuild() {
        manager.logMultiBiddingEcpm();
        manager.logShowEcpm();
        manager.logAdLoadInfos();
        // Before any load, the three log methods write nothing under the manager's tag.
        assertEquals("", log());
        // An empty code id makes GMInterstitialFullAd.loadAd fail at once, which appends
        // "failed;".
        manager.loadAd("");
        manager.loadAd("946000002");
        assertEquals("failed;loaded;", results.toString());
        // GMInterstitialFullAd logs "destroy " followed by its code id, so this exact message is
        // the empty-code ad from the first load. The manager destroyed it while making the second
        // load, since the test never calls destroy here.
        assertTrue(ShadowLog.getLogsForTag("GMInterstitialFullAd").stream().anyMatch(item -> item.msg.equals("destroy ")));
        manager.logMultiBiddingEcpm();
        manager.logShowEcpm();
        manager.logAdLoadInfos();
        String log = log();
        // The load info entry is the network name, the code id and then "loaded", one entry per
        // network option of the slot.
        assertTrue(log, log.contains("***多阶+client相关信息***") && log.contains("***实时填充/缓存池中价格最优的代码位信息***")
                && log.contains("***缓存池的全部信息***") && log.contains("show ecpm") && log.contains("loadinfos: [baidu 946000002 loaded"));
    }

    @Test
    public void configCallbackLoadsUnlessDestroyedFirst() {
        // Set before the config arrives, because the callback's load reads it.
        manager.codeId = "946000002";
        GMMediationAdSdk.registerConfigCallback(manager.configCallback);
        // registerConfigCallback only posts configLoad to the main looper; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded;", results.toString());
        GMMediationAdSdk.registerConfigCallback(manager.configCallback);
        // destroy comes before the posted configLoad runs. The count stays at one load only if
        // destroy unregisters the callback, because the posted task calls configLoad only for
        // callbacks still registered.
        manager.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded;", results.toString());
    }
}
