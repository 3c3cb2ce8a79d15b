/*
 * Lets data binding build this module's generated binding classes. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The inflated root view's tag
 * must then equal one exact string before the matching binding class is constructed. getLayoutId
 * goes the other way, from such a tag back to the resource id, while convertBrIdToString turns a
 * binding variable id into its name. Any layout or tag not in these tables yields null or 0, so
 * the framework can try the mappers that collectDependencies returns.
 */
package com.nortalix.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.databinding.ActivityAccountSecurityBindingImpl;
import com.nortalix.account.databinding.ActivityGmailLoginBindingImpl;
import com.nortalix.account.databinding.ActivityLoginByPwdBindingImpl;
import com.nortalix.account.databinding.ActivityLoginCompanyAccountBindingImpl;
import com.nortalix.account.databinding.ActivityLoginOneKeyBindingImpl;
import com.nortalix.account.databinding.ActivityResetPhoneOrEmailBindingImpl;
import com.nortalix.account.databinding.ActivityResetPwdBindingImpl;
import com.nortalix.account.databinding.ActivitySafeCheckBindingImpl;
import com.nortalix.account.databinding.ActivitySetNewPwdBindingImpl;
import com.nortalix.account.databinding.ActivityVerifyCheckBindingImpl;
import com.nortalix.account.databinding.ActivityVerifyCheckSuccessBindingImpl;
import com.nortalix.account.databinding.FragmentAccountDestructionBindingImpl;
import com.nortalix.account.databinding.FragmentLoginBycodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the account module's layout ids and root tags to its binding classes. Layouts of other
 * modules get null here; collectDependencies names the mappers that cover them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  private static final int LAYOUT_ACTIVITYGMAILLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINBYPWD = 3;

  private static final int LAYOUT_ACTIVITYLOGINCOMPANYACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 5;

  private static final int LAYOUT_ACTIVITYRESETPHONEOREMAIL = 6;

  private static final int LAYOUT_ACTIVITYRESETPWD = 7;

  private static final int LAYOUT_ACTIVITYSAFECHECK = 8;

  private static final int LAYOUT_ACTIVITYSETNEWPWD = 9;

  private static final int LAYOUT_ACTIVITYVERIFYCHECK = 10;

  private static final int LAYOUT_ACTIVITYVERIFYCHECKSUCCESS = 11;

  private static final int LAYOUT_FRAGMENTACCOUNTDESTRUCTION = 12;

  private static final int LAYOUT_FRAGMENTLOGINBYCODE = 13;

  /**
   * The capacity of 13 only presizes the array for the thirteen layouts put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The three tables must stay in step: a layout added here also needs a case in getDataBinder
    // and its tag string in InnerLayoutIdLookup, or lookups in one direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmail_login, LAYOUT_ACTIVITYGMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_pwd, LAYOUT_ACTIVITYLOGINBYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_company_account, LAYOUT_ACTIVITYLOGINCOMPANYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_phone_or_email, LAYOUT_ACTIVITYRESETPHONEOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_check, LAYOUT_ACTIVITYSAFECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_pwd, LAYOUT_ACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_check, LAYOUT_ACTIVITYVERIFYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_check_success, LAYOUT_ACTIVITYVERIFYCHECKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_destruction, LAYOUT_FRAGMENTACCOUNTDESTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_bycode, LAYOUT_FRAGMENTLOGINBYCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_reset_pwd maps to 7 and reaches the activity_reset_pwd case,
    // while an id from another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this module owns, a root with no tag cannot be checked against the expected
      // string, so the method throws instead of returning null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          // Each case compares the tag with one exact string; any other tag on a mapped layout
          // throws IllegalArgumentException naming the layout and the tag received, rather than
          // binding a class that may not fit the view tree.
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGMAILLOGIN: {
          if ("layout/activity_gmail_login_0".equals(tag)) {
            return new ActivityGmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gmail_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPWD: {
          if ("layout/activity_login_by_pwd_0".equals(tag)) {
            return new ActivityLoginByPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCOMPANYACCOUNT: {
          if ("layout/activity_login_company_account_0".equals(tag)) {
            return new ActivityLoginCompanyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_company_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINONEKEY: {
          if ("layout/activity_login_one_key_0".equals(tag)) {
            return new ActivityLoginOneKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPHONEOREMAIL: {
          if ("layout/activity_reset_phone_or_email_0".equals(tag)) {
            return new ActivityResetPhoneOrEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_phone_or_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECHECK: {
          if ("layout/activity_safe_check_0".equals(tag)) {
            return new ActivitySafeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPWD: {
          if ("layout/activity_set_new_pwd_0".equals(tag)) {
            return new ActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCHECK: {
          if ("layout/activity_verify_check_0".equals(tag)) {
            return new ActivityVerifyCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCHECKSUCCESS: {
          if ("layout/activity_verify_check_success_0".equals(tag)) {
            return new ActivityVerifyCheckSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_check_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDESTRUCTION: {
          if ("layout/fragment_account_destruction_0".equals(tag)) {
            return new FragmentAccountDestructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_destruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBYCODE: {
          if ("layout/fragment_login_bycode_0".equals(tag)) {
            return new FragmentLoginBycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_bycode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts with no local index, because every one of the thirteen cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload never builds a binding: a mapped layout only has its first view's
    // tag checked, and null comes back as it would for an unmapped layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; a missing tag on a mapped layout still
      // throws, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the HashMap, the same result an unknown tag gets
    // below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so any id outside 0 to 15 comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of new mapper instances is built on every call, with the base adapters mapper
    // first and then the mappers of the other packages named here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortalix.common.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_base.DataBinderMapperImpl());
    result.add(new com.nortalix.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variable ids: id 0 is labelled _all and ids 1 to 15 follow the
   * alphabetical order of their names.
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
   * The inverse of the switch in getDataBinder, mapping each tag string to its layout resource id;
   * as a nested class, its static block runs only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_account_security_0", com.nortalix.account.R.layout.activity_account_security);
      sKeys.put("layout/activity_gmail_login_0", com.nortalix.account.R.layout.activity_gmail_login);
      sKeys.put("layout/activity_login_by_pwd_0", com.nortalix.account.R.layout.activity_login_by_pwd);
      sKeys.put("layout/activity_login_company_account_0", com.nortalix.account.R.layout.activity_login_company_account);
      sKeys.put("layout/activity_login_one_key_0", com.nortalix.account.R.layout.activity_login_one_key);
      sKeys.put("layout/activity_reset_phone_or_email_0", com.nortalix.account.R.layout.activity_reset_phone_or_email);
      sKeys.put("layout/activity_reset_pwd_0", com.nortalix.account.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_safe_check_0", com.nortalix.account.R.layout.activity_safe_check);
      sKeys.put("layout/activity_set_new_pwd_0", com.nortalix.account.R.layout.activity_set_new_pwd);
      sKeys.put("layout/activity_verify_check_0", com.nortalix.account.R.layout.activity_verify_check);
      sKeys.put("layout/activity_verify_check_success_0", com.nortalix.account.R.layout.activity_verify_check_success);
      sKeys.put("layout/fragment_account_destruction_0", com.nortalix.account.R.layout.fragment_account_destruction);
      sKeys.put("layout/fragment_login_bycode_0", com.nortalix.account.R.layout.fragment_login_bycode);
    }
  }
}
