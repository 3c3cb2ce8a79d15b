/*
 * Binds the two switches of an AudioSetView by id and clears them on unbind. Binding throws if
 * either id is missing or is not a Switch, and a second unbind() throws because target is already
 * null.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioSetView_ViewBinding implements Unbinder {
  private AudioSetView target;

  public AudioSetView_ViewBinding(AudioSetView target) {
    this(target, target);
  }

  public AudioSetView_ViewBinding(AudioSetView target, View source) {
    this.target = target;

    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
  }

  @Override
  public void unbind() {
    AudioSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch1 = null;
    target.switch2 = null;
  }
}
