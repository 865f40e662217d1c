/*
 * Abstract binding for the activity_main_tab layout. It exposes the layout's views as final fields
 * and offers static inflate and bind entry points. The concrete subclass finds the views and
 * passes them to the constructor, which fills the fields once. The static methods go through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package top.lorrenia.caitigame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.caitigame.R;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
  /**
   * Container where MainTabActivity places its tab fragments.
   */
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llFour;

  /**
   * MainTabActivity makes llHome and llMe clickable tabs and reads child 0 and child 1 of each.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThree;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMainTabBindingImpl passes 0.
   */
  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragment, ImageView ivFour, ImageView ivHome, ImageView ivMe, ImageView ivSecond,
      ImageView ivThree, LinearLayout llBottomBar, LinearLayout llFour, LinearLayout llHome,
      LinearLayout llMe, LinearLayout llSecond, LinearLayout llThree, TextView tvFour,
      TextView tvHome, TextView tvMe, TextView tvSecond, TextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.ivFour = ivFour;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivSecond = ivSecond;
    this.ivThree = ivThree;
    this.llBottomBar = llBottomBar;
    this.llFour = llFour;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llSecond = llSecond;
    this.llThree = llThree;
    this.tvFour = tvFour;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvSecond = tvSecond;
    this.tvThree = tvThree;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The lookup runs through the registered mappers, and
   * DataBinderMapperImpl requires the root tag "layout/activity_main_tab_0", throwing otherwise.
   */
  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns an ActivityMainTabBindingImpl for this
    // layout id.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
