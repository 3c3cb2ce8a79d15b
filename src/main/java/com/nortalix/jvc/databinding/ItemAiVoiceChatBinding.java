/*
 * Exposes the one TextView of the item_ai_voice_chat layout, plus static factories that inflate
 * the layout or bind an existing view. Overloads without a component supply DataBindingUtil's
 * default component. The versions that take a component hand the layout id to ViewDataBinding,
 * which builds the concrete binding and fills tvChat through the constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemAiVoiceChatBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and declared non-null, so callers can set text on it directly.
   */
  @NonNull
  public final TextView tvChat;

  protected ItemAiVoiceChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChat = tvChat;
  }

  @NonNull
  public static ItemAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false root only provides layout
    // parameters, and root may be null.
    return ViewDataBinding.<ItemAiVoiceChatBinding>inflateInternal(inflater, R.layout.item_ai_voice_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiVoiceChatBinding>inflateInternal(inflater, R.layout.item_ai_voice_chat, null, false, component);
  }

  public static ItemAiVoiceChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiVoiceChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of item_ai_voice_chat.
    return (ItemAiVoiceChatBinding)bind(component, view, R.layout.item_ai_voice_chat);
  }
}
