/*
 * Builds the concrete Home binding. The static table assigns each of ten ids a slot, mapBindings
 * walks the root and fills an 11-slot array, and the private constructor casts the slots into the
 * superclass fields in its parameter order. Construction ends by tagging the root and marking the
 * binding dirty. Since nothing is bound, executeBindings only clears that mark, after which
 * hasPendingBindings returns false.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.lorrenia.model_multui.R;

/**
 * Binding for the Home layout. It declares no variables and only resolves the views listed below
 * into typed fields.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the mapBindings array. The indicator_view id gets slot 3,
        // which becomes the indicatorView field.
        sViewsWithIds.put(R.id.tvAreaName, 1);
        sViewsWithIds.put(R.id.bannerView2, 2);
        sViewsWithIds.put(R.id.indicator_view, 3);
        sViewsWithIds.put(R.id.clGetKd, 4);
        sViewsWithIds.put(R.id.clWm, 5);
        sViewsWithIds.put(R.id.clPt, 6);
        sViewsWithIds.put(R.id.clQc, 7);
        sViewsWithIds.put(R.id.clGet, 8);
        sViewsWithIds.put(R.id.ivGetCoin, 9);
        sViewsWithIds.put(R.id.flAd, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: slot 0 for the root plus slots 1 to 10 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentMainBinding's parameter order, so slot 2 (bannerView2) comes
        // first and slot 8 (clGet) second. Changing a slot number in the table means changing the
        // index here too.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zhpan.indicator.IndicatorView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been found. setRootTag then stores this binding on the
        // root so a later lookup of the view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
