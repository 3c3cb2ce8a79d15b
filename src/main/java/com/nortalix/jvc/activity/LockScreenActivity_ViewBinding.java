/*
 * Finds every view field of LockScreenActivity under a root view and connects clicks on the two
 * record buttons to onViewClicked. The constructor must run after the layout is set, because any
 * missing id makes a lookup throw. unbind reverses the binding exactly once, clearing the fields
 * and the two click listeners.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.shimmer.ShimmerTextView;

public class LockScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private LockScreenActivity target;

  /**
   * A separate reference kept for detaching the listener, because unbind clears the activity's
   * ivRecordState field first.
   */
  private View viewIvRecordState;

  private View viewIvRecordStop;

  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks that it is the given class. It throws with
    // the quoted field name when the view is missing or of the wrong type.
    target.textClock1 = Utils.findRequiredViewAsType(source, R.id.tc_time1, "field 'textClock1'", TextClock.class);
    target.textClock2 = Utils.findRequiredViewAsType(source, R.id.tc_time2, "field 'textClock2'", TextClock.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // The cl_bg layout becomes the draggable panel mMoveView.
    target.mMoveView = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'mMoveView'", ConstraintLayout.class);
    target.tvFly = Utils.findRequiredViewAsType(source, R.id.tv_fly, "field 'tvFly'", ShimmerTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.tvTscy = Utils.findRequiredViewAsType(source, R.id.tv_tscy, "field 'tvTscy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.tvNowtime = Utils.findRequiredViewAsType(source, R.id.tv_nowtime, "field 'tvNowtime'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    // The view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_record_state, "field 'ivRecordState' and method 'onViewClicked'");
    target.ivRecordState = Utils.castView(view, R.id.iv_record_state, "field 'ivRecordState'", ImageView.class);
    viewIvRecordState = view;
    // Quickly repeated clicks are debounced before reaching onViewClicked, which then applies its
    // own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_stop, "field 'ivRecordStop' and method 'onViewClicked'");
    target.ivRecordStop = Utils.castView(view, R.id.iv_record_stop, "field 'ivRecordStop'", ImageView.class);
    viewIvRecordStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    // Clearing twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClock1 = null;
    target.textClock2 = null;
    target.cl = null;
    target.mMoveView = null;
    target.tvFly = null;
    target.cardView = null;
    target.tvTscy = null;
    target.tvTime = null;
    target.ivGif = null;
    target.tvNowtime = null;
    target.tvTranslate = null;
    target.tvTranslation = null;
    target.ivRecordState = null;
    target.ivRecordStop = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    viewIvRecordState.setOnClickListener(null);
    viewIvRecordState = null;
    viewIvRecordStop.setOnClickListener(null);
    viewIvRecordStop = null;
  }
}
