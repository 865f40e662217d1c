/*
 * Connects the "me" fragment layout's views to typed fields on the binding. A static table maps
 * each view ID to a slot index, and mapBindings fills a 30-slot array by walking the root view.
 * The private constructor then casts each slot to its widget type and hands the results to the
 * superclass. The binding declares no variables or observed fields, so a bind pass only clears the
 * single dirty bit. Construction ends by marking everything dirty and requesting a rebind.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.lorrenia.model_multui.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices start at 1 because slot 0 holds the root view itself, which the constructor
        // passes on as the SmartRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classics, 1);
        sViewsWithIds.put(R.id.ivTopBg, 2);
        sViewsWithIds.put(R.id.clTopAvatar, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.flContainer, 7);
        sViewsWithIds.put(R.id.clItem1, 8);
        sViewsWithIds.put(R.id.clMyMoney, 9);
        sViewsWithIds.put(R.id.tvAllOrder, 10);
        sViewsWithIds.put(R.id.ivEndArrow, 11);
        sViewsWithIds.put(R.id.tvOrder0, 12);
        sViewsWithIds.put(R.id.tvOrder1, 13);
        sViewsWithIds.put(R.id.tvOrder2, 14);
        sViewsWithIds.put(R.id.clItem2, 15);
        sViewsWithIds.put(R.id.tvGoodsOrder1, 16);
        sViewsWithIds.put(R.id.tvGoodsOrder2, 17);
        sViewsWithIds.put(R.id.tvGoodsOrder3, 18);
        sViewsWithIds.put(R.id.tvGoodsOrder99, 19);
        sViewsWithIds.put(R.id.tvGoodsOrder98, 20);
        sViewsWithIds.put(R.id.llItems, 21);
        sViewsWithIds.put(R.id.toGetOrder, 22);
        sViewsWithIds.put(R.id.clToShoper, 23);
        sViewsWithIds.put(R.id.clToShare, 24);
        sViewsWithIds.put(R.id.toMoney, 25);
        sViewsWithIds.put(R.id.ivInputAddress, 26);
        sViewsWithIds.put(R.id.ivLogout, 27);
        sViewsWithIds.put(R.id.llOtherTools, 28);
        sViewsWithIds.put(R.id.recyclerViewGird, 29);
    }

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 30 is the 29 ID entries below plus the root in slot 0, so adding a
        // view ID means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's field order, not slot order; for example,
        // clItem1 from slot 8 comes first. The 0 is the count of observed local fields, which is
        // why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the root carried for view lookup, then setRootTag attaches this binding
        // to the root so the binding can later be retrieved from the view.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding defines, so setting it marks everything
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. The flags start as all ones and only
            // executeBindings resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable ID is accepted and ignored, and the method reports it as set.
     */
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
        // There are no expressions to evaluate, so a bind pass only clears the flags under the
        // same lock invalidateAll uses.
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
