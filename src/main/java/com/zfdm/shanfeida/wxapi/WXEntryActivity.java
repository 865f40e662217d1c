/*
 * Handles WeChat's login callback intents. onCreate and onNewIntent both pass the intent to an
 * IWXAPI made with TAPPCont.wxKey, which calls back onReq or onResp. Requests, non-auth responses
 * and auth responses other than ERR_OK just close the page. A granted auth code goes to
 * AppPresenter.wxLogin; on success the userId and uptoken are written to SPUtils and to TAPPCont,
 * any existing web view is told through the loginOk JS call, and then the page closes.
 */
package com.zfdm.shanfeida.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.AppPresenter;

/**
 * WeChat login callback: the code of a granted SendAuth request logs the user in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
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
        // setIntent keeps getIntent() matched to the newest callback, because the existing
        // activity is reused when another intent arrives.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // instanceof also rejects null, so a null response closes the page instead of throwing.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) baseResp).code;
        new AppPresenter().wxLogin(code, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                // The same two values go to SPUtils, which persists them, and to the TAPPCont
                // fields, which the running code reads directly.
                SPUtils.getInstance().put("userId", jsonObject.getStr("userId"));
                SPUtils.getInstance().put("token", jsonObject.getStr("uptoken"));
                TAPPCont.userId = jsonObject.getStr("userId");
                TAPPCont.token = jsonObject.getStr("uptoken");
                ToastUtils.showShort("登录成功");
                // Without a web view only the stored values change;
                // CocosCallBackHelper.getUserInfo is also called only when the web view exists.
                if (TAPPCont.mAgentWeb != null) {
                    TAPPCont.mAgentWeb.getJsAccessEntrace().quickCallJs("loginOk");
                    CocosCallBackHelper.getUserInfo();
                }
                finish();
            }

            @Override
            public void onError(String msg) {
                // A failed login still closes the page and leaves any earlier login data
                // untouched.
                ToastUtils.showShort(msg);
                finish();
            }
        });
    }
}
