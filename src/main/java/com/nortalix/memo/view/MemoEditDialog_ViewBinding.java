/*
 * Binds MemoEditDialog's widgets from a source view. Ten fields are looked up by id, cast to their
 * declared types and stored on the dialog. Nine views get a debounced click listener that passes
 * the click to the dialog's onViewClicked. The four color_* views are only click targets, while
 * the iv_* views are stored as the colour markers. Each view that gets a listener is kept here so
 * unbind can remove it; unbind also nulls the dialog's view fields and throws if it runs twice.
 */
package com.nortalix.memo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.memo.R;

public class MemoEditDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; null after unbind.
   */
  private MemoEditDialog target;

  /**
   * Views that got a click listener, kept only so unbind can detach them.
   */
  private View ivHornClickView;

  private View tvNoticDateClickView;

  private View tvAssociatedFileClickView;

  private View colorBlueClickView;

  private View colorGreenClickView;

  private View colorYellowClickView;

  private View colorRedClickView;

  private View dialogNoClickView;

  private View dialogOkClickView;

  public MemoEditDialog_ViewBinding(MemoEditDialog target) {
    // Uses the dialog as its own source view. This matches ButterKnife.bind(dialogView) in
    // MemoEditDialog, where the inflated layout is attached to the dialog view itself.
    this(target, target);
  }

  public MemoEditDialog_ViewBinding(final MemoEditDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes findRequiredViewAsType throw with the quoted
    // field name, so layout changes fail here at bind time.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.dialog_record_duration, "field 'tvDuration'", TextView.class);
    // dialog_iv_horn is both stored as ivHorn and clickable: the view is fetched once, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.dialog_iv_horn, "field 'ivHorn' and method 'onViewClicked'");
    target.ivHorn = Utils.castView(view, R.id.dialog_iv_horn, "field 'ivHorn'", ImageView.class);
    ivHornClickView = view;
    // The debouncing wrapper suppresses rapid repeat clicks. onViewClicked tells the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.dialog_et_content, "field 'etContent'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_notic, "field 'aSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.dialog_notic_date, "field 'tvNoticDate' and method 'onViewClicked'");
    target.tvNoticDate = Utils.castView(view, R.id.dialog_notic_date, "field 'tvNoticDate'", TextView.class);
    tvNoticDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_associated_file, "field 'tvAssociatedFile' and method 'onViewClicked'");
    target.tvAssociatedFile = Utils.castView(view, R.id.dialog_tv_associated_file, "field 'tvAssociatedFile'", TextView.class);
    tvAssociatedFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorBlue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'colorBlue'", ImageView.class);
    target.colorGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'colorGreen'", ImageView.class);
    target.colorYellow = Utils.findRequiredViewAsType(source, R.id.iv_yellow, "field 'colorYellow'", ImageView.class);
    target.colorRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'colorRed'", ImageView.class);
    // color_blue is a separate click target from the iv_blue marker bound above, and it has no
    // field.
    view = Utils.findRequiredView(source, R.id.color_blue, "method 'onViewClicked'");
    colorBlueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_green, "method 'onViewClicked'");
    colorGreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_yellow, "method 'onViewClicked'");
    colorYellowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_red, "method 'onViewClicked'");
    colorRedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialog_no and dialog_ok have no fields; they are looked up here only to route their clicks
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_no, "method 'onViewClicked'");
    dialogNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "method 'onViewClicked'");
    dialogOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemoEditDialog target = this.target;
    // A second unbind finds target null and throws before it touches the already cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's methods read these fields without null checks, so none of them may run after
    // unbind.
    target.tvDuration = null;
    target.ivHorn = null;
    target.etContent = null;
    target.aSwitch = null;
    target.tvNoticDate = null;
    target.tvAssociatedFile = null;
    target.colorBlue = null;
    target.colorGreen = null;
    target.colorYellow = null;
    target.colorRed = null;

    // Each listener holds the dialog as target, so removing the listeners drops the views'
    // references to it.
    ivHornClickView.setOnClickListener(null);
    ivHornClickView = null;
    tvNoticDateClickView.setOnClickListener(null);
    tvNoticDateClickView = null;
    tvAssociatedFileClickView.setOnClickListener(null);
    tvAssociatedFileClickView = null;
    colorBlueClickView.setOnClickListener(null);
    colorBlueClickView = null;
    colorGreenClickView.setOnClickListener(null);
    colorGreenClickView = null;
    colorYellowClickView.setOnClickListener(null);
    colorYellowClickView = null;
    colorRedClickView.setOnClickListener(null);
    colorRedClickView = null;
    dialogNoClickView.setOnClickListener(null);
    dialogNoClickView = null;
    dialogOkClickView.setOnClickListener(null);
    dialogOkClickView = null;
  }
}
