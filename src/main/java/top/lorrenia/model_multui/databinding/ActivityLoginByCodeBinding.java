/*
 * Gives screen code direct, non-null access to the phone and code inputs, the agreement checkbox
 * and the action texts of the code-login screen. inflate builds a new tree from
 * activity_login_by_code, and bind wraps a tree that already exists. Each overload lacking a
 * component passes DataBindingUtil's default and forwards to the deprecated form that does the
 * work.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_login_by_code. Each field is a view from that layout with an
 * id, assigned once in the constructor.
 */
public abstract class ActivityLoginByCodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserXY;

  @NonNull
  public final TextView tvYinShiXY;

  /**
   * Parameters come in alphabetical field order; subclasses must pass each view under its matching
   * name, since edCode and edPhone share a type and a swap would still compile.
   */
  protected ActivityLoginByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CheckBox checkbox, @NonNull EditText edCode, @NonNull EditText edPhone,
      @NonNull TextView tvCode, @NonNull TextView tvLogin, @NonNull TextView tvUserXY,
      @NonNull TextView tvYinShiXY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvUserXY = tvUserXY;
    this.tvYinShiXY = tvYinShiXY;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root only lends its layout params unless attachToRoot is true, in which case the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByCodeBinding>inflateInternal(inflater, R.layout.activity_login_by_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByCodeBinding>inflateInternal(inflater, R.layout.activity_login_by_code, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_login_by_code; this overload
   * delegates with the default component.
   */
  public static ActivityLoginByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view before the cast.
    return (ActivityLoginByCodeBinding)bind(component, view, R.layout.activity_login_by_code);
  }
}
