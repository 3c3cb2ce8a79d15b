/*
 * Wraps a root view for the memo_custom_week_bar layout without holding any of its child views.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nortalix.memo.R;

import java.util.Objects;

public final class MemoCustomWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MemoCustomWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoCustomWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflating happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate always attaches the layout to parent. The parent itself, not the
    // layout's top view, then becomes the binding root.
    inflater.inflate(R.layout.memo_custom_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static MemoCustomWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MemoCustomWeekBarBinding(rootView);
  }
}
