package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap;
import unnamed.RewardAdService;
import unnamed.ServiceRegistry;

/**
 * WeChat's answer to a sign-in or a pay lands here; it is handed to the sign-in/pay service and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** Where the sign-in in progress was started from. */
    public static int tempFrom;

    /**
     * Static so it outlives this activity, which WeChat starts when the answer arrives. It is read
     * in onResp.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppBootstrap.getAppConfig().getAppIdValue(), false);
        // An intent the WeChat API does not take closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so getIntent matches the answer now being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every answer, sign-in or pay, goes to the same service, together with the origin stored
        // before.
        ServiceRegistry.getService(RewardAdService.class).onAuthResponse(tempFrom, resp);
        finish();
    }
}
