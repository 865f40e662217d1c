/*
 * Builds a courier-order form. The sender and recipient addresses come from AddressListActivity as
 * EventBus events, and isSendOrGet routes each event to one of the two address slots. The courier
 * company comes from a server-loaded list, and picking one sets the price and the coupon text. The
 * pickup time and goods type come from fixed pickers. Tapping push validates the form, sends the
 * order to the presenter's createPayInfo, and uses the returned payId to start Alipay or WeChat
 * payment through DialogPaySel. Registration with EventBus in initRootData is balanced by
 * unregistering in onDestroy.
 */
package top.lorrenia.model_multui.fragment;

import android.graphics.Color;
import android.view.View;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.AddressListActivity;
import top.lorrenia.model_multui.databinding.FragmentKuaidiBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.base.HttpUtil;

public class KuaiDiFragment extends SuperBaseFragment {
    @Override
    public int initLayout() {
        return R.layout.fragment_kuaidi;
    }

    private FragmentKuaidiBinding mBind;
    private String mPrice;
    private AreaPresenter mPresenter;
    private String giveCoupon;
    private JSONArray mKuaiDiList;

    @Override
    public void initRootData(View root) {
        EventBus.getDefault().register(this);
        super.initRootData(root);
        // The presenter and the binding must exist before the init calls below, which use
        // mPresenter and attach listeners to mBind views.
        mPresenter = new AreaPresenter();
        mBind = FragmentKuaidiBinding.bind(root);
        initKuaiDi();
        initSendTime();
        initGoodsType();
        initSendGet();
        initPushOrder();
    }

