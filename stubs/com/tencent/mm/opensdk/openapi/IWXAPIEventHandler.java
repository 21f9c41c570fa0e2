package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** Stand-in for the WeChat OpenSDK's answer handler. */
public interface IWXAPIEventHandler {
    void onResp(SendAuth.Resp resp);
}
