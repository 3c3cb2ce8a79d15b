/*
 * Gives typed access to the sixteen AppCompatButton views of the activity_template layout, whose
 * root is a ScrollView. inflate builds the tree detached, attaches it by hand if asked, then calls
 * bind. bind looks each button up by id in a fixed sequence and constructs the binding only when
 * all are found. A missing view stops the sequence at once and becomes a NullPointerException
 * carrying that view's resource name.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton bDialog;

  @NonNull
  public final AppCompatButton bExpandableTxt;

  @NonNull
  public final AppCompatButton bGuide;

  @NonNull
  public final AppCompatButton bKeeplive;

  @NonNull
  public final AppCompatButton bKeyboard;

  @NonNull
  public final AppCompatButton bNotity;

  @NonNull
  public final AppCompatButton bPay;

  @NonNull
  public final AppCompatButton bPhoto;

  @NonNull
  public final AppCompatButton bPickerViewTxt;

  @NonNull
  public final AppCompatButton bPowerfulEt;

  @NonNull
  public final AppCompatButton bPwd;

  @NonNull
  public final AppCompatButton bRunningTxt;

  @NonNull
  public final AppCompatButton bStartmode;

  @NonNull
  public final AppCompatButton bTagflowlayout;

  @NonNull
  public final AppCompatButton bVideo;

  @NonNull
  public final AppCompatButton bViewgroup;

  /**
   * Private, so instances come only from bind, which passes each argument non-null after its
   * lookup succeeded.
   */
  private ActivityTemplateBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton bDialog,
      @NonNull AppCompatButton bExpandableTxt, @NonNull AppCompatButton bGuide,
      @NonNull AppCompatButton bKeeplive, @NonNull AppCompatButton bKeyboard,
      @NonNull AppCompatButton bNotity, @NonNull AppCompatButton bPay,
      @NonNull AppCompatButton bPhoto, @NonNull AppCompatButton bPickerViewTxt,
      @NonNull AppCompatButton bPowerfulEt, @NonNull AppCompatButton bPwd,
      @NonNull AppCompatButton bRunningTxt, @NonNull AppCompatButton bStartmode,
      @NonNull AppCompatButton bTagflowlayout, @NonNull AppCompatButton bVideo,
      @NonNull AppCompatButton bViewgroup) {
    this.rootView = rootView;
    this.bDialog = bDialog;
    this.bExpandableTxt = bExpandableTxt;
    this.bGuide = bGuide;
    this.bKeeplive = bKeeplive;
    this.bKeyboard = bKeyboard;
    this.bNotity = bNotity;
    this.bPay = bPay;
    this.bPhoto = bPhoto;
    this.bPickerViewTxt = bPickerViewTxt;
    this.bPowerfulEt = bPowerfulEt;
    this.bPwd = bPwd;
    this.bRunningTxt = bRunningTxt;
    this.bStartmode = bStartmode;
    this.bTagflowlayout = bTagflowlayout;
    this.bVideo = bVideo;
    this.bViewgroup = bViewgroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so bind always
    // receives the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the failing id. If
      // b_dialog through b_photo are found but b_PickerView_txt is not, the exception names
      // b_PickerView_txt and later ids are never tried.
      id = R.id.b_dialog;
      // findChildViewById searches the descendants of rootView and yields null when nothing has
      // that id, which is what sends control to the break.
      AppCompatButton bDialog = ViewBindings.findChildViewById(rootView, id);
      if (bDialog == null) {
        break missingId;
      }

      id = R.id.b_expandable_txt;
      AppCompatButton bExpandableTxt = ViewBindings.findChildViewById(rootView, id);
      if (bExpandableTxt == null) {
        break missingId;
      }

      id = R.id.b_guide;
      AppCompatButton bGuide = ViewBindings.findChildViewById(rootView, id);
      if (bGuide == null) {
        break missingId;
      }

      id = R.id.b_keeplive;
      AppCompatButton bKeeplive = ViewBindings.findChildViewById(rootView, id);
      if (bKeeplive == null) {
        break missingId;
      }

      id = R.id.b_keyboard;
      AppCompatButton bKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (bKeyboard == null) {
        break missingId;
      }

      id = R.id.b_notity;
      AppCompatButton bNotity = ViewBindings.findChildViewById(rootView, id);
      if (bNotity == null) {
        break missingId;
      }

      id = R.id.b_pay;
      AppCompatButton bPay = ViewBindings.findChildViewById(rootView, id);
      if (bPay == null) {
        break missingId;
      }

      id = R.id.b_photo;
      AppCompatButton bPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bPhoto == null) {
        break missingId;
      }

      // This id keeps its mixed case, so a missing view shows up in the message exactly as
      // b_PickerView_txt.
      id = R.id.b_PickerView_txt;
      AppCompatButton bPickerViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (bPickerViewTxt == null) {
        break missingId;
      }

      id = R.id.b_powerful_et;
      AppCompatButton bPowerfulEt = ViewBindings.findChildViewById(rootView, id);
      if (bPowerfulEt == null) {
        break missingId;
      }

      id = R.id.b_pwd;
      AppCompatButton bPwd = ViewBindings.findChildViewById(rootView, id);
      if (bPwd == null) {
        break missingId;
      }

      id = R.id.b_running_txt;
      AppCompatButton bRunningTxt = ViewBindings.findChildViewById(rootView, id);
      if (bRunningTxt == null) {
        break missingId;
      }

      id = R.id.b_startmode;
      AppCompatButton bStartmode = ViewBindings.findChildViewById(rootView, id);
      if (bStartmode == null) {
        break missingId;
      }

      id = R.id.b_tagflowlayout;
      AppCompatButton bTagflowlayout = ViewBindings.findChildViewById(rootView, id);
      if (bTagflowlayout == null) {
        break missingId;
      }

      id = R.id.b_video;
      AppCompatButton bVideo = ViewBindings.findChildViewById(rootView, id);
      if (bVideo == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a view.
      id = R.id.b_viewgroup;
      AppCompatButton bViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (bViewgroup == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root is another kind of view, even
      // though all buttons were found.
      return new ActivityTemplateBinding((ScrollView) rootView, bDialog, bExpandableTxt, bGuide,
          bKeeplive, bKeyboard, bNotity, bPay, bPhoto, bPickerViewTxt, bPowerfulEt, bPwd,
          bRunningTxt, bStartmode, bTagflowlayout, bVideo, bViewgroup);
    }
    // getResourceName returns the full name, such as "com.nortalix.jvc:id/b_pay". It throws if
    // id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown with the resource name rather than arising from a dereference, so
    // the message points at the layout entry lacking the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
