/*
 * Butter Knife view binding for ChildAccountExist2AddActivity. The constructor looks up five views
 * by id under source, checks each against its expected class and stores it in the activity's
 * field. It then gives the tv_add view a debounced click listener that calls target.onClick with
 * the clicked view. unbind nulls those fields, detaches the listener and clears target, so a
 * second call throws. Each lookup is required, so construction fails if an id is missing from the
 * layout.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class ChildAccountExist2AddActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a repeated unbind throw.
   */
  private ChildAccountExist2AddActivity target;

  /**
   * tv_add has no field on the activity, so it is kept here only so that unbind can remove its
   * listener.
   */
  private View tvAddView;

  public ChildAccountExist2AddActivity_ViewBinding(ChildAccountExist2AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildAccountExist2AddActivity_ViewBinding(final ChildAccountExist2AddActivity target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedCornerBitmap.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.aSwitch, "field 'aSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildAccountExist2AddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvUserPhone = null;
    target.aSwitch = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
