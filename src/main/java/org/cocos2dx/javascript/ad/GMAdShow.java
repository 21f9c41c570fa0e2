/*
 * Shows the splash, reward video, native, interstitial and banner ads, and turns their callbacks
 * into several kinds of output. Shows become ShushuAnalysisHelp events and user property updates.
 * The reward video also writes state through SPUtils and calls back into JS through
 * CocosBridge.nativeCallJS. The reward video and interstitial listeners also report their
 * lifecycle to Aire using AppActivity.did. The splash ends by opening AppActivity, and the reward
 * video and interstitial ads trigger a new GMAdPreLoad request so the next ad is loading before it
 * is needed.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.ViewGroup;

import com.huanzhi.mmxxl.R;
import com.ms.tns.Aire;
import com.zmhy.ad.listener.InterstitialShowListener;
import com.zmhy.ad.listener.NativeShowListener;
import com.zmhy.ad.listener.RewardVideoShowListener;
import com.zmhy.ad.listener.SplashAdListener;
import com.zmhy.ad.manager.BannerAdManager;
import com.zmhy.ad.manager.InterstitialAdManager;
import com.zmhy.ad.manager.NativeAdManager;
import com.zmhy.ad.manager.RewardVideoAdManager;
import com.zmhy.ad.manager.SplashAdManager;
import com.zmhy.ad.util.AdLogger;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.cocos2dx.javascript.shushu.JSONObjectUtil;
import org.cocos2dx.javascript.shushu.ShushuAnalysisHelp;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.cocos2dx.javascript.utils.SPUtils;
import org.json.JSONObject;

/**
 * 广告展示
 **/

public class GMAdShow {

