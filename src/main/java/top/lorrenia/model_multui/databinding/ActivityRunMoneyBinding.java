/*
 * Typed access to activity_run_money's three named views: a RecyclerView and two TextViews.
 * Instances come from the inflate overloads, which inflate the layout, or the bind overloads,
 * which wrap an inflated root. Each returns the subclass built for that layout. Overloads lacking
 * a component argument supply DataBindingUtil's default component and forward to the
 * component-taking variant.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_run_money: the voucher balance, the exchange button and the
 * record list.
 */
public abstract class ActivityRunMoneyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvToApply;

  /**
   * Parameters follow the alphabetical order of the field names, which the subclass must match
   * when it passes array slots.
   */
  protected ActivityRunMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount, @NonNull TextView tvToApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvToApply = tvToApply;
  }

  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, yet the
    // returned binding wraps the layout's own top view rather than the parent.
    return ViewDataBinding.<ActivityRunMoneyBinding>inflateInternal(inflater, R.layout.activity_run_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the XML root are not resolved against a container.
    return ViewDataBinding.<ActivityRunMoneyBinding>inflateInternal(inflater, R.layout.activity_run_money, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_run_money.
   */
  public static ActivityRunMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRunMoneyBinding)bind(component, view, R.layout.activity_run_money);
  }
}
