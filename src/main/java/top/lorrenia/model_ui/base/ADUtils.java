/*
 * Puts the Topon and Gromore ad modules behind one helper. init starts both, and splash, banner
 * and interstitial ads go through ToponAdUtil. loadAdReward alternates rewarded video between the
 * two providers using a counter kept in default preferences. Each rewarded flow first shows a
 * DialogStartRedpacket, whose onStart and onClick callbacks load or show the ad. When the ad is
 * shown, AppPresenter.getRealMoneyGroMore reports the provider, ad and ecpm, and its result string
 * goes to adCallBack.onReward.
 */
package top.lorrenia.model_ui.base;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.model_gromore.GromoreAdUtil;
import com.example.model_gromore.GromoreInit;
import com.example.model_toponad.ToponAdUtil;
import com.example.model_toponad.ToponInit;

import top.lorrenia.model_ui.dialog.DialogRewardV1;
import top.lorrenia.model_ui.dialog.DialogStartRedpacket;
import top.lorrenia.model_ui.dialog.DialogXinXiLiu;
import top.lorrenia.model_ui.presenter.AppPresenter;

public class ADUtils {

    /**
     * Set only by the one-argument constructor. The rewarded listeners dereference it, so
     * loadAdReward needs an instance built with a callback.
     */
    AdCallBack adCallBack;


    public ADUtils(AdCallBack adCallBack) {
        this.adCallBack = adCallBack;
    }

    public ADUtils() {
    }

    public void showSplash(Activity splashActivity, ViewGroup fRoot) {
        new ToponAdUtil().startSplash(splashActivity, fRoot);
    }

    public void showBanner(ViewGroup flBanner) {
        // The banner is attached to whichever activity is on top at call time.
        new ToponAdUtil().startBanner(ActivityUtils.getTopActivity(), flBanner);
    }

    public void init(Application tApp) {
        LogUtils.e("初始化广告");
        new ToponInit().init(tApp);
        new GromoreInit().init(tApp);
    }

    public void showCoinRewardDialog(String coin, DialogRewardV1.Get lisenter) {
        // Each call replaces the stored dialog with a new one on the current top activity.
        mDialogReward = new DialogRewardV1(ActivityUtils.getTopActivity()).setGetLisenter(lisenter);
        mDialogReward.setCoin(coin);
        mDialogReward.show();
    }

    DialogRewardV1 mDialogReward;

    public void showChaPing() {
        new ToponAdUtil().startChaPingAd();

    }

    public void showXinXiLiu() {
        LogUtils.e("----------------信息流");
        new DialogXinXiLiu(ActivityUtils.getTopActivity()).show();
    }

    //激励视频
    public void loadAdReward() {
        // The counter defaults to -1, so the first call stores 0 (even, Topon) and the second
        // stores 1 (odd, Gromore). The value survives restarts, so alternation continues across
        // launches.
        int jiLiCount = SPUtils.getInstance().getInt("selJiLi", -1);
        jiLiCount++;
        SPUtils.getInstance().put("selJiLi", jiLiCount);

        if (jiLiCount % 2 == 1) {
            GromoreAdUtil.JiLiListener jiLiListener = new GromoreAdUtil.JiLiListener() {
                @Override
                public void onError(String s) {
                    adCallBack.onError(s);
                }

                @Override
                public void onShow(String ad, String ecpm) {
                    // The result string from the presenter becomes the coin value passed to
                    // onReward.
                    new AppPresenter().getRealMoneyGroMore("Gromore", ad, ecpm, s -> {
                        adCallBack.onReward(s);
                    });
                }
            };
            // One GromoreAdUtil with the listener attached is shared by both dialog callbacks, so
            // showing and loading act on the same object.
            GromoreAdUtil gromoreAdUtil = new GromoreAdUtil().jiliCallBack(jiLiListener);
            new DialogStartRedpacket(ActivityUtils.getTopActivity())
                    .setCallBack(new DialogStartRedpacket.ClickCallBack() {
                        @Override
                        public void onStart() {
                            // onStart calls showJiLi, while onClick calls loadShowJiLi; both pass
                            // the stored user id.
                            gromoreAdUtil.showJiLi(TAPPCont.userId);
                        }

                        @Override
                        public void onClick() {
                            gromoreAdUtil.loadShowJiLi(TAPPCont.userId);
                        }
                    })
                    .setStart().show();
        } else {
            ToponAdUtil.JiLiListener jiLiListener = new ToponAdUtil.JiLiListener() {
                @Override
                public void onError(String s) {
                    adCallBack.onError(s);
                }

                @Override
                public void onShow(String ad, String ecpm) {
                    // The Topon branch reports through the same presenter method, differing only
                    // in the provider name.
                    new AppPresenter().getRealMoneyGroMore("Topon", ad, ecpm, s -> {
                        adCallBack.onReward(s);
                    });
                }
            };
            // Unlike the Gromore branch, each callback builds a fresh ToponAdUtil: onStart calls
            // loadJiLiAd with false, and onClick calls startJiLiAd.
            new DialogStartRedpacket(ActivityUtils.getTopActivity())
                    .setCallBack(new DialogStartRedpacket.ClickCallBack() {
                        @Override
                        public void onStart() {
                            new ToponAdUtil().setUserId(TAPPCont.userId)
                                    .jiliCallBack(jiLiListener).loadJiLiAd(TAPPCont.userId, false);
                        }

                        @Override
                        public void onClick() {
                            new ToponAdUtil().setUserId(TAPPCont.userId)
                                    .jiliCallBack(jiLiListener).startJiLiAd(TAPPCont.userId);
                        }
                    })
                    .setStart().show();
        }


    }


    /**
     * onError receives the SDK's error message; onReward receives the coin string returned by the
     * presenter.
     */
    public interface AdCallBack {
        void onError(String msg);

        void onReward(String coin);
    }
}
