/*
 * Receives WeChat's pay-result intents through an IWXAPI made with TAPPCont.wxKey, in onCreate and
 * again in onNewIntent. Only responses of type COMMAND_PAY_BY_WX post a WxPayEvent on the default
 * EventBus. The event carries no error code, so subscribers learn only that a pay answer arrived.
 * Every request and every response closes the page.
 */
package com.zfdm.shanfeida.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_ui.base.TAPPCont;

/**
 * WeChat pay callback: a pay answer is passed on as WxPayEvent, then this page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static class WxPayEvent {
    }

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, TAPPCont.wxKey, false);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest callback before it is handled.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent());
        }
        finish();
    }
}
