/*
 * Loads a full-screen interstitial ad through the GroMore mediation SDK and logs its bidding and
 * display price data. loadAd builds a fixed ad slot, replaces any existing ad object and hands the
 * caller's load callback to the SDK. configCallback runs loadAd with the current codeId field when
 * the SDK reports its settings loaded. The activity, callback and current ad are shared state:
 * loadAd and the log methods read them, and destroy releases or clears them. The log methods do
 * nothing until loadAd has created an ad.
 */
package app.interstitial;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialFullAdManager {

    private static final String TAG = "InterstitialFullAdManager";

    public Activity activity;
    /**
     * Read only by configCallback; loadAd takes its id as a parameter and never writes this field,
     * so a settings-triggered load uses whatever a caller stored here.
     */
    public String codeId;
    /**
     * Passed unchanged to each ad.loadAd call, so load success or failure is reported to the
     * caller's handler rather than handled in this class.
     */
    public GMInterstitialFullAdLoadCallback loadCallback;

    /**
     * Latest ad created by loadAd; null until the first load, and destroy releases it without
     * setting the field back to null.
     */
    public GMInterstitialFullAd ad;

    public InterstitialFullAdManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialFullAd getAd() {
        return ad;
    }

    /**
     * Runs when the SDK reports its settings loaded, starting a load with the current codeId
     * field.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(codeId);
        }
    };

    /**
     * 加载广告
     */
    public final void loadAd(String codeId) {
        // A new ad object is created on every call, and getAd returns the latest one; the previous one is destroyed.
        if (ad != null) {
            ad.destroy();
        }
        // Built with whatever the activity field holds at call time.
        ad = new GMInterstitialFullAd(activity, codeId);

        //透传的自定义数据
        Map<String, String> gdt = new HashMap<>();
        // Pass-through custom data handed to the slot with setCustomData; here a single fixed
        // entry.
        gdt.put("gdt", "gdt custom data");

        // Every load uses the same slot options: 600 by 600 image size, volume 0.5, a fixed user
        // id, a reward of 3 units, and bid notification turned on.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f) //音量
                .setUserID("user123")
                .setCustomData(gdt)
                .setRewardName("金币") //激励名称
                .setRewardAmount(3) //激励数量
                .setOrientation(2)
                .setBidNotify(true)
                .build();

        // The outcome of the load is delivered through loadCallback, not returned from this
        // method.
        ad.loadAd(adSlot,loadCallback);
    }

    /**
     * Releases the current ad, drops the activity and callback references, and removes
     * configCallback from the SDK so a later settings load no longer calls loadAd.
     */
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }


    /**
     * Logs three views of the current ad's bidding data: every multi-level and client bidding
     * entry, the single best-priced entry from real-time fill or the cache pool, and every entry
     * in the cache pool. A part is skipped when the SDK returns null for it.
     */
    public void logMultiBiddingEcpm() {
        if (ad == null) {
            return;
        }
        List<GMAdEcpmInfo> request_list = ad.getMultiBiddingEcpm();
        if (request_list != null) {
            for (GMAdEcpmInfo ecpm : request_list) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("***多阶+client相关信息***")
                        .append(" AdNetworkPlatformId")
                        .append(ecpm.getAdNetworkPlatformId())
                        .append("  AdNetworkRitId:")
                        .append(ecpm.getAdNetworkRitId())
                        .append("  ReqBiddingType:")
                        .append(ecpm.getReqBiddingType())
                        .append("  PreEcpm:")
                        .append(ecpm.getPreEcpm())
                        .append("  LevelTag:")
                        .append(ecpm.getLevelTag())
                        .append("  ErrorMsg:")
                        .append(ecpm.getErrorMsg())
                        .append("  request_id:")
                        .append(ecpm.getRequestId())
                        .append("  SdkName:")
                        .append(ecpm.getAdNetworkPlatformName())
                        .append("  CustomSdkName:")
                        .append(ecpm.getCustomAdNetworkPlatformName());
                Log.d(TAG, stringBuilder.toString());
            }
        }

        // Only one entry here, so there is no loop, unlike the two list views.
        GMAdEcpmInfo best_ecpm = ad.getBestEcpm();
        if (best_ecpm != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("***实时填充/缓存池中价格最优的代码位信息***")
                    .append(" AdNetworkPlatformId")
                    .append(best_ecpm.getAdNetworkPlatformId())
                    .append("  AdNetworkRitId:")
                    .append(best_ecpm.getAdNetworkRitId())
                    .append("  ReqBiddingType:")
                    .append(best_ecpm.getReqBiddingType())
                    .append("  PreEcpm:")
                    .append(best_ecpm.getPreEcpm())
                    .append("  LevelTag:")
                    .append(best_ecpm.getLevelTag())
                    .append("  ErrorMsg:")
                    .append(best_ecpm.getErrorMsg())
                    .append("  request_id:")
                    .append(best_ecpm.getRequestId())
                    .append("  SdkName:")
                    .append(best_ecpm.getAdNetworkPlatformName())
                    .append("  CustomSdkName:")
                    .append(best_ecpm.getCustomAdNetworkPlatformName());
            Log.d(TAG, stringBuilder.toString());
        }

        // Lists every cached entry, not just the best one logged above.
        List<GMAdEcpmInfo> ads_list = ad.getCacheList();
        if (ads_list != null) {
            for (GMAdEcpmInfo ecpm : ads_list) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("***缓存池的全部信息***")
                        .append(" AdNetworkPlatformId")
                        .append(ecpm.getAdNetworkPlatformId())
                        .append("  AdNetworkRitId:")
                        .append(ecpm.getAdNetworkRitId())
                        .append("  ReqBiddingType:")
                        .append(ecpm.getReqBiddingType())
                        .append("  PreEcpm:")
                        .append(ecpm.getPreEcpm())
                        .append("  LevelTag:")
                        .append(ecpm.getLevelTag())
                        .append("  ErrorMsg:")
                        .append(ecpm.getErrorMsg())
                        .append("  request_id:")
                        .append(ecpm.getRequestId())
                        .append("  SdkName:")
                        .append(ecpm.getAdNetworkPlatformName())
                        .append("  CustomSdkName:")
                        .append(ecpm.getCustomAdNetworkPlatformName());
                Log.d(TAG, stringBuilder.toString());
            }
        }
    }

    /**
     * Logs the eCPM the SDK reports for the shown ad; returns silently when no ad has been
     * created.
     */
    public void logShowEcpm() {
        if (ad == null) {
            return;
        }
        Log.d(TAG, "InterstitialFull ad show ecpm: " + ad.getShowEcpm());
    }

    /**
     * Appends the SDK's load-info list as text in a single log line; does nothing before the first
     * load.
     */
    public void logAdLoadInfos() {
        if (ad == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InterstitialFull ad loadinfos: ")
                .append(ad.getAdLoadInfoList());
        Log.d(TAG, stringBuilder.toString());
    }

}
