/*
 * Data binding class for the activity_user_fetch_wm layout: it exposes a final, non-null reference
 * to each view the layout gives an id, so callers use fields instead of findViewById. No view is
 * looked up here; the generated subclass maps the inflated tree and hands the views to the
 * constructor. Every inflate overload ends in inflateInternal with this layout's id, and bind
 * wraps a view already inflated from that layout; the overloads without a component fill in
 * DataBindingUtil's default one.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;

import top.lorrenia.model_multui.R;

/**
 * Has no bindable variables of its own; each field is assigned once in the constructor and never
 * changes.
 */
public abstract class ActivityUserFetchWmBinding extends ViewDataBinding {
  /**
   * Native ad container from the AnyThink SDK, mapped by the subclass from binding slot 1.
   */
  @NonNull
  public final ATNativeAdView adView;

  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final ConstraintLayout clTopTo;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llNeedMonty;

  /**
   * Typed as plain View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View nativeSelfrenderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHasMoney;

  /**
   * tvIcon and tvIcon2 are ImageViews, so TextView methods do not apply to them.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final ImageView tvIcon2;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSelLocal;

  @NonNull
  public final TextView tvSendDay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipDetail2;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTipTitle2;

  @NonNull
  public final TextView tvToAdd;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass views in exactly this
   * order; many share a type, so a swapped pair of TextViews would compile but bind the wrong
   * view.
   */
  protected ActivityUserFetchWmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ATNativeAdView adView, @NonNull ConstraintLayout clTopArea,
      @NonNull ConstraintLayout clTopTo, @NonNull EditText edRemark,
      @NonNull LinearLayoutCompat llAddress, @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayoutCompat llNeedMonty, @NonNull View nativeSelfrenderView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvImages, @NonNull TextView tvCount,
      @NonNull TextView tvHasMoney, @NonNull ImageView tvIcon, @NonNull ImageView tvIcon2,
      @NonNull TextView tvNeedMoney, @NonNull TextView tvPush, @NonNull TextView tvSelLocal,
      @NonNull TextView tvSendDay, @NonNull TextView tvTip, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipDetail, @NonNull TextView tvTipDetail2, @NonNull TextView tvTipTitle,
      @NonNull TextView tvTipTitle2, @NonNull TextView tvToAdd, @NonNull TextView tvWeight) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.clTopArea = clTopArea;
    this.clTopTo = clTopTo;
    this.edRemark = edRemark;
    this.llAddress = llAddress;
    this.llInfo = llInfo;
    this.llNeedMonty = llNeedMonty;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.recyclerView = recyclerView;
    this.rvImages = rvImages;
    this.tvCount = tvCount;
    this.tvHasMoney = tvHasMoney;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPush = tvPush;
    this.tvSelLocal = tvSelLocal;
    this.tvSendDay = tvSendDay;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTipDetail = tvTipDetail;
    this.tvTipDetail2 = tvTipDetail2;
    this.tvTipTitle = tvTipTitle;
    this.tvTipTitle2 = tvTipTitle2;
    this.tvToAdd = tvToAdd;
    this.tvWeight = tvWeight;
  }

  /**
   * Inflates a new copy of the layout; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload the non-deprecated ones delegate to; component may be null.
    return ViewDataBinding.<ActivityUserFetchWmBinding>inflateInternal(inflater, R.layout.activity_user_fetch_wm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFetchWmBinding>inflateInternal(inflater, R.layout.activity_user_fetch_wm, null, false, component);
  }

  /**
   * For a view already inflated from activity_user_fetch_wm, such as an activity's content view.
   */
  public static ActivityUserFetchWmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFetchWmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for this layout id.
    return (ActivityUserFetchWmBinding)bind(component, view, R.layout.activity_user_fetch_wm);
  }
}
