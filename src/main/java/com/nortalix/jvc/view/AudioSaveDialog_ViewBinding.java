/*
 * Binds the views of an AudioSaveDialog layout onto the dialog's fields and clears them again
 * later. The two-argument constructor looks up each view id under the given source view and
 * assigns the result to the matching target field. unbind() drops the target reference and sets
 * each of those fields back to null. Construction must happen after the layout exists under
 * source, and unbind() may run only once per binding object.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioSaveDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; unbind() sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AudioSaveDialog target;

  /**
   * Passes the target as its own lookup root. This compiles only because AudioSaveDialog is a
   * View, so every bound id must be inside it.
   */
  public AudioSaveDialog_ViewBinding(AudioSaveDialog target) {
    this(target, target);
  }

  public AudioSaveDialog_ViewBinding(AudioSaveDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class, and the quoted description names the field in that
    // message. A layout change that drops or retypes any of these ids therefore fails here at bind
    // time, not at first use.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.diglogAudioNameT = Utils.findRequiredViewAsType(source, R.id.diglog_audio_name_t, "field 'diglogAudioNameT'", TextView.class);
    target.diglogAudioName = Utils.findRequiredViewAsType(source, R.id.diglog_audio_name, "field 'diglogAudioName'", EditText.class);
    target.diglogAudioZtT = Utils.findRequiredViewAsType(source, R.id.diglog_audio_zt_t, "field 'diglogAudioZtT'", TextView.class);
    target.diglogAudioZt = Utils.findRequiredViewAsType(source, R.id.diglog_audio_zt, "field 'diglogAudioZt'", EditText.class);
    target.diglogAuidoAddressT = Utils.findRequiredViewAsType(source, R.id.diglog_auido_address_t, "field 'diglogAuidoAddressT'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.diglogAuidoAddress = Utils.findRequiredViewAsType(source, R.id.diglog_auido_address, "field 'diglogAuidoAddress'", EditText.class);
    target.diglogAudioPeopleT = Utils.findRequiredViewAsType(source, R.id.diglog_audio_people_t, "field 'diglogAudioPeopleT'", TextView.class);
    target.diglogAudioPeople = Utils.findRequiredViewAsType(source, R.id.diglog_audio_people, "field 'diglogAudioPeople'", EditText.class);
    target.diglogXxT = Utils.findRequiredViewAsType(source, R.id.diglog_xx_t, "field 'diglogXxT'", TextView.class);
    target.diglogXxOne = Utils.findRequiredViewAsType(source, R.id.diglog_xx_one, "field 'diglogXxOne'", ImageView.class);
    target.diglogXxTwo = Utils.findRequiredViewAsType(source, R.id.diglog_xx_two, "field 'diglogXxTwo'", ImageView.class);
    target.diglogXxThree = Utils.findRequiredViewAsType(source, R.id.diglog_xx_three, "field 'diglogXxThree'", ImageView.class);
    target.diglogXxFour = Utils.findRequiredViewAsType(source, R.id.diglog_xx_four, "field 'diglogXxFour'", ImageView.class);
    target.diglogXxFive = Utils.findRequiredViewAsType(source, R.id.diglog_xx_five, "field 'diglogXxFive'", ImageView.class);
    target.diglogTimeT = Utils.findRequiredViewAsType(source, R.id.diglog_time_t, "field 'diglogTimeT'", TextView.class);
    target.diglogStartTime = Utils.findRequiredViewAsType(source, R.id.diglog_statr_time, "field 'diglogStartTime'", TextView.class);
    target.diglogOverTime = Utils.findRequiredViewAsType(source, R.id.diglog_over_time, "field 'diglogOverTime'", TextView.class);
    target.diglogAllTime = Utils.findRequiredViewAsType(source, R.id.diglog_all_time, "field 'diglogAllTime'", TextView.class);
    target.diglogDel = Utils.findRequiredViewAsType(source, R.id.diglog_del, "field 'diglogDel'", TextView.class);
    // The two line views use plain findRequiredView, so these fields receive a View with no class
    // check; only their presence is required.
    target.lineBottom1 = Utils.findRequiredView(source, R.id.line_bottom_1, "field 'lineBottom1'");
    target.lineBottom2 = Utils.findRequiredView(source, R.id.line_bottom_2, "field 'lineBottom2'");
    target.diglogNo = Utils.findRequiredViewAsType(source, R.id.diglog_no, "field 'diglogNo'", TextView.class);
    target.diglogOk = Utils.findRequiredViewAsType(source, R.id.diglog_ok, "field 'diglogOk'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // any later unbind() call hits the exception.
    AudioSaveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so the dialog stops holding the layout after
    // unbinding; any of these fields read after this point is null.
    target.dialogTitle = null;
    target.diglogAudioNameT = null;
    target.diglogAudioName = null;
    target.diglogAudioZtT = null;
    target.diglogAudioZt = null;
    target.diglogAuidoAddressT = null;
    target.ivLocation = null;
    target.diglogAuidoAddress = null;
    target.diglogAudioPeopleT = null;
    target.diglogAudioPeople = null;
    target.diglogXxT = null;
    target.diglogXxOne = null;
    target.diglogXxTwo = null;
    target.diglogXxThree = null;
    target.diglogXxFour = null;
    target.diglogXxFive = null;
    target.diglogTimeT = null;
    target.diglogStartTime = null;
    target.diglogOverTime = null;
    target.diglogAllTime = null;
    target.diglogDel = null;
    target.lineBottom1 = null;
    target.lineBottom2 = null;
    target.diglogNo = null;
    target.diglogOk = null;
  }
}
