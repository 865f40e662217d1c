/*
 * Builds the home screen. Once PrivacyInit runs its callback, app info is fetched and handed to
 * UpGameApp's init steps. The layout is then bound, the picture banner is loaded, and four tiles
 * each open a screen once TAPPCont.isLoginTip() passes. The area label is filled by checkArea when
 * a token already exists, and again on every LoginByCode.LoginEvent received over EventBus, which
 * is registered in initRootData and unregistered in onDestroy. The reward button enforces a
 * one-minute gap read from the "lastCoinTime" preference, and the lookAdIng flag blocks repeat
 * taps for about three seconds.
 */
package top.lorrenia.model_multui.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.JiKuaiDiActivity;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_multui.activity.ShengHuoQuanActivity;
import top.lorrenia.model_multui.activity.UserAreaActivity;
import top.lorrenia.model_multui.activity.UserFetchKdActivity;
import top.lorrenia.model_multui.activity.UserFetchWmActivity;
import top.lorrenia.model_multui.adapter.PicBannerAdapter;
import top.lorrenia.model_multui.databinding.FragmentMainBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.CocosCallBackHelper;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_upsafe.SafeApp;
import top.lorrenia.privacy.PrivacyInit;

public class MainFragment extends SuperBaseFragment {
    private FragmentMainBinding mBind;
    private AreaPresenter mAreaPresenter;
    private TextView mTvAreaName;

