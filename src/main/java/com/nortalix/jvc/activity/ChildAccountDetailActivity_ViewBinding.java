/*
 * Connects the activity's views by id to its fields and routes clicks on three views to its
 * onClick, then undoes this in unbind. The constructor must run after the layout is set, since
 * every lookup is required and fails when the id is missing or of another type. The three
 * clickable views are kept in fields only so unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class ChildAccountDetailActivity_ViewBinding implements Unbinder {
  private ChildAccountDetailActivity target;

  private View clQuanView;

  private View tvAddView;

  private View tvDeleteView;

  public ChildAccountDetailActivity_ViewBinding(ChildAccountDetailActivity target) {
    // Searches the whole window's decor view, so views anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  public ChildAccountDetailActivity_ViewBinding(final ChildAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedCornerBitmap.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.aSwitch, "field 'aSwitch'", Switch.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.cl_quan, "method 'onClick'");
    clQuanView = view;
    // All three listeners call the same onClick, which must tell the views apart by p0. The
    // debouncing listener drops extra clicks that come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildAccountDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvUserPhone = null;
    target.aSwitch = null;
    target.group = null;

    // The listeners are removed so the views no longer hold the activity through them.
    clQuanView.setOnClickListener(null);
    clQuanView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
