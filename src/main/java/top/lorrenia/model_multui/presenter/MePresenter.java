/*
 * Requests for the Me tab. Each one is a GET made with a new HttpUtil, passing a parameter map and
 * the caller's callback to res. The two order lists filtered by status send a null status as an
 * empty string, and the other four requests send an empty map.
 */
package top.lorrenia.model_multui.presenter;

import cn.hutool.core.util.StrUtil;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Me tab requests: the user, the user's shop and the order lists.
 */
public class MePresenter {

    public void getRunUserInfo(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/runUserInfo")
                .res(new HashMap<>(), callBack);
    }

    public void shoperInfo(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/shoperInfo")
                .res(new HashMap<>(), callBack);
    }

    public void orderList(String status, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // For example, status null sends status "". goodsOrderList follows the same rule.
        map.put("status", StrUtil.nullToEmpty(status));
        new HttpUtil().reqGet("/api/upUser/orderList")
                .res(map, callBack);
    }

    public void goodsOrderList(String status, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", StrUtil.nullToEmpty(status));
        new HttpUtil().reqGet("/api/upUser/goodsOrderList")
                .res(map, callBack);
    }

    /**
     * Unlike orderList, no status filter is sent.
     */
    public void runnerOrderList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/runnerOrderList")
                .res(new HashMap<>(), callBack);
    }

    public void shopOrderList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/shopOrderList")
                .res(new HashMap<>(), callBack);
    }
}