    @Override
    public int initLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);

        // The app-info request is sent only from inside the PrivacyInit callback, and the three
        // UpGameApp init calls run in this order only when that request succeeds.
        new PrivacyInit().init(() -> new AppPresenter().appInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                UpGameApp.initAppInfo(body);
                UpGameApp.initBugly();
                UpGameApp.initAliSafe();
            }
        }));

        // mBind and mAreaPresenter must be assigned before initBanner, which reads both.
        mBind = FragmentMainBinding.bind(root);
        mAreaPresenter = new AreaPresenter();
        initBanner();
        // This registration pairs with the unregister in onDestroy; onEvent receives nothing
        // without it.
        EventBus.getDefault().register(this);
        mBind.clGetKd.setOnClickListener(v -> {
            if (TAPPCont.isLoginTip())
                ActivityUtils.startActivity(UserFetchKdActivity.class);
        });
        mBind.clWm.setOnClickListener(v -> {
            if (TAPPCont.isLoginTip())
                ActivityUtils.startActivity(JiKuaiDiActivity.class);
        });
        mBind.clPt.setOnClickListener(v -> {
            if (TAPPCont.isLoginTip())
                ActivityUtils.startActivity(ShengHuoQuanActivity.class);
        });
        mBind.clQc.setOnClickListener(v -> {
            if (TAPPCont.isLoginTip()) {
                // fetchType is a shared static field, so it has to be set before the next screen
                // starts and reads it.
                TAPPCont.fetchType = "3";
                ActivityUtils.startActivity(UserFetchWmActivity.class);
            }
        });

        mTvAreaName = mBind.tvAreaName;
        // With a blank token the label keeps its layout text until a LoginEvent triggers
        // checkArea.
        if (StrUtil.isNotBlank(TAPPCont.token)) {
            checkArea();
        }
        mTvAreaName.setOnClickListener(v -> {
            // The tap opens the area picker only while the label still shows the literal "选择地址";
            // once checkArea has written an area name, taps do nothing.
            if (!mTvAreaName.getText().toString().equals("选择地址"))
                return;
            ActivityUtils.startActivity(UserAreaActivity.class);
        });

        // The rubber animation repeats without end, one cycle every 2000 ms.
        ViewAnimator.animate(mBind.ivGetCoin)
                .rubber()
                .repeatCount(ValueAnimator.INFINITE)
                .duration(2000)
                .start();

        // This waits one second off the main thread, then shows the banner ad only if the "yinshi"
        // preference equals "1"; a missing key reads as "" and no ad is shown.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Thread.sleep(1000);
                return 1;
            }

            @Override
            public void onSuccess(Object result) {
                String yinshi = SPUtils.getInstance().getString("yinshi", "");
                if (yinshi.equals("1")) {
                    new ADUtils().showBanner(mBind.flAd);
                }
            }
        });

        mBind.clGet.setOnClickListener(v -> {
            if (TAPPCont.isLoginTip()) {
                // lookAdIng stays true from the ad request until the three-second task below
                // clears it.
                if (lookAdIng) {
                    ToastUtils.showShort("点击太快了，稍稍后再试试");
                    return;
                }
                // lastCoinTime defaults to 0, so the first tap always passes; if it is 10000 ms in
                // the past, 10000 < 60000 and the tap is refused. This fragment only reads the
                // key.
                long lastCoinTime = SPUtils.getInstance().getLong("lastCoinTime", 0);
                if ((System.currentTimeMillis() - lastCoinTime) < 60000) {
                    ToastUtils.showShort("广告观看间隔1分钟，请稍后再试");
                    return;
                }
                // Each ad request first passes the top activity's Application, the base URL and
                // the channel to SafeApp.init.
                SafeApp.init(ActivityUtils.getTopActivity()
                        .getApplication(), TAPPCont.baseUrl, TAPPCont.channel);
                // Unlock the button again a few seconds after the ad was requested
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                    @Override
                    public Object doInBackground() throws Throwable {
                        SystemClock.sleep(3000);
                        return 1;
                    }

                    @Override
                    public void onSuccess(Object result) {
                        lookAdIng = false;
                    }
                });
                // The ad is requested under "guoguan" with an empty callback, so its result is not
                // handled here.
                CocosCallBackHelper.toShowAd("guoguan", s -> {
                });
                lookAdIng = true;
                return;
            }
            // This is reached only when isLoginTip returns false, and it opens the code-login
            // screen.
            ActivityUtils.startActivity(LoginByCode.class);
        });
    }
    /**
     * The click handler and the unlock task share this flag; ThreadUtils delivers onSuccess on the
     * main thread, so both writes happen there.
     */
    public boolean lookAdIng = false;

    /**
     * The banner request is sent first, and the pager is configured and created afterwards. When
     * the response arrives, refreshData fills the pages with the "picUrl" string of each element
     * in the response's "data" array.
     */
    private void initBanner() {
        BannerViewPager mBannerView2 = mBind.bannerView2;
        IndicatorView indicatorView = mBind.indicatorView;
        mAreaPresenter.bannerList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccess(String body) {
                JSONArray jsonArray = JSONUtil.parseObj(body).getJSONArray("data");
                ArrayList<Object> mPicUrls = new ArrayList<>();
                for (JSONObject jsonObject : jsonArray.jsonIter()) {
                    mPicUrls.add(jsonObject.getStr("picUrl"));
                }
                mBannerView2.refreshData(mPicUrls);
            }
        });
        mBannerView2.setIndicatorSliderGap(SizeUtils.dp2px(6))
                .setIndicatorView(indicatorView)
                .setIndicatorSliderWidth(SizeUtils.dp2px(10))// 点设置大小
                .setRoundCorner(SizeUtils.dp2px(6))// 圆角
                .setOnPageClickListener((view, position) -> {

                })
                .setAdapter(new PicBannerAdapter(0))
                .setOnPageClickListener((view, position) -> {

                })
                .setIndicatorSliderColor(Color.parseColor("#D8D8D8"), this.getResources().getColor(R.color.colorPrimaryRed))
                .create();
        // After create, the pager's built-in indicator is hidden, and the external IndicatorView
        // is shown and attached again with slide mode value 2.
        indicatorView.setVisibility(View.VISIBLE);
        mBannerView2.setIndicatorVisibility(View.GONE)
                .setIndicatorSlideMode(2)
                .setIndicatorView(indicatorView);
    }

    /**
     * A null body opens the area picker instead of updating the label; any other body sets the
     * label to its "areaName".
     */
    private void checkArea() {
        mAreaPresenter.getUserArea(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                if (body == null) {
                    ActivityUtils.startActivity(UserAreaActivity.class);
                    return;
                }
                mTvAreaName.setText(body.getStr("areaName"));
            }
        });
    }

    /**
     * This runs on the main thread because it ends by writing to mTvAreaName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginByCode.LoginEvent event) {
        checkArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
