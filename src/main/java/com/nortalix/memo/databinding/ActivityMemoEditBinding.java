/*
 * Holds typed references to the views of the activity_memo_edit layout.
 * ActivityMemoEditBindingImpl creates it by passing 32 views to the protected constructor, which
 * stores each in a final field. The static inflate methods build the tree from
 * R.layout.activity_memo_edit, and bind wraps an existing tree. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those
 * call inflateInternal or the inherited bind. The class declares no bindable variables, so any
 * screen state lives only in the views themselves.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.memo.R;

public abstract class ActivityMemoEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiGenerating;

  @NonNull
  public final TextView dialogColor;

  @NonNull
  public final TextView dialogEtContent;

  /**
   * The only EditText exposed here. dialogEtContent, next to it, is typed as a plain TextView, so
   * that one cannot be edited through this field's type.
   */
  @NonNull
  public final EditText dialogEtContentExpand;

  @NonNull
  public final TextView dialogNotic;

  @NonNull
  public final TextView dialogNoticAdvance;

  @NonNull
  public final TextView dialogNoticDate;

  @NonNull
  public final TextView dialogNoticDateAdvance;

  @NonNull
  public final TextView dialogRecordDuration;

  /**
   * Plain View references, with no widget type, usable only for generic View calls such as
   * visibility or layout changes.
   */
  @NonNull
  public final View divideAdvance;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final ImageView ivCreating;

  @NonNull
  public final LinearLayout llDialogColor;

  @NonNull
  public final LinearLayout llDialogEtContent;

  @NonNull
  public final LinearLayout llDialogNotic;

  @NonNull
  public final LinearLayout llDialogNoticInAdvance;

  @NonNull
  public final LinearLayout llGenerating;

  @NonNull
  public final LinearLayout llNoteDate;

  @NonNull
  public final LinearLayout llNoteDateAdvance;

  @NonNull
  public final LinearLayout llNoteDateRow;

  @NonNull
  public final LinearLayout llSyncCalendar;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final LinearLayout rlBtn;

  /**
   * Three SwitchCompat toggles. The binding has no variable mirroring them, so their on or off
   * state exists only in each switch's checked property.
   */
  @NonNull
  public final SwitchCompat switchNotic;

  @NonNull
  public final SwitchCompat switchNoticAdvance;

  @NonNull
  public final SwitchCompat switchNoticDate;

  @NonNull
  public final TextView syncCalendarText;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textDel;

  /**
   * The header container; tvTitle, llyBack, textBack and rlBtn are exposed separately alongside
   * it.
   */
  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses construct it. The parameters follow the field order, and
   * ActivityMemoEditBindingImpl must pass its bindings slots in exactly this sequence, already
   * cast.
   */
  protected ActivityMemoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiGenerating, TextView dialogColor, TextView dialogEtContent,
      EditText dialogEtContentExpand, TextView dialogNotic, TextView dialogNoticAdvance,
      TextView dialogNoticDate, TextView dialogNoticDateAdvance, TextView dialogRecordDuration,
      View divideAdvance, View dividerNote, ImageView ivCreating, LinearLayout llDialogColor,
      LinearLayout llDialogEtContent, LinearLayout llDialogNotic,
      LinearLayout llDialogNoticInAdvance, LinearLayout llGenerating, LinearLayout llNoteDate,
      LinearLayout llNoteDateAdvance, LinearLayout llNoteDateRow, LinearLayout llSyncCalendar,
      LinearLayout llyBack, TextView priorityText, LinearLayout rlBtn,
      SwitchCompat switchNotic, SwitchCompat switchNoticAdvance, SwitchCompat switchNoticDate,
      TextView syncCalendarText, TextView textBack, TextView textDel, ConstraintLayout titleView,
      TextView tvTitle) {
    // The base class keeps the root and component and uses _localFieldCount to size its observer
    // table. The subclass passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiGenerating = aiGenerating;
    this.dialogColor = dialogColor;
    this.dialogEtContent = dialogEtContent;
    this.dialogEtContentExpand = dialogEtContentExpand;
    this.dialogNotic = dialogNotic;
    this.dialogNoticAdvance = dialogNoticAdvance;
    this.dialogNoticDate = dialogNoticDate;
    this.dialogNoticDateAdvance = dialogNoticDateAdvance;
    this.dialogRecordDuration = dialogRecordDuration;
    this.divideAdvance = divideAdvance;
    this.dividerNote = dividerNote;
    this.ivCreating = ivCreating;
    this.llDialogColor = llDialogColor;
    this.llDialogEtContent = llDialogEtContent;
    this.llDialogNotic = llDialogNotic;
    this.llDialogNoticInAdvance = llDialogNoticInAdvance;
    this.llGenerating = llGenerating;
    this.llNoteDate = llNoteDate;
    this.llNoteDateAdvance = llNoteDateAdvance;
    this.llNoteDateRow = llNoteDateRow;
    this.llSyncCalendar = llSyncCalendar;
    this.llyBack = llyBack;
    this.priorityText = priorityText;
    this.rlBtn = rlBtn;
    this.switchNotic = switchNotic;
    this.switchNoticAdvance = switchNoticAdvance;
    this.switchNoticDate = switchNoticDate;
    this.syncCalendarText = syncCalendarText;
    this.textBack = textBack;
    this.textDel = textDel;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies the default component for callers who do not have their own.
   */
  @NonNull
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added under root. Either way, the binding's root is
    // the top view of activity_memo_edit.
    return ViewDataBinding.<ActivityMemoEditBinding>inflateInternal(inflater, R.layout.activity_memo_edit, root, attachToRoot, component);
  }

  /**
   * For callers with no parent: this takes the path with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root's layout_ attributes without a container until
    // the view is added to one.
    return ViewDataBinding.<ActivityMemoEditBinding>inflateInternal(inflater, R.layout.activity_memo_edit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating the layout again.
   */
  public static ActivityMemoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id. The cast matches because the same id
    // names activity_memo_edit.
    return (ActivityMemoEditBinding)bind(component, view, R.layout.activity_memo_edit);
  }
}
