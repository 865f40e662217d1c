/*
 * Builds signed HTTP requests against the server base URL, runs them on an IO thread, and turns
 * the server's JSON reply into callbacks. Call reqGet or reqPost first to create the request and
 * attach headers, then call res to send the parameters and receive the result. GET requests carry
 * the parameters as a query string, and other methods send them as a JSON body. A reply whose code
 * is not 200 goes to onError, and some codes also show a toast or clear the stored token.
 */
package top.lorrenia.model_ui.base;

import cn.hutool.core.net.url.UrlBuilder;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import top.lorrenia.upgame.JNITool;

public class HttpUtil {

    /**
     * Set by reqGet or reqPost and read later by res and by its background task, so one instance
     * handles one request at a time. Calling reqGet or reqPost again before the task runs changes
     * what that task sends.
     */
    private HttpRequest request;

    public HttpUtil reqPost(String reqUrl){
        request = cn.hutool.http.HttpUtil.createPost(TAPPCont.baseUrl + reqUrl);
        request = setHeaders(request);
        return this;
    }

    public HttpUtil reqGet(String reqUrl){
        request = cn.hutool.http.HttpUtil.createGet(TAPPCont.baseUrl + reqUrl);
        request = setHeaders(request);
        return this;
    }

    /**
     * Header values are read from TAPPCont when the request is built, so a request already built
     * does not see a token changed afterwards. deviceId is added only when the "yinshi" preference
     * equals "1".
     */
    private HttpRequest  setHeaders(HttpRequest request){
        request.header("platform","1")
                .header("userId",TAPPCont.userId)
                .header("appId",TAPPCont.appId)
                .header("uptoken",TAPPCont.token)
                .header("sign",getReqSign());
        if(SPUtils.getInstance().getString("yinshi","").equals("1")){
            request.header("deviceId",DeviceUtils.getUniqueDeviceId());
        }
        return request;
    }

    /**
     * Wraps the stored serverSecret in colons and passes it to JNITool.getUpToken. serverSecret is
     * written to preferences by UpGameApp.initAppInfo.
     */
    public String getReqSign(){
        return JNITool.getUpToken(":" + SPUtils.getInstance().getString("serverSecret")+":");
    }

    public void res(HashMap<String,Object> obj,HttpCallBack callBack){
        // A null argument becomes an empty map, so serialization and the query loop below still
        // run.
        if(obj == null){
            obj = new HashMap<>();
        }
        String jsonStr = JSONUtil.toJsonStr(obj);
        final String httpUrl = request.getUrl();
        // The query is built here on the caller's thread but applied only for GET. For example,
        // reqGet("/list") with {"page":1} sends baseUrl + "/list?page=1", while reqPost("/list")
        // sends the body {"page":1}.
        final UrlBuilder urlBuilder = UrlBuilder.of(httpUrl);
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            urlBuilder.addQuery(entry.getKey(),entry.getValue().toString());
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<HttpResponse>() {
            @Override
            public HttpResponse doInBackground() {
                if(request.getMethod().name().equals("GET")){
                    request.setUrl(urlBuilder.build());
                    return request.execute();
                }
                return request.body(jsonStr).execute();
            }

            @Override
            public void onSuccess(HttpResponse result) {
                try {
                    String body = result.body();
                    LogUtils.e(request.getUrl(),jsonStr, body);
                    try {
                        JSONObject object = JSONUtil.parseObj(body);
                        Integer code = object.getInt("code");
                        String msg = object.getStr("msg");
                        // On a non-200 code, onError fires first with msg. A 401 then clears the
                        // token in memory and in preferences, so TAPPCont.isLogin returns false. A
                        // 502 or 500 shows a toast.
                        if(code!=200){
                            callBack.onError(object.getStr("msg"));
                            if(code == 401){
                                ToastUtils.showShort("登录过期,请重新登录");
                                TAPPCont.token = null;
                                SPUtils.getInstance().put("token","");
                            }
                            if(code == 502){
                                ToastUtils.showShort("系统维护中,请稍后再试");
                            }
                            if(code == 500){
                                ToastUtils.showShort(msg);
                            }
                        }else{
                            // A missing or non-object "data" only prints the stack trace.
                            // onSuccess(body) still runs afterwards, so a 200 reply can reach both
                            // callbacks, with onSuccessBody first.
                            try{
                                JSONObject jsonObject = object.getJSONObject("data");
                                callBack.onSuccessBody(jsonObject);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            callBack.onSuccess(body);
                        }
                    }catch (Exception e){
                        LogUtils.e("onSuccessBody: " + e.getMessage());
                        callBack.onError(e.getMessage());
                    }
                }catch (Exception e){
                    callBack.onError(e.getMessage());
                    CrashReport.postCatchedException(e);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                System.out.println(t.getMessage());
                callBack.onError(t.getMessage());
            }
        });
    }

    public interface HttpCallBack{
        void onSuccess(String body);
        void onSuccessBody(JSONObject body);
        void onError(String msg);
    }

    /**
     * No-op defaults, so callers override only the callbacks they need.
     */
    public static abstract class HttpCallBackImpl implements HttpCallBack{
        @Override
        public void onSuccess(String body) { }

        @Override
        public void onSuccessBody(JSONObject body) { }

        @Override
        public void onError(String msg) { }
    }

}
