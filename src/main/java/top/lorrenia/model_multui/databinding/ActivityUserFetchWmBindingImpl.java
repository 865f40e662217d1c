/*
 * Concrete binding for activity_user_fetch_wm: its constructor walks the inflated tree once and
 * hands the found views to the superclass. mapBindings fills a 27-slot array, slot 0 being the
 * root LinearLayoutCompat, slot 1 the ad view, and slots 2 to 26 the views listed in sViewsWithIds
 * by id. No variables or expressions are bound, so the only state that moves is the dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package top.lorrenia.model_multui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public class ActivityUserFetchWmBindingImpl extends ActivityUserFetchWmBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot; for example R.id.tvCount sits at 20, so bindings[20] becomes
    // the tvCount field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.native_selfrender_view, 2);
    sViewsWithIds.put(R.id.tvTip, 3);
    sViewsWithIds.put(R.id.clTopArea, 4);
    sViewsWithIds.put(R.id.tvIcon, 5);
    sViewsWithIds.put(R.id.tvTipTitle, 6);
    sViewsWithIds.put(R.id.tvTipContent, 7);
    sViewsWithIds.put(R.id.tvTipDetail, 8);
    sViewsWithIds.put(R.id.clTopTo, 9);
    sViewsWithIds.put(R.id.tvIcon2, 10);
    sViewsWithIds.put(R.id.tvTipTitle2, 11);
    sViewsWithIds.put(R.id.tvSelLocal, 12);
    sViewsWithIds.put(R.id.tvTipDetail2, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
    sViewsWithIds.put(R.id.tvToAdd, 15);
    sViewsWithIds.put(R.id.llInfo, 16);
    sViewsWithIds.put(R.id.edRemark, 17);
    sViewsWithIds.put(R.id.rvImages, 18);
    sViewsWithIds.put(R.id.tvWeight, 19);
    sViewsWithIds.put(R.id.tvCount, 20);
    sViewsWithIds.put(R.id.llAddress, 21);
    sViewsWithIds.put(R.id.tvSendDay, 22);
    sViewsWithIds.put(R.id.llNeedMonty, 23);
    sViewsWithIds.put(R.id.tvNeedMoney, 24);
    sViewsWithIds.put(R.id.tvHasMoney, 25);
    sViewsWithIds.put(R.id.tvPush, 26);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityUserFetchWmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is one more than the highest slot, 26, so the array covers slots 0 through 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityUserFetchWmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; the casts follow the superclass parameter order, not slot order, so
    // clTopArea comes second but reads slot 4.
    super(bindingComponent, root, 0
      , (com.anythink.nativead.api.ATNativeAdView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.EditText) bindings[17]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
      , (android.view.View) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[25]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[19]
      );
    // adView is not in the id table, so it is matched through its layout tag; the tag is cleared
    // once mapping is done, as for the root below.
    this.adView.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty and schedules a first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit suffices because nothing else is bound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until the next executeBindings clears the flags.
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
    // No observed fields, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, as no view values are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
