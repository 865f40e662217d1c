/*
 * Apply screen: initData builds a three-column grid of fixed amounts and requests the user info.
 * getUserAppInfo shows the coin balance and its money value, and only then binds the two apply
 * buttons. Tapping an amount makes it the single selection and copies it into mTvCallBackMoney. An
 * apply button reads the selected amount, turns it into a whole number of hundredths and sends it
 * with a fixed label through mPresenter.toApply inside the UpGameApp.getAliSafeToken callback. A
 * blank signature in the user info opens DialogBindPhone, whose input goes to mPresenter.bindAli.
 */
package top.lorrenia.model_ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.RoundingMode;
import java.util.ArrayList;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.adapter.MoneySelAdapter;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.bean.MoneySelBean;
import top.lorrenia.model_ui.dialog.DialogBindPhone;

public class MeToApplyActivity extends GameBaseActivity {
    private RecyclerView mRecyclerViewSel;
    private MoneySelAdapter mAdapter;
    private TextView mTvCanBalance;
    private TextView mTvCallBackMoney;
    private TextView tvCoin;

    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> {
            finish();
        });

        initSelAndListRecyclerView();

        findViewById(R.id.clApplyLog).setOnClickListener(view -> {
            ActivityUtils.startActivity(MeApplyLogActivity.class);
        });

        mTvCanBalance = findViewById(R.id.tvCanBalance);
        mTvCallBackMoney = findViewById(R.id.tvCallBackMoney);
        tvCoin = findViewById(R.id.tvCoin);
        ViewGroup viewGroup = this.findViewById(R.id.flAd);

        mPresenter.getUserInfo();
        new ADUtils().showBanner(viewGroup);
        new ADUtils().showChaPing();
        TextView tvTip = findViewById(R.id.tvApplyTip);
        // The tip text is built from the autoApplyMoney and canApplyNums preferences as stored,
        // with no formatting.
        tvTip.setText("1. 提现金额低于" + SPUtils.getInstance().getString("autoApplyMoney") + "元，1分钟内到账\n2. 每日每个金额可提现" + SPUtils.getInstance().getString("canApplyNums") + "次");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_me_toapply;
    }

    private void initSelAndListRecyclerView() {
        mRecyclerViewSel = findViewById(R.id.recyclerViewSel);
        // Three columns, so the six amounts fill two rows.
        mRecyclerViewSel.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<MoneySelBean> list = new ArrayList<>();
        // Each label ends with 元; the apply buttons strip it before converting the number.
        list.add(new MoneySelBean("0.3元", false));
        list.add(new MoneySelBean("2元", false));
        list.add(new MoneySelBean("5元", false));
        list.add(new MoneySelBean("10元", false));
        list.add(new MoneySelBean("50元", false));
        list.add(new MoneySelBean("100元", false));


        mAdapter = new MoneySelAdapter(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item是否为单选
                for (MoneySelBean bean : mAdapter.getData()) {
                    // Clearing every item before marking the tapped one keeps at most one
                    // selected.
                    bean.isSel = false;
                }
                MoneySelBean item = mAdapter.getItem(position);
                item.isSel = true;
                // Redraws all items, since the previously selected one may be anywhere in the
                // grid.
                mAdapter.notifyDataSetChanged();
                //计算金额
                if (item.money.equals("全部")) {
                    // For a 全部 item the amount comes from the balance text with its ¥ removed, so
                    // "¥1.234" becomes "1.234元".
                    String canBalance = mTvCanBalance.getText().toString().replace("¥", "");
                    mTvCallBackMoney.setText(canBalance + "元");
                } else {
                    mTvCallBackMoney.setText(item.money);
                }
            }
        });
        mRecyclerViewSel.setAdapter(mAdapter);
    }

    @Override
    public void getUserAppInfo(JSONObject data) {
        super.getUserAppInfo(data);
        String userCoin = data.getStr("userCoin");
        tvCoin.setText("= 金币：" + userCoin);
        // userCoin × 0.0001, truncated to three decimals, the same as on the profile screen.
        String money = NumberUtil.mul(userCoin, "0.0001").setScale(3, RoundingMode.DOWN).toString();
        mTvCanBalance.setText("¥" + money);
        // This check runs on every user info response, so the dialog reappears each time signature
        // is still blank.
        if (StrUtil.isBlank(data.getStr("signature"))) {
            new DialogBindPhone(ActivityUtils.getTopActivity()).setOnBind(new DialogBindPhone.Bind() {
                @Override
                public void onBind(String aliZhenShiName, String aliZhangHao) {
                    mPresenter.bindAli(aliZhenShiName, aliZhangHao);
                }
            }).show();
        }
        // Bound here rather than in initData, so the apply buttons stay inert until user info
        // arrives; each later response rebinds them.
        findViewById(R.id.ivToApply).setOnClickListener(view -> {
            MoneySelBean sel = null;
            // Picks the last item with isSel set; the grid's click handler leaves at most one.
            for (MoneySelBean bean : mAdapter.getData()) {
                if (bean.isSel) {
                    sel = bean;
                }
            }
            // With no selection, a toast is shown and nothing is sent.
            if (sel == null) {
                ToastUtils.showShort("请选择提现金额");
                return;
            }
            String amount = sel.money;
            if (amount.equals("全部")) {
                amount = mTvCallBackMoney.getText().toString();
            }
            amount = amount.replace("元", "");
            // Copied into an effectively final local so the lambda below can use it.
            String finalMoney = amount;

            UpGameApp.getAliSafeToken(1, () -> {
                // The amount is sent in hundredths: "0.3" × 100 = 30, sent as the string "30";
                // intValue drops any further fraction.
                mPresenter.toApply(NumberUtil.mul(finalMoney, "100").intValue() + "", "微信");
            });

        });

        //支付宝提现
        findViewById(R.id.ivToAliApply).setOnClickListener(view -> {
            // Same flow as the button above; only the label passed to toApply differs.
            MoneySelBean sel = null;
            for (MoneySelBean bean : mAdapter.getData()) {
                if (bean.isSel) {
                    sel = bean;
                }
            }
            if (sel == null) {
                ToastUtils.showShort("请选择提现金额");
                return;
            }
            String amount = sel.money;
            if (amount.equals("全部")) {
                amount = mTvCallBackMoney.getText().toString();
            }
            amount = amount.replace("元", "");
            String finalMoney = amount;
            UpGameApp.getAliSafeToken(1, () -> {
                mPresenter.toApply(NumberUtil.mul(finalMoney, "100").intValue() + "", "支付宝");
            });

        });
    }
}