    private void initPushOrder() {
        mBind.tvPush.setOnClickListener(view -> {
            // sendJson and getJSON stay null until onEvent stores an address for the matching
            // slot.
            if (sendJson == null) {
                ToastUtils.showShort("请先填写寄件信息");
                return;
            }
            if (getJSON == null) {
                ToastUtils.showShort("请先填写收件信息");
                return;
            }

            String kuaiDiName = mBind.tvSelKuaiDi.getText().toString();
            // tvSelKuaiDi gets its text from the courier picker, which also sets mPrice in the
            // same step.
            if (StrUtil.isBlank(kuaiDiName)) {
                ToastUtils.showShort("请先选择快递公司");
                return;
            }

            HashMap<String, Object> map = new HashMap<>();
            // Both addresses travel as JSON strings of the full address item picked from the list.
            map.put("fromWhere", JSONUtil.toJsonStr(sendJson));
            map.put("areaTip", JSONUtil.toJsonStr(getJSON));
            map.put("fromInfo", kuaiDiName);
            map.put("needMoney", mPrice);
            map.put("areaContent", mBind.tvGoodsType.getText().toString());
            // The weight field is always sent as the fixed first-weight label.
            map.put("selWeight", "首重");
            map.put("sendDay", mBind.tvSendDay.getText().toString());
            map.put("remake", mBind.edRemark.getText().toString());
            mPresenter.createPayInfo(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    super.onSuccessBody(body);
                    // payId identifies the created order for the Alipay or WeChat request that
                    // follows.
                    String payId = body.getStr("payId");
                    new DialogPaySel(ActivityUtils.getTopActivity()).setSureSelListener(isAliOrWx -> {
                        if (isAliOrWx.equals("ali")) {
                            mPresenter.aliPay(payId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    // The Alipay reply comes as a raw string, and its data field
                                    // is the order-info string handed to PayTask.
                                    JSONObject response = JSONUtil.parseObj(t);
                                    String data = response.getStr("data");
                                    LogUtils.e("---------------");
                                    LogUtils.e(data);
                                    LogUtils.e("---------------");
                                    aliPay(data);
                                }
                            });
                        } else if (isAliOrWx.equals("wx")) {
                            mPresenter.wxPay(payId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject body) {
                                    // The response body carries the WeChat fields that wxPay
                                    // copies into a PayReq.
                                    wxPay(body);
                                }
                            });
                        }
                    }).show();
                }
            });
        });
    }

    // 支付宝支付业务
    public void aliPay(String data) {
        // payV2 blocks, so it runs on the io scheduler, and the result is observed on the main
        // thread where toasts can be shown.
        Observable.just(data)
                .subscribeOn(Schedulers.io()).map(new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String orderInfo) {
                PayTask alipay = new PayTask(mActivity);
                // The second argument asks the SDK to show its own loading indicator while paying.
                return alipay.payV2(orderInfo, true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(map -> {
            LogUtils.e(map);
            // A resultStatus of 9000 is treated as success and 8000 as still processing; any other
            // status counts as failure.
            if (map.get("resultStatus").equals("9000")) {
                ToastUtils.showShort("支付成功");
            } else if (map.get("resultStatus").equals("8000")) {
                ToastUtils.showShort("支付处理中，请稍后");
            } else {
                ToastUtils.showShort("订单支付失败");
            }
        });
    }

    /**
     * Created on the first wxPay call and reused afterwards, keeping the app ID from that first
     * response.
     */
    IWXAPI api;

    /**
     * Returns true when WeChat is installed; any exception thrown by the check counts as not
     * installed.
     */
    private boolean checkWX() {
        boolean noWX;
        try {
            noWX = !api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
            noWX = true;
        }
        return !noWX;
    }

    public void wxPay(JSONObject response) {
        String appID = response.getStr("appid");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(),
                    appID, true);
        }
        if (!checkWX()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
            return;
        }
        // The app is registered with the ID from this response before the request is sent.
        api.registerApp(appID);
        // Each request field is read from the response key of the same meaning, such as partnerid,
        // prepayid and noncestr.
        PayReq request = new PayReq();
        request.appId = appID;
        request.partnerId = response.getStr("partnerid");
        request.prepayId = response.getStr("prepayid");
        request.packageValue = response.getStr("package");
        request.nonceStr = response.getStr("noncestr");
        request.timeStamp = response.getStr("timestamp");
        request.sign = response.getStr("sign");
        api.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Chooses which slot the next address event fills: true means sender and false means
     * recipient. The click handlers in initSendGet set it just before opening the address list.
     */
    boolean isSendOrGet = true;
    public JSONObject sendJson;
    public JSONObject getJSON;

    @Subscribe
    public void onEvent(AddressListActivity.AddressListEvent event) {
        JSONObject item = event.item;
        String phone = item.getStr("phone");
        String userName = item.getStr("screenName");
        String city = item.getStr("city");
        String province = item.getStr("province");
        String area = item.getStr("area");

        String street = item.getStr("street");
        String detail = item.getStr("detail");
        // Parts are joined with no separators, so the title reads province, city, area and street
        // run together.
        String addressTitle = province + city + area + street;
        String addressDetail = userName + "  " + phone + " " + detail;
        // The sender slot updates the upper labels and sendJson; the recipient slot updates the
        // lower labels and getJSON.
        if (isSendOrGet) {
            mBind.tvTipContent.setText(addressTitle);
            mBind.tvTipDetail.setText(addressDetail);
            sendJson = item;
        } else {
            mBind.tvSelLocal.setText(addressTitle);
            mBind.tvTipDetail2.setText(addressDetail);
            getJSON = item;
        }
    }

    private void initSendGet() {
        mBind.clTopSend.setOnClickListener(view -> {
            isSendOrGet = true;
            ActivityUtils.startActivity(AddressListActivity.class);
        });
        mBind.clTopGet.setOnClickListener(view -> {
            isSendOrGet = false;
            ActivityUtils.startActivity(AddressListActivity.class);
        });
    }

    private void initGoodsType() {
        ArrayList<String> goodsData = new ArrayList<>();
        goodsData.add("生活用品");
        goodsData.add("衣服鞋帽");
        goodsData.add("文件证书");
        goodsData.add("手机电器");
        goodsData.add("大件物品");
        // option1 is the index of the chosen row in goodsData.
        OptionsPickerView goodsTypeSel = new OptionsPickerBuilder(getActivity(), (v, option1, option2, option3) -> {
            mBind.tvGoodsType.setText(goodsData.get(option1));
            return false;
        }).setTitleText("送达时间").setDividerColor(Color.parseColor("#efefef"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        goodsTypeSel.setPicker(goodsData);
        mBind.tvGoodsType.setOnClickListener(view -> {
            // Hides the soft keyboard, which the remark field may have opened, before showing the
            // picker.
            KeyboardUtils.hideSoftInput(getActivity());
            goodsTypeSel.show();
        });

    }

    private void initSendTime() {
        ArrayList<String> sendDayData = new ArrayList<>();
        sendDayData.add("明天 09:00-13:00");
        sendDayData.add("明天 13:00-17:00");
        sendDayData.add("后天 09:00-13:00");
        sendDayData.add("后天 13:00-17:00");
        OptionsPickerView sendDaySel = new OptionsPickerBuilder(getActivity(), (v, option1, option2, option3) -> {
            mBind.tvSendDay.setText(sendDayData.get(option1));
            return false;
        }).setTitleText("送达时间").setDividerColor(Color.parseColor("#efefef"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        sendDaySel.setPicker(sendDayData);

        mBind.tvSendDay.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(getActivity());
            sendDaySel.show();
        });
    }

    private void initKuaiDi() {
        // This list is filled only when the request succeeds, and the same instance is handed to
        // setPicker below, which may run before the request returns.
        ArrayList<String> mKuaiDiData = new ArrayList<>();
        mPresenter.kuaiDiList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                mKuaiDiList = body.getJSONArray("list");
                for (Object ja : mKuaiDiList) {
                    mKuaiDiData.add(((JSONObject) ja).getStr("name"));
                }
            }
        });

        OptionsPickerView kuaidiPicker = new OptionsPickerBuilder(getActivity(), (v, option1, option2, option3) -> {
            // 设置费用
            if (mKuaiDiList == null) return false;
            // mKuaiDiList and mKuaiDiData are filled in the same order, so option1 picks the same
            // company in both.
            JSONObject jo = (JSONObject) mKuaiDiList.get(option1);
            mPrice = jo.getStr("price");
            // The detail field is shown as the number of errand coupons earned.
            giveCoupon = jo.getStr("detail");
            mBind.tvTipCoupon.setVisibility(View.VISIBLE);
            mBind.tvTipCoupon.setText("寄快递可获得" + giveCoupon + "张跑腿券");
            // A price of "12" shows as 预估费用：¥12.
            mBind.tvNeedMonty.setText("预估费用：¥" + mPrice);
            mBind.tvSelKuaiDi.setText(mKuaiDiData.get(option1));
            return false;
        }).setTitleText("快递公司").setDividerColor(Color.parseColor("#efefef"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        kuaidiPicker.setPicker(mKuaiDiData);
        mBind.tvSelKuaiDi.setOnClickListener(view -> {
            kuaidiPicker.show();
        });
    }

}
