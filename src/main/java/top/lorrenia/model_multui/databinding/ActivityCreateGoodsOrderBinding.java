/*
 * Holds typed, non-null references to the fourteen views of the goods-order screen that have ids,
 * set once in the constructor, so screen code reads and writes them directly. The static inflate
 * methods build a fresh tree from activity_create_goods_order, and bind wraps a tree that already
 * exists. Every overload without a component uses DataBindingUtil's default, so all paths end in
 * inflateInternal or the layout-id bind.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.view.ShSwitchView;

/**
 * View binding for R.layout.activity_create_goods_order: goods, delivery type, address, voucher
 * deduction, payment type and the order button.
 */
public abstract class ActivityCreateGoodsOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopGet;

  @NonNull
  public final ImageView ivSrc;

  /**
   * A custom switch class from this module's view package, so the layout must declare that exact
   * type or the cast in the subclass fails.
   */
  @NonNull
  public final ShSwitchView ivSwitchIncome;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPayIncomeDel;

  @NonNull
  public final TextView tvPayIntegral;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelLocal;

  @NonNull
  public final TextView tvSelType;

  @NonNull
  public final TextView tvTipDetail2;

  /**
   * The fourteen views arrive in alphabetical field order. A new view with an id needs a parameter
   * here, a field above and a matching slot in the subclass.
   */
  protected ActivityCreateGoodsOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout clTopGet, @NonNull ImageView ivSrc,
      @NonNull ShSwitchView ivSwitchIncome, @NonNull LinearLayout llIntegral,
      @NonNull TextView tvCreate, @NonNull TextView tvGoodsTitle, @NonNull TextView tvPayIncomeDel,
      @NonNull TextView tvPayIntegral, @NonNull TextView tvPayPrice, @NonNull TextView tvPayType,
      @NonNull TextView tvPrice, @NonNull TextView tvSelLocal, @NonNull TextView tvSelType,
      @NonNull TextView tvTipDetail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopGet = clTopGet;
    this.ivSrc = ivSrc;
    this.ivSwitchIncome = ivSwitchIncome;
    this.llIntegral = llIntegral;
    this.tvCreate = tvCreate;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayIncomeDel = tvPayIncomeDel;
    this.tvPayIntegral = tvPayIntegral;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvSelLocal = tvSelLocal;
    this.tvSelType = tvSelType;
    this.tvTipDetail2 = tvTipDetail2;
  }

  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the inflated binding to this class; the layout id is fixed to
    // activity_create_goods_order.
    return ViewDataBinding.<ActivityCreateGoodsOrderBinding>inflateInternal(inflater, R.layout.activity_create_goods_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself, for example as an activity's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGoodsOrderBinding>inflateInternal(inflater, R.layout.activity_create_goods_order, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_create_goods_order.
   */
  public static ActivityCreateGoodsOrderBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload that performs the layout-id lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGoodsOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view before the cast.
    return (ActivityCreateGoodsOrderBinding)bind(component, view, R.layout.activity_create_goods_order);
  }
}
