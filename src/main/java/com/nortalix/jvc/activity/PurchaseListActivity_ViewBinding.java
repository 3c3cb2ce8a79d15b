/*
 * Binds PurchaseListActivity's title view, tab layout and pager by id, checking each one for
 * presence and type, and nulls them on unbind.
 */
package com.nortalix.jvc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;

public class PurchaseListActivity_ViewBinding implements Unbinder {
  private PurchaseListActivity target;

  /**
   * Uses the window's decor view as the lookup root. If it is called before the content view is
   * set, the required lookups throw.
   */
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseListActivity_ViewBinding(PurchaseListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PurchaseListActivity target = this.target;
    // target doubles as the bound flag: null means the binding is already released, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
