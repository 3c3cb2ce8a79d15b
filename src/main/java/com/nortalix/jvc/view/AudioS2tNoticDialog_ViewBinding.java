/*
 * Binds the cancel text of an AudioS2tNoticDialog into its tvCancel field and clears it on unbind;
 * the dialog wires that click itself.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioS2tNoticDialog_ViewBinding implements Unbinder {
  private AudioS2tNoticDialog target;

  @UiThread
  public AudioS2tNoticDialog_ViewBinding(AudioS2tNoticDialog target) {
    this(target, target);
  }

  @UiThread
  public AudioS2tNoticDialog_ViewBinding(AudioS2tNoticDialog target, View source) {
    this.target = target;

    // Throws when the source lacks the id, so the layout must contain tv_cancel_file_operate.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_file_operate, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioS2tNoticDialog target = this.target;
    // A second unbind throws before touching the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
  }
}
