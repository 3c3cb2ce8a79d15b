/*
 * Gives typed access to the two named views of the item_conversation_text layout, its root
 * ConstraintLayout and an EditTextInList, and holds a Transcribe model. The static inflate and
 * bind methods give ViewDataBinding the layout id so it builds the concrete subclass, which passes
 * the views in through the protected constructor. setXmlmodel is left to that subclass, and
 * getXmlmodel reads mXmlmodel.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Abstract; instances come from the static factories, and both view fields are final.
 */
public abstract class ItemConversationTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditTextInList tvContent;

  /**
   * Set by the subclass and returned by getXmlmodel; null until a model is supplied.
   */
  @Bindable
  protected Transcribe mXmlmodel;

  /**
   * The int is the number of observable local fields the base class tracks; cl and tvContent must
   * be views from this layout, since they are assigned once.
   */
  protected ItemConversationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, EditTextInList tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvContent = tvContent;
  }

  public abstract void setXmlmodel(@Nullable Transcribe xmlmodel);

  @Nullable
  public Transcribe getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemConversationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params and the caller attaches the view.
    return ViewDataBinding.<ItemConversationTextBinding>inflateInternal(inflater, R.layout.item_conversation_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root comes back detached and without container layout params.
    return ViewDataBinding.<ItemConversationTextBinding>inflateInternal(inflater, R.layout.item_conversation_text, null, false, component);
  }

  public static ItemConversationTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class creates for an already inflated
    // view.
    return (ItemConversationTextBinding)bind(component, view, R.layout.item_conversation_text);
  }
}
