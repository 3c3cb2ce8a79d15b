/*
 * Looks up the activity's views by id, stores them in its fields and sends clicks on four views to
 * onViewClicked; unbind undoes both. Each click passes through DebouncingOnClickListener before it
 * reaches the activity, which then applies its own AntiShake check.
 */
package com.nortalix.memo.act;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.memo.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MemoSelectAudioListActivity_ViewBinding implements Unbinder {
  private MemoSelectAudioListActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view7c2;

  private View view46a;

  private View view853;

  private View view7be;

  /**
   * Uses the window's decor view as the root when no view is given.
   */
  public MemoSelectAudioListActivity_ViewBinding(MemoSelectAudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemoSelectAudioListActivity_ViewBinding(final MemoSelectAudioListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_, "field 'etSearch'", PowerfulEditText.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.audioSelectRv = Utils.findRequiredViewAsType(source, R.id.audio_select_rv, "field 'audioSelectRv'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.audio_select_del, "field 'audioSelectDel' and method 'onViewClicked'");
    target.audioSelectDel = Utils.castView(view, R.id.audio_select_del, "field 'audioSelectDel'", TextView.class);
    view7c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    view46a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    view7be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemoSelectAudioListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSearch = null;
    target.etSearch = null;
    target.clTop = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.audioSelectRv = null;
    target.audioSelectDel = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    view7c2.setOnClickListener(null);
    view7c2 = null;
    view46a.setOnClickListener(null);
    view46a = null;
    view853.setOnClickListener(null);
    view853 = null;
    view7be.setOnClickListener(null);
    view7be = null;
  }
}
