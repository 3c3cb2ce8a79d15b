/*
 * Holds typed references to the title view and notice text view of the activity_notice_detail
 * layout. It offers static factories that inflate the layout or bind a view tree already inflated
 * from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_notice_detail. The returned subclass fills the two final fields through the
 * protected constructor, and the layout's root has no public field here.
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
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvNotiContent;

  protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLinearView titleView, TextView tvNotiContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvNotiContent = tvNotiContent;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
  }

  public static ActivityNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from activity_notice_detail, since the result is cast to this
    // type.
    return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
  }
}
