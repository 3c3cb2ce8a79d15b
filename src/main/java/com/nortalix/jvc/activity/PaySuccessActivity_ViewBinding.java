/*
 * Connects the two buttons of the payment-result layout to PaySuccessActivity.onViewClicked
 * through debouncing listeners. Neither view is stored on the activity, so this binding holds the
 * only references to them and releases them in unbind.
 */
package com.nortalix.jvc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View orderDetailView;

  private View backView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both listeners capture target and pass the clicked view on, so onViewClicked can switch on its
   * id.
   */
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onViewClicked'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners ends their hold on the activity, which they captured in the
    // constructor.
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
