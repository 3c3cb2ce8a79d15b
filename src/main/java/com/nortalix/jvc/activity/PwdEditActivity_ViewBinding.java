package com.nortalix.jvc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.nortalix.jvc.R;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class PwdEditActivity_ViewBinding implements Unbinder {
  private PwdEditActivity target;

  public PwdEditActivity_ViewBinding(PwdEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdEditActivity_ViewBinding(final PwdEditActivity target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MNPasswordEditText.class);
  }

  @Override
  public void unbind() {
    PwdEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
  }
}
