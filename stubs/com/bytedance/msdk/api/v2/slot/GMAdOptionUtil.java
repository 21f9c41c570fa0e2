package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore SDK's per-network slot options. */
public class GMAdOptionUtil {

    public static Option getGMAdSlotBaiduOption() {
        return new Option("baidu");
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option("gdt");
    }

    public static class Option {
        public final String network;

        Option(String network) {
            this.network = network;
        }

        public Option build() {
            return this;
        }
    }
}
