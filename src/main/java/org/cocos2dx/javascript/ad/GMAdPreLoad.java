/*
 * Starts loading each ad format through the zmhy ad managers so that a later show call finds an ad
 * ready. Slot ids come from string resources, except for the reward video slot, which the caller
 * passes in. The reward video and interstitial requests also carry the device UUID. Every listener
 * only reports to ShushuAnalysisHelp: load success becomes an "ad_load" event, and failure becomes
 * an "ad_error" event carrying the error text, each tagged with an ad_type label. GMAdShow calls
 * loadRewardVideoAd again right after a reward video shows, and loadInterstitialAd again after an
 * interstitial closes.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;

import com.huanzhi.mmxxl.R;
import com.zmhy.ad.listener.BannerLoadListener;
import com.zmhy.ad.listener.BannerShowListener;
import com.zmhy.ad.listener.InterstitialLoadListener;
import com.zmhy.ad.listener.NativeLoadListener;
import com.zmhy.ad.listener.RewardVideoLoadListener;
import com.zmhy.ad.manager.BannerAdManager;
import com.zmhy.ad.manager.InterstitialAdManager;
import com.zmhy.ad.manager.NativeAdManager;
import com.zmhy.ad.manager.RewardVideoAdManager;

import org.cocos2dx.javascript.shushu.JSONObjectUtil;
import org.cocos2dx.javascript.shushu.ShushuAnalysisHelp;
import org.cocos2dx.javascript.utils.DeviceUtils;

/**
 * 广告预加载
 **/

public class GMAdPreLoad {

    // 激励视频
    public static void loadRewardVideoAd(Activity active,String slotId) {
        // The same slotId is requested again from GMAdShow once this ad shows. onCached does
        // nothing, so only onLoaded produces an "ad_load" event.
        RewardVideoAdManager.getInstance().loadAd(active, slotId, DeviceUtils.getMyUUID(active), new RewardVideoLoadListener() {
            @Override
            public void onCached() {
            }

            @Override
            public void onLoaded() {
                ShushuAnalysisHelp.track("ad_load", JSONObjectUtil.toJSONObject(Pair.create("ad_type", "激励视频")));
            }

            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "激励视频")));
            }
        });
    }

    // 信息流广告
    public static void loadNativeAd(Activity active, ViewGroup nativeContainer) {
        // The container is handed over at load time, while GMAdShow.showNativeAd later passes only
        // a container and a show listener. The trailing argument is null.
        NativeAdManager.getInstance().loadAd(active, active.getString(R.string.gm_native_id), nativeContainer, new NativeLoadListener() {
            @Override
            public void onLoaded() {
                ShushuAnalysisHelp.track("ad_load", JSONObjectUtil.toJSONObject(Pair.create("ad_type", "信息流")));
            }

            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "信息流")));
            }
        }, null);
    }

    // 插屏广告
    public static void loadInterstitialAd(Activity active) {
        // The slot id comes from gm_interstitialfull_id. GMAdShow.showInterstitialAd calls this
        // again from onClosed.
        InterstitialAdManager.getInstance().loadAd(active, active.getString(R.string.gm_interstitialfull_id), DeviceUtils.getMyUUID(active), new InterstitialLoadListener() {
            @Override
            public void onLoaded() {
                ShushuAnalysisHelp.track("ad_load", JSONObjectUtil.toJSONObject(Pair.create("ad_type", "插屏")));
            }

            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "插屏")));
            }
        });
    }

    // banner广告
    public static void loadBannerAd(Activity active, ViewGroup bannerContainer) {
        // The banner gets both a load listener and a show listener here. This makes this method
        // the only place where banner revenue is recorded, because GMAdShow.showBannerAd passes
        // nothing but the container.
        BannerAdManager.getInstance().loadAd(active, bannerContainer, active.getString(R.string.gm_banner_id), new BannerLoadListener() {
            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "banner")));
            }

            @Override
            public void onLoaded() {
                ShushuAnalysisHelp.track("ad_load", JSONObjectUtil.toJSONObject(Pair.create("ad_type", "banner")));
            }
        }, new BannerShowListener() {
            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "banner")));
            }

            @Override
            public void onShow(String adn, String level, String income) {
                // income arrives as a string and is parsed with Float.parseFloat, so a non-numeric
                // value throws NumberFormatException inside this callback. The two divisors differ
                // by a factor of 1000, turning ecpm into a price per single impression. For
                // example, "1500" gives ecpm 15.0 and ad_price 0.015.
                ShushuAnalysisHelp.track("ad_banner", JSONObjectUtil.toJSONObject(Pair.create("ad_price", Float.parseFloat(income) / 100000), Pair.create("ad_source", adn), Pair.create("ecpm", Float.parseFloat(income) / 100), Pair.create("hierarchy", level)));
                // Three user properties are updated for each show: ad_banner_total with 1,
                // ad_banner_income with the ecpm value, and income with the per-impression price.
                // These use the same scaling as the event above.
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_banner_total", 1)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_banner_income", Float.parseFloat(income) / 100)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("income", Float.parseFloat(income) / 100000)));
            }

            @Override
            public void onClosed() {
            }
        });
    }

}
