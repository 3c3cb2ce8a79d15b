/*
 * Binds the activity's views by id and routes taps on the select-all row and on the bottom action
 * button to onViewClicked; unbind later undoes all of this.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public class AudioSelectListActivity_ViewBinding implements Unbinder {
  private AudioSelectListActivity target;

  private View viewLlSelectAll;

  private View viewAudioSelectDel;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AudioSelectListActivity_ViewBinding(AudioSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from the layout. The two clickable views
   * are kept in fields so that unbind can detach their listeners.
   */
  public AudioSelectListActivity_ViewBinding(final AudioSelectListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    viewLlSelectAll = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked,
    // which applies its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioSelectNo = Utils.findRequiredViewAsType(source, R.id.audio_select_no, "field 'audioSelectNo'", ImageView.class);
    target.audioSelectOk = Utils.findRequiredViewAsType(source, R.id.audio_select_ok, "field 'audioSelectOk'", ImageView.class);
    target.audioSelectNumber = Utils.findRequiredViewAsType(source, R.id.audio_select_number, "field 'audioSelectNumber'", TextView.class);
    target.audioSelectRv = Utils.findRequiredViewAsType(source, R.id.audio_select_rv, "field 'audioSelectRv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipe'", AutoSwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.audio_select_del, "field 'audioSelectDel' and method 'onViewClicked'");
    target.audioSelectDel = Utils.castView(view, R.id.audio_select_del, "field 'audioSelectDel'", TextView.class);
    viewAudioSelectDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field and both click listeners, so neither the views nor this binding keep a
   * reference to the activity.
   */
  @Override
  public void unbind() {
    AudioSelectListActivity target = this.target;
    // A second unbind is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.llSelectAll = null;
    target.audioSelectNo = null;
    target.audioSelectOk = null;
    target.audioSelectNumber = null;
    target.audioSelectRv = null;
    target.swipe = null;
    target.audioSelectDel = null;

    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
    viewAudioSelectDel.setOnClickListener(null);
    viewAudioSelectDel = null;
  }
}
