/*
 * Only forwards the component and root view to NoViewsBinding's constructor; it declares no fields
 * or methods.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUserAreaTpBindingImpl extends NoViewsBinding {
    public ActivityUserAreaTpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
