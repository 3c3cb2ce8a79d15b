/*
 * Links HelpAndFeedbackActivity to its layout. The constructor finds title_view, tv_help and
 * tv_feedback under a root view, stores them in the activity's fields, and sends clicks on both
 * text views to onViewClicked through DebouncingOnClickListener. unbind reverses this by clearing
 * the fields and listeners and dropping the target.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View helpView;

  private View feedbackView;

  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing, and the description string is used in that
    // error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    View view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // The view is kept so unbind can detach its click listener later.
    this.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    this.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvHelp = null;
    target.tvFeedback = null;

    // Removing the listeners stops them from holding on to the activity.
    helpView.setOnClickListener(null);
    this.helpView = null;
    feedbackView.setOnClickListener(null);
    this.feedbackView = null;
  }
}
