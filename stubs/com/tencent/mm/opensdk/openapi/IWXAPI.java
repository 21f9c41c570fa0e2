package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Stand-in for the WeChat OpenSDK and the WeChat app: a sign-in request is granted at once, and
 * the answer (a fresh auth code) comes back by starting the app's wxapi.WXEntryActivity.
 */
public class IWXAPI {

    static final String CODE = "wx_code", STATE = "wx_state", ERR_CODE = "wx_err_code";
    private final Context context;
    private final String appId;

    IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean sendReq(SendAuth.Req req) {
        Log.i("IWXAPI", "sendReq " + appId + " scope=" + req.scope + " state=" + req.state);
        Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(CODE, UUID.randomUUID().toString()).putExtra(STATE, req.state)
                .putExtra(ERR_CODE, SendAuth.Resp.ERR_OK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    /** Hands an answer that WeChat sent to the handler; false for any other intent. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(ERR_CODE)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(ERR_CODE, 0);
        resp.code = intent.getStringExtra(CODE);
        resp.state = intent.getStringExtra(STATE);
        handler.onResp(resp);
        return true;
    }
}
