/*
 * Binds the views of a RecordInfoActivity layout into the activity's fields and routes taps on ten
 * of them to the activity's single onViewClicked handler, using Butter Knife's helper methods. The
 * constructor looks up each required view under the given root and casts it to the field's type.
 * For each clickable view it also keeps a private reference, so the listener can be detached
 * later. unbind reverses this: it clears the target, nulls every bound field, then removes each
 * stored listener, and it can succeed only once per instance.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.RulerView;

public class RecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is also the
   * marker that the bindings were already cleared.
   */
  private RecordInfoActivity target;

  /**
   * This field and the nine like it below hold the clicked views only so that unbind can detach
   * their listeners again.
   */
  private View tvTitleClickView;

  private View ivSearchClickView;

  private View tvSearchCancelClickView;

  private View tvS2tClickView;

  private View tvTranslateClickView;

  private View tvDoubleSpeakClickView;

  private View playStartIvClickView;

  private View playStopIvClickView;

  /**
   * This field and tvAudioView are bound for clicks only. The activity has no field for either
   * view, so this reference is the only handle unbind has on it.
   */
  private View ivBottomMoreView;

  private View tvAudioView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the whole
   * window. The content view must be set before this runs, or the required lookups throw.
   */
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw, with the quoted description naming the field. A
   * view of the wrong class makes the cast throw. So a layout change that drops or retypes one of
   * these ids fails here, not later as a null or mistyped field.
   */
  public RecordInfoActivity_ViewBinding(final RecordInfoActivity target, View source) {
    this.target = target;

    // A reused temporary for each entry that needs both a field and a listener. The raw view is
    // cast into the activity field and also kept in the matching private field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the first one's dispatch has
    // finished, so a quick double tap reaches onViewClicked once. Every handler forwards the view
    // itself, so onViewClicked has to tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_, "field 'etSearch'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", RoundedCornerBitmap.class);
    view = Utils.findRequiredView(source, R.id.tv_s2t, "field 'tvS2t' and method 'onViewClicked'");
    target.tvS2t = Utils.castView(view, R.id.tv_s2t, "field 'tvS2t'", TextView.class);
    tvS2tClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
    target.tvTranslate = Utils.castView(view, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    tvTranslateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_speak, "field 'tvDoubleSpeak' and method 'onViewClicked'");
    target.tvDoubleSpeak = Utils.castView(view, R.id.tv_double_speak, "field 'tvDoubleSpeak'", TextView.class);
    tvDoubleSpeakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBtns = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'clBtns'", ConstraintLayout.class);
    // lineBottom is declared as a plain View, so no cast step is needed.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.play_start_iv, "field 'playStartIv' and method 'onViewClicked'");
    target.playStartIv = Utils.castView(view, R.id.play_start_iv, "field 'playStartIv'", ImageView.class);
    playStartIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_stop_iv, "field 'playStopIv' and method 'onViewClicked'");
    target.playStopIv = Utils.castView(view, R.id.play_stop_iv, "field 'playStopIv'", ImageView.class);
    playStopIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvSeekbarStartTime = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_starttime, "field 'tvSeekbarStartTime'", TextView.class);
    target.tvSeekbarEndtime = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_endtime, "field 'tvSeekbarEndtime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_bottom_more, "method 'onViewClicked'");
    ivBottomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'onViewClicked'");
    tvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordInfoActivity target = this.target;
    // A second call throws IllegalStateException, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the view hierarchy lets those views be released
    // together with the layout.
    target.toolbar = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.clSearch = null;
    target.llSearch = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvSearchCancel = null;
    target.rulerView = null;
    target.lineV = null;
    target.ivDot = null;
    target.tvS2t = null;
    target.tvTranslate = null;
    target.tvDoubleSpeak = null;
    target.clBtns = null;
    target.lineBottom = null;
    target.clBottom = null;
    target.playStartIv = null;
    target.playStopIv = null;
    target.seekBar = null;
    target.tvSeekbarStartTime = null;
    target.tvSeekbarEndtime = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each anonymous listener captures target. Clearing the listeners cuts the path from the views
    // back to the activity.
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvSearchCancelClickView.setOnClickListener(null);
    tvSearchCancelClickView = null;
    tvS2tClickView.setOnClickListener(null);
    tvS2tClickView = null;
    tvTranslateClickView.setOnClickListener(null);
    tvTranslateClickView = null;
    tvDoubleSpeakClickView.setOnClickListener(null);
    tvDoubleSpeakClickView = null;
    playStartIvClickView.setOnClickListener(null);
    playStartIvClickView = null;
    playStopIvClickView.setOnClickListener(null);
    playStopIvClickView = null;
    ivBottomMoreView.setOnClickListener(null);
    ivBottomMoreView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
  }
}
