/*
 * Its one constructor passes the component and root view unchanged to NoViewsBinding and adds
 * nothing else.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOrderKuaidiBindingImpl extends NoViewsBinding {
    public ActivityOrderKuaidiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
