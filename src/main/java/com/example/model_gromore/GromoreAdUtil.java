/*
 * Loads and displays ads through the TTAdSdk mediation layer: a banner placed in a given
 * container, a splash placed in a given group, an interstitial video that shows itself as soon as
 * it loads, and a rewarded video split into a load step and a show step. The rewarded flow shares
 * state: showJiLi stores the loaded ad in mTTRewardVideoAd, and loadShowJiLi must be called after
 * that load has finished. When the rewarded ad closes after a reward arrived, loadShowJiLi reports
 * the transaction id and eCPM to the JiLiListener registered through jiliCallBack. Every ad except
 * the splash is created against ActivityUtils.getTopActivity().
 */
package com.example.model_gromore;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.List;

public class GromoreAdUtil {

    /**
     * Rewarded ad delivered by showJiLi's load callback and set back to null when it closes;
     * loadShowJiLi refuses to show anything while this is null.
     */
    TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Latest interstitial from either the load or the cached callback; each new request overwrites
     * it.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * banner广告
     */
    public void showBanner(ViewGroup adView) {

        // Every banner request also loads an interstitial, which shows itself on load, so both ads
        // can appear from one call.
        showChaPing();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityUtils.getTopActivity());
        // Posting defers the work until the container has been laid out, so getMeasuredWidth
        // returns its real width rather than 0 for a view not yet measured.
        adView.post(new Runnable() {
            @Override
            public void run() {
                int width = adView.getMeasuredWidth();   //宽度
                // Width follows the container while height is fixed at 50dp; at a density of 3.0
                // that is 150 px.
                int height = SizeUtils.dp2px(50);  //高度

                System.out.println("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(GromoreConf.groMoreBanner)
                        .setImageAcceptedSize(width, height)
                        .build();
                // A load error is only printed and the container keeps whatever it already showed.
                adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        System.out.println(message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // Only the first returned ad is used; a null or empty list leaves the
                        // container untouched.
                        if (ads != null && ads.size() > 0) {
                            TTNativeExpressAd bannerExpressAd = ads.get(0);
                            bannerExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                }
                            });
                            //dislike设置
                            bannerExpressAd.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int position, String value, boolean enforce) {
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onShow() {
                                }
                            });
                            View bannerView = bannerExpressAd.getExpressAdView();
                            // Old content is cleared only when a new view exists, so an earlier
                            // banner stays if this ad yields no view.
                            if (bannerView != null) {
                                adView.removeAllViews();
                                adView.addView(bannerView);
                            }
                        }
                    }
                });
            }
        });
    }


    public void showSplash(Activity activity, ViewGroup viewGroup) {
        // Unlike the other ad types, the splash is built on the activity passed in, which is the
        // one finished when the splash ends.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GromoreConf.groMoreKaiPing)    //广告位id
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())    //设置广告大小
                .build();
        // Nothing happens on load success; the view is attached only once rendering succeeds. The
        // 3500 argument is the load timeout in milliseconds.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtils.e(csjAdError.getMsg());
                // Every failure path finishes the activity, so a splash screen never stays open
                // without an ad.
                ActivityUtils.finishActivity(activity);//splash关闭代码

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        //关闭splash代码
                        ActivityUtils.finishActivity(activity);
                    }
                });
                // The splash view replaces all existing children of the group; closing the ad
                // later finishes the activity.
                View view = csjSplashAd.getSplashView();//Splash 广告的视图
                viewGroup.removeAllViews();//清除所有view
                viewGroup.addView(view);//新增自己的

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogUtils.e(csjAdError.getMsg() + "------");
                ActivityUtils.finishActivity(activity);
                //splash关闭代码
            }
        }, 3500); //设置超时时间
    }

    /**
     * 插屏广告
     */
    public void showChaPing() {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityUtils.getTopActivity());

        // The mediation slot asks for muted playback at volume 0.7 and turns bid notification on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GromoreConf.groMoreChaPing)
                .setOrientation(1)//期望视频的播放方向：竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();

        // No separate show step exists here: the video is shown from inside the load callback.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onSkippedVideo");
                    }

                });
                // The ad is shown on whatever activity is on top when loading finishes, which may
                // differ from the one on top when loading started.
                mTTFullScreenVideoAd.showFullScreenVideoAd(ActivityUtils.getTopActivity());
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onFullScreenVideoCached");
            }

            // This callback only stores the ad, because showing already happened when it loaded.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(GromoreConf.groMoreChaPing, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;

            }
        });
    }

    /**
     * Optional receiver of rewarded results; while it is null, errors and rewards are dropped
     * silently.
     */
    JiLiListener mJiLiListener;


    /**
     * Returns this so that setting the listener can be chained before showJiLi. The field is read
     * when the ad closes, so it must be set by then.
     */
    public GromoreAdUtil jiliCallBack(JiLiListener jiLiListener) {
        this.mJiLiListener = jiLiListener;
        return this;
    }

    /**
     * Both values in onShow are strings taken from the reward bundle and the mediation eCPM;
     * onError receives a fixed message for the user.
     */
    public interface JiLiListener {
        void onShow(String transId, String ecpm);

        void onError(String msg);
    }

    /**
     * 激励广告
     */
    public void showJiLi(String userId) {
        SPUtils.getInstance().getString("gromoreCoin");

        // This method only loads the ad. Nothing is shown until loadShowJiLi is called after
        // onRewardVideoAdLoad has stored the ad.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityUtils.getTopActivity());

        LogUtils.e("------------" + GromoreConf.groMoreJiLi);
        LogUtils.e("------------" + GromoreConf.groMoreAppId);

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .build();

        // The user id goes into the slot, and orientation 1 matches the value the interstitial
        // uses for portrait.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GromoreConf.groMoreJiLi)
                .setOrientation(1)
                .setUserID(userId)
                .setMediationAdSlot(mediationAdSlot)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("------------" + message);
                LogUtils.e("------------" + message);
                LogUtils.e("------------" + message);
                LogUtils.e("------------" + message);
                // The listener gets a fixed message instead of the SDK code and message, which are
                // only logged.
                if (mJiLiListener != null) mJiLiListener.onError("当前暂无广告，不要频繁拉取，稍后再试");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored as soon as it loads, without waiting for either cached
                // callback, so loadShowJiLi can run before caching is done.
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    /**
     * Shows the rewarded ad that showJiLi stored; despite its name it loads nothing. Without a
     * stored ad it shows a toast and returns.
     */
    public void loadShowJiLi(String userId) {
        //广告是否加载完成
        if (mTTRewardVideoAd == null) {
            ToastUtils.showShort("广告获取失败，请稍后获取");
            return;
        }
        //设置广告的交互回调
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() { }
            @Override
            public void onAdVideoBarClick() {
            }
            @Override
            public void onAdClose() {
                // onShow fires only when both values are non-blank, meaning onRewardArrived ran
                // and an eCPM was available. Closing without a reward calls neither onShow nor
                // onError.
                if (StrUtil.isNotBlank(mTransId) && StrUtil.isNotBlank(mEcpm) && mJiLiListener != null) {
                    mJiLiListener.onShow(mTransId, mEcpm);
                }
                // A played ad is single-use: the next show needs a new load.
                mTTRewardVideoAd = null;
            }
            @Override
            public void onVideoError() {
            }
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            // These are fields of this anonymous listener, so each call to loadShowJiLi starts
            // with its own empty pair.
            String mTransId;
            String mEcpm;

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtils.e("--------------------" + isRewardValid);
                LogUtils.e("--------------------" + extraInfo.getBoolean("isGroMoreServerSideVerify"));
                Integer reason = extraInfo.getInt("reason");
                if (reason != null) {
                    //此处为开发者服务器回传的reason
                    Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                }
                // Bundle.get returns null for a missing key, so the cast yields null and the error
                // details are logged only when the key was sent.
                Integer errorCode = (Integer) extraInfo.get("errorCode");
                if (errorCode != null) {
                    String errMsg = (String) extraInfo.get("errorMsg");
                    Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：" + "errorCode:" + errorCode + ", errMsg: " + errMsg);
                }
                String gromoreExtra = (String) extraInfo.get("gromoreExtra");
                Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + gromoreExtra);
                String transId = (String) extraInfo.get("transId");
                Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                // This is the transaction id that gets reported on close; the local copy above is
                // used only for logging.
                mTransId = (String) extraInfo.get("transId");
                LogUtils.e("--------------------" + mTransId);
                // The eCPM of the ad actually shown is kept for onAdClose and also saved under
                // "gromoreCoin". If the manager or its eCPM is null, mEcpm stays null and the
                // close callback reports nothing.
                MediationRewardManager mediationRewardManager = mTTRewardVideoAd.getMediationManager();
                if (mediationRewardManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationRewardManager.getShowEcpm();
                    if (showEcpm != null) {
                        mEcpm = showEcpm.getEcpm();
                        SPUtils.getInstance().put("gromoreCoin", mEcpm);
                        LogUtils.e("--------------------" + mEcpm);
                    }
                }

            }
            @Override
            public void onSkippedVideo() {
            }
            @Override
            public void onVideoComplete() {

            }
        });
        //广告展示
        mTTRewardVideoAd.showRewardVideoAd(ActivityUtils.getTopActivity());
    }
}
