/*
 * Maps the layout resource ids of the settings screens and a logout dialog to their generated
 * binding classes for Android data binding. getDataBinder turns a layout id into a small internal
 * id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a layout id. Unknown layouts
 * give null or 0 rather than errors, and collectDependencies lists the mappers of four other
 * modules.
 */
package com.nortalix.set;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.set.databinding.ActivityAboutAivoxBindingImpl;
import com.nortalix.set.databinding.ActivityAccountSetBindingImpl;
import com.nortalix.set.databinding.ActivityAdvancedSetBindingImpl;
import com.nortalix.set.databinding.ActivityBusinessCooperationBindingImpl;
import com.nortalix.set.databinding.ActivityPresetLanguageBindingImpl;
import com.nortalix.set.databinding.ActivityPrivacyListBindingImpl;
import com.nortalix.set.databinding.ActivityProCommunicationBindingImpl;
import com.nortalix.set.databinding.ActivitySetAudioFontsizeBindingImpl;
import com.nortalix.set.databinding.ActivitySetBindingImpl;
import com.nortalix.set.databinding.ActivitySetFontsizeBindingImpl;
import com.nortalix.set.databinding.ActivityStorageSpaceBindingImpl;
import com.nortalix.set.databinding.LogoutDialogViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and filled once in static initializers, so instances hold no state of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTAIVOX = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSET = 2;

  private static final int LAYOUT_ACTIVITYADVANCEDSET = 3;

  private static final int LAYOUT_ACTIVITYBUSINESSCOOPERATION = 4;

  private static final int LAYOUT_ACTIVITYPRESETLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYPRIVACYLIST = 6;

  private static final int LAYOUT_ACTIVITYPROCOMMUNICATION = 7;

  private static final int LAYOUT_ACTIVITYSET = 8;

  private static final int LAYOUT_ACTIVITYSETAUDIOFONTSIZE = 9;

  private static final int LAYOUT_ACTIVITYSTORAGESPACE = 10;

  private static final int LAYOUT_LOGOUTDIALOGVIEWLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYSETFONTSIZE = 12;

  /**
   * Sized for 11 entries but given 12; SparseIntArray grows on demand, so the number is only an
   * initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_aivox, LAYOUT_ACTIVITYABOUTAIVOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_set, LAYOUT_ACTIVITYACCOUNTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_set, LAYOUT_ACTIVITYADVANCEDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_cooperation, LAYOUT_ACTIVITYBUSINESSCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preset_language, LAYOUT_ACTIVITYPRESETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_list, LAYOUT_ACTIVITYPRIVACYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_communication, LAYOUT_ACTIVITYPROCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_audio_fontsize, LAYOUT_ACTIVITYSETAUDIOFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage_space, LAYOUT_ACTIVITYSTORAGESPACE);
    // Unlike the other entries, this one takes its layout id from com.nortalix.pay.R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nortalix.pay.R.layout.logout_dialog_view_layout, LAYOUT_LOGOUTDIALOGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_fontsize, LAYOUT_ACTIVITYSETFONTSIZE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_set maps to 8 and selects the LAYOUT_ACTIVITYSET case, while a
    // layout from another module maps to 0, skips the switch and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view; a missing tag throws even though the
      // layout id matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAIVOX: {
          // Only the tag ending in _0 is accepted; any other tag for this layout, such as
          // layout/activity_about_aivox_1, throws IllegalArgumentException with the received
          // value.
          if ("layout/activity_about_aivox_0".equals(tag)) {
            return new ActivityAboutAivoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_aivox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSET: {
          if ("layout/activity_account_set_0".equals(tag)) {
            return new ActivityAccountSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVANCEDSET: {
          if ("layout/activity_advanced_set_0".equals(tag)) {
            return new ActivityAdvancedSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advanced_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSCOOPERATION: {
          if ("layout/activity_business_cooperation_0".equals(tag)) {
            return new ActivityBusinessCooperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_cooperation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESETLANGUAGE: {
          if ("layout/activity_preset_language_0".equals(tag)) {
            return new ActivityPresetLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preset_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYLIST: {
          if ("layout/activity_privacy_list_0".equals(tag)) {
            return new ActivityPrivacyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCOMMUNICATION: {
          if ("layout/activity_pro_communication_0".equals(tag)) {
            return new ActivityProCommunicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_communication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAUDIOFONTSIZE: {
          if ("layout/activity_set_audio_fontsize_0".equals(tag)) {
            return new ActivitySetAudioFontsizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_audio_fontsize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGESPACE: {
          if ("layout/activity_storage_space_0".equals(tag)) {
            return new ActivityStorageSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_space is invalid. Received: " + tag);
        }
        // This case is reached through the entry keyed by com.nortalix.pay.R, so the layoutId
        // passed in must equal that module's id to match.
        case  LAYOUT_LOGOUTDIALOGVIEWLAYOUT: {
          if ("layout/logout_dialog_view_layout_0".equals(tag)) {
            return new LogoutDialogViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_dialog_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETFONTSIZE: {
          if ("layout/activity_set_fontsize_0".equals(tag)) {
            return new ActivitySetFontsizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_fontsize is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids absent from the table return null instead of throwing.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array, checks only the first view's
   * tag for known layouts, and never builds a binding, so every path either returns null or
   * throws.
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
    if (tag == null) {
      return 0;
    }
    // Every id here comes from com.nortalix.pay.R, while INTERNAL_LAYOUT_ID_LOOKUP uses this
    // package's R for all but one entry, so the two tables agree only where both R classes hold
    // the same value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR defines ids 0 to 17, but only those named in InnerBrLookup resolve, so
    // convertBrIdToString(16) for vm gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.common.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it, and so fills sKeys, only when code first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Only ids 0, 1 and 9 have names here; every other id converts to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(9, "model");
    }
  }

  /**
   * Loaded lazily like InnerBrLookup; it holds 12 tag-to-id pairs, and 11 is only the initial
   * capacity hint.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The keys are the same _0 tags that getDataBinder accepts, so a tag that passes there maps
      // back to a layout id here.
      sKeys.put("layout/activity_about_aivox_0", com.nortalix.pay.R.layout.activity_about_aivox);
      sKeys.put("layout/activity_account_set_0", com.nortalix.pay.R.layout.activity_account_set);
      sKeys.put("layout/activity_advanced_set_0", com.nortalix.pay.R.layout.activity_advanced_set);
      sKeys.put("layout/activity_business_cooperation_0", com.nortalix.pay.R.layout.activity_business_cooperation);
      sKeys.put("layout/activity_preset_language_0", com.nortalix.pay.R.layout.activity_preset_language);
      sKeys.put("layout/activity_privacy_list_0", com.nortalix.pay.R.layout.activity_privacy_list);
      sKeys.put("layout/activity_pro_communication_0", com.nortalix.pay.R.layout.activity_pro_communication);
      sKeys.put("layout/activity_set_0", com.nortalix.pay.R.layout.activity_set);
      sKeys.put("layout/activity_set_audio_fontsize_0", com.nortalix.pay.R.layout.activity_set_audio_fontsize);
      sKeys.put("layout/activity_storage_space_0", com.nortalix.pay.R.layout.activity_storage_space);
      sKeys.put("layout/logout_dialog_view_layout_0", com.nortalix.pay.R.layout.logout_dialog_view_layout);
      sKeys.put("layout/activity_set_fontsize_0", com.nortalix.pay.R.layout.activity_set_fontsize);
    }
  }
}
