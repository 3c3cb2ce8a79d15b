/*
 * Holds typed references to the views of the pop_memo_filter layout. There are five groups (all,
 * completed, expired, no reminder, reminder), each with a RelativeLayout, a TextView and an
 * ImageView, plus line views for four of the groups but none for expired. inflate builds the view
 * tree and passes its root to bind. bind looks up each of the 19 child ids in a fixed order and
 * either returns a binding holding all of them or throws for the first id it cannot find. The root
 * must be a ConstraintLayout because bind casts it.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.memo.R;

public final class PopMemoFilterBinding implements ViewBinding {
  /**
   * getRoot returns this with the ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterCompleted;

  @NonNull
  public final TextView filterExpired;

  @NonNull
  public final TextView filterNoReminder;

  @NonNull
  public final TextView filterReminder;

  @NonNull
  public final ImageView ivFilterAll;

  @NonNull
  public final ImageView ivFilterCompleted;

  @NonNull
  public final ImageView ivFilterExpired;

  @NonNull
  public final ImageView ivFilterNoReminder;

  @NonNull
  public final ImageView ivFilterReminder;

  /**
   * Only four line views exist and there is no lineFilterExpired, so code that treats the five
   * groups alike must skip expired here.
   */
  @NonNull
  public final View lineFilterAll;

  @NonNull
  public final View lineFilterCompleted;

  @NonNull
  public final View lineFilterNoReminder;

  @NonNull
  public final View lineFilterReminder;

  @NonNull
  public final RelativeLayout rlFilterAll;

  @NonNull
  public final RelativeLayout rlFilterCompleted;

  @NonNull
  public final RelativeLayout rlFilterExpired;

  @NonNull
  public final RelativeLayout rlFilterNoReminder;

  @NonNull
  public final RelativeLayout rlFilterReminder;

  private PopMemoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterAll,
      @NonNull TextView filterCompleted, @NonNull TextView filterExpired,
      @NonNull TextView filterNoReminder, @NonNull TextView filterReminder,
      @NonNull ImageView ivFilterAll, @NonNull ImageView ivFilterCompleted,
      @NonNull ImageView ivFilterExpired, @NonNull ImageView ivFilterNoReminder,
      @NonNull ImageView ivFilterReminder, @NonNull View lineFilterAll,
      @NonNull View lineFilterCompleted, @NonNull View lineFilterNoReminder,
      @NonNull View lineFilterReminder, @NonNull RelativeLayout rlFilterAll,
      @NonNull RelativeLayout rlFilterCompleted, @NonNull RelativeLayout rlFilterExpired,
      @NonNull RelativeLayout rlFilterNoReminder, @NonNull RelativeLayout rlFilterReminder) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterCompleted = filterCompleted;
    this.filterExpired = filterExpired;
    this.filterNoReminder = filterNoReminder;
    this.filterReminder = filterReminder;
    this.ivFilterAll = ivFilterAll;
    this.ivFilterCompleted = ivFilterCompleted;
    this.ivFilterExpired = ivFilterExpired;
    this.ivFilterNoReminder = ivFilterNoReminder;
    this.ivFilterReminder = ivFilterReminder;
    this.lineFilterAll = lineFilterAll;
    this.lineFilterCompleted = lineFilterCompleted;
    this.lineFilterNoReminder = lineFilterNoReminder;
    this.lineFilterReminder = lineFilterReminder;
    this.rlFilterAll = rlFilterAll;
    this.rlFilterCompleted = rlFilterCompleted;
    this.rlFilterExpired = rlFilterExpired;
    this.rlFilterNoReminder = rlFilterNoReminder;
    this.rlFilterReminder = rlFilterReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMemoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMemoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; passing parent only lets it build layout params for
    // it. Attaching is done by addView, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_memo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMemoFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block to the error code that follows it. The only
    // normal exit is the return inside the block.
    missingId: {
      id = R.id.filter_all;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view has the id.
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      // Each following lookup repeats this pattern, and the order decides which id is reported
      // when several are missing. For example, if filter_completed and iv_filter_all are both
      // absent, filter_completed is the one named.
      id = R.id.filter_completed;
      TextView filterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (filterCompleted == null) {
        break missingId;
      }

      id = R.id.filter_expired;
      TextView filterExpired = ViewBindings.findChildViewById(rootView, id);
      if (filterExpired == null) {
        break missingId;
      }

      id = R.id.filter_no_reminder;
      TextView filterNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (filterNoReminder == null) {
        break missingId;
      }

      id = R.id.filter_reminder;
      TextView filterReminder = ViewBindings.findChildViewById(rootView, id);
      if (filterReminder == null) {
        break missingId;
      }

      id = R.id.iv_filter_all;
      ImageView ivFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAll == null) {
        break missingId;
      }

      id = R.id.iv_filter_completed;
      ImageView ivFilterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCompleted == null) {
        break missingId;
      }

      id = R.id.iv_filter_expired;
      ImageView ivFilterExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExpired == null) {
        break missingId;
      }

      id = R.id.iv_filter_no_reminder;
      ImageView ivFilterNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterNoReminder == null) {
        break missingId;
      }

      id = R.id.iv_filter_reminder;
      ImageView ivFilterReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterReminder == null) {
        break missingId;
      }

      // Line lookups come after all the image views and cover only four ids.
      id = R.id.line_filter_all;
      View lineFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterAll == null) {
        break missingId;
      }

      id = R.id.line_filter_completed;
      View lineFilterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterCompleted == null) {
        break missingId;
      }

      id = R.id.line_filter_no_reminder;
      View lineFilterNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterNoReminder == null) {
        break missingId;
      }

      id = R.id.line_filter_reminder;
      View lineFilterReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterReminder == null) {
        break missingId;
      }

      // The RelativeLayout groups are looked up last, so a layout missing both a text view and a
      // group reports the text view's id.
      id = R.id.rl_filter_all;
      RelativeLayout rlFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAll == null) {
        break missingId;
      }

      id = R.id.rl_filter_completed;
      RelativeLayout rlFilterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterCompleted == null) {
        break missingId;
      }

      id = R.id.rl_filter_expired;
      RelativeLayout rlFilterExpired = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterExpired == null) {
        break missingId;
      }

      id = R.id.rl_filter_no_reminder;
      RelativeLayout rlFilterNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterNoReminder == null) {
        break missingId;
      }

      id = R.id.rl_filter_reminder;
      RelativeLayout rlFilterReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterReminder == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new PopMemoFilterBinding((ConstraintLayout) rootView, filterAll, filterCompleted,
          filterExpired, filterNoReminder, filterReminder, ivFilterAll, ivFilterCompleted,
          ivFilterExpired, ivFilterNoReminder, ivFilterReminder, lineFilterAll, lineFilterCompleted,
          lineFilterNoReminder, lineFilterReminder, rlFilterAll, rlFilterCompleted,
          rlFilterExpired, rlFilterNoReminder, rlFilterReminder);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This
    // String and the block label share the name missingId, but they live in different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
