/*
 * Typed access to activity_user_area, exposing its one id'd LinearLayout as llItems. The inflate
 * overloads inflate the layout and the bind overloads wrap an existing root. Both go through
 * ViewDataBinding with R.layout.activity_user_area, producing the subclass tied to that layout id.
 * Overloads missing a component parameter insert DataBindingUtil's default one.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.activity_user_area. Each field is a view from that layout with an id,
 * assigned once in the constructor.
 */
public abstract class ActivityUserAreaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItems;

  /**
   * Subclasses supply the view already cast to LinearLayout; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ActivityUserAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout llItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItems = llItems;
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAreaBinding>inflateInternal(inflater, R.layout.activity_user_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root; the caller must place it, for example
    // via setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityUserAreaBinding>inflateInternal(inflater, R.layout.activity_user_area, null, false, component);
  }

  public static ActivityUserAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type.
    return (ActivityUserAreaBinding)bind(component, view, R.layout.activity_user_area);
  }
}
