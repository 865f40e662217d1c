/*
 * Sharing screen: initData binds back, share and copy actions, shows a banner and requests user
 * info. getUserAppInfo fills the avatar, code field and nickname from the returned JSON. The copy
 * button puts the code text on the clipboard. toShare asks for the storage permission group, then
 * renders dialog_share into an image on an IO thread and passes it to SharePlatformUtil on
 * success; a denial only shows a toast.
 */
package top.lorrenia.model_ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.CodeUtils;
import top.lorrenia.model_ui.base.SharePlatformUtil;
import top.lorrenia.model_ui.base.TAPPCont;

public class ShareInfoListActivity extends GameBaseActivity {
    private RecyclerView mRecyclerViewItem;
    private JSONObject mData;
    private TextView mTvInvCode;
    private ImageView mIvAvatar;
    /**
     * Object rather than String so it can hold either the avatar URL or the R.drawable.logo
     * resource id, and Glide loads whichever it holds.
     */
    private Object mAvatarStrUrl;

    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        mRecyclerViewItem = findViewById(R.id.recyclerViewItem);
        mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivShare).setOnClickListener(view -> {
            toShare();
        });
        mTvInvCode = findViewById(R.id.tvInvCode);
        mPresenter.getUserInfo();
        findViewById(R.id.ivCopy).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever tvInvCode currently shows; before user info arrives that is the
            // layout's own text.
            ClipData clipData = ClipData.newPlainText("Label", mTvInvCode.getText().toString());
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        });

        mIvAvatar = findViewById(R.id.ivAvatar);

        //展示广告
        ViewGroup viewGroup = this.findViewById(R.id.flAd);
        new ADUtils().showBanner(viewGroup);
    }

    public void toShare() {
        // The share work runs only in onGranted, so nothing is built or shared without the
        // permission.
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The link's invCode is TAPPCont.userId, appended after the shareUrl preference
                // and TAPPCont.appId.
                String url = SPUtils.getInstance().getString("shareUrl") + TAPPCont.appId + "&invCode=" + TAPPCont.userId;
                LogUtils.e(url);
                // Inflated on the main thread with no parent, then handed to
                // CodeUtils.getShareImage in the background task.
                View contentView = LayoutInflater.from(ShareInfoListActivity.this).inflate(R.layout.dialog_share, null, false);
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<File>>() {
                    @Override
                    public List<File> doInBackground() throws Throwable {
                        List<File> files = new ArrayList<>();
                        File file = CodeUtils.getShareImage(ShareInfoListActivity.this, contentView, url);
                        // If getShareImage returns null, an empty list is passed on to
                        // shareImages.
                        if (file != null) {
                            files.add(file);
                        }
                        return files;
                    }

                    @Override
                    public void onSuccess(List<File> result) {
                        SharePlatformUtil.shareImages(ShareInfoListActivity.this, result);
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("权限被拒绝");
            }
        }).request();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_share_info;
    }

    @Override
    public void getUserAppInfo(JSONObject data) {
        super.getUserAppInfo(data);
        mData = data;
        mAvatarStrUrl = mData.getObj("avatar");
        // Falls back to the logo when the value is blank or lacks "http". A missing avatar gives
        // the string "null", which is not blank but has no "http", so the logo is used.
        if (StrUtil.isBlank(mAvatarStrUrl + "") || !(mAvatarStrUrl + "").contains("http")) {
            mAvatarStrUrl = R.drawable.logo;
        }
        Glide.with(this).load(mAvatarStrUrl).into(mIvAvatar);
        TextView tvInvCode = findViewById(R.id.tvInvCode);
        TextView tvTip = findViewById(R.id.tvTip);
        // invId fills the code field that the copy button reads; nickName goes into tvTip.
        tvInvCode.setText(mData.getStr("invId"));
        tvTip.setText(mData.getStr("nickName"));
    }
}
