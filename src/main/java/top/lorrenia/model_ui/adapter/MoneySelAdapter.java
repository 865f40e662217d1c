/*
 * Binds selectable amount options: tvText shows the money string, and ivBg shows qb_10 when the
 * bean's isSel is true and ccc_border otherwise. Selection lives in the beans, so whoever toggles
 * isSel must refresh the adapter to see the change.
 */
package top.lorrenia.model_ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.bean.MoneySelBean;

public class MoneySelAdapter extends BaseQuickAdapter<MoneySelBean, BaseViewHolder> {
    public MoneySelAdapter(List<MoneySelBean> data) {
        super(R.layout.adapter_money_sel, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoneySelBean item) {
        baseViewHolder.setText(R.id.tvText, item.money);
        baseViewHolder.setImageResource(R.id.ivBg, item.isSel ? R.drawable.qb_10 : R.drawable.ccc_border);
    }
}
