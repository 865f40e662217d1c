/*
 * Turns the layout's view tree into typed fields: the static table gives each view id a slot,
 * mapBindings fills an array from the root, and the private constructor casts each slot and hands
 * it to the superclass. There are no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package top.lorrenia.model_multui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

/**
 * Concrete binding. It holds no variables, so its only work is finding the views.
 */
public class FragmentKuaidiBindingImpl extends FragmentKuaidiBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its tag.
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the array that mapBindings builds. For example, clTopSend lands
    // in slot 1 and the constructor reads it as bindings[1]. Slots must be unique and below the 14
    // passed to mapBindings.
    sViewsWithIds.put(R.id.clTopSend, 1);
    sViewsWithIds.put(R.id.tvTipContent, 2);
    sViewsWithIds.put(R.id.tvTipDetail, 3);
    sViewsWithIds.put(R.id.clTopGet, 4);
    sViewsWithIds.put(R.id.tvSelLocal, 5);
    sViewsWithIds.put(R.id.tvTipDetail2, 6);
    sViewsWithIds.put(R.id.tvSelKuaiDi, 7);
    sViewsWithIds.put(R.id.tvTipCoupon, 8);
    sViewsWithIds.put(R.id.tvGoodsType, 9);
    sViewsWithIds.put(R.id.tvSendDay, 10);
    sViewsWithIds.put(R.id.edRemark, 11);
    sViewsWithIds.put(R.id.tvNeedMonty, 12);
    sViewsWithIds.put(R.id.tvPush, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentKuaidiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 14 is one more than the highest slot, 13, so every mapped view has a place in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentKuaidiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order, so each index must be the
    // slot that sViewsWithIds gives that view. For example, bindings[4] is clTopGet. The 0 means
    // there are no observable local fields.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.EditText) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    // The root must be a LinearLayout, or this cast throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
}
