/*
 * Maps this module's layout resources to their binding classes for Android data binding. A layout
 * id is first translated to a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the view's tag is checked against that layout's expected tag before the matching binding is
 * built. getLayoutId runs the reverse path, from tag to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns BR ids into property names through InnerBrLookup. The two layout
 * tables and the tag strings in getDataBinder must stay in step, and collectDependencies names the
 * mappers of the modules this one relies on.
 */
package com.nortalix.memo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.memo.databinding.ActivityMemoCreateBindingImpl;
import com.nortalix.memo.databinding.ActivityMemoEditBindingImpl;
import com.nortalix.memo.databinding.ActivityMemoSearchBindingImpl;
import com.nortalix.memo.databinding.FragmentMainMemoBindingImpl;
import com.nortalix.memo.databinding.FragmentMainMemoNewBindingImpl;
import com.nortalix.memo.databinding.IncludeNullView1BindingImpl;
import com.nortalix.memo.databinding.ItemMemoAudioHeadLayoutBindingImpl;
import com.nortalix.memo.databinding.ItemMemoBindingImpl;
import com.nortalix.memo.databinding.ItemMemoNewBindingImpl;
import com.nortalix.memo.databinding.ItemMemoSelectAudioListLayoutBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get yields 0 for an absent key, so 0
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYMEMOCREATE = 1;

  private static final int LAYOUT_ACTIVITYMEMOEDIT = 2;

  private static final int LAYOUT_ACTIVITYMEMOSEARCH = 3;

  private static final int LAYOUT_FRAGMENTMAINMEMO = 4;

  private static final int LAYOUT_FRAGMENTMAINMEMONEW = 5;

  private static final int LAYOUT_INCLUDENULLVIEW1 = 6;

  private static final int LAYOUT_ITEMMEMO = 7;

  private static final int LAYOUT_ITEMMEMOAUDIOHEADLAYOUT = 8;

  private static final int LAYOUT_ITEMMEMONEW = 9;

  private static final int LAYOUT_ITEMMEMOSELECTAUDIOLISTLAYOUTBINDING = 10;

  /**
   * Sized for the ten layouts registered in the static block below, which runs once when the class
   * is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each entry needs a case in getDataBinder's switch; a layout put here without a case skips
    // the switch and ends in null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_create, LAYOUT_ACTIVITYMEMOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_edit, LAYOUT_ACTIVITYMEMOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_search, LAYOUT_ACTIVITYMEMOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_memo, LAYOUT_FRAGMENTMAINMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_memo_new, LAYOUT_FRAGMENTMAINMEMONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_null_view1, LAYOUT_INCLUDENULLVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo, LAYOUT_ITEMMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo_audio_head_layout, LAYOUT_ITEMMEMOAUDIOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo_new, LAYOUT_ITEMMEMONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo_select_audio_list_layout_binding, LAYOUT_ITEMMEMOSELECTAUDIOLISTLAYOUTBINDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the table and comes back as 0, which skips
    // the switch and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies the layout file it came from; a missing tag throws here,
      // while a tag that doesn't match the layout throws IllegalArgumentException in its case
      // below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0": for example R.layout.item_memo maps to
      // 7, and a view tagged "layout/item_memo_0" yields a new ItemMemoBindingImpl, while any
      // other tag throws with the received value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEMOCREATE: {
          if ("layout/activity_memo_create_0".equals(tag)) {
            return new ActivityMemoCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMOEDIT: {
          if ("layout/activity_memo_edit_0".equals(tag)) {
            return new ActivityMemoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMOSEARCH: {
          if ("layout/activity_memo_search_0".equals(tag)) {
            return new ActivityMemoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMEMO: {
          if ("layout/fragment_main_memo_0".equals(tag)) {
            return new FragmentMainMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMEMONEW: {
          if ("layout/fragment_main_memo_new_0".equals(tag)) {
            return new FragmentMainMemoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_memo_new is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENULLVIEW1: {
          if ("layout/include_null_view1_0".equals(tag)) {
            return new IncludeNullView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_null_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMO: {
          if ("layout/item_memo_0".equals(tag)) {
            return new ItemMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOAUDIOHEADLAYOUT: {
          if ("layout/item_memo_audio_head_layout_0".equals(tag)) {
            return new ItemMemoAudioHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_audio_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMONEW: {
          if ("layout/item_memo_new_0".equals(tag)) {
            return new ItemMemoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOSELECTAUDIOLISTLAYOUTBINDING: {
          if ("layout/item_memo_select_audio_list_layout_binding_0".equals(tag)) {
            return new ItemMemoSelectAudioListLayoutBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_select_audio_list_layout_binding is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either returns
    // a binding or throws.
    return null;
  }

  /**
   * For a view array, a null or empty array returns null, and for a known layout only a missing
   * tag on the first view is checked; no path builds a binding, so every call that doesn't throw
   * returns null.
   */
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
    // A null tag and a tag not in InnerLayoutIdLookup both give 0; for example
    // "layout/item_memo_new_0" gives R.layout.item_memo_new.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not in InnerBrLookup, which holds only 0, 1, 2, 9, 10 and
    // 15, so BR.isBigText (3) returns null while BR.model (9) returns "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the data binding base adapters library and of the common, lib_base and
    // lib_common_ui modules; capacity 4 matches the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.common.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class so the table is built only when convertBrIdToString first reads
   * it, since Java initializes a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isAsking");
      sKeys.put(9, "model");
      sKeys.put(10, "nullViewVisible");
      sKeys.put(15, "xmlmodel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key here must equal the tag accepted there
   * for the same layout, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_memo_create_0", com.nortalix.memo.R.layout.activity_memo_create);
      sKeys.put("layout/activity_memo_edit_0", com.nortalix.memo.R.layout.activity_memo_edit);
      sKeys.put("layout/activity_memo_search_0", com.nortalix.memo.R.layout.activity_memo_search);
      sKeys.put("layout/fragment_main_memo_0", com.nortalix.memo.R.layout.fragment_main_memo);
      sKeys.put("layout/fragment_main_memo_new_0", com.nortalix.memo.R.layout.fragment_main_memo_new);
      sKeys.put("layout/include_null_view1_0", com.nortalix.memo.R.layout.include_null_view1);
      sKeys.put("layout/item_memo_0", com.nortalix.memo.R.layout.item_memo);
      sKeys.put("layout/item_memo_audio_head_layout_0", com.nortalix.memo.R.layout.item_memo_audio_head_layout);
      sKeys.put("layout/item_memo_new_0", com.nortalix.memo.R.layout.item_memo_new);
      sKeys.put("layout/item_memo_select_audio_list_layout_binding_0", com.nortalix.memo.R.layout.item_memo_select_audio_list_layout_binding);
    }
  }
}
