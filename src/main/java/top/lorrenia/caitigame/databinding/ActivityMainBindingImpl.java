/*
 * Concrete binding for activity_main, which has no variables. mapBindings puts the root in slot 0
 * and flRoot, found through sViewsWithIds, in slot 1; the constructor stores both and marks the
 * binding dirty. With nothing to observe, setVariable, onFieldChange and executeBindings do no
 * work beyond clearing the dirty flag, which hasPendingBindings reports.
 */
package top.lorrenia.caitigame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.caitigame.R;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the flRoot id to slot 1 of the bindings array; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.flRoot, 1);
    }
    @NonNull
    private final FrameLayout rootLayout;

    // Set while bindings still need to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: the root and flRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag that mapBindings used on the root is cleared before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, since there are no variables to track; this replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns true for any variable id, although the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag under the lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
