/*
 * Binds a RecycleBinActivity to its layout: the constructor looks up eight views into the
 * activity's fields and wires two clickable views to the activity's onViewClicked. unbind undoes
 * this by clearing those fields and detaching both listeners. The binding keeps the target and the
 * two clickable views as state, so unbind must follow construction and may run only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public class RecycleBinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RecycleBinActivity target;

  /**
   * Kept only so unbind can detach the restore view's listener.
   */
  private View view7f09008f;

  private View view7f0902d7;

  public RecycleBinActivity_ViewBinding(RecycleBinActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public RecycleBinActivity_ViewBinding(final RecycleBinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the message
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.lly_back, "field 'imgBack'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvLeft'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", AutoSwipeRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_select_rv, "field 'recyclerView'", RecyclerView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cardview_bottom, "field 'clBottom'", CardView.class);
    target.llNullView = Utils.findRequiredViewAsType(source, R.id.cl_null_view, "field 'llNullView'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_restore, "method 'onViewClicked'");
    view7f09008f = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can serve both restore and delete.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "method 'onViewClicked'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecycleBinActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imgBack = null;
    target.tvLeft = null;
    target.swipe = null;
    target.recyclerView = null;
    target.clBottom = null;
    target.llNullView = null;
    target.tvNull = null;

    // Removing listeners drops the anonymous listeners, which hold a reference to the activity.
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
