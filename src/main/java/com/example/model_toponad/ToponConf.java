/*
 * Holds ad configuration as static strings read from SPUtils with placeholder fallbacks, plus the
 * shared rewarded-video instance used by ToponAdUtil.
 */
package com.example.model_toponad;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.blankj.utilcode.util.SPUtils;

public class ToponConf {

    //top.on的申请的appid ， appkey
    public static String toponAppId = SPUtils.getInstance().getString("toponAppId", "YOUR_TOPON_APP_ID");
    public static String toponAppKey = SPUtils.getInstance().getString("toponAppKey", "YOUR_TOPON_APP_KEY");
    //激励视频id
    public static String toponJiLi = SPUtils.getInstance().getString("toponJiLi","YOUR_TOPON_REWARD_PLACEMENT_ID");
    //插屏id
    public static String toponChaPing = SPUtils.getInstance().getString("toponChaPing","YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID");
    //banner id
    public static String toponBanner = SPUtils.getInstance().getString("toponBanner","YOUR_TOPON_BANNER_PLACEMENT_ID");
    //开屏广告
    public static String toponKaiPing = SPUtils.getInstance().getString("toponKaiPing","YOUR_TOPON_SPLASH_PLACEMENT_ID");

    public static String toponXinxiLiu = SPUtils.getInstance().getString("toponXinxiLiu","");


    //激励 组件
    public static ATRewardVideoAd mRewardVideoAd ;
}
