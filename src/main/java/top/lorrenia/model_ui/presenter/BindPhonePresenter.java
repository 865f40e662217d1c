package top.lorrenia.model_ui.presenter;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Phone sign-in: the server sends an SMS code, and the phone with that code logs in.
 */
public class BindPhonePresenter {

    public void sendCode(HashMap<String, Object> map, HttpUtil.HttpCallBack callBack) {
        new HttpUtil().reqPost("/api/upUser/sendCode")
                .res(map, callBack);
    }

    public void phoneLogin(String code, String phone, HttpUtil.HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);
        new HttpUtil().reqPost("/api/upUser/phoneLogin")
                .res(map, callBack);
    }
}
