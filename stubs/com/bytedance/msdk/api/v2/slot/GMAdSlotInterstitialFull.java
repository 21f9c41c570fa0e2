package com.bytedance.msdk.api.v2.slot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the GroMore SDK's interstitial-full slot: the settings of one load. */
public class GMAdSlotInterstitialFull {

    public final List<GMAdOptionUtil.Option> options = new ArrayList<>();
    public int width, height, rewardAmount, orientation;
    public float volume;
    public String userId, rewardName;
    public Map<String, String> customData;
    public boolean bidNotify;

    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            slot.options.add(option);
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            slot.options.add(option);
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
