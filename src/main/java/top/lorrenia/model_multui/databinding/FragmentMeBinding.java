/*
 * Data binding class for the fragment_me layout that holds a final, non-null reference to each
 * view the layout gives an id, from the SmartRefreshLayout and its ClassicsHeader to the
 * CircleImageView ivAvatar and the TextViews tvName and tvPhone. The views arrive through the
 * constructor from the generated subclass, which maps the inflated tree; this class never searches
 * for them. Every inflate overload ends in inflateInternal with R.layout.fragment_me, and bind
 * wraps a view already inflated from that layout; the overloads lacking a component supply
 * DataBindingUtil's default one.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import top.lorrenia.model_multui.R;

/**
 * Holds no bindable variables; each field is set once in the constructor and never reassigned.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * clItem1 and clItem2 are FrameLayouts, while the other cl fields are ConstraintLayouts.
   */
  @NonNull
  public final FrameLayout clItem1;

  @NonNull
  public final FrameLayout clItem2;

  @NonNull
  public final ConstraintLayout clMyMoney;

  @NonNull
  public final ConstraintLayout clToShare;

  @NonNull
  public final ConstraintLayout clToShoper;

  @NonNull
  public final ConstraintLayout clTopAvatar;

  /**
   * ClassicsHeader from the SmartRefresh library, exposed alongside smartRefreshLayout.
   */
  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEndArrow;

  /**
   * ivInputAddress and ivLogout are ConstraintLayouts, not ImageViews, so only ViewGroup methods
   * apply to them.
   */
  @NonNull
  public final ConstraintLayout ivInputAddress;

  @NonNull
  public final ConstraintLayout ivLogout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llOtherTools;

  /**
   * This class sets no adapter or layout manager here, so the caller must supply both before rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerViewGird;

  /**
   * SmartRefreshLayout container; refresh listeners and finishing the refresh are left to the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout toGetOrder;

  @NonNull
  public final ConstraintLayout toMoney;

  @NonNull
  public final TextView tvAllOrder;

  /**
   * The five tvGoodsOrder fields and the three tvOrder fields are LinearLayouts, so TextView
   * methods are not available on them.
   */
  @NonNull
  public final LinearLayout tvGoodsOrder1;

  @NonNull
  public final LinearLayout tvGoodsOrder2;

  @NonNull
  public final LinearLayout tvGoodsOrder3;

  @NonNull
  public final LinearLayout tvGoodsOrder98;

  @NonNull
  public final LinearLayout tvGoodsOrder99;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvOrder0;

  @NonNull
  public final LinearLayout tvOrder1;

  @NonNull
  public final LinearLayout tvOrder2;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass views in exactly this
   * order; several share a type, so a swapped pair would compile yet bind the wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout clItem1, @NonNull FrameLayout clItem2,
      @NonNull ConstraintLayout clMyMoney, @NonNull ConstraintLayout clToShare,
      @NonNull ConstraintLayout clToShoper, @NonNull ConstraintLayout clTopAvatar,
      @NonNull ClassicsHeader classics, @NonNull FrameLayout flContainer,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivEndArrow,
      @NonNull ConstraintLayout ivInputAddress, @NonNull ConstraintLayout ivLogout,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llItems, @NonNull LinearLayout llOtherTools,
      @NonNull RecyclerView recyclerViewGird, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout toGetOrder, @NonNull ConstraintLayout toMoney,
      @NonNull TextView tvAllOrder, @NonNull LinearLayout tvGoodsOrder1,
      @NonNull LinearLayout tvGoodsOrder2, @NonNull LinearLayout tvGoodsOrder3,
      @NonNull LinearLayout tvGoodsOrder98, @NonNull LinearLayout tvGoodsOrder99,
      @NonNull TextView tvName, @NonNull LinearLayout tvOrder0, @NonNull LinearLayout tvOrder1,
      @NonNull LinearLayout tvOrder2, @NonNull TextView tvPhone) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clMyMoney = clMyMoney;
    this.clToShare = clToShare;
    this.clToShoper = clToShoper;
    this.clTopAvatar = clTopAvatar;
    this.classics = classics;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivEndArrow = ivEndArrow;
    this.ivInputAddress = ivInputAddress;
    this.ivLogout = ivLogout;
    this.ivTopBg = ivTopBg;
    this.llItems = llItems;
    this.llOtherTools = llOtherTools;
    this.recyclerViewGird = recyclerViewGird;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toGetOrder = toGetOrder;
    this.toMoney = toMoney;
    this.tvAllOrder = tvAllOrder;
    this.tvGoodsOrder1 = tvGoodsOrder1;
    this.tvGoodsOrder2 = tvGoodsOrder2;
    this.tvGoodsOrder3 = tvGoodsOrder3;
    this.tvGoodsOrder98 = tvGoodsOrder98;
    this.tvGoodsOrder99 = tvGoodsOrder99;
    this.tvName = tvName;
    this.tvOrder0 = tvOrder0;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvPhone = tvPhone;
  }

  /**
   * Inflates a new copy of the layout; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload the non-deprecated ones delegate to; component may be null.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * For a view already inflated from fragment_me, such as a fragment's root view.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for the fragment_me layout id.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
