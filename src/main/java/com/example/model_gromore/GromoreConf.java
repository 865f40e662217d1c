/*
 * Holds the GroMore app id and its reward, interstitial, banner and splash placement ids, each
 * read from the default SPUtils store, with a placeholder when the key is absent.
 */
package com.example.model_gromore;

import com.blankj.utilcode.util.SPUtils;

public class GromoreConf {

    /**
     * Each field reads its key only once, when the class loads, so a later SPUtils put is not seen
     * unless the field itself is set.
     */
    public static String groMoreAppId = SPUtils.getInstance().getString("groMoreAppId", "YOUR_GROMORE_APP_ID");
    //激励视频id
    public static String groMoreJiLi = SPUtils.getInstance().getString("groMoreJiLi", "YOUR_GROMORE_REWARD_PLACEMENT_ID");
    //插屏id
    public static String groMoreChaPing = SPUtils.getInstance().getString("groMoreChaPing", "YOUR_GROMORE_INTERSTITIAL_PLACEMENT_ID");
    //banner id
    public static String groMoreBanner = SPUtils.getInstance().getString("groMoreBanner", "YOUR_GROMORE_BANNER_PLACEMENT_ID");
    //开屏广告
    public static String groMoreKaiPing = SPUtils.getInstance().getString("groMoreKaiPing", "YOUR_GROMORE_SPLASH_PLACEMENT_ID");
}
