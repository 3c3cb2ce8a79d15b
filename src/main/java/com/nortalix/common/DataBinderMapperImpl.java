/*
 * Resolves an inflated view to the generated binding class for its layout, and back from a tag to
 * a layout id. getDataBinder first turns the resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against that layout's tag before it builds
 * the binding. getLayoutId reads the reverse table, and convertBrIdToString names BR ids. The
 * tables are filled in static initializers and only read after that.
 */
package com.nortalix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nortalix.common.databinding.IncludeRecommendShareBindingImpl;
import com.nortalix.common.databinding.LanguageSelectItemBindingImpl;
import com.nortalix.common.databinding.PopActivePictureBindingImpl;
import com.nortalix.common.databinding.ViewOpreateItemBindingImpl;
import com.nortalix.common.databinding.ViewUploadProgressYellowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated bindings. Unknown layouts yield null
 * or 0, so other mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INCLUDERECOMMENDSHARE = 1;

  private static final int LAYOUT_LANGUAGESELECTITEM = 2;

  private static final int LAYOUT_POPACTIVEPICTURE = 3;

  private static final int LAYOUT_VIEWOPREATEITEM = 4;

  private static final int LAYOUT_VIEWUPLOADPROGRESSYELLOW = 5;

  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recommend_share, LAYOUT_INCLUDERECOMMENDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_select_item, LAYOUT_LANGUAGESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_active_picture, LAYOUT_POPACTIVEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_opreate_item, LAYOUT_VIEWOPREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upload_progress_yellow, LAYOUT_VIEWUPLOADPROGRESSYELLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pop_active_picture maps to 3. A layout id from another module maps to
    // 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECOMMENDSHARE: {
          // Only this exact "_0" tag is accepted. Any other tag on a view of this layout throws
          // IllegalArgumentException.
          if ("layout/include_recommend_share_0".equals(tag)) {
            return new IncludeRecommendShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_recommend_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTITEM: {
          if ("layout/language_select_item_0".equals(tag)) {
            return new LanguageSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPACTIVEPICTURE: {
          if ("layout/pop_active_picture_0".equals(tag)) {
            return new PopActivePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_active_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPREATEITEM: {
          if ("layout/view_opreate_item_0".equals(tag)) {
            return new ViewOpreateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_opreate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPLOADPROGRESSYELLOW: {
          if ("layout/view_upload_progress_yellow_0".equals(tag)) {
            return new ViewUploadProgressYellowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_upload_progress_yellow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is taken from the first root view only.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout id this overload returns null, or throws when
      // the first view of a known layout has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/language_select_item_0" gives R.layout.language_select_item. A tag not
    // in the map gets null from the HashMap and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 mirror the BR constants; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three mappers added below. Data binding also consults these
    // mappers, so layouts from those modules resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes are initialized on their first use, so their tables are built only when
   * getLayoutId or convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // The keys are the same tags that getDataBinder checks.
      sKeys.put("layout/include_recommend_share_0", R.layout.include_recommend_share);
      sKeys.put("layout/language_select_item_0", R.layout.language_select_item);
      sKeys.put("layout/pop_active_picture_0", R.layout.pop_active_picture);
      sKeys.put("layout/view_opreate_item_0", R.layout.view_opreate_item);
      sKeys.put("layout/view_upload_progress_yellow_0", R.layout.view_upload_progress_yellow);
    }
  }
}
