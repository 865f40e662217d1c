/*
 * Shows a list of RunGetBean voucher records as rows of the caller's layout.
 */
package top.lorrenia.model_multui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.bean.RunGetBean;

/**
 * Voucher records; the layout must contain tvTitle, tvNum and tvTime.
 */
public class RunGetAdapter extends BaseQuickAdapter<RunGetBean, BaseViewHolder> {
    public RunGetAdapter(int layoutResId, List<RunGetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RunGetBean item) {
        // Runs for each row as it is bound; all three texts are set every time, so a recycled row
        // keeps no stale values.
        baseViewHolder.setText(R.id.tvTitle, item.title);
        baseViewHolder.setText(R.id.tvNum, item.num);
        baseViewHolder.setText(R.id.tvTime, item.createTime);
    }
}
