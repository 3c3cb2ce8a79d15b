/*
 * Wires an AudioShareView's layout by assigning its text, image and layout fields by id. It routes
 * clicks from eight views to the single target.onViewClicked(View), which must tell them apart by
 * the view it is passed. Each clickable view is also kept in a private field so unbind() can
 * remove its listener. unbind() then nulls the target's fields and these references, and it throws
 * if called twice.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioShareView_ViewBinding implements Unbinder {
  private AudioShareView target;

  /**
   * Kept only for unbind(). Six of these clickable views have no field on the target, so this is
   * the only reference to them.
   */
  private View fileShareLocalView;

  private View toShareView;

  private View wechatView;

  private View circleView;

  private View qqView;

  private View encryptView;

  private View deleteAfterReadView;

  private View validView;

  public AudioShareView_ViewBinding(AudioShareView target) {
    this(target, target);
  }

  public AudioShareView_ViewBinding(final AudioShareView target, View source) {
    this.target = target;

    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    View view;
    // This view is both stored in a field and given a click handler, so it is found once and then
    // cast; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.file_share_local, "field 'tvFileShareLocal' and method 'onViewClicked'");
    target.tvFileShareLocal = Utils.castView(view, R.id.file_share_local, "field 'tvFileShareLocal'", TextView.class);
    fileShareLocalView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the reset posted by the previous debounced click. Fast double taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_1_share, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toshare, "field 'tvToShare' and method 'onViewClicked'");
    target.tvToShare = Utils.castView(view, R.id.tv_toshare, "field 'tvToShare'", TextView.class);
    toShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEncrypt = Utils.findRequiredViewAsType(source, R.id.iv_encrypt, "field 'ivEncrypt'", ImageView.class);
    target.ivDeleteAfterRead = Utils.findRequiredViewAsType(source, R.id.iv_delete_after_read, "field 'ivDeleteAfterRead'", ImageView.class);
    target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
    target.tvValid_ = Utils.findRequiredViewAsType(source, R.id.tv_valid_, "field 'tvValid_'", TextView.class);
    // From here on, views only receive the click handler and have no target field; the description
    // mentions just the method for error messages.
    view = Utils.findRequiredView(source, R.id.cl_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_circle, "method 'onViewClicked'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_encrypt, "method 'onViewClicked'");
    encryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete_after_read, "method 'onViewClicked'");
    deleteAfterReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_valid, "method 'onViewClicked'");
    validView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioShareView target = this.target;
    // A null target means the bindings were already cleared. Throwing here stops a second unbind
    // from calling setOnClickListener on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareTitle = null;
    target.tvFileShareLocal = null;
    target.cl = null;
    target.tvToShare = null;
    target.ivEncrypt = null;
    target.ivDeleteAfterRead = null;
    target.tvValid = null;
    target.tvValid_ = null;

    // Listeners are removed before the references are dropped, so the views cannot call back into
    // a target whose fields are now null.
    fileShareLocalView.setOnClickListener(null);
    fileShareLocalView = null;
    toShareView.setOnClickListener(null);
    toShareView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    encryptView.setOnClickListener(null);
    encryptView = null;
    deleteAfterReadView.setOnClickListener(null);
    deleteAfterReadView = null;
    validView.setOnClickListener(null);
    validView = null;
  }
}
