/*
 * Holds process-wide state shared across the app: the server base URL, the login session and app
 * keys loaded from preferences, and a few flags and selection values. The login checks treat a
 * non-blank token as logged in.
 */
package top.lorrenia.model_ui.base;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;

public class TAPPCont {

    /**
     * Taken from the server.url system property when it is set, otherwise from a built-in default.
     */
    public static final String baseUrl = System.getProperty("server.url", "http://203.0.113.10:8194");

    public static AgentWeb mAgentWeb;

    /**
     * These are loaded once, when the class initializes, from preferences. UpGameApp.initAppInfo
     * reloads them, and HttpUtil clears token on a 401 reply.
     */
    public static String userId = SPUtils.getInstance().getString("userId");
    public static String token = SPUtils.getInstance().getString("token");
    public static String appId = SPUtils.getInstance().getString("appId");
    public static String wxKey = SPUtils.getInstance().getString("wxKey");
    public static String aliSafeAppKey = SPUtils.getInstance().getString("aliSafeAppKey");
    public static boolean canLoginWillError = false;
    public static String clickType = "";
    public static String channel = "";
    /**
     * Computed once from userId when the class initializes; reassigning userId later does not
     * change it.
     */
    public static String RedList = "redList" + TAPPCont.userId;

    public static String fetchType = "2";
    public static String orderStatus="0";
    public static String orderGoodsStatus = "1";

    public static boolean isLogin(){
        return StrUtil.isNotBlank(token);
    }

    /**
     * Same check as isLogin, but it also shows a toast when the token is blank.
     */
    public static boolean isLoginTip(){
        if(StrUtil.isBlank(token)){
            ToastUtils.showShort("请先登录");
            return false;
        }
        return true;
    }

}
