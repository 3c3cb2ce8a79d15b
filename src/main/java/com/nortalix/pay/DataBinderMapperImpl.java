/*
 * Sends data binding requests for this module's layouts to the matching binding classes. A layout
 * resource id is first turned into a small local number by INTERNAL_LAYOUT_ID_LOOKUP. That number
 * picks a switch case, which checks the root view's tag string before it builds the binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns a
 * BR number back into its name. Layouts this mapper does not know give null, and
 * collectDependencies lists the mappers of the other modules.
 */
package com.nortalix.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.databinding.ActivityOrderListBindingImpl;
import com.nortalix.pay.databinding.ActivityPurchaseBindingImpl;
import com.nortalix.pay.databinding.ActivityTransTimeDetailBindingImpl;
import com.nortalix.pay.databinding.FragmentTransTimeBuyBindingImpl;
import com.nortalix.pay.databinding.FragmentTransTimeDetailBindingImpl;
import com.nortalix.pay.databinding.FragmentVipJoinBindingImpl;
import com.nortalix.pay.databinding.ItemBenefitsDetailBindingImpl;
import com.nortalix.pay.databinding.ItemCardDetailBindingImpl;
import com.nortalix.pay.databinding.ItemTimePackageOrderBindingImpl;
import com.nortalix.pay.databinding.ItemTransTimeDetailBindingImpl;
import com.nortalix.pay.databinding.ItemVipPackageBuyBindingImpl;
import com.nortalix.pay.databinding.ItemVipRightDetailBindingImpl;
import com.nortalix.pay.databinding.TimeChargeNoticeViewLayoutBindingImpl;
import com.nortalix.pay.databinding.ViewTimeUseRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not one of these fourteen.
   */
  private static final int LAYOUT_ACTIVITYORDERLIST = 1;

  private static final int LAYOUT_ACTIVITYPURCHASE = 2;

  private static final int LAYOUT_ACTIVITYTRANSTIMEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTTRANSTIMEBUY = 4;

  private static final int LAYOUT_FRAGMENTTRANSTIMEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTVIPJOIN = 6;

  private static final int LAYOUT_ITEMBENEFITSDETAIL = 7;

  private static final int LAYOUT_ITEMCARDDETAIL = 8;

  private static final int LAYOUT_ITEMTIMEPACKAGEORDER = 9;

  private static final int LAYOUT_ITEMTRANSTIMEDETAIL = 10;

  private static final int LAYOUT_ITEMVIPPACKAGEBUY = 11;

  private static final int LAYOUT_ITEMVIPRIGHTDETAIL = 12;

  private static final int LAYOUT_TIMECHARGENOTICEVIEWLAYOUT = 13;

  private static final int LAYOUT_VIEWTIMEUSERULE = 14;

  /**
   * Maps R.layout ids to the local numbers above. The capacity of 14 matches the fourteen entries
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry here needs a case in getDataBinder and a tag in InnerLayoutIdLookup. A layout
    // added in only one of these places either falls through to null or cannot be found by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_time_detail, LAYOUT_ACTIVITYTRANSTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_time_buy, LAYOUT_FRAGMENTTRANSTIMEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_time_detail, LAYOUT_FRAGMENTTRANSTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_join, LAYOUT_FRAGMENTVIPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_benefits_detail, LAYOUT_ITEMBENEFITSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_detail, LAYOUT_ITEMCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_package_order, LAYOUT_ITEMTIMEPACKAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans_time_detail, LAYOUT_ITEMTRANSTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_package_buy, LAYOUT_ITEMVIPPACKAGEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_right_detail, LAYOUT_ITEMVIPRIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_charge_notice_view_layout, LAYOUT_TIMECHARGENOTICEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_use_rule, LAYOUT_VIEWTIMEUSERULE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_purchase gives 2 and is handled by the
    // LAYOUT_ACTIVITYPURCHASE case. An id that is not in the table gives 0, skips the whole block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from the expected layout. A missing
      // tag on a known layout throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the string "layout/<name>_0" for its layout. Any other tag
      // throws IllegalArgumentException, so no binding is ever built over the wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERLIST: {
          // equals is called on the string literal, so a tag that is not a String simply fails to
          // match and reaches the throw below.
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSTIMEDETAIL: {
          if ("layout/activity_trans_time_detail_0".equals(tag)) {
            return new ActivityTransTimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_time_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSTIMEBUY: {
          if ("layout/fragment_trans_time_buy_0".equals(tag)) {
            return new FragmentTransTimeBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trans_time_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSTIMEDETAIL: {
          if ("layout/fragment_trans_time_detail_0".equals(tag)) {
            return new FragmentTransTimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trans_time_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPJOIN: {
          if ("layout/fragment_vip_join_0".equals(tag)) {
            return new FragmentVipJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBENEFITSDETAIL: {
          if ("layout/item_benefits_detail_0".equals(tag)) {
            return new ItemBenefitsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_benefits_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDDETAIL: {
          if ("layout/item_card_detail_0".equals(tag)) {
            return new ItemCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEPACKAGEORDER: {
          if ("layout/item_time_package_order_0".equals(tag)) {
            return new ItemTimePackageOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_package_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSTIMEDETAIL: {
          if ("layout/item_trans_time_detail_0".equals(tag)) {
            return new ItemTransTimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trans_time_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPACKAGEBUY: {
          if ("layout/item_vip_package_buy_0".equals(tag)) {
            return new ItemVipPackageBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_package_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPRIGHTDETAIL: {
          if ("layout/item_vip_right_detail_0".equals(tag)) {
            return new ItemVipRightDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_right_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMECHARGENOTICEVIEWLAYOUT: {
          if ("layout/time_charge_notice_view_layout_0".equals(tag)) {
            return new TimeChargeNoticeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_charge_notice_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIMEUSERULE: {
          if ("layout/view_time_use_rule_0".equals(tag)) {
            return new ViewTimeUseRuleBindingImpl(component, view);
          }
          // The last case follows the same pattern as the others: it builds the binding if the tag
          // matches and throws otherwise.
          throw new IllegalArgumentException("The tag for view_time_use_rule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so only this module's layouts get the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every layout,
    // known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_vip_join_0" gives R.layout.fragment_vip_join. An unknown tag
    // makes HashMap.get return null, which the next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Only ids 0, 1, 9 and 15 are stored, so for
    // example BR.isEditMode (5) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with four mapper instances on each call. The capacity of 4 matches the
    // four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.common.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for only four of the sixteen BR ids. The keys are the same numbers as the matching
   * BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(9, "model");
      sKeys.put(15, "xmlmodel");
    }
  }

  /**
   * Holds the same tag strings that getDataBinder checks, each mapped to its layout resource id.
   * This is the reverse of the lookup that getDataBinder starts from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each tag here must match, character for character, the literal compared in the matching
      // getDataBinder case. Otherwise getLayoutId and getDataBinder would disagree about the same
      // layout.
      sKeys.put("layout/activity_order_list_0", com.nortalix.pay.R.layout.activity_order_list);
      sKeys.put("layout/activity_purchase_0", com.nortalix.pay.R.layout.activity_purchase);
      sKeys.put("layout/activity_trans_time_detail_0", com.nortalix.pay.R.layout.activity_trans_time_detail);
      sKeys.put("layout/fragment_trans_time_buy_0", com.nortalix.pay.R.layout.fragment_trans_time_buy);
      sKeys.put("layout/fragment_trans_time_detail_0", com.nortalix.pay.R.layout.fragment_trans_time_detail);
      sKeys.put("layout/fragment_vip_join_0", com.nortalix.pay.R.layout.fragment_vip_join);
      sKeys.put("layout/item_benefits_detail_0", com.nortalix.pay.R.layout.item_benefits_detail);
      sKeys.put("layout/item_card_detail_0", com.nortalix.pay.R.layout.item_card_detail);
      sKeys.put("layout/item_time_package_order_0", com.nortalix.pay.R.layout.item_time_package_order);
      sKeys.put("layout/item_trans_time_detail_0", com.nortalix.pay.R.layout.item_trans_time_detail);
      sKeys.put("layout/item_vip_package_buy_0", com.nortalix.pay.R.layout.item_vip_package_buy);
      sKeys.put("layout/item_vip_right_detail_0", com.nortalix.pay.R.layout.item_vip_right_detail);
      sKeys.put("layout/time_charge_notice_view_layout_0", com.nortalix.pay.R.layout.time_charge_notice_view_layout);
      sKeys.put("layout/view_time_use_rule_0", com.nortalix.pay.R.layout.view_time_use_rule);
    }
  }
}
