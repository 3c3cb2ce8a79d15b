/*
 * Exposes the views of item_ai_chat as final fields for code that drives them directly, since no
 * bindable variable is declared. Its twenty-two views are nine ImageViews, six LinearLayouts, one
 * RelativeLayout, one EditText, four TextViews and one plain View, each typed by its own class. A
 * concrete subclass passes every view through the protected constructor. The static inflate and
 * bind overloads return a binding for item_ai_chat, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView ivAnswerSelect;

  @NonNull
  public final ImageView ivCreating;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivQuestionSelect;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llAnswerSelect;

  @NonNull
  public final LinearLayout llBaseOnFiles;

  @NonNull
  public final LinearLayout llCreating;

  @NonNull
  public final LinearLayout llQuestionSelect;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * This field is an EditText although it is named like the TextView fields, so its getText
   * returns an Editable.
   */
  @NonNull
  public final EditText tvAnswer;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTodoPrefix;

  /**
   * This is a plain View, so only generic View calls apply to it.
   */
  @NonNull
  public final View vAnswerSelect;

  /**
   * All twenty-two views are positional arguments, and several share a type. Swapping two
   * ImageView or LinearLayout arguments therefore compiles but binds those fields to the wrong
   * views.
   */
  protected ItemAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCopy,
      ImageView icDownload,
      ImageView icEdit,
      ImageView icRefresh,
      ImageView icShare,
      ImageView ivAnswerSelect,
      ImageView ivCreating,
      ImageView ivImg,
      ImageView ivQuestionSelect,
      LinearLayout llAnswer,
      LinearLayout llAnswerSelect,
      LinearLayout llBaseOnFiles,
      LinearLayout llCreating,
      LinearLayout llQuestionSelect,
      LinearLayout llTodo,
      RelativeLayout rlImg,
      EditText tvAnswer,
      TextView tvBackground,
      TextView tvHint,
      TextView tvQuestion,
      TextView tvTodoPrefix,
      View vAnswerSelect) {
    // _localFieldCount is passed to the superclass unchanged, and the view fields are assigned
    // only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.icCopy = icCopy;
    this.icDownload = icDownload;
    this.icEdit = icEdit;
    this.icRefresh = icRefresh;
    this.icShare = icShare;
    this.ivAnswerSelect = ivAnswerSelect;
    this.ivCreating = ivCreating;
    this.ivImg = ivImg;
    this.ivQuestionSelect = ivQuestionSelect;
    this.llAnswer = llAnswer;
    this.llAnswerSelect = llAnswerSelect;
    this.llBaseOnFiles = llBaseOnFiles;
    this.llCreating = llCreating;
    this.llQuestionSelect = llQuestionSelect;
    this.llTodo = llTodo;
    this.rlImg = rlImg;
    this.tvAnswer = tvAnswer;
    this.tvBackground = tvBackground;
    this.tvHint = tvHint;
    this.tvQuestion = tvQuestion;
    this.tvTodoPrefix = tvTodoPrefix;
    this.vAnswerSelect = vAnswerSelect;
  }

  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<ItemAiChatBinding>inflateInternal(inflater, R.layout.item_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view and supplies its layout params.
    return ViewDataBinding.<ItemAiChatBinding>inflateInternal(inflater, R.layout.item_ai_chat, null, false, component);
  }

  public static ItemAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from item_ai_chat; the result is cast to this class.
    return (ItemAiChatBinding)bind(component, view, R.layout.item_ai_chat);
  }
}
