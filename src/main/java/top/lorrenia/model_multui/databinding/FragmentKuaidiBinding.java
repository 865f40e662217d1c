/*
 * Typed access to fragment_kuaidi's thirteen id'd views: two ConstraintLayout cards, one EditText
 * and ten TextViews. Instances come from inflate, which inflates the layout, or bind, which wraps
 * an inflated root. Both go through ViewDataBinding with R.layout.fragment_kuaidi and return the
 * binding class registered for it, whose constructor sets every final field. Overloads without a
 * component supply DataBindingUtil's default one.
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
 * View binding for R.layout.fragment_kuaidi: the courier order form (sender and receiver cards,
 * courier, goods type, pickup time, remark, estimated fee and the order button).
 */
public abstract class FragmentKuaidiBinding extends ViewDataBinding {
  /**
   * Held as ConstraintLayout, so the layout's clTopGet view must be one for the subclass cast to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout clTopGet;

  @NonNull
  public final ConstraintLayout clTopSend;

  /**
   * Nothing in this binding reads or writes its text; input handling is left to the code that
   * holds the binding.
   */
  @NonNull
  public final EditText edRemark;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvNeedMonty;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSelKuaiDi;

  @NonNull
  public final TextView tvSelLocal;

  @NonNull
  public final TextView tvSendDay;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipCoupon;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipDetail2;

  /**
   * Thirteen views arrive in alphabetical field order. Since ten are TextViews, a subclass passing
   * slots in the wrong order would put text views in the wrong fields without any cast failing.
   */
  protected FragmentKuaidiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clTopGet, @NonNull ConstraintLayout clTopSend,
      @NonNull EditText edRemark, @NonNull TextView tvGoodsType, @NonNull TextView tvNeedMonty,
      @NonNull TextView tvPush, @NonNull TextView tvSelKuaiDi, @NonNull TextView tvSelLocal,
      @NonNull TextView tvSendDay, @NonNull TextView tvTipContent, @NonNull TextView tvTipCoupon,
      @NonNull TextView tvTipDetail, @NonNull TextView tvTipDetail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopGet = clTopGet;
    this.clTopSend = clTopSend;
    this.edRemark = edRemark;
    this.tvGoodsType = tvGoodsType;
    this.tvNeedMonty = tvNeedMonty;
    this.tvPush = tvPush;
    this.tvSelKuaiDi = tvSelKuaiDi;
    this.tvSelLocal = tvSelLocal;
    this.tvSendDay = tvSendDay;
    this.tvTipContent = tvTipContent;
    this.tvTipCoupon = tvTipCoupon;
    this.tvTipDetail = tvTipDetail;
    this.tvTipDetail2 = tvTipDetail2;
  }

  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the layout joins root, but the binding wraps
    // the layout's own top view either way.
    return ViewDataBinding.<FragmentKuaidiBinding>inflateInternal(inflater, R.layout.fragment_kuaidi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, XML layout params on the root are not resolved against a container.
    return ViewDataBinding.<FragmentKuaidiBinding>inflateInternal(inflater, R.layout.fragment_kuaidi, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_kuaidi.
   */
  public static FragmentKuaidiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKuaidiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the concrete binding class, which is why the cast to
    // FragmentKuaidiBinding holds.
    return (FragmentKuaidiBinding)bind(component, view, R.layout.fragment_kuaidi);
  }
}
