/*
 * Goods-order-info binding that declares no fields of its own; its constructor hands component and
 * root unchanged to NoViewsBinding.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGoodsOrderInfoBindingImpl extends NoViewsBinding {
    public ActivityGoodsOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
