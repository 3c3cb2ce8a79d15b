/*
 * Maps this module's layout resource ids to their view binding classes for the data binding
 * runtime. A layout id is first turned into a small internal index through a sparse lookup. The
 * root view's tag must then equal the one expected tag string before the matching binding is
 * built. Reverse tables turn a tag back into a layout id and a binding variable index into its
 * name. The base adapters mapper and the lib_base mapper are listed as dependencies so the runtime
 * can consult them as well.
 */
package com.nortalix.lib_common_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.databinding.BgaBannerItemLayoutBindingImpl;
import com.nortalix.lib_common_ui.databinding.DialogDeviceActiveBindingImpl;
import com.nortalix.lib_common_ui.databinding.DialogDeviceConnectBindingImpl;
import com.nortalix.lib_common_ui.databinding.EarphonePowerBindingImpl;
import com.nortalix.lib_common_ui.databinding.RemainingTimeViewLayoutBindingImpl;
import com.nortalix.lib_common_ui.databinding.RemainingTotalTimeViewLayoutBindingImpl;
import com.nortalix.lib_common_ui.databinding.SettingTileLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_BGABANNERITEMLAYOUT = 1;

  private static final int LAYOUT_DIALOGDEVICEACTIVE = 2;

  private static final int LAYOUT_DIALOGDEVICECONNECT = 3;

  private static final int LAYOUT_EARPHONEPOWER = 4;

  private static final int LAYOUT_REMAININGTIMEVIEWLAYOUT = 5;

  private static final int LAYOUT_REMAININGTOTALTIMEVIEWLAYOUT = 6;

  private static final int LAYOUT_SETTINGTILELAYOUT = 7;

  /**
   * Sized for the seven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bga_banner_item_layout, LAYOUT_BGABANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_active, LAYOUT_DIALOGDEVICEACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_connect, LAYOUT_DIALOGDEVICECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earphone_power, LAYOUT_EARPHONEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remaining_time_view_layout, LAYOUT_REMAININGTIMEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remaining_total_time_view_layout, LAYOUT_REMAININGTOTALTIMEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_tile_layout, LAYOUT_SETTINGTILELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view carries no tag is a hard error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag string. Any other tag, such as one belonging to a
      // different layout, throws with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_BGABANNERITEMLAYOUT: {
          if ("layout/bga_banner_item_layout_0".equals(tag)) {
            return new BgaBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bga_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEACTIVE: {
          if ("layout/dialog_device_active_0".equals(tag)) {
            return new DialogDeviceActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_active is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICECONNECT: {
          if ("layout/dialog_device_connect_0".equals(tag)) {
            return new DialogDeviceConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_EARPHONEPOWER: {
          if ("layout/earphone_power_0".equals(tag)) {
            return new EarphonePowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earphone_power is invalid. Received: " + tag);
        }
        case  LAYOUT_REMAININGTIMEVIEWLAYOUT: {
          if ("layout/remaining_time_view_layout_0".equals(tag)) {
            return new RemainingTimeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remaining_time_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REMAININGTOTALTIMEVIEWLAYOUT: {
          if ("layout/remaining_total_time_view_layout_0".equals(tag)) {
            return new RemainingTotalTimeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remaining_total_time_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGTILELAYOUT: {
          if ("layout/setting_tile_layout_0".equals(tag)) {
            return new SettingTileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_tile_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same value that means "unknown"
    // in the layout lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent keys, so any index other than 0 or 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and the list keeps that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by their index; index 1 is the clickListener variable that the
   * dialog views set on their bindings.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: it maps each tag string to its layout resource id
   * and holds the same seven entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/bga_banner_item_layout_0", R.layout.bga_banner_item_layout);
      sKeys.put("layout/dialog_device_active_0", R.layout.dialog_device_active);
      sKeys.put("layout/dialog_device_connect_0", R.layout.dialog_device_connect);
      sKeys.put("layout/earphone_power_0", R.layout.earphone_power);
      sKeys.put("layout/remaining_time_view_layout_0", R.layout.remaining_time_view_layout);
      sKeys.put("layout/remaining_total_time_view_layout_0", R.layout.remaining_total_time_view_layout);
      sKeys.put("layout/setting_tile_layout_0", R.layout.setting_tile_layout);
    }
  }
}
