/*
 * Resolves views inflated from three layouts of this module to their binding classes.
 * getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" before building the binding. getLayoutId goes the other way, from such a tag
 * back to the resource id. convertBrIdToString names binding variable ids, and collectDependencies
 * supplies the base-adapters mapper so its layouts are looked up as well.
 */
package com.nortalix.lib_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.FooterBindingImpl;
import com.nortalix.lib_base.databinding.IncludeNullBindingImpl;
import com.nortalix.lib_base.databinding.IncludeNullViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated bindings. Unknown layouts yield null
 * or 0, so other mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of ours".
   */
  private static final int LAYOUT_FOOTER = 1;

  private static final int LAYOUT_INCLUDENULL = 2;

  private static final int LAYOUT_INCLUDENULLVIEW = 3;

  /**
   * Sized for exactly the three layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_null, LAYOUT_INCLUDENULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_null_view, LAYOUT_INCLUDENULLVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id from another module gives 0 here, skips the switch and returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag tells which layout the view was inflated from, so a view without one cannot be
      // matched and fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FOOTER: {
          // Only the "_0" tag is accepted, so a known layout whose view carries any other tag
          // throws rather than falling through to null.
          if ("layout/footer_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENULL: {
          if ("layout/include_null_0".equals(tag)) {
            return new IncludeNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_null is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENULLVIEW: {
          if ("layout/include_null_view_0".equals(tag)) {
            return new IncludeNullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_null_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty root array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is bound from several roots, so a known id only gets the tag check and still
    // returns null.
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
    if (tag == null) {
      return 0;
    }
    // For example "layout/footer_0" gives R.layout.footer, while an unknown tag is absent from the
    // map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 15 are absent from the SparseArray, which then returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding this mapper makes the library's own base-adapter bindings resolvable next to this
    // module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index is the binding variable id, name is the variable as written in the layouts; id 0 is
   * "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isAsking");
      sKeys.put(3, "isBigText");
      sKeys.put(4, "isDividerLine");
      sKeys.put(5, "isEditMode");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "isFaceMode");
      sKeys.put(8, "isLarge");
      sKeys.put(9, "model");
      sKeys.put(10, "nullViewVisible");
      sKeys.put(11, "question");
      sKeys.put(12, "rippersColor");
      sKeys.put(13, "showMode");
      sKeys.put(14, "state");
      sKeys.put(15, "xmlmodel");
    }
  }

  /**
   * Keys are the root tags checked in getDataBinder; values are the matching layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/include_null_0", R.layout.include_null);
      sKeys.put("layout/include_null_view_0", R.layout.include_null_view);
    }
  }
}
