/*
 * Team screen: initData sets up the team list and a bind dialog, then asks mPresenter for both the
 * team list and the user info. teamList maps each JSON entry into a TeamListBean for
 * TeamV2Adapter. getUserAppInfo stores the user JSON in mData, fills the header views and only
 * then binds the share button. toShare builds a share link from the stored recommend_code, renders
 * a share image off the main thread and hands it to SharePlatformUtil.
 */
package top.lorrenia.model_ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.adapter.TeamV2Adapter;
import top.lorrenia.model_ui.base.CodeUtils;
import top.lorrenia.model_ui.base.SharePlatformUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.bean.TeamListBean;
import top.lorrenia.model_ui.dialog.DialogBindInv;

public class MeTeamV2Activity extends GameBaseActivity {
    private RecyclerView mRecyclerViewItem;
    private TeamV2Adapter mItemAdapter;
    /**
     * Set by getUserAppInfo; toShare reads recommend_code from it.
     */
    private JSONObject mData;

    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());

        mRecyclerViewItem = findViewById(R.id.recyclerViewItem);
        mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data, so the list stays empty until teamList delivers entries.
        mItemAdapter = new TeamV2Adapter(R.layout.adapter_team_v2, null);
        mRecyclerViewItem.setAdapter(mItemAdapter);
        mPresenter.teamList();
        mPresenter.getUserInfo();
        findViewById(R.id.tvTeamCode).setOnClickListener(view -> {
            // This dialog opens without waiting for user data; the code entered goes to
            // mPresenter.bindInv.
            new DialogBindInv(this)
                    .setOnBind(code -> {
                        mPresenter.bindInv(code);
                    })
                    .show();
        });
    }

    @Override
    public void teamList(JSONObject data) {
        ArrayList<TeamListBean> list = new ArrayList<>();
        for (Object obj : data.getJSONArray("list")) {
            // parseObj converts each element into a JSONObject instead of casting it, so elements
            // need not already be JSONObject instances.
            JSONObject jsonObject = JSONUtil.parseObj(obj);
            TeamListBean bean = new TeamListBean();
            bean.teamCount = jsonObject.getInt("teamCount");
            bean.user_id = jsonObject.getStr("user_id");
            bean.userCoin = jsonObject.getStr("userCoin");
            bean.nick_name = jsonObject.getStr("nick_name");
            bean.avatar = jsonObject.getStr("avatar");
            list.add(bean);
        }
        // setNewData swaps the whole list, so a repeated teamList call does not stack entries.
        mItemAdapter.setNewData(list);
    }

    @Override
    public void getUserAppInfo(JSONObject data) {
        mData = data;
        // Views are looked up on every call instead of being cached in fields.
        CircleImageView ivAvatar = findViewById(R.id.ivAvatar);
        TextView tvNameId = findViewById(R.id.tvNameId);
        TextView tvMeCoin = findViewById(R.id.tvMeCoin);
        TextView tvTeamInvNum = findViewById(R.id.tvTeamInvNum);
        TextView tvTeamNum = findViewById(R.id.tvTeamNum);

        tvNameId.setText(mData.getStr("nickName"));
        tvMeCoin.setText(mData.getStr("userCoin"));
        tvTeamInvNum.setText("已邀请人数：" + mData.getStr("teamCount"));
        tvTeamNum.setText("团队总人数：" + mData.getStr("teamCount"));
        Glide.with(this).load(mData.getStr("avatar")).into(ivAvatar);

        TextView tvTeamCode = findViewById(R.id.tvTeamCode);
        String parentId = mData.getStr("parentId");
        // A blank parentId shows "-" in the team label.
        if (StrUtil.isNotBlank(parentId)) {
            tvTeamCode.setText("所属团队:" + parentId);
        } else {
            tvTeamCode.setText("所属团队:-");
        }
        // The share click is bound only here, after mData is assigned, so the button does nothing
        // before the user info arrives.
        findViewById(R.id.tvShare).setOnClickListener(view -> toShare());

    }

    /**
     * Needs mData, so this may only be called after getUserAppInfo has run. If getShareImage returns
     * null, an empty list is passed to shareImages.
     */
    public void toShare() {
        String recommendCode = mData.getStr("recommend_code");
        // No separator is inserted between the shareUrl preference and TAPPCont.appId; only the
        // code part brings its own "&invCode=" prefix.
        String url = SPUtils.getInstance().getString("shareUrl") + TAPPCont.appId + "&invCode=" + recommendCode;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<File>>() {
            @Override
            public List<File> doInBackground() throws Throwable {
                List<File> files = new ArrayList<>();
                // Image creation runs in doInBackground on an IO thread; onSuccess then passes the
                // resulting list to shareImages.
                File file = CodeUtils.getShareImage(MeTeamV2Activity.this, url);
                if (file != null) {
                    files.add(file);
                }
                return files;
            }

            @Override
            public void onSuccess(List<File> result) {
                SharePlatformUtil.shareImages(MeTeamV2Activity.this, result);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_me_team_v2;
    }
}
