/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, and maps
 * tag strings and binding ids back to their keys. A static block fills a sparse table from each
 * R.layout id to a private code from 1 to 36. getDataBinder looks up that code, checks that the
 * root view's tag is the exact string expected for the layout, and builds the matching binding.
 * getLayoutId runs the other way, from tag string to R.layout id, through a lazily loaded holder
 * map, and convertBrIdToString reads a second holder holding the one binding id.
 * collectDependencies hands back one more mapper, from the base adapters library.
 */
package com.prirara.zhibo01;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.databinding.ActivityChongZhiBindingImpl;
import com.prirara.zhibo01.databinding.ActivityCommodityDetailBindingImpl;
import com.prirara.zhibo01.databinding.ActivityConfirmOrderBindingImpl;
import com.prirara.zhibo01.databinding.ActivityLiaoTianShiTestBindingImpl;
import com.prirara.zhibo01.databinding.ActivityLoginBindingImpl;
import com.prirara.zhibo01.databinding.ActivityLuntanDetailsBindingImpl;
import com.prirara.zhibo01.databinding.ActivityLuntanTitleBindingImpl;
import com.prirara.zhibo01.databinding.ActivityMineBindingImpl;
import com.prirara.zhibo01.databinding.ActivityNewsDetailsBindingImpl;
import com.prirara.zhibo01.databinding.ActivityNewsTitleBindingImpl;
import com.prirara.zhibo01.databinding.ActivityOrderBindingImpl;
import com.prirara.zhibo01.databinding.ActivityOrderDetailBindingImpl;
import com.prirara.zhibo01.databinding.ActivityPayResultBindingImpl;
import com.prirara.zhibo01.databinding.ActivitySearchGoodsBindingImpl;
import com.prirara.zhibo01.databinding.ActivitySearchRoomBindingImpl;
import com.prirara.zhibo01.databinding.ActivityShiMingRenZhengBindingImpl;
import com.prirara.zhibo01.databinding.ActivitySuYuanBindingImpl;
import com.prirara.zhibo01.databinding.ActivityTypeDetailsBindingImpl;
import com.prirara.zhibo01.databinding.ActivityWuLiuBindingImpl;
import com.prirara.zhibo01.databinding.DialogSexSettingBindingImpl;
import com.prirara.zhibo01.databinding.FragmentHomeBindingImpl;
import com.prirara.zhibo01.databinding.FragmentLiveBroadcastBindingImpl;
import com.prirara.zhibo01.databinding.FragmentLuntanBindingImpl;
import com.prirara.zhibo01.databinding.FragmentMine2BindingImpl;
import com.prirara.zhibo01.databinding.FragmentMineBindingImpl;
import com.prirara.zhibo01.databinding.FragmentNewsBindingImpl;
import com.prirara.zhibo01.databinding.FragmentShopping3BindingImpl;
import com.prirara.zhibo01.databinding.FragmentShopping4BindingImpl;
import com.prirara.zhibo01.databinding.FragmentShopping5BindingImpl;
import com.prirara.zhibo01.databinding.FragmentShoppingBindingImpl;
import com.prirara.zhibo01.databinding.HomePageFragmentBindingImpl;
import com.prirara.zhibo01.databinding.LayoutMyDialogBindingImpl;
import com.prirara.zhibo01.databinding.MenWearFragmentBindingImpl;
import com.prirara.zhibo01.databinding.PopBindingImpl;
import com.prirara.zhibo01.databinding.PopCanshuBindingImpl;
import com.prirara.zhibo01.databinding.PopGuigeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookup methods with tables
 * fixed when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes used only inside this class, as switch labels; they run from 1 to 36 with no
   * gaps or repeats and must stay above zero, because a miss in INTERNAL_LAYOUT_ID_LOOKUP yields 0
   * and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCHONGZHI = 1;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 3;

  private static final int LAYOUT_ACTIVITYLIAOTIANSHITEST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYLUNTANDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLUNTANTITLE = 7;

  private static final int LAYOUT_ACTIVITYMINE = 8;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 9;

  private static final int LAYOUT_ACTIVITYNEWSTITLE = 10;

  private static final int LAYOUT_ACTIVITYORDER = 11;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 13;

  private static final int LAYOUT_ACTIVITYSEARCHGOODS = 14;

  private static final int LAYOUT_ACTIVITYSEARCHROOM = 15;

  private static final int LAYOUT_ACTIVITYSHIMINGRENZHENG = 16;

  private static final int LAYOUT_ACTIVITYSUYUAN = 17;

  private static final int LAYOUT_ACTIVITYTYPEDETAILS = 18;

  private static final int LAYOUT_ACTIVITYWULIU = 19;

  private static final int LAYOUT_DIALOGSEXSETTING = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTLIVEBROADCAST = 22;

  private static final int LAYOUT_FRAGMENTLUNTAN = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTMINE2 = 25;

  private static final int LAYOUT_FRAGMENTNEWS = 26;

  private static final int LAYOUT_FRAGMENTSHOPPING = 27;

  private static final int LAYOUT_FRAGMENTSHOPPING3 = 28;

  private static final int LAYOUT_FRAGMENTSHOPPING4 = 29;

  private static final int LAYOUT_FRAGMENTSHOPPING5 = 30;

  private static final int LAYOUT_HOMEPAGEFRAGMENT = 31;

  private static final int LAYOUT_LAYOUTMYDIALOG = 32;

  private static final int LAYOUT_MENWEARFRAGMENT = 33;

  private static final int LAYOUT_POP = 34;

  private static final int LAYOUT_POPCANSHU = 35;

  /**
   * The highest code, 36, equals the number of layouts handled; a new layout would take 37 and
   * needs its own lookup entry, switch case and tag entry in InnerLayoutIdLookup to be reachable
   * in both directions.
   */
  private static final int LAYOUT_POPGUIGE = 36;

  /**
   * Keys are R.layout resource ids and values are the codes above; the initial capacity of 36
   * matches the 36 entries put in the static block, and SparseIntArray keeps its keys sorted for a
   * binary-search get that returns 0 on a miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it; each R.layout id appears once here, and a repeated key would overwrite the earlier
    // code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chong_zhi, LAYOUT_ACTIVITYCHONGZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_detail, LAYOUT_ACTIVITYCOMMODITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liao_tian_shi_test, LAYOUT_ACTIVITYLIAOTIANSHITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luntan_details, LAYOUT_ACTIVITYLUNTANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luntan_title, LAYOUT_ACTIVITYLUNTANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_title, LAYOUT_ACTIVITYNEWSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods, LAYOUT_ACTIVITYSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_room, LAYOUT_ACTIVITYSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shi_ming_ren_zheng, LAYOUT_ACTIVITYSHIMINGRENZHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_su_yuan, LAYOUT_ACTIVITYSUYUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_details, LAYOUT_ACTIVITYTYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wu_liu, LAYOUT_ACTIVITYWULIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex_setting, LAYOUT_DIALOGSEXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_broadcast, LAYOUT_FRAGMENTLIVEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_luntan, LAYOUT_FRAGMENTLUNTAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine2, LAYOUT_FRAGMENTMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping3, LAYOUT_FRAGMENTSHOPPING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping4, LAYOUT_FRAGMENTSHOPPING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping5, LAYOUT_FRAGMENTSHOPPING5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_fragment, LAYOUT_HOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_dialog, LAYOUT_LAYOUTMYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.men_wear_fragment, LAYOUT_MENWEARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop, LAYOUT_POP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_canshu, LAYOUT_POPCANSHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_guige, LAYOUT_POPGUIGE);
  }

  /**
   * Builds the binding for a single inflated root view: the R.layout id picks a code, the code
   * picks a case, and the view's tag must equal that layout's tag string before the binding class
   * is built with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_login yields 5 (LAYOUT_ACTIVITYLOGIN), while any resource
    // id not put in the static block yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know skip every check, including the tag check, and fall
    // through to return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; nothing here assumes it is a String, so the equals
      // calls below settle that.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once with an unchecked exception rather
      // than returning null, so a caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code stored in the table, 1 through 36, has a case here, so inside this if no value
      // escapes the switch; each case either returns a new binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHONGZHI: {
          // The string literal is on the left, so a tag that is not a String simply compares
          // unequal; the match must be exact, so a tag such as layout/activity_chong_zhi_1, or one
          // differing in case, is rejected.
          if ("layout/activity_chong_zhi_0".equals(tag)) {
            return new ActivityChongZhiBindingImpl(component, view);
          }
          // The message joins the received tag through its toString, so the wrong value shows up
          // in the exception text.
          throw new IllegalArgumentException("The tag for activity_chong_zhi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAIL: {
          if ("layout/activity_commodity_detail_0".equals(tag)) {
            return new ActivityCommodityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIAOTIANSHITEST: {
          if ("layout/activity_liao_tian_shi_test_0".equals(tag)) {
            return new ActivityLiaoTianShiTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liao_tian_shi_test is invalid. Received: " + tag);
        }
        // Traced: getDataBinder(component, view, R.layout.activity_login) with view tag
        // layout/activity_login_0 reaches this case through code 5 and returns a new
        // ActivityLoginBindingImpl; the same call with tag layout/activity_mine_0 throws here
        // instead of building the ActivityMine binding.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUNTANDETAILS: {
          if ("layout/activity_luntan_details_0".equals(tag)) {
            return new ActivityLuntanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_luntan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUNTANTITLE: {
          if ("layout/activity_luntan_title_0".equals(tag)) {
            return new ActivityLuntanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_luntan_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSTITLE: {
          if ("layout/activity_news_title_0".equals(tag)) {
            return new ActivityNewsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // activity_order and activity_order_detail have separate codes, 11 and 12, and separate
        // tags, so a view tagged for one layout cannot be bound through the other's case.
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGOODS: {
          if ("layout/activity_search_goods_0".equals(tag)) {
            return new ActivitySearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHROOM: {
          if ("layout/activity_search_room_0".equals(tag)) {
            return new ActivitySearchRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIMINGRENZHENG: {
          if ("layout/activity_shi_ming_ren_zheng_0".equals(tag)) {
            return new ActivityShiMingRenZhengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shi_ming_ren_zheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUYUAN: {
          if ("layout/activity_su_yuan_0".equals(tag)) {
            return new ActivitySuYuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_su_yuan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYPEDETAILS: {
          if ("layout/activity_type_details_0".equals(tag)) {
            return new ActivityTypeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_type_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWULIU: {
          if ("layout/activity_wu_liu_0".equals(tag)) {
            return new ActivityWuLiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wu_liu is invalid. Received: " + tag);
        }
        // Codes follow the alphabetical order of the layout names, which puts dialog_sex_setting
        // between the activity and fragment entries; that order fixes only the code numbers, not
        // how lookups behave.
        case  LAYOUT_DIALOGSEXSETTING: {
          if ("layout/dialog_sex_setting_0".equals(tag)) {
            return new DialogSexSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEBROADCAST: {
          if ("layout/fragment_live_broadcast_0".equals(tag)) {
            return new FragmentLiveBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUNTAN: {
          if ("layout/fragment_luntan_0".equals(tag)) {
            return new FragmentLuntanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_luntan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_mine and fragment_mine2 are separate entries; the digit is part of both the
        // resource name and the tag, so layout/fragment_mine_0 does not satisfy this case.
        case  LAYOUT_FRAGMENTMINE2: {
          if ("layout/fragment_mine2_0".equals(tag)) {
            return new FragmentMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        // The plain shopping layout takes code 27, and the numbered shopping layouts each get
        // their own code, 28 to 30, and their own tag string, checked in the cases below.
        case  LAYOUT_FRAGMENTSHOPPING: {
          if ("layout/fragment_shopping_0".equals(tag)) {
            return new FragmentShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPING3: {
          if ("layout/fragment_shopping3_0".equals(tag)) {
            return new FragmentShopping3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPING4: {
          if ("layout/fragment_shopping4_0".equals(tag)) {
            return new FragmentShopping4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPING5: {
          if ("layout/fragment_shopping5_0".equals(tag)) {
            return new FragmentShopping5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping5 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFRAGMENT: {
          if ("layout/home_page_fragment_0".equals(tag)) {
            return new HomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYDIALOG: {
          if ("layout/layout_my_dialog_0".equals(tag)) {
            return new LayoutMyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MENWEARFRAGMENT: {
          if ("layout/men_wear_fragment_0".equals(tag)) {
            return new MenWearFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for men_wear_fragment is invalid. Received: " + tag);
        }
        // Matching uses equals, not a prefix test, so views tagged layout/pop_canshu_0 or
        // layout/pop_guige_0 fail here and must arrive with their own layout ids to reach codes 35
        // and 36.
        case  LAYOUT_POP: {
          if ("layout/pop_0".equals(tag)) {
            return new PopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCANSHU: {
          if ("layout/pop_canshu_0".equals(tag)) {
            return new PopCanshuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_canshu is invalid. Received: " + tag);
        }
        // Last case, code 36; as in every case, a tag mismatch here throws
        // IllegalArgumentException rather than returning null.
        case  LAYOUT_POPGUIGE: {
          if ("layout/pop_guige_0".equals(tag)) {
            return new PopGuigeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_guige is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts bound across several root views: it reads the layout code the same way but has
   * no case that builds a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which on an empty array would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, where 0 still means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, while the
      // first view of an unknown layout is never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a root view tag to its R.layout id through InnerLayoutIdLookup; 0 comes
   * back both for a null tag and for a tag that is not one of the 36 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before InnerLayoutIdLookup is touched means a null tag neither triggers that
    // holder's class initialization nor reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only when present; for example getLayoutId("layout/pop_0")
    // returns R.layout.pop, while getLayoutId("layout/pop") finds no key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name through InnerBrLookup; id 0 gives _all, matching BR._all, and
   * any other id gives null because SparseArray.get returns null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates a new one-element list and a new instance of the base adapters library's
   * DataBinderMapperImpl, so callers get no shared instance from this method.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose SparseArray the JVM builds only when sKeys is first read, which here
   * happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only an initial size; the static block stores a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 and the name _all mirror the BR constant; if BR gained ids, this table would need
      // matching entries before convertBrIdToString could name them.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call with a non-null tag; its map is the inverse
   * of the tag checks in getDataBinder, going from tag string to R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 36 up to a table of 64 with a threshold of 48 at the default
     * load factor, so the 36 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must be the exact string tested in the matching getDataBinder case, and each
      // value the R.layout id put in INTERNAL_LAYOUT_ID_LOOKUP; for example
      // layout/activity_chong_zhi_0 maps to R.layout.activity_chong_zhi, whose code is 1.
      sKeys.put("layout/activity_chong_zhi_0", com.prirara.zhibo01.R.layout.activity_chong_zhi);
      sKeys.put("layout/activity_commodity_detail_0", com.prirara.zhibo01.R.layout.activity_commodity_detail);
      sKeys.put("layout/activity_confirm_order_0", com.prirara.zhibo01.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_liao_tian_shi_test_0", com.prirara.zhibo01.R.layout.activity_liao_tian_shi_test);
      sKeys.put("layout/activity_login_0", com.prirara.zhibo01.R.layout.activity_login);
      sKeys.put("layout/activity_luntan_details_0", com.prirara.zhibo01.R.layout.activity_luntan_details);
      sKeys.put("layout/activity_luntan_title_0", com.prirara.zhibo01.R.layout.activity_luntan_title);
      sKeys.put("layout/activity_mine_0", com.prirara.zhibo01.R.layout.activity_mine);
      sKeys.put("layout/activity_news_details_0", com.prirara.zhibo01.R.layout.activity_news_details);
      sKeys.put("layout/activity_news_title_0", com.prirara.zhibo01.R.layout.activity_news_title);
      sKeys.put("layout/activity_order_0", com.prirara.zhibo01.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", com.prirara.zhibo01.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_result_0", com.prirara.zhibo01.R.layout.activity_pay_result);
      sKeys.put("layout/activity_search_goods_0", com.prirara.zhibo01.R.layout.activity_search_goods);
      sKeys.put("layout/activity_search_room_0", com.prirara.zhibo01.R.layout.activity_search_room);
      sKeys.put("layout/activity_shi_ming_ren_zheng_0", com.prirara.zhibo01.R.layout.activity_shi_ming_ren_zheng);
      sKeys.put("layout/activity_su_yuan_0", com.prirara.zhibo01.R.layout.activity_su_yuan);
      sKeys.put("layout/activity_type_details_0", com.prirara.zhibo01.R.layout.activity_type_details);
      sKeys.put("layout/activity_wu_liu_0", com.prirara.zhibo01.R.layout.activity_wu_liu);
      sKeys.put("layout/dialog_sex_setting_0", com.prirara.zhibo01.R.layout.dialog_sex_setting);
      sKeys.put("layout/fragment_home_0", com.prirara.zhibo01.R.layout.fragment_home);
      sKeys.put("layout/fragment_live_broadcast_0", com.prirara.zhibo01.R.layout.fragment_live_broadcast);
      sKeys.put("layout/fragment_luntan_0", com.prirara.zhibo01.R.layout.fragment_luntan);
      sKeys.put("layout/fragment_mine_0", com.prirara.zhibo01.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine2_0", com.prirara.zhibo01.R.layout.fragment_mine2);
      sKeys.put("layout/fragment_news_0", com.prirara.zhibo01.R.layout.fragment_news);
      sKeys.put("layout/fragment_shopping_0", com.prirara.zhibo01.R.layout.fragment_shopping);
      sKeys.put("layout/fragment_shopping3_0", com.prirara.zhibo01.R.layout.fragment_shopping3);
      sKeys.put("layout/fragment_shopping4_0", com.prirara.zhibo01.R.layout.fragment_shopping4);
      sKeys.put("layout/fragment_shopping5_0", com.prirara.zhibo01.R.layout.fragment_shopping5);
      sKeys.put("layout/home_page_fragment_0", com.prirara.zhibo01.R.layout.home_page_fragment);
      sKeys.put("layout/layout_my_dialog_0", com.prirara.zhibo01.R.layout.layout_my_dialog);
      sKeys.put("layout/men_wear_fragment_0", com.prirara.zhibo01.R.layout.men_wear_fragment);
      sKeys.put("layout/pop_0", com.prirara.zhibo01.R.layout.pop);
      sKeys.put("layout/pop_canshu_0", com.prirara.zhibo01.R.layout.pop_canshu);
      // Last of the 36 entries; tag strings are unique keys, so a repeated tag would quietly
      // replace the earlier layout id.
      sKeys.put("layout/pop_guige_0", com.prirara.zhibo01.R.layout.pop_guige);
    }
  }
}
