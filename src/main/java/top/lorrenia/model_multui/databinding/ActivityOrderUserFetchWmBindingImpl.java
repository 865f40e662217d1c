package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A single constructor that passes the component and root view unchanged to NoViewsBinding makes
 * up the class.
 */
public class ActivityOrderUserFetchWmBindingImpl extends NoViewsBinding {
    public ActivityOrderUserFetchWmBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
