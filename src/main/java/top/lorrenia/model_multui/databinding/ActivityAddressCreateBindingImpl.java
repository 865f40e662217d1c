/*
 * Finds the address form's views by mapping the root tree into a slot array, where sViewsWithIds
 * gives each id its slot, then casts the slots into the superclass fields; a single dirty flag
 * drives rebinds, which only clear it.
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
public class ActivityAddressCreateBindingImpl extends ActivityAddressCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_name, 1);
    sViewsWithIds.put(R.id.et_mobile, 2);
    sViewsWithIds.put(top.lorrenia.caitigame.R.id.edProvince, 3);
    sViewsWithIds.put(top.lorrenia.caitigame.R.id.edCity, 4);
    sViewsWithIds.put(top.lorrenia.caitigame.R.id.edArea, 5);
    sViewsWithIds.put(top.lorrenia.caitigame.R.id.edStreet, 6);
    sViewsWithIds.put(R.id.et_address, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddressCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids above, so this count grows with each new put.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAddressCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the superclass parameter order, not slot order: et_name was put at 1, so
    // bindings[1] becomes etName, while edArea comes first from slot 5.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[1]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag that let mapBindings find slot 0; setRootTag then ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag, bit 0, and schedules one executeBindings pass.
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
      // With nothing to compute, a pass only clears the flags, so hasPendingBindings is false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
