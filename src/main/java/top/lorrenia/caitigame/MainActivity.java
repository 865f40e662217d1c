/*
 * Hosts the game screen. initData embeds an AgentWeb web view in the flRoot container and exposes
 * an AndroidInterface to page scripts. It then starts an update check and registers callbacks with
 * CocosCallBackHelper.
 */
package top.lorrenia.caitigame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.xuexiang.xupdate.easy.EasyUpdate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import top.lorrenia.caitigame.databinding.ActivityMainBinding;
import top.lorrenia.model_ui.activity.GameBaseActivity;
import top.lorrenia.model_ui.base.AndroidInterface;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.TAPPCont;

public class MainActivity extends GameBaseActivity {
    @Override
    public void initData() {
        AgentWeb mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(findViewById(R.id.flRoot), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(System.getProperty("server.url") != null ? TAPPCont.baseUrl + "/game/index.html" : "http://192.168.3.25:8080/#/");
        // Page scripts call into AndroidInterface through the global name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb));
        CocosCallBackHelper.onStart();

        // The third dot-separated part of the package name ends the update URL. For example,
        // package "a.b.c" gives "/api/upApps/updateApk/c". A name with fewer than three parts
        // throws ArrayIndexOutOfBoundsException.
        EasyUpdate.checkUpdate(this, TAPPCont.baseUrl + "/api/upApps/updateApk/" + AppUtils.getAppPackageName().split("\\.")[2]);

        CocosCallBackHelper.startShowGame(new CocosCallBackHelper.StartRedEventListener() {
            @Override
            public void toSend() {
                CocosCallBackHelper.getTime(new ArrayList<>(),"time1","red01");
            }

            @Override
            public void initUserInfo(String useriinfo) {
                LogUtils.e(useriinfo);

                if (TAPPCont.mAgentWeb != null){
                    // Waits one second, then hands the user info to the page's getUserInfo
                    // function on the main thread, where the web view must be accessed. The call
                    // is skipped when TAPPCont.mAgentWeb is null at callback time.
                    Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> TAPPCont.mAgentWeb.getJsAccessEntrace().quickCallJs("getUserInfo",useriinfo));
                }
            }
        });


    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initRootData(View root) {
        ActivityMainBinding mBind = ActivityMainBinding.bind(root);
        FrameLayout flRoot = mBind.flRoot;
        System.out.println(flRoot.getX() + "-----------123");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
