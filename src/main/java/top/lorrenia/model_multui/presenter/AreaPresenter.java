/*
 * Wraps the server endpoints used by the Home, parcel, shop and payment screens. Each method
 * chooses GET or POST and a path, then passes a parameter map and the caller's callback to res.
 * Every /api/pay path is sent as POST and every /api/upApps path as GET; /api/upUser paths are GET
 * except setUserArea and addAddress. Single string parameters go through StrUtil.nullToEmpty, so a
 * null is sent as an empty string, while caller-built maps are sent as given.
 */
package top.lorrenia.model_multui.presenter;

import cn.hutool.core.util.StrUtil;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Home, parcel, errand, shop and voucher requests. Each request builds a new HttpUtil and its own
 * parameter map.
 */
public class AreaPresenter {

    /**
     * There are no parameters, so an empty map is passed rather than null.
     */
    public void bannerList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upApps/bannerList")
                .res(new HashMap<>(), callBack);
    }

    public void getUserArea(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/userArea")
                .res(new HashMap<>(), callBack);
    }

    public void areaList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upApps/areaList")
                .res(new HashMap<>(), callBack);
    }

    /**
     * A null areaId is sent as "" rather than left out.
     */
    public void setUserArea(String areaId, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", StrUtil.nullToEmpty(areaId));
        new HttpUtil().reqPost("/api/upUser/setUserArea")
                .res(map, callBack);
    }

    public void kuaiDiList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upApps/kuaiDiList")
                .res(new HashMap<>(), callBack);
    }

    /**
     * The caller builds the body map; this method adds no keys to it.
     */
    public void createPayInfo(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/pay/createPayInfo")
                .res(map, callBack);
    }

    /**
     * Both values are sent as strings. For example, fetchType null and weight "2" send fetchType
     * "" and weight "2".
     */
    public void fetchPrice(String fetchType, String weight, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fetchType", StrUtil.nullToEmpty(fetchType));
        map.put("weight", StrUtil.nullToEmpty(weight));
        new HttpUtil().reqGet("/api/upApps/fetchPrice")
                .res(map, callBack);
    }

    public void createFetchOrder(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/pay/createFetchOrder")
                .res(map, callBack);
    }

    /**
     * Posts whatever the caller put in the map, unchanged.
     */
    public void toGetCoin(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/pay/toGetCoin")
                .res(map, callBack);
    }

    /**
     * The answer's data is the Alipay order string, so callers read it from the raw body.
     */
    public void aliPay(String id, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", StrUtil.nullToEmpty(id));
        new HttpUtil().reqPost("/api/pay/aliPay")
                .res(map, callBack);
    }

    /**
     * Same request shape as aliPay, sent to the wxPay path.
     */
    public void wxPay(String id, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", StrUtil.nullToEmpty(id));
        new HttpUtil().reqPost("/api/pay/wxPay")
                .res(map, callBack);
    }

    public void userRunGetInfo(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/runGetInfo")
                .res(new HashMap<>(), callBack);
    }

    /**
     * GoodsFragment reads the result from the "list" array of the response body.
     */
    public void goodsList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upApps/goodsList")
                .res(new HashMap<>(), callBack);
    }

    /**
     * The key matches the spuId field that GoodsFragment reads from goodsList rows.
     */
    public void getGoodsInfo(String spuId, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spuId", StrUtil.nullToEmpty(spuId));
        new HttpUtil().reqGet("/api/upApps/goodsInfo")
                .res(map, callBack);
    }

    public void createOrder(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/pay/createOrder")
                .res(map, callBack);
    }

    public void addressList(HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqGet("/api/upUser/addressList")
                .res(new HashMap<>(), callBack);
    }

    /**
     * The caller's map holds the new address, and this method posts it unchanged.
     */
    public void addAddress(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/upUser/addAddress")
                .res(map, callBack);
    }
}
