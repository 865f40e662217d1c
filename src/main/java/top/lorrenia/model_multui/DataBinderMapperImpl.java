/*
 * Maps Android layout resource ids to the binding classes for this module's layouts. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, which picks a
 * switch case. That case checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids
 * through InnerBrLookup. collectDependencies hands back one more mapper, from the data binding
 * base adapters library. Every table is filled in a static initializer and only read afterwards.
 */
package top.lorrenia.model_multui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.lorrenia.model_multui.databinding.ActivityAddressCreateBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityCreateGoodsOrderBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityGoodsInfoBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityGoodsOrderInfoBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityJikuaidiBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityLoginByCodeBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityOrderKuaidiBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityOrderListBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityOrderServerListBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityOrderUserFetchKdBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityOrderUserFetchWmBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityRunMoneyBindingImpl;
import top.lorrenia.model_multui.databinding.ActivitySettingBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityUserAreaBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityUserAreaTpBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityUserFetchKdBindingImpl;
import top.lorrenia.model_multui.databinding.ActivityUserFetchWmBindingImpl;
import top.lorrenia.model_multui.databinding.FragmentGoodsBindingImpl;
import top.lorrenia.model_multui.databinding.FragmentHelpAllBindingImpl;
import top.lorrenia.model_multui.databinding.FragmentKuaidiBindingImpl;
import top.lorrenia.model_multui.databinding.FragmentMainBindingImpl;
import top.lorrenia.model_multui.databinding.FragmentMeBindingImpl;

