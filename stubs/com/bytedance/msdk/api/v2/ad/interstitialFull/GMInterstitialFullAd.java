package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore SDK's interstitial-full ad. A load is simulated: each network option
 * of the slot bids an ecpm made from the code id, and the best bid is the one shown.
 */
public class GMInterstitialFullAd {

    private final String codeId;
    private List<GMAdEcpmInfo> bids;
    private GMAdEcpmInfo best;
    private List<String> loadInfos;

    public GMInterstitialFullAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        Log.i("GMInterstitialFullAd", "loadAd " + codeId);
        if (codeId == null || codeId.isEmpty()) {
            callback.onInterstitialFullLoadFail("empty code id");
            return;
        }
        bids = new ArrayList<>();
        loadInfos = new ArrayList<>();
        for (GMAdOptionUtil.Option option : slot.options) {
            String ecpm = String.valueOf(Math.abs((codeId + option.network).hashCode() % 10000));
            GMAdEcpmInfo bid = new GMAdEcpmInfo(bids.size() + 1, option.network, codeId, slot.bidNotify ? 2 : 1, ecpm, slot.userId + "-" + bids.size());
            bids.add(bid);
            loadInfos.add(option.network + " " + codeId + " loaded");
            if (best == null || Integer.parseInt(ecpm) > Integer.parseInt(best.getPreEcpm())) {
                best = bid;
            }
        }
        // In this stub the callback runs before loadAd returns, whereas the GroMore SDK reports a
        // load later, once the networks have answered.
        callback.onInterstitialFullAdLoad();
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return bids;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return best;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return best == null ? null : List.of(best);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return best;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        // Only logs in this stub; GroMore's destroy releases the ad and its resources.
        Log.i("GMInterstitialFullAd", "destroy " + codeId);
    }
}
