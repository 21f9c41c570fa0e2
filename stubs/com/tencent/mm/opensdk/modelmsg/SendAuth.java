package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK's sign-in request and answer. */
public class SendAuth {

    public static class Req {
        public String scope;
        public String state;
    }

    public static class Resp {
        public static final int ERR_OK = 0;
        public int errCode;
        public String code;
        public String state;
    }
}
