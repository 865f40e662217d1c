package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Adds nothing of its own: the constructor hands the component and root view straight to
 * NoViewsBinding.
 */
public class ActivityOrderUserFetchKdBindingImpl extends NoViewsBinding {
    public ActivityOrderUserFetchKdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
