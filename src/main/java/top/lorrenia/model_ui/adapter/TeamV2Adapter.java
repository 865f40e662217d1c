/*
 * Binds team member rows into a layout chosen by the caller. That layout must contain tvNameId,
 * tvNum, tvPhone, tvBalance and ivAvatar.
 */
package top.lorrenia.model_ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.bean.TeamListBean;

public class TeamV2Adapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {
    public TeamV2Adapter(int layoutResId, List<TeamListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamListBean item) {
        baseViewHolder.setText(R.id.tvNameId, "ID:" + item.user_id);
        baseViewHolder.setText(R.id.tvNum, "团队人数:" + item.teamCount + "人");
        // The nick name is written into the tvPhone view, not a name view.
        baseViewHolder.setText(R.id.tvPhone, item.nick_name);
        baseViewHolder.setText(R.id.tvBalance, item.userCoin);
        ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        // Glide ties the load to the adapter's context, and a recycled row's earlier request for
        // this ImageView is replaced by the new one.
        Glide.with(mContext).load(item.avatar).into(ivAvatar);
    }
}
