/*
 * Declares typed handles to ten views of the Home layout and the ways to get a binding. The
 * inflate overloads create the views from R.layout.fragment_main, while bind wraps a view tree
 * that already exists. The overloads without a component pass DataBindingUtil's default one on to
 * the deprecated variants. Those call into ViewDataBinding, which builds the concrete binding and
 * calls the constructor with the views already found.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import top.lorrenia.model_multui.R;

/**
 * View binding for R.layout.fragment_main (the Home tab). Each field is a view from that layout
 * with an id, assigned once in the constructor.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView2;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final ConstraintLayout clGetKd;

  @NonNull
  public final ConstraintLayout clPt;

  @NonNull
  public final ConstraintLayout clQc;

  @NonNull
  public final ConstraintLayout clWm;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivGetCoin;

  @NonNull
  public final TextView tvAreaName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from their mapped slots.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BannerViewPager bannerView2, @NonNull ConstraintLayout clGet,
      @NonNull ConstraintLayout clGetKd, @NonNull ConstraintLayout clPt,
      @NonNull ConstraintLayout clQc, @NonNull ConstraintLayout clWm, @NonNull FrameLayout flAd,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivGetCoin,
      @NonNull TextView tvAreaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView2 = bannerView2;
    this.clGet = clGet;
    this.clGetKd = clGetKd;
    this.clPt = clPt;
    this.clQc = clQc;
    this.clWm = clWm;
    this.flAd = flAd;
    this.indicatorView = indicatorView;
    this.ivGetCoin = ivGetCoin;
    this.tvAreaName = tvAreaName;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: true adds the inflated tree to root, and false only
   * uses root for the layout parameters of the top view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is inflated detached and the top view's layout attributes are
   * not applied against any parent.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * The view must be the top of an already inflated fragment_main tree. Use this when something
   * other than inflate created the views.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
