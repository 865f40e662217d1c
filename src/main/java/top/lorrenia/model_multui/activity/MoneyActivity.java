/*
 * Shows the user's balance and a list of RunGetBean records, and lets the user buy vouchers
 * through an Alipay or WeChat payment. initRootData binds the layout, creates the presenter, loads
 * the balance and list through getUserCoinListInfo, and wires the apply button. onResume reloads
 * the same data. The apply flow chains server calls: toGetCoin returns a payId, the pay-type
 * dialog picks "ali" or "wx", the presenter fetches the SDK parameters for that payId, and aliPay
 * or wxPay passes them to the matching SDK. The WeChat API handle in api is created once and kept
 * for later payments.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.model_toponad.ToponAdUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.RunGetAdapter;
import top.lorrenia.model_multui.bean.RunGetBean;
import top.lorrenia.model_multui.databinding.ActivityRunMoneyBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

public class MoneyActivity extends BaseActivity {


    private RecyclerView mRecyclerView;
    /**
     * Created in initRootData before any request; every server call on this screen goes through
     * it.
     */
    private AreaPresenter mPresenter;
    private ActivityRunMoneyBinding mBind;
    /**
     * Backing list owned by mAdapter; getUserCoinListInfo clears and refills it in place rather
     * than replacing it, so the adapter keeps reading the same list object.
     */
    private ArrayList<RunGetBean> mData;
    private RunGetAdapter mAdapter;


    @Override
    public int initLayout() {
        return R.layout.activity_run_money;
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        initToolBar(rootView);
        mBind = ActivityRunMoneyBinding.bind(rootView);
        mPresenter = new AreaPresenter();

        // Needs mPresenter, so this call must stay after the presenter is created.
        getUserCoinListInfo();

        mRecyclerView = mBind.recyclerView;

        // Header row placed above the list rows; it holds the native ad view found below.
        View headerView = View.inflate(this, R.layout.adaptet_xinxiliu, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new RunGetAdapter(R.layout.adapter_runget, mData);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
        ATNativeAdView nativeAdView = headerView.findViewById(R.id.adView);
        // Loads a native ad into the header's adView; the completion callback does nothing.
        new ToponAdUtil().showXinXi(this,nativeAdView,()->{

        });

        mBind.tvToApply.setOnClickListener(v -> {
            new MaterialDialog.Builder(this)
                    .content("兑换多少跑腿券？")
                    .input("输入兑换张数", null, (dialog, input) -> {
                        // Empty input closes the dialog without a request; non-numeric input such
                        // as "abc" shows a toast and stops before any request.
                        if (input.length() > 0) {
                            Double payAmountInput = null;
                            try {
                                // Decimals parse too, so "2.5" is sent as 2.5 under the
                                // payAmountInput key.
                                payAmountInput = Double.parseDouble(input.toString());
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入正确金额数字");
                                return;
                            }
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("payAmountInput", payAmountInput);
                            mPresenter.toGetCoin(hashMap, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject objectBody) {
                                    super.onSuccessBody(objectBody);
                                    // payId identifies the order created by toGetCoin and is
                                    // reused by whichever payment call the user picks.
                                    String payId = objectBody.getStr("payId");
                                    // The dialog is shown on the current top activity from
                                    // ActivityUtils rather than on this reference.
                                    new DialogPaySel(ActivityUtils.getTopActivity())
                                            .setSureSelListener(payType -> {
                                                // Only the strings "ali" and "wx" start a payment;
                                                // any other value from the dialog does nothing.
                                                if (payType.equals("ali")) {
                                                    mPresenter.aliPay(payId, new HttpUtil.HttpCallBackImpl() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            super.onSuccess(result);
                                                            // The Alipay branch parses the raw response string
                                                            // and passes its data field, the order string, to
                                                            // aliPay; the WeChat branch below receives the
                                                            // parsed body instead.
                                                            JSONObject response = JSONUtil.parseObj(result);
                                                            String data = response.getStr("data");
                                                            LogUtils.e("---------------");
                                                            LogUtils.e(data);
                                                            LogUtils.e("---------------");
                                                            MoneyActivity.this.aliPay(data);

                                                        }

                                                    });

                                                } else if (payType.equals("wx")) {
                                                     mPresenter.wxPay(payId,new HttpUtil.HttpCallBackImpl(){
                                                         @Override
                                                         public void onSuccessBody(JSONObject objectBody) {
                                                             // The body carries the appid and order fields that
                                                             // wxPay copies into the PayReq.
                                                             MoneyActivity.this.wxPay(objectBody);
                                                         }
                                                     });


                                                }
                                            })
                                            .show();
                                }
                            });
                        }
                    })
                    .show();
        });

    }

    /**
     * Fetches balance and records; on success it shows the balance and replaces the list contents.
     */
    private void getUserCoinListInfo() {
        mPresenter.userRunGetInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject objectBody) {
                super.onSuccessBody(objectBody);
                String coin = objectBody.getStr("coin");
                System.out.println(coin);
                // coin is stored in units of 0.0001
                BigDecimal bigDecimal = NumberUtil.mul(coin, "0.0001");
                // Four places with half-up rounding, so "20000" shows as 2.0000 and "5" as 0.0005.
                mBind.tvAmount.setText(bigDecimal.setScale(4, RoundingMode.HALF_UP).toString());
                JSONArray list = objectBody.getJSONArray("list");
                // Each array element is mapped onto one RunGetBean.
                List<RunGetBean> runGetBeans = list.toList(RunGetBean.class);
                System.out.println(runGetBeans.size() + "----------");
                // Clearing first means a reload from onResume replaces the rows instead of
                // appending copies of them.
                mData.clear();
                mData.addAll(runGetBeans);
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Runs the Alipay SDK with the server-built order string and reports the outcome as a toast.
     */
    public void aliPay(String payInfo) {
        // payV2 blocks until the payment flow returns, so it runs on the io scheduler, and the
        // result map is handled on the main thread because it shows toasts.
        Observable.just(payInfo).subscribeOn(Schedulers.io()).map(info -> {
                    PayTask alipay = new PayTask(this);
                    // true asks the SDK to show its loading indicator while it works.
                    return alipay.payV2(info, true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.e(result);
                    // resultStatus "9000" counts as paid and "8000" as still processing; any other
                    // code, such as "6001", falls to the failure toast.
                    if (result.get("resultStatus").equals("9000")) {
                        ToastUtils.showShort("支付成功");
                    } else if (result.get("resultStatus").equals("8000")) {
                        ToastUtils.showShort("支付处理中，请稍后");
                    } else {
                        ToastUtils.showShort("订单支付失败");
                    }
                });
    }

    /**
     * Created lazily by the first wxPay call with the appid from that response, then reused;
     * checkWX reads it, so it is only set once wxPay has run.
     */
    IWXAPI api;

    // true when WeChat is installed
    private boolean checkWX() {
        // A failed check reads as not installed.
        boolean notInstalled;
        try {
            notInstalled = !api.isWXAppInstalled();
        } catch (Exception e) {
            notInstalled = true;
            e.printStackTrace();
        }
        return !notInstalled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balance and list update after returning from another
        // screen or a payment app.
        getUserCoinListInfo();
    }

    /**
     * Sends a WeChat pay request built from the server's order fields.
     */
    public void wxPay(JSONObject objectBody) {
        String appid = objectBody.getStr("appid");
        if (api == null) {
            // Built against the current top activity; a later call with a different appid keeps
            // this first instance.
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), appid, true);
        }
        // A failed install check counts as a missing app, so the user sees the install prompt
        // instead of a request.
        if (!checkWX()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
        } else {
            // Registers the appid before each request; the request below uses the same appid.
            api.registerApp(appid);
            PayReq payReq = new PayReq();
            payReq.appId = appid;
            // Keys are read in lower case (partnerid, prepayid, noncestr and so on) and copied
            // unchanged; a missing key leaves that field null.
            payReq.partnerId = objectBody.getStr("partnerid");
            payReq.prepayId = objectBody.getStr("prepayid");
            payReq.packageValue = objectBody.getStr("package");
            payReq.nonceStr = objectBody.getStr("noncestr");
            payReq.timeStamp = objectBody.getStr("timestamp");
            payReq.sign = objectBody.getStr("sign");
            api.sendReq(payReq);
        }
    }




    @Override
    public String toolTitle() {
        // Title text for the toolbar set up by initToolBar.
        return "跑腿券记录";
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar view for the status bar, then applies the immersion settings.
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}
