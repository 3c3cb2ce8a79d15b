/*
 * Declares typed references to the podcast-generate layout's seven views: a header, two image
 * buttons, a radio group with two options, and a NoScrollViewPager. It also provides inflate and
 * bind factories for R.layout.activity_podcast_generate. Component-free overloads fill in
 * DataBindingUtil's default component, and every path reaches the layout through ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.NoScrollViewPager;

/**
 * Abstract, so callers obtain it from inflate or bind.
 */
public abstract class ActivityPodcastGenerateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RadioButton rbGenerate;

  @NonNull
  public final RadioButton rbList;

  @NonNull
  public final RadioGroup rgTransType;

  @NonNull
  public final NoScrollViewPager vpPodcast;

  /**
   * Stores each supplied view. rbGenerate and rbList share a type, so their order decides which
   * field gets which button.
   */
  protected ActivityPodcastGenerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, ImageView imgBack, ImageView ivRule,
      RadioButton rbGenerate, RadioButton rbList, RadioGroup rgTransType,
      NoScrollViewPager vpPodcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.imgBack = imgBack;
    this.ivRule = ivRule;
    this.rbGenerate = rbGenerate;
    this.rbList = rbList;
    this.rgTransType = rgTransType;
    this.vpPodcast = vpPodcast;
  }

  /**
   * Delegates with the default component, keeping parent and attachToParent.
   */
  @NonNull
  public static ActivityPodcastGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_podcast_generate through ViewDataBinding and returns the binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastGenerateBinding>inflateInternal(inflater, R.layout.activity_podcast_generate, parent, attachToParent, component);
  }

  /**
   * Detached inflation with no parent layout params.
   */
  @NonNull
  public static ActivityPodcastGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with parent null and attach false.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPodcastGenerateBinding>inflateInternal(inflater, R.layout.activity_podcast_generate, null, false, component);
  }

  /**
   * Wraps an already inflated podcast-generate view tree.
   */
  public static ActivityPodcastGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding through the layout id and casts it to this class.
   */
  @Deprecated
  public static ActivityPodcastGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPodcastGenerateBinding)bind(component, view, R.layout.activity_podcast_generate);
  }
}
