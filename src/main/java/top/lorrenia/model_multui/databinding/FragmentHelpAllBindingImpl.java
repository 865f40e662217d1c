/*
 * A constructor that forwards its component and root view to NoViewsBinding is its entire content.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHelpAllBindingImpl extends NoViewsBinding {
    public FragmentHelpAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
