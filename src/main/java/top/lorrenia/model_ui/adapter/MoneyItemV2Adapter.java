/*
 * Binds each MoneyInfoBean to one row of adapter_money_item_v2: the amount and creation time in
 * tvText, a status label in tvStatus, and a line background in ivLine. All three depend on
 * applyStatus. Status 1 gets the success label, the first color and green_border. Status 2 picks a
 * label from the remark text. Any other status shows the pending label.
 */
package top.lorrenia.model_ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.bean.MoneyInfoBean;

public class MoneyItemV2Adapter extends BaseQuickAdapter<MoneyInfoBean, BaseViewHolder> {
    public MoneyItemV2Adapter(List<MoneyInfoBean> data) {
        super(R.layout.adapter_money_item_v2, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoneyInfoBean item) {
        // Every branch below reassigns type, so this initial value is never shown.
        String type = "退回";
        if (item.applyStatus == 1) {
            type = "成功";
        } else if (item.applyStatus == 2) {
            // For status 2, a remark containing the same word as the returned label shows that
            // label. Any other remark shows the failure label.
            if (item.remark.contains("退回")) {
                type = "退回";
            } else {
                type = "失败";
            }
        } else {
            type = "待审核";
        }

        TextView tvText = baseViewHolder.getView(R.id.tvText);
        tvText.setTextSize(12);

        // Scale 2 with CEILING rounds toward positive infinity and keeps trailing zeros. For
        // example, "1.231" becomes "1.24" and "5" becomes "5.00".
        String amount = NumberUtil.toBigDecimal(item.money).setScale(2, RoundingMode.CEILING).toString();
        String rowText = amount + "元  " + item.createTime + " ";
        baseViewHolder.setText(R.id.tvText, rowText);
        baseViewHolder.setText(R.id.tvStatus, type);

        // Only status 1 gets the first color. Every other status, including pending, shares the
        // second color and the ccc_border line below.
        if (item.applyStatus == 1) {
            baseViewHolder.setTextColor(R.id.tvStatus, Color.parseColor("#1AC000"));
        } else {
            baseViewHolder.setTextColor(R.id.tvStatus, Color.parseColor("#808080"));
        }
        if(item.applyStatus != 1){
            baseViewHolder.setBackgroundRes(R.id.ivLine, R.drawable.ccc_border);
        }else {
            baseViewHolder.setBackgroundRes(R.id.ivLine, R.drawable.green_border);
        }
    }
}
