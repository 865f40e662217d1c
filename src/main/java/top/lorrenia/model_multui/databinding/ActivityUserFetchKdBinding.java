/*
 * Typed access to activity_user_fetch_kd's eleven id'd views: two ConstraintLayout cards, an
 * EditText and eight TextViews. Instances come from inflate, which inflates the layout, or bind,
 * which wraps an inflated root. Both return the subclass registered for that layout id, whose
 * constructor fills every final field. Overloads without a component forward with
 * DataBindingUtil's default one.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_user_fetch_kd: the parcel errand form (pickup and delivery
 * cards, remark, weight, day, price and the order button).
 */
public abstract class ActivityUserFetchKdBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so the view with id clTopArea must be one, or the subclass cast
   * fails.
   */
  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final ConstraintLayout clTopTo;

  /**
   * No binding expression feeds or reads this field; any handling of its text is up to the code
   * holding the binding.
   */
  @NonNull
  public final EditText edRemark;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSelLocal;

  @NonNull
  public final TextView tvSendDay;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipDetail2;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must pass mapped
   * slots in that same order, or TextViews end up in the wrong fields, a mistake no cast would
   * catch since eight share one type.
   */
  protected ActivityUserFetchKdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clTopArea, @NonNull ConstraintLayout clTopTo,
      @NonNull EditText edRemark, @NonNull TextView tvNeedMoney, @NonNull TextView tvPush,
      @NonNull TextView tvSelLocal, @NonNull TextView tvSendDay, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipDetail, @NonNull TextView tvTipDetail2, @NonNull TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopArea = clTopArea;
    this.clTopTo = clTopTo;
    this.edRemark = edRemark;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPush = tvPush;
    this.tvSelLocal = tvSelLocal;
    this.tvSendDay = tvSendDay;
    this.tvTipContent = tvTipContent;
    this.tvTipDetail = tvTipDetail;
    this.tvTipDetail2 = tvTipDetail2;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, yet
    // the binding still wraps the layout's own top view.
    return ViewDataBinding.<ActivityUserFetchKdBinding>inflateInternal(inflater, R.layout.activity_user_fetch_kd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params on the XML root are not measured against a container.
    return ViewDataBinding.<ActivityUserFetchKdBinding>inflateInternal(inflater, R.layout.activity_user_fetch_kd, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_user_fetch_kd.
   */
  public static ActivityUserFetchKdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFetchKdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserFetchKdBinding)bind(component, view, R.layout.activity_user_fetch_kd);
  }
}
