/*
 * Binds the activity's view fields to views found in a root view, and attaches debounced click
 * listeners for select-all, delete and cancel, all of which call onViewClicked. unbind reverses
 * this, nulling each field and detaching each listener.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DeviceAudioSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private DeviceAudioSelectListActivity target;

  private View llSelectAllView;
  private View audioSelectDelView;
  private View audioSelectCancelView;

  /**
   * Uses the window's decor view as the root, so it only finds views after the activity's content
   * view has been set.
   */
  public DeviceAudioSelectListActivity_ViewBinding(DeviceAudioSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAudioSelectListActivity_ViewBinding(final DeviceAudioSelectListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so a layout change fails here rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tvRemainingSpace = Utils.findRequiredViewAsType(source, R.id.tv_remaining_space, "field 'tvRemainingSpace'", TextView.class);
    View view;
    // The select-all row is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread has
    // finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioSelectNo = Utils.findRequiredViewAsType(source, R.id.audio_select_no, "field 'audioSelectNo'", ImageView.class);
    target.audioSelectOk = Utils.findRequiredViewAsType(source, R.id.audio_select_ok, "field 'audioSelectOk'", ImageView.class);
    target.audioSelectNumber = Utils.findRequiredViewAsType(source, R.id.audio_select_number, "field 'audioSelectNumber'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_bottom, "field 'cardView'", CardView.class);
    target.audioSelectRv = Utils.findRequiredViewAsType(source, R.id.audio_select_rv, "field 'audioSelectRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Delete and cancel are bound only for clicks and get no fields on the activity.
    view = Utils.findRequiredView(source, R.id.audio_select_del, "method 'onViewClicked'");
    audioSelectDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_select_cancel, "method 'onViewClicked'");
    audioSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAudioSelectListActivity target = this.target;
    // A second unbind call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvRemainingSpace = null;
    target.llSelectAll = null;
    target.audioSelectNo = null;
    target.audioSelectOk = null;
    target.audioSelectNumber = null;
    target.cardView = null;
    target.audioSelectRv = null;
    target.refreshLayout = null;

    // The clickable views are kept in fields only so their listeners can be detached here, which
    // stops the views from holding the activity.
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    audioSelectDelView.setOnClickListener(null);
    audioSelectDelView = null;
    audioSelectCancelView.setOnClickListener(null);
    audioSelectCancelView = null;
  }
}
