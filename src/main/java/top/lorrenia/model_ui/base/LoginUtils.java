/*
 * Starts the two login flows: WeChat authorization through the WeChat SDK, and phone login through
 * a dialog shown on the current top activity.
 */
package top.lorrenia.model_ui.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.lorrenia.model_ui.dialog.DialogToLogin;

public class LoginUtils {

    private static DialogToLogin mDialogToLogin;

    private IWXAPI mWeixinAPI;

    public void toWxLogin(){
        LogUtils.e(TAPPCont.wxKey + "----------");
        // The API object is created once per instance using the value of TAPPCont.wxKey at that
        // moment, so this instance never picks up a later change to wxKey.
        if(mWeixinAPI == null){
            mWeixinAPI = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), TAPPCont.wxKey, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        mWeixinAPI.sendReq(req);
    }

    public void toPhoneLogin(){
        // The dialog is static and shared by all instances. It is rebuilt whenever its activity is
        // no longer the top activity, and it is shown only if it is not already showing, so
        // repeated calls do not stack dialogs.
        if(mDialogToLogin == null || ActivityUtils.getActivityByContext(mDialogToLogin.getContext()) != ActivityUtils.getTopActivity()){
            mDialogToLogin = new DialogToLogin(ActivityUtils.getTopActivity());
        }
        if(!mDialogToLogin.isShowing()){
            mDialogToLogin.show();
        }
    }

}
