/*
 * Butter Knife view binding for ChildAccountSearchActivity. It fills four fields: the search box,
 * the cl_disexist layout, the tvSearch button and the title view. It gives three views, tv_search,
 * tv_disexist_to_add and tv_disexist_cancel, debounced listeners that all call the same
 * target.onClick, which must tell them apart by the view it receives. unbind nulls the fields,
 * removes the three listeners and clears target, and throws if called again.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class ChildAccountSearchActivity_ViewBinding implements Unbinder {
  private ChildAccountSearchActivity target;

  /**
   * A reference is kept for each clickable view because only tv_search also has a field on the
   * activity; unbind needs all three to detach their listeners.
   */
  private View tvSearchView;

  private View tvDisexistToAddView;

  private View tvDisexistCancelView;

  public ChildAccountSearchActivity_ViewBinding(ChildAccountSearchActivity target) {
    // Binds against the decor view of the activity's window, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChildAccountSearchActivity_ViewBinding(final ChildAccountSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", PowerfulEditText.class);
    target.clDisexist = Utils.findRequiredViewAsType(source, R.id.cl_disexist, "field 'clDisexist'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    view = Utils.findRequiredView(source, R.id.tv_disexist_to_add, "method 'onClick'");
    tvDisexistToAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disexist_cancel, "method 'onClick'");
    tvDisexistCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildAccountSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clDisexist = null;
    target.tvSearch = null;
    target.titleView = null;

    // Each listener captures target, so removing the listeners leaves the views without a
    // reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDisexistToAddView.setOnClickListener(null);
    tvDisexistToAddView = null;
    tvDisexistCancelView.setOnClickListener(null);
    tvDisexistCancelView = null;
  }
}
