/*
 * Holds typed references to the views of the dialog_v3_guide layout and offers two ways to get
 * one: inflate builds the layout from a LayoutInflater, and bind attaches to a view already built
 * from that layout. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the overloads that take one. Those overloads hand the layout to ViewDataBinding,
 * which returns the concrete binding. The fields are assigned once in the constructor and are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.MenuBarView;

public abstract class DialogV3GuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuide1;

  @NonNull
  public final ConstraintLayout clGuide2;

  @NonNull
  public final ConstraintLayout clGuide3;

  @NonNull
  public final MenuBarView menuBarGuide;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvNext3;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields; DialogV3GuideBindingImpl passes zero
   * because the layout observes nothing.
   */
  protected DialogV3GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGuide1, ConstraintLayout clGuide2, ConstraintLayout clGuide3, MenuBarView menuBarGuide, TextView tvNext1, TextView tvNext2, TextView tvNext3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuide1 = clGuide1;
    this.clGuide2 = clGuide2;
    this.clGuide3 = clGuide3;
    this.menuBarGuide = menuBarGuide;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvNext3 = tvNext3;
  }

  @NonNull
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters; a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, so the dialog_v3_guide layout
    // is named in only these two places.
    return ViewDataBinding.<DialogV3GuideBinding>inflateInternal(inflater, R.layout.dialog_v3_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root carries no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<DialogV3GuideBinding>inflateInternal(inflater, R.layout.dialog_v3_guide, null, false, component);
  }

  public static DialogV3GuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogV3GuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view built from dialog_v3_guide and narrows it to this
    // type.
    return (DialogV3GuideBinding)bind(component, view, R.layout.dialog_v3_guide);
  }
}
