package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Only forwards its component and root view to NoViewsBinding's constructor; it declares nothing
 * else.
 */
public class ActivityOrderServerListBindingImpl extends NoViewsBinding {
    public ActivityOrderServerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
