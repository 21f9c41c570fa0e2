package com.bytedance.msdk.api;

/** Stand-in for the GroMore SDK's ecpm info: what one ad network bid for a load. */
public class GMAdEcpmInfo {

    private final int platformId;
    private final String platformName;
    private final String ritId;
    private final int reqBiddingType;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(int platformId, String platformName, String ritId, int reqBiddingType, String preEcpm, String requestId) {
        this.platformId = platformId;
        this.platformName = platformName;
        this.ritId = ritId;
        this.reqBiddingType = reqBiddingType;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public int getAdNetworkPlatformId() {
        return platformId;
    }

    public String getAdNetworkPlatformName() {
        return platformName;
    }

    public String getCustomAdNetworkPlatformName() {
        return null;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "1";
    }

    public String getErrorMsg() {
        return null;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return platformName + " " + ritId + " ecpm " + preEcpm;
    }
}
