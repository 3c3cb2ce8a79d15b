/*
 * Gives typed access to the views of the item_conversation_left layout and holds the Transcribe
 * model bound to it. Instances come only from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding so it can build the concrete subclass. That subclass hands the
 * located views to the protected constructor and implements setXmlmodel, while getXmlmodel reads
 * the shared mXmlmodel field. Callers inflate or bind first, then read the public view fields and
 * set the model.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.view.EditTextInList;

/**
 * Abstract, so callers never construct it directly; every view field is final and assigned exactly
 * once in the constructor.
 */
public abstract class ItemConversationLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivToAudio;

  @NonNull
  public final ImageView lineContent;

  @NonNull
  public final EditTextInList tvContent;

  @NonNull
  public final TextView tvTranslateResult;

  @Bindable
  protected Transcribe mXmlmodel;

  /**
   * The int is the number of observable local fields the base class tracks; each view argument
   * must be the matching view from the layout, because the final fields cannot be reassigned
   * later.
   */
  protected ItemConversationLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivCopy, ImageView ivToAudio, ImageView lineContent,
      EditTextInList tvContent, TextView tvTranslateResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivCopy = ivCopy;
    this.ivToAudio = ivToAudio;
    this.lineContent = lineContent;
    this.tvContent = tvContent;
    this.tvTranslateResult = tvTranslateResult;
  }

  public abstract void setXmlmodel(@Nullable Transcribe xmlmodel);

  @Nullable
  public Transcribe getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ItemConversationLeftBinding>inflateInternal(inflater, R.layout.item_conversation_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and gets no layout params
    // from a container.
    return ViewDataBinding.<ItemConversationLeftBinding>inflateInternal(inflater, R.layout.item_conversation_left, null, false, component);
  }

  public static ItemConversationLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for this existing view
    // hierarchy.
    return (ItemConversationLeftBinding)bind(component, view, R.layout.item_conversation_left);
  }
}
