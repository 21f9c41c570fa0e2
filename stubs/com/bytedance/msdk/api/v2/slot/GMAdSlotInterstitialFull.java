package com.bytedance.msdk.api.v2.slot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GroMore SDK's interstitial-full slot: keeps the settings that the simulated
 * load uses (network options, user id, bid notify); the others are taken and dropped.
 */
public class GMAdSlotInterstitialFull {

    public final List<GMAdOptionUtil.Option> options = new ArrayList<>();
    public String userId;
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

        /**
         * Width and height are ignored here, unlike the GroMore SDK, whose builder keeps the size
         * on the slot it builds.
         */
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setOrientation(int orientation) {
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
