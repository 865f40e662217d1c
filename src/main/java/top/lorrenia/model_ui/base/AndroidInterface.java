package top.lorrenia.model_ui.base;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.just.agentweb.AgentWeb;

/**
 * The page's "android" object. Bridge calls arrive on a background thread, so each one is handed
 * on to CocosCallBackHelper on the main thread.
 */
public class AndroidInterface {

    public AndroidInterface(AgentWeb agentWeb) {
        TAPPCont.mAgentWeb = agentWeb;
    }

    //跳转页面：me/toapply/team/share/login
    @JavascriptInterface
    public void toPage(String arg) {
        ThreadUtils.runOnUiThread(() -> CocosCallBackHelper.toPage(arg));
    }

    //各个点击事件（激励视频）
    @JavascriptInterface
    public void toShowAd(String arg) {
        ThreadUtils.runOnUiThread(() -> CocosCallBackHelper.toShowAd(arg, s -> LogUtils.e("toShowAd " + s)));
    }

    //插屏，8秒内不可重复点击
    @JavascriptInterface
    public void showChaPing(String arg) {
        ThreadUtils.runOnUiThread(() -> CocosCallBackHelper.clickAdTimeLimit(() -> CocosCallBackHelper.showChaPing(arg)));
    }

    //刷新用户信息（回调页面的getUserInfo）
    @JavascriptInterface
    public void initUserInfo() {
        ThreadUtils.runOnUiThread(CocosCallBackHelper::getUserInfo);
    }
}
