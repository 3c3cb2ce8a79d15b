/*
 * Connects an AudioS2tHomeDialog to the views inside a source view: it looks up each required id,
 * casts the view into the matching field of the target, and points click listeners on eight of
 * them at target.onViewClicked. It keeps each clicked view so unbind can remove its listener
 * later. unbind clears the target's fields and those listeners and may run only once.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioS2tHomeDialog_ViewBinding implements Unbinder {
  private AudioS2tHomeDialog target;

  /**
   * Views carrying listeners, kept only for unbind; cancel and sure have no target field, so these
   * are their only references here.
   */
  private View cnClickView;
  private View enClickView;
  private View jpClickView;
  private View basicClickView;
  private View separateClickView;
  private View noticClickView;
  private View cancelClickView;
  private View sureClickView;

  @UiThread
  public AudioS2tHomeDialog_ViewBinding(AudioS2tHomeDialog target) {
    // Uses the target as its own source, for a view that holds the inflated layout itself.
    this(target, target);
  }

  @UiThread
  public AudioS2tHomeDialog_ViewBinding(final AudioS2tHomeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tvCn' and method 'onViewClicked'");
    target.tvCn = Utils.castView(view, R.id.tv_1, "field 'tvCn'", TextView.class);
    cnClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts after a handled click; accepted clicks pass the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tvEn' and method 'onViewClicked'");
    target.tvEn = Utils.castView(view, R.id.tv_2, "field 'tvEn'", TextView.class);
    enClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tvJp' and method 'onViewClicked'");
    target.tvJp = Utils.castView(view, R.id.tv_3, "field 'tvJp'", TextView.class);
    jpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_1, "field 'tvBasic' and method 'onViewClicked'");
    target.tvBasic = Utils.castView(view, R.id.radio_1, "field 'tvBasic'", TextView.class);
    basicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_2, "field 'tvSeparate' and method 'onViewClicked'");
    target.tvSeparate = Utils.castView(view, R.id.radio_2, "field 'tvSeparate'", TextView.class);
    separateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group is only looked up and cast; it takes no clicks.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_notic, "field 'ivNotic' and method 'onViewClicked'");
    target.ivNotic = Utils.castView(view, R.id.iv_notic, "field 'ivNotic'", ImageView.class);
    noticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, because the target declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_file_operate, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_file_operate, "method 'onViewClicked'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioS2tHomeDialog target = this.target;
    // A second unbind throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields so it keeps no references into the layout after unbinding.
    target.tvCn = null;
    target.tvEn = null;
    target.tvJp = null;
    target.tvBasic = null;
    target.tvSeparate = null;
    target.group = null;
    target.ivNotic = null;

    // Removing the listeners stops later taps from calling onViewClicked on the target.
    cnClickView.setOnClickListener(null);
    cnClickView = null;
    enClickView.setOnClickListener(null);
    enClickView = null;
    jpClickView.setOnClickListener(null);
    jpClickView = null;
    basicClickView.setOnClickListener(null);
    basicClickView = null;
    separateClickView.setOnClickListener(null);
    separateClickView = null;
    noticClickView.setOnClickListener(null);
    noticClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