    /**
     * The lambda passed last is the only path to gotoLogin. When it runs is decided by
     * SplashAdManager.
     */
    public static void showSplashAd(Activity active, ViewGroup splashContainer) {
        // 加载开屏广告
        SplashAdManager.getInstance().showAd(active, splashContainer, active.getString(R.string.gm_splash_id), active.getString(R.string.gromore_appid), active.getString(R.string.gm_splash_adn_id), new SplashAdListener() {
            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "开屏")));
            }

            @Override
            public void onShow(String adn, String level, String income) {
                // This uses the same income scaling as the other formats, with income / 100 as
                // ecpm and income / 100000 as the per-impression price, and adds a fixed "开屏"
                // scene.
                ShushuAnalysisHelp.track("ad_splash", JSONObjectUtil.toJSONObject(Pair.create("ad_price", Float.parseFloat(income) / 100000), Pair.create("ad_source", adn), Pair.create("ad_scene", "开屏"), Pair.create("ecpm", Float.parseFloat(income) / 100), Pair.create("hierarchy", level)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("income", Float.parseFloat(income) / 100000)));
            }

            @Override
            public void onClicked() {}

        }, () -> gotoLogin(active, splashContainer));
    }

    /**
     * AppActivity is started before the splash activity finishes. The container is cleared only
     * when one was given, so a null container is allowed.
     */
    private static void gotoLogin(Activity active, ViewGroup splashContainer) {
        active.startActivity(new Intent(active, AppActivity.class));
        active.finish();
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    /**
     * targetCoins is -1 when the call comes from CocosBridge.JSCallNative. The listener field did
     * is set in onShow from AppActivity.did. onClicked, onCompleted and onClosed therefore report
     * the value read at show time, or 0 if they fire before onShow.
     */
    public static void showRewardVideoAd(AppActivity activity,String slotId,int type,String tip, int landId, int targetCoins) {
        RewardVideoAdManager.getInstance().showAd(activity, slotId, DeviceUtils.getMyUUID(activity), new RewardVideoShowListener() {

            int did = 0;
            @Override
            public void onShow(String adn, String level, String income) {
                // "adShow" is "1" while the video is on screen and is set back to "0" in both
                // onClosed and onError. toast, type and target_amount are stored at the same
                // moment.
                SPUtils.saveSP(AppActivity.getContext(),"adShow", "1");
                SPUtils.saveSP(AppActivity.getContext(),"toast",tip);
                SPUtils.saveSP(AppActivity.getContext(),"type",type);
                SPUtils.saveSP(AppActivity.getContext(),"target_amount",targetCoins);
                ShushuAnalysisHelp.track("ad_show", JSONObjectUtil.toJSONObject(Pair.create("ad_price", Float.parseFloat(income) / 100000), Pair.create("ad_source", adn), Pair.create("ad_scene", getScene(type)), Pair.create("ecpm", Float.parseFloat(income) / 100), Pair.create("hierarchy", level)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_show_total", 1)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_show_income", Float.parseFloat(income) / 100)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("income", Float.parseFloat(income) / 100000)));
                try {
                    JSONObject jsonObj = new JSONObject();
                    // This value uses integer division, unlike the float ecpm tracked above. For
                    // example, income "1599" sends ecpm 15 to JS, while 15.99 goes to analytics.
                    jsonObj.put("ecpm",Double.valueOf(income).intValue() / 100);
                    jsonObj.put("type", type);
                    jsonObj.put("land_id", landId);
                    CocosBridge.nativeCallJS(activity, "videoShowCallback", jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next video for the same slot starts loading as soon as this one shows, not
                // when it closes.
                GMAdPreLoad.loadRewardVideoAd(activity,slotId);
                did = AppActivity.did;
                Aire.getInstance().showed(did, slotId);
            }
            @Override
            public void onClicked() {
                Aire.getInstance().clicked(did);
            }

            @Override
            public void onCompleted() {
                Aire.getInstance().completed(did, 0);
            }

            @Override
            public void onClosed(int isComplete, int clickState) {
                try {
                    JSONObject jsonObj = new JSONObject();
                    // isComplete is passed to JS unchanged as an int. AppActivity.adNum is
                    // incremented only if building and sending the callback did not throw.
                    jsonObj.put("isCompleted", isComplete);
                    jsonObj.put("type", type);
                    jsonObj.put("land_id", landId);
                    CocosBridge.nativeCallJS(activity, "videoCloseCallback", jsonObj.toString());
                    AppActivity.adNum++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These steps run even when the JS callback failed, so the "adShow" flag is always
                // cleared on close.
                SPUtils.saveSP(AppActivity.getContext(),"adShow", "0");
                AdLogger.log("--------isClicked =  " + clickState);
                AppActivity.hideNativeAd();
                Aire.getInstance().closed(did);
            }
            @Override
            public void onError(String err) {
                // JS receives an empty string as the value. No new load is started after an error.
                CocosBridge.nativeCallJS(activity, "videoErrorCallback", "");
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "激励视频")));
                SPUtils.saveSP(AppActivity.getContext(),"adShow", "0");
            }
            @Override
            public void onNotReady() {
                // Only the type is sent to JS here, with no land_id and no preload request.
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("type", type);
                    CocosBridge.nativeCallJS(activity, "videoNoReadyCallback", jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showNativeAd(Activity active, ViewGroup nativeContainer, String slotId) {
         NativeAdManager.getInstance().showAd(nativeContainer, new NativeShowListener() {
             @Override
             public void onError(String err) {
                 ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "信息流")));
             }

             @Override
             public void onShow(String adn, String level, String income) {
                 // Native revenue goes to the ad_feed_* user properties, with the same income
                 // scaling as the banner.
                 ShushuAnalysisHelp.track("ad_native", JSONObjectUtil.toJSONObject(Pair.create("ad_price", Float.parseFloat(income) / 100000), Pair.create("ad_source", adn), Pair.create("ecpm", Float.parseFloat(income) / 100), Pair.create("hierarchy", level)));
                 ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_feed_total", 1)));
                 ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_feed_income", Float.parseFloat(income) / 100)));
                 ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("income", Float.parseFloat(income) / 100000)));
             }
             @Override
             public void onClicked() {
             }
         });
    }

    public static void showInterstitialAd(Activity active) {
        InterstitialAdManager.getInstance().showAd(active, new InterstitialShowListener() {
            // did and aid are filled in onShow, and onClicked and onClosed reuse them. The last
            // argument to Aire's x is 0 on show, 1 on click and 2 on close.
            int did;
            String aid;

            @Override
            public void onShow(String adn, String level, String income, String adInfo) {
                ShushuAnalysisHelp.track("ad_intersitial", JSONObjectUtil.toJSONObject(Pair.create("ad_price", Float.parseFloat(income) / 100000), Pair.create("ad_source", adn), Pair.create("ecpm", Float.parseFloat(income) / 100), Pair.create("hierarchy", level)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_intersitial_total", 1)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("ad_intersitial_income", Float.parseFloat(income) / 100)));
                ShushuAnalysisHelp.userAdd(JSONObjectUtil.toJSONObject(Pair.create("income", Float.parseFloat(income) / 100000)));
                aid = adInfo;
                did = AppActivity.did;
                Aire.getInstance().x(did, aid, 0);
            }

            @Override
            public void onError(String err) {
                ShushuAnalysisHelp.track("ad_error", JSONObjectUtil.toJSONObject(Pair.create("ad_error_msg", err), Pair.create("ad_type", "插全屏")));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClicked() {
                Aire.getInstance().x(did, aid, 1);
            }

            @Override
            public void onClosed() {
                // The next interstitial is requested only after this one closes, not after it
                // shows.
                GMAdPreLoad.loadInterstitialAd(active);
                Aire.getInstance().x(did, aid, 2);
            }
        });
    }

    public static void showBannerAd(ViewGroup bannerContainer) {
        // Only the container is passed. Banner errors and revenue are recorded by the show
        // listener given in GMAdPreLoad.loadBannerAd.
        BannerAdManager.getInstance().showAd(bannerContainer);
    }

    /**
     * Maps a reward video type to the scene label used in the "ad_show" event. Values not listed,
     * such as 0 or 12 through 19, fall to the default "每日任务视频". For example, 7 gives "加速1小时", and
     * 15 gives the default.
     */
    public static String getScene(int type) {
        String scene;
        switch(type) {
            case 1:	scene = "转盘"; break;
            case 2:	scene = "强制视频"; break;
            case 3:	scene = "翻倍奖励"; break;
            case 4:	scene = "五关提现视频次数"; break;
            case 5:	scene = "漂浮红包"; break;
            case 6:	scene = "解锁土地"; break;
            case 7:	scene = "加速1小时"; break;
            case 8:	scene = "收获翻倍"; break;
            case 9:	scene = "开服礼包"; break;
            case 10: scene = "虚拟话费券"; break;
            case 11: scene = "杀虫"; break;
            case 20: scene = "老虎机"; break;
            case 21: scene = "存钱罐"; break;
            case 22: scene = "签到"; break;
            case 23: scene = "领取金砖"; break;
            default: scene = "每日任务视频"; break;
        }
        return scene;
    }
}