/**
 * Adding a layout here takes four matching edits: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder, and an InnerLayoutIdLookup entry. If one of them is left
 * out, lookups for that layout return null or 0, or the tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * is kept to mean "not one of these layouts". The 22 values must stay distinct and nonzero, or
   * two layouts would share a switch case or be treated as unknown.
   */
  private static final int LAYOUT_ACTIVITYADDRESSCREATE = 1;

  private static final int LAYOUT_ACTIVITYCREATEGOODSORDER = 2;

  private static final int LAYOUT_ACTIVITYGOODSINFO = 3;

  private static final int LAYOUT_ACTIVITYGOODSORDERINFO = 4;

  private static final int LAYOUT_ACTIVITYJIKUAIDI = 5;

  private static final int LAYOUT_ACTIVITYLOGINBYCODE = 6;

  private static final int LAYOUT_ACTIVITYORDERKUAIDI = 7;

  private static final int LAYOUT_ACTIVITYORDERLIST = 8;

  private static final int LAYOUT_ACTIVITYORDERSERVERLIST = 9;

  private static final int LAYOUT_ACTIVITYORDERUSERFETCHKD = 10;

  private static final int LAYOUT_ACTIVITYORDERUSERFETCHWM = 11;

  private static final int LAYOUT_ACTIVITYRUNMONEY = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYUSERAREA = 14;

  private static final int LAYOUT_ACTIVITYUSERAREATP = 15;

  private static final int LAYOUT_ACTIVITYUSERFETCHKD = 16;

  private static final int LAYOUT_ACTIVITYUSERFETCHWM = 17;

  private static final int LAYOUT_FRAGMENTGOODS = 18;

  private static final int LAYOUT_FRAGMENTHELPALL = 19;

  private static final int LAYOUT_FRAGMENTKUAIDI = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTME = 22;

  /**
   * Keys are R.layout resource ids and values are the local LAYOUT_ numbers above. The initial
   * capacity of 22 equals the number of entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each resource id is entered exactly once, so the switch in getDataBinder can be reached only
    // through one of these 22 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_create, LAYOUT_ACTIVITYADDRESSCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_goods_order, LAYOUT_ACTIVITYCREATEGOODSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_info, LAYOUT_ACTIVITYGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_order_info, LAYOUT_ACTIVITYGOODSORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jikuaidi, LAYOUT_ACTIVITYJIKUAIDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_code, LAYOUT_ACTIVITYLOGINBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_kuaidi, LAYOUT_ACTIVITYORDERKUAIDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_server_list, LAYOUT_ACTIVITYORDERSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_user_fetch_kd, LAYOUT_ACTIVITYORDERUSERFETCHKD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_user_fetch_wm, LAYOUT_ACTIVITYORDERUSERFETCHWM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_money, LAYOUT_ACTIVITYRUNMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_area, LAYOUT_ACTIVITYUSERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_area_tp, LAYOUT_ACTIVITYUSERAREATP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_fetch_kd, LAYOUT_ACTIVITYUSERFETCHKD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_fetch_wm, LAYOUT_ACTIVITYUSERFETCHWM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods, LAYOUT_FRAGMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_all, LAYOUT_FRAGMENTHELPALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kuaidi, LAYOUT_FRAGMENTKUAIDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
  }

  /**
   * Returns null for a layout id this module does not know. For a known id it either returns a new
   * binding for the view or throws if the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as one from another module, yields the default 0 here, fails the >
    // 0 check and falls through to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from unrelated layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSCREATE: {
          // The tag must equal this exact string. Calling equals on the constant means a
          // non-String tag just fails the comparison instead of throwing a ClassCastException. For
          // example, a view tagged "layout/fragment_me_0" passed with
          // R.layout.activity_address_create reaches this case and throws
          // IllegalArgumentException, with that tag in the message.
          if ("layout/activity_address_create_0".equals(tag)) {
            return new ActivityAddressCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGOODSORDER: {
          if ("layout/activity_create_goods_order_0".equals(tag)) {
            return new ActivityCreateGoodsOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_goods_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSINFO: {
          if ("layout/activity_goods_info_0".equals(tag)) {
            return new ActivityGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSORDERINFO: {
          if ("layout/activity_goods_order_info_0".equals(tag)) {
            return new ActivityGoodsOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIKUAIDI: {
          if ("layout/activity_jikuaidi_0".equals(tag)) {
            return new ActivityJikuaidiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jikuaidi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYCODE: {
          if ("layout/activity_login_by_code_0".equals(tag)) {
            return new ActivityLoginByCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERKUAIDI: {
          if ("layout/activity_order_kuaidi_0".equals(tag)) {
            return new ActivityOrderKuaidiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_kuaidi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSERVERLIST: {
          if ("layout/activity_order_server_list_0".equals(tag)) {
            return new ActivityOrderServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERUSERFETCHKD: {
          if ("layout/activity_order_user_fetch_kd_0".equals(tag)) {
            return new ActivityOrderUserFetchKdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_user_fetch_kd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERUSERFETCHWM: {
          if ("layout/activity_order_user_fetch_wm_0".equals(tag)) {
            return new ActivityOrderUserFetchWmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_user_fetch_wm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNMONEY: {
          if ("layout/activity_run_money_0".equals(tag)) {
            return new ActivityRunMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAREA: {
          if ("layout/activity_user_area_0".equals(tag)) {
            return new ActivityUserAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAREATP: {
          if ("layout/activity_user_area_tp_0".equals(tag)) {
            return new ActivityUserAreaTpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_area_tp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFETCHKD: {
          if ("layout/activity_user_fetch_kd_0".equals(tag)) {
            return new ActivityUserFetchKdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_fetch_kd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFETCHWM: {
          if ("layout/activity_user_fetch_wm_0".equals(tag)) {
            return new ActivityUserFetchWmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_fetch_wm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODS: {
          if ("layout/fragment_goods_0".equals(tag)) {
            return new FragmentGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPALL: {
          if ("layout/fragment_help_all_0".equals(tag)) {
            return new FragmentHelpAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKUAIDI: {
          if ("layout/fragment_kuaidi_0".equals(tag)) {
            return new FragmentKuaidiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kuaidi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
      }
    }
    // Each local number from 1 to 22 has a case that either returns or throws. So this line is
    // reached only when the lookup gave 0, meaning layoutId is not one of this module's layouts.
    return null;
  }

  /**
   * This variant takes several root views. A null or empty array returns null before any lookup.
   * Only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at return
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a tag string such as "layout/fragment_me_0" to R.layout.fragment_me. A null tag or an
   * unrecognised string gives 0, the same value the lookup table uses for "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the HashMap lookup so that null always maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, which would otherwise throw a
    // NullPointerException for tags that are not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all". SparseArray.get returns null for any other id, and that
   * null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list on every call, holding a new instance of the base adapters
   * library's DataBinderMapperImpl. Callers therefore never share or change a stored list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. Its static initializer runs the first time sKeys
   * is read, through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table. It is filled on the first getLayoutId call with a non-null
   * tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must be the same strings the switch in getDataBinder compares tags against.
     * Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to which
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_address_create_0", R.layout.activity_address_create);
      sKeys.put("layout/activity_create_goods_order_0", R.layout.activity_create_goods_order);
      sKeys.put("layout/activity_goods_info_0", R.layout.activity_goods_info);
      sKeys.put("layout/activity_goods_order_info_0", R.layout.activity_goods_order_info);
      sKeys.put("layout/activity_jikuaidi_0", R.layout.activity_jikuaidi);
      sKeys.put("layout/activity_login_by_code_0", R.layout.activity_login_by_code);
      sKeys.put("layout/activity_order_kuaidi_0", R.layout.activity_order_kuaidi);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_order_server_list_0", R.layout.activity_order_server_list);
      sKeys.put("layout/activity_order_user_fetch_kd_0", R.layout.activity_order_user_fetch_kd);
      sKeys.put("layout/activity_order_user_fetch_wm_0", R.layout.activity_order_user_fetch_wm);
      sKeys.put("layout/activity_run_money_0", R.layout.activity_run_money);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_area_0", R.layout.activity_user_area);
      sKeys.put("layout/activity_user_area_tp_0", R.layout.activity_user_area_tp);
      sKeys.put("layout/activity_user_fetch_kd_0", R.layout.activity_user_fetch_kd);
      sKeys.put("layout/activity_user_fetch_wm_0", R.layout.activity_user_fetch_wm);
      sKeys.put("layout/fragment_goods_0", R.layout.fragment_goods);
      sKeys.put("layout/fragment_help_all_0", R.layout.fragment_help_all);
      sKeys.put("layout/fragment_kuaidi_0", R.layout.fragment_kuaidi);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
    }
  }
}
