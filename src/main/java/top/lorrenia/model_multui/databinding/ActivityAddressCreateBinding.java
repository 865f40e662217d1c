/*
 * Holds a typed, non-null reference to each view of the new-address form that has an id, so
 * callers read edProvince, etName or tvSave without lookups. Instances come from the static
 * inflate methods, which build a fresh view tree from the layout, or from bind, which wraps a tree
 * that already exists. The overloads without a component pass DataBindingUtil's default component,
 * so every path reaches one of the same two internal calls.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_address_create: the form of a new address (contact, phone,
 * province, city, area, street, detail) and its save button.
 */
public abstract class ActivityAddressCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edArea;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edProvince;

  @NonNull
  public final EditText edStreet;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSave;

  /**
   * Views arrive in alphabetical field order, and each one must be passed under the parameter of
   * the same name. _localFieldCount is how many observable fields the subclass tracks; the
   * implementation passes 0.
   */
  protected ActivityAddressCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText edArea, @NonNull EditText edCity, @NonNull EditText edProvince,
      @NonNull EditText edStreet, @NonNull EditText etAddress, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edArea = edArea;
    this.edCity = edCity;
    this.edProvince = edProvince;
    this.edStreet = edStreet;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true, the new
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressCreateBinding>inflateInternal(inflater, R.layout.activity_address_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the tree stays detached until the caller places getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressCreateBinding>inflateInternal(inflater, R.layout.activity_address_create, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_address_create.
   */
  public static ActivityAddressCreateBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload that casts the result of the layout-id
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressCreateBinding)bind(component, view, R.layout.activity_address_create);
  }
}
