/*
 * Declares typed view fields for the dialog_audio_info_simple layout as an abstract data-binding
 * class, whose concrete subclass supplies the bound views through the protected constructor. Every
 * inflate and bind overload routes to ViewDataBinding with this layout's resource ID, and the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class DialogAudioInfoSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as PowerfulEditText from the shared UI library, unlike the plain EditText fields below,
   * so the layout must use that class at this ID.
   */
  @NonNull
  public final PowerfulEditText diglogAudioName;

  @NonNull
  public final EditText diglogAudioPeople;

  @NonNull
  public final EditText diglogAuidoAddress;

  @NonNull
  public final TextView diglogNo;

  @NonNull
  public final TextView diglogOk;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view fields are assigned only after super returns.
   */
  protected DialogAudioInfoSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, PowerfulEditText diglogAudioName, EditText diglogAudioPeople,
      EditText diglogAuidoAddress, TextView diglogNo, TextView diglogOk, ImageView ivLocation,
      View line, View line2, LinearLayout llAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.diglogAudioName = diglogAudioName;
    this.diglogAudioPeople = diglogAudioPeople;
    this.diglogAuidoAddress = diglogAuidoAddress;
    this.diglogNo = diglogNo;
    this.diglogOk = diglogOk;
    this.ivLocation = ivLocation;
    this.line = line;
    this.line2 = line2;
    this.llAddress = llAddress;
  }

  @NonNull
  public static DialogAudioInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID under root and builds the binding that data binding
    // registers for it.
    return ViewDataBinding.<DialogAudioInfoSimpleBinding>inflateInternal(inflater, R.layout.dialog_audio_info_simple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioInfoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DialogAudioInfoSimpleBinding>inflateInternal(inflater, R.layout.dialog_audio_info_simple, null, false, component);
  }

  public static DialogAudioInfoSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioInfoSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind, which looks up the binding registered for this layout ID;
    // the cast assumes the view was inflated from that layout.
    return (DialogAudioInfoSimpleBinding)bind(component, view, R.layout.dialog_audio_info_simple);
  }
}
