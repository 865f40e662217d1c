/*
 * Typed access to activity_setting, whose one named view is the TextView ivLogout. Callers obtain
 * an instance through inflate, which inflates the layout, or bind, which wraps an inflated root.
 * Both yield the subclass for this layout. Variants without a component fall back to
 * DataBindingUtil's default component.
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

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_setting (settings).
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Public and final: set once in the constructor from the view mapped to id ivLogout.
   */
  @NonNull
  public final TextView ivLogout;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView ivLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogout = ivLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setting; if attachToRoot is true the view joins root, and the
    // binding still wraps the layout's own top view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Uses the default component, the same one that inflate(inflater, root, attachToRoot) passes.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
