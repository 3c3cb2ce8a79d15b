/*
 * Butter Knife view binding for ChildAccountInexistence2AddActivity. The constructor finds six
 * views under source by id, checks each against its class and writes it to the activity's field.
 * It then binds tv_apply both as the tvApply field and as a debounced click source that forwards
 * to target.onClick. unbind reverses all of it and clears target first, so calling it twice
 * throws.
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

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class ChildAccountInexistence2AddActivity_ViewBinding implements Unbinder {
  private ChildAccountInexistence2AddActivity target;

  private View tvApplyView;

  public ChildAccountInexistence2AddActivity_ViewBinding(ChildAccountInexistence2AddActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChildAccountInexistence2AddActivity_ViewBinding(final ChildAccountInexistence2AddActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.etRepwd, "field 'etRepwd'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.aSwitch, "field 'aSwitch'", Switch.class);
    // One lookup serves both the field and the listener; castView then checks that the same view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildAccountInexistence2AddActivity target = this.target;
    // target is cleared before anything else, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvCompanyName = null;
    target.etNickname = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.aSwitch = null;
    target.tvApply = null;

    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
