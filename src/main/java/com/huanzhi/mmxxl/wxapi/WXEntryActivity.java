/*
 * Hands its start intent to the WeChat SDK, which answers through onResp, and then finishes. The
 * code goes to JS through AppActivity.app, so the game activity must already have been created.
 */
package com.huanzhi.mmxxl.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.huanzhi.mmxxl.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;

/**
 * WeChat's answer to wxLogin: the auth code goes to JS, an empty value when sign-in failed.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(SendAuth.Resp resp) {
        // Any errCode other than ERR_OK sends an empty string, so JS gets a callback either way.
        String code = resp.errCode == SendAuth.Resp.ERR_OK ? resp.code : "";
        CocosBridge.nativeCallJS(AppActivity.app, "wxLoginCallback", code);
    }
}
