/*
 * Binds a login-confirmation screen: it stores one TextView in the activity and routes clicks on
 * two views to the same onViewClicked handler, which tells them apart by the view it receives. The
 * binding keeps its own references to both clickable views so that unbind can detach their
 * listeners.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class SweepLoginCodeActivity_ViewBinding implements Unbinder {
  private SweepLoginCodeActivity target;

  /**
   * Kept only so unbind can remove the listener later; the activity has no field for this view.
   */
  private View tvLoginView;

  private View tvLoginCancelView;

  public SweepLoginCodeActivity_ViewBinding(SweepLoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SweepLoginCodeActivity_ViewBinding(final SweepLoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so rapid taps
    // collapse into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_cancel, "method 'onViewClicked'");
    tvLoginCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SweepLoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    // Removing the listeners releases the anonymous classes, which capture the final target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginCancelView.setOnClickListener(null);
    tvLoginCancelView = null;
  }
}
