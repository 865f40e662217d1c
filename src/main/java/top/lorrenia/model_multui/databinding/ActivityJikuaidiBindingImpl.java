/*
 * Jikuaidi binding that declares no fields of its own; its constructor hands component and root
 * unchanged to NoViewsBinding.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityJikuaidiBindingImpl extends NoViewsBinding {
    public ActivityJikuaidiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
