package com.bytedance.msdk.core.corelogic;

/** Test input for AdCoreFinder: a class named like the mediation SDK's bidding core. */
public class TTAdHeaderBidingRequestCore {

    private final Object a, b;

    public TTAdHeaderBidingRequestCore(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
