/*
 * Profile screen: initData wires navigation, logout, inv-code and ad views, then asks mPresenter
 * for the user info. getUserAppInfo fills avatar, name, team label, coin count and a money figure
 * from that JSON. The JSON is kept in mUserInfoData, and inputInvCode opens the binding dialog
 * only once that field is set. Because getUserAppInfo writes to views looked up in initData, it
 * must run after initData.
 */
package top.lorrenia.model_ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.privacy.WebCusActivity;

public class MeActivity extends GameBaseActivity {
    private CircleImageView mIvAvatar;
    private TextView mTvNameId;
    private TextView mTvTeamCode;
    /**
     * Null until getUserAppInfo runs, and used as the signal that the binding dialog may open.
     */
    private JSONObject mUserInfoData;
    private TextView mTvCoin;
    private TextView mTvMoney;

    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.clYHXY).setOnClickListener(view -> {
            // WebCusActivity receives the page address under the "url" key, read from the
            // webYinShiUrl preference.
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("webYinShiUrl"));
            ActivityUtils.startActivity(bundle, WebCusActivity.class);
        });
        findViewById(R.id.clYSZC).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("webYinShiUrl"));
            ActivityUtils.startActivity(bundle, WebCusActivity.class);
        });

        findViewById(R.id.ivLogout).setOnClickListener(view -> {
            // Clears every value in the default SPUtils store and the in-memory token together, so
            // neither survives logout before the screen closes.
            SPUtils.getInstance().clear();
            TAPPCont.token = "";
            finish();
        });

        findViewById(R.id.ivShare).setOnClickListener(view -> {
            ActivityUtils.startActivity(ShareInfoListActivity.class);
        });

        findViewById(R.id.toShare2).setOnClickListener(view -> {
            ActivityUtils.startActivity(ShareInfoListActivity.class);
        });

        findViewById(R.id.ivToApply).setOnClickListener(view -> {
            ActivityUtils.startActivity(MeToApplyActivity.class);
        });
        mTvTeamCode = findViewById(R.id.tvTeamCode);
        // Tapping the team label and tapping the ivInputCode icon both go through inputInvCode.
        findViewById(R.id.tvTeamCode).setOnClickListener(view -> {
            inputInvCode();

        });
        findViewById(R.id.ivInputCode).setOnClickListener(view -> {
            inputInvCode();
        });

        //广告
        ViewGroup viewGroup = this.findViewById(R.id.flAd);
        new ADUtils().showBanner(viewGroup);

        //头像
        mIvAvatar = findViewById(R.id.ivAvatar);
        mTvNameId = findViewById(R.id.tvNameId);
        mTvCoin = findViewById(R.id.tvCanBalance);
        mTvMoney = findViewById(R.id.totalBalance);

        // The user info request is sent only after every view that getUserAppInfo writes to has
        // been assigned.
        mPresenter.getUserInfo();
        new ADUtils().showXinXiLiu();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_me;
    }

    @Override
    public void getUserAppInfo(JSONObject data) {
        super.getUserAppInfo(data);
        mUserInfoData = data;
        Glide.with(this).load(mUserInfoData.getStr("avatar")).into(mIvAvatar);
        String nickName = mUserInfoData.getStr("nickName");
        mTvNameId.setText(nickName);

        String parentId = mUserInfoData.getStr("parentId");
        // A blank or missing parentId shows "-" after the team label instead of an id.
        if (StrUtil.isNotBlank(parentId)) {
            mTvTeamCode.setText("所属团队:" + parentId);
        } else {
            mTvTeamCode.setText("所属团队:-");
        }

        String userCoin = mUserInfoData.getStr("userCoin");
        // userCoin is scaled by 0.0001 and truncated to three decimals: "12345" gives 1.2345,
        // which becomes 1.234.
        String money = NumberUtil.mul(userCoin, "0.0001").setScale(3, RoundingMode.DOWN).toString();
        mTvCoin.setText(userCoin);
        mTvMoney.setText(money + "元");
    }

    private void inputInvCode() {
        // Does nothing before getUserAppInfo has stored the user data; the code entered in the
        // dialog is handed to mPresenter.bindInv.
        if (mUserInfoData != null) {
            DialogBindInv dialog = new DialogBindInv(this)
                    .setOnBind(code -> {
                        mPresenter.bindInv(code);
                    });
            dialog.show();
        }
    }
}
