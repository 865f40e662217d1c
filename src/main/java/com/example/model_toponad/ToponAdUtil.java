/*
 * Wraps the ad SDK's banner, splash, rewarded video, interstitial and native formats behind one
 * helper object, and each format reads its placement id from ToponConf. Rewarded video is the
 * stateful path. loadJiLiAd creates or reuses the shared ToponConf.mRewardVideoAd, passes the user
 * id, and on load either notifies AdLinstener or, when isauto is set, shows the ad at once through
 * startJiLiAd. The reward callback stores the show id and eCPM, which the close callback then
 * hands to JiLiListener. Native ads need showXinXi first, which saves the target view and requests
 * the ad; its load callback then calls showNativeAd to render.
 */
package com.example.model_toponad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ToponAdUtil {
    /**
     * Optional listener told only when a rewarded video finishes loading; it is set through
     * onListener, which returns this for chaining.
     */
    AdLinstener mAdLinstener;
    public static String TAG = ToponAdUtil.class.getName();
    /**
     * True only between a successful rewarded load and the next loadJiLiAd call; startJiLiAd shows
     * the ad only while this is true and otherwise starts a load that shows on completion.
     */
    public boolean jiliIsLoad = false;
    JiLiListener mJiLiListener;
    private ATInterstitial mInterstitialAd;
    public ToponAdUtil onListener(AdLinstener adLinstener) {
        mAdLinstener = adLinstener;
        return this;
    }

    /**
     * Container passed to showXinXi; showNativeAd renders into it and looks up the self-render
     * view inside it.
     */
    ATNativeAdView mATNativeAdView;
    private ATSplashAd mSplashAd;
    /**
     * Show id from the most recent onReward, consumed and cleared by the close callback.
     */
    private String mShowId;

    /**
     * Nothing is kept in a field, so each call creates another full-screen-width banner and adds
     * it to contentView.
     */
    public void startBanner(Activity activity, ViewGroup contentView) {
        // Create a banner
        ATBannerView atBannerView = new ATBannerView(activity);
        // Set the ad unit id
        atBannerView.setPlacementId(ToponConf.toponBanner);
        // Screen width, height wraps the content
        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        contentView.addView(atBannerView);
        atBannerView.loadAd();
    }

    /**
     * A timeout, a no-fill error and a dismissal all finish the given activity, so the caller's
     * screen closes whether the splash ad ends or fails.
     */
    public void startSplash(Activity activity, ViewGroup container) {

        ATSplashAdListener splashAdListener = new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                System.out.println("+++++++++++++" + isTimeout);
                // Reads the field assigned below before loadAd runs, so the instance exists by the
                // time this callback fires.
                mSplashAd.show(activity, container);
            }

            @Override
            public void onAdLoadTimeout() {
                System.out.println("++++++++++++1+");
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onNoAdError(AdError adError) {
                System.out.println("++++++++++++2+" + adError.getDesc());
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                ActivityUtils.finishActivity(activity);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {

            }
        };

        mSplashAd = new ATSplashAd(activity, ToponConf.toponKaiPing, splashAdListener);
        mSplashAd.loadAd();

        System.out.println("===============");

    }

    /**
     * The same user id is sent under three key spellings, both to the SDK's global custom map and
     * to this ad's local extras, before load is called.
     */
    public void loadJiLiAd(String userId, boolean isauto) {
        if (ToponConf.mRewardVideoAd == null) {
            ToponConf.mRewardVideoAd = new ATRewardVideoAd(ActivityUtils.getTopActivity(), ToponConf.toponJiLi);
        }
        Map<String, Object> settings = new HashMap<>();
        settings.put("user_id", userId);
        settings.put("userid", userId);
        settings.put("userId", userId);
        //在load和show前调用func接口传入user_id数据
        ATSDK.initCustomMap(settings);
        ToponConf.mRewardVideoAd.setLocalExtra(settings);
        ToponConf.mRewardVideoAd.load();
        // Cleared so that startJiLiAd will not try to show while this load is still pending.
        jiliIsLoad = false;
        ToponConf.mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mAdLinstener != null) {
                    mAdLinstener.onLoad();
                }
                jiliIsLoad = true;
                // Example: startJiLiAd("u1") with nothing loaded calls loadJiLiAd("u1", true);
                // when the load succeeds, this calls startJiLiAd again, which now finds jiliIsLoad
                // true and shows the ad.
                if (isauto) {
                    startJiLiAd(userId);
                }
                LogUtils.e("--------------" + "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogUtils.e("--------------" + "onRewardedVideoAdLoaded");

                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // Load failures reach only JiLiListener, never AdLinstener.
                if (mJiLiListener != null) {
                    mJiLiListener.onError("暂无匹配的广告");
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if (mJiLiListener != null) {
                    // mShowId is set only in onReward and cleared once reported. A blank id means
                    // no reward since the last report, and the user gets a toast instead of onShow.
                    if (StrUtil.isNotBlank(mShowId)) {
                        // The eCPM from the same onReward is passed as a string, for example 1.5
                        // becomes "1.5".
                        mJiLiListener.onShow(mShowId, "" + mEcpm);
                        mShowId = null;
                    } else {
                        ToastUtils.showLong("广告展示异常");
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                System.out.println("----------------------------");
                System.out.println("----------------------------");
                System.out.println(JSONUtil.toJsonStr(atAdInfo));
                System.out.println("----------------------------");
                System.out.println("----------------------------");
                // Stored rather than reported here, so the reward reaches JiLiListener only after
                // the user closes the video.
                mShowId = atAdInfo.getShowId();
                mEcpm = atAdInfo.getEcpm();
            }
        });
    }

    private double mEcpm;

    /**
     * Shows only when the local flag and both SDK readiness checks agree; if the flag is set but
     * the SDK reports not ready, the user gets a toast and no reload is started.
     */
    public void startJiLiAd(String userId) {
        if (ToponConf.mRewardVideoAd != null && jiliIsLoad) {
            if (ToponConf.mRewardVideoAd.isAdReady() && ToponConf.mRewardVideoAd.checkAdStatus().isReady()) {
                ToponConf.mRewardVideoAd.show(ActivityUtils.getTopActivity());
            } else {
                ToastUtils.showLong("广告拉取异常");
            }
        } else {
            loadJiLiAd(userId, true);
        }
    }

    public ToponAdUtil jiliCallBack(JiLiListener jiLiListener) {
        mJiLiListener = jiLiListener;
        return this;
    }

    /**
     * Registers the id under a single upper-case key in the global custom map; loadJiLiAd later
     * calls initCustomMap with its own three keys.
     */
    public ToponAdUtil setUserId(String userId) {
        Map<String, Object> settings = new HashMap<>();
        settings.put("USER_ID", userId);
        //在load和show前调用func接口传入user_id数据
        ATSDK.initCustomMap(settings);
        return this;
    }

    /**
     * The interstitial is created once and reused; every call loads it again and shows it
     * automatically as soon as it is ready, while failures are only logged.
     */
    public void startChaPingAd() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(ActivityUtils.getTopActivity(), ToponConf.toponChaPing);
        }
        mInterstitialAd.load();
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (mInterstitialAd.isAdReady()) {
                    mInterstitialAd.show(ActivityUtils.getTopActivity());
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });
    }

    NativeAd mNativeAd;
    View mSelfRenderView;
    private ATNative mAtNative;

    public interface AdLinstener {
        void onLoad();
    }

    public interface JiLiListener {
        void onShow(String showId, String ecpm);

        void onError(String msg);
    }

    /**
     * On success the load time is stored in SPUtils under "xinxiTime" in epoch milliseconds, then
     * showNativeAd runs, and only then is listener.onLoad called. On failure the user gets a toast
     * and the listener is never called.
     */
    public void showXinXi(Activity activity, ATNativeAdView mATNativeAdView, ToponXinXiListener listener) {
        this.mATNativeAdView = mATNativeAdView;
        mAtNative = new ATNative(activity, ToponConf.toponXinxiLiu, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                SPUtils.getInstance().put("xinxiTime",new Date().getTime());
                Log.i(TAG, "onNativeAdLoaded");
                System.out.println("-------sqs");
                showNativeAd();
                listener.onLoad();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                ToastUtils.showShort(adError.getDesc());
                System.out.println("-------sws");
            }
        });
        mAtNative.makeAdRequest();
    }

    public interface ToponXinXiListener {
        void onLoad();
    }

    /**
     * Returns silently when there is no request yet, when the SDK has nothing ready, or when
     * getNativeAd returns null.
     */
    public void showNativeAd() {
        if (mAtNative == null) {
            return;
        }
        if (!mAtNative.checkAdStatus().isReady()) {
            return;
        }
        // Looked up once and cached, so later calls keep the view found in the first container
        // even if showXinXi was given a different one.
        if (mSelfRenderView == null) {
            //自渲染View
            mSelfRenderView = mATNativeAdView.findViewById(R.id.native_selfrender_view);
        }
        System.out.println(mSelfRenderView);
        final NativeAd nativeAd = mAtNative.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        // The previous native ad is destroyed before it is replaced, so only one ad stays bound to
        // the container.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        mNativeAd = nativeAd;
        ATNativePrepareInfo atNativePrepareInfo = new ATNativePrepareInfo();
        mNativeAd.renderAdContainer(mATNativeAdView, null);
        // Express ads render into the container directly; self-rendered ads first have their
        // material bound into the self-render view, which also fills atNativePrepareInfo.
        if (nativeAd.isNativeExpress()) {
            mNativeAd.renderAdContainer(mATNativeAdView, null);
        } else {
            SelfRenderViewUtil.bindSelfRenderView(ActivityUtils.getTopActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, atNativePrepareInfo);
            mNativeAd.renderAdContainer(mATNativeAdView, mSelfRenderView);
        }
        // For self-rendered ads, prepare receives the info filled by bindSelfRenderView; for
        // express ads, the info stays as newly constructed.
        mNativeAd.prepare(mATNativeAdView, atNativePrepareInfo);
        //callback listener for the ad
        mNativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Log.i(TAG, "native ad onAdVideoProgress:" + progress);
            }
        });

    }

}
