/*
 * Binds the activity_running_text_view_demo layout, whose root is a SwipeRefreshLayout holding two
 * NumberRunningTextView children. inflate builds the tree and passes it to bind. bind casts the
 * root, looks up the two children in order, and either builds the binding or throws with the name
 * of the first ID it could not find.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.view.NumberRunningTextView;

public final class ActivityRunningTextViewDemoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout srlRoot;

  @NonNull
  public final NumberRunningTextView tvMoney;

  @NonNull
  public final NumberRunningTextView tvNum;

  private ActivityRunningTextViewDemoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout srlRoot, @NonNull NumberRunningTextView tvMoney,
      @NonNull NumberRunningTextView tvNum) {
    this.rootView = rootView;
    this.srlRoot = srlRoot;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunningTextViewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningTextViewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; it is attached below only if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_running_text_view_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningTextViewDemoBinding bind(@NonNull View rootView) {
    // The root view itself is the srl_root layout.
    SwipeRefreshLayout srlRoot = (SwipeRefreshLayout) rootView;

    int id;
    // id is updated before each lookup, so after a break it names the failing child: with tv_money
    // present and tv_num absent, the message names tv_num.
    missingId: {
      id = R.id.tv_money;
      NumberRunningTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      NumberRunningTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // srlRoot and the re-cast rootView are the same object; a root that is not a
      // SwipeRefreshLayout already fails at the earlier cast, before any lookup.
      return new ActivityRunningTextViewDemoBinding((SwipeRefreshLayout) rootView, srlRoot,
          tvMoney, tvNum);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
