/*
 * Connects RecordingActivity2 to its layout in one pass. The constructor looks up every required
 * view from one root, stores 24 of them in the activity's fields and attaches a debouncing click
 * listener to ten. All ten listeners forward to the same onViewClicked, so the activity must
 * branch on the clicked view's id. unbind may run only after construction and only once; it nulls
 * the fields and detaches the listeners through the views kept here.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.RulerView;
import com.nortalix.lib_common_ui.viewpagerindicator.CirclePageIndicator;
import com.shuyu.waveview.AudioWaveView;

/**
 * Fills RecordingActivity2's view fields from the layout and routes ten clickable views to its
 * onViewClicked. unbind reverses both.
 */
public class RecordingActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks this binding as spent.
   */
  private RecordingActivity2 target;

  /**
   * One field per clickable view, kept so unbind can detach each listener, including on views that
   * fill no activity field.
   */
  private View ivFontSizeSmallView;

  private View ivFontSizeBigView;

  private View tvMarkView;

  private View clSelectLanguageView;

  private View audioStartIvView;

  private View audioStopIvView;

  private View audioOverIvView;

  private View llyBackView;

  private View rlMarkView;

  private View ivFloatView;

  /**
   * Uses the decor view as the lookup root, so setContentView must have run before this.
   */
  public RecordingActivity2_ViewBinding(RecordingActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordingActivity2_ViewBinding(final RecordingActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It throws IllegalStateException with the
    // given description when the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTranscribeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_transcribe_type_name, "field 'tvTranscribeTypeName'", TextView.class);
    // The generic ids right_icon and right_two_icon are bound as the small and big font buttons,
    // so onViewClicked sees these ids, not font-specific ones.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'ivFontSizeSmall' and method 'onViewClicked'");
    target.ivFontSizeSmall = Utils.castView(view, R.id.right_icon, "field 'ivFontSizeSmall'", ImageView.class);
    ivFontSizeSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_two_icon, "field 'ivFontSizeBig' and method 'onViewClicked'");
    target.ivFontSizeBig = Utils.castView(view, R.id.right_two_icon, "field 'ivFontSizeBig'", ImageView.class);
    ivFontSizeBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under tv_btn becomes both the tvMark field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_btn, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", TextView.class);
    // ivDot is typed as RoundedCornerBitmap, so a layout that puts another view class under iv_dot
    // fails here.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", RoundedCornerBitmap.class);
    target.audioWave = Utils.findRequiredViewAsType(source, R.id.audioWave, "field 'audioWave'", AudioWaveView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.cl_select_language, "field 'clSelectLanguage' and method 'onViewClicked'");
    target.clSelectLanguage = Utils.castView(view, R.id.cl_select_language, "field 'clSelectLanguage'", ConstraintLayout.class);
    clSelectLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clBottom is taken as a plain ViewGroup, so any container class under cl_bottom is accepted.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ViewGroup.class);
    target.markNumberRl = Utils.findRequiredViewAsType(source, R.id.mark_number_rl, "field 'markNumberRl'", RelativeLayout.class);
    target.audioMarkIv = Utils.findRequiredViewAsType(source, R.id.audio_mark_iv, "field 'audioMarkIv'", ImageView.class);
    target.markNumberTv = Utils.findRequiredViewAsType(source, R.id.mark_number_tv, "field 'markNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_start_iv, "field 'audioStartIv' and method 'onViewClicked'");
    target.audioStartIv = Utils.castView(view, R.id.audio_start_iv, "field 'audioStartIv'", ImageView.class);
    audioStartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_stop_iv, "field 'audioStopIv' and method 'onViewClicked'");
    target.audioStopIv = Utils.castView(view, R.id.audio_stop_iv, "field 'audioStopIv'", ImageView.class);
    audioStopIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_over_iv, "field 'audioOverIv' and method 'onViewClicked'");
    target.audioOverIv = Utils.castView(view, R.id.audio_over_iv, "field 'audioOverIv'", ImageView.class);
    audioOverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvS2t = Utils.findRequiredViewAsType(source, R.id.tv_s2t, "field 'tvS2t'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    // The field tvTo reads the id tvTarget, so searching the layout for tvTo finds nothing.
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTo'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tvArrow, "field 'tvArrow'", TextView.class);
    // lly_back, rl_mark and iv_float fill no field. Their views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    // Each listener passes on the view it receives, which lets onViewClicked route by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mark, "method 'onViewClicked'");
    rlMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_float, "method 'onViewClicked'");
    ivFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingActivity2 target = this.target;
    // Clearing target first makes a repeated unbind throw here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 view fields on the activity. Any activity code that runs after unbind and reads
    // them gets null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvTranscribeTypeName = null;
    target.ivFontSizeSmall = null;
    target.ivFontSizeBig = null;
    target.tvMark = null;
    target.rulerView = null;
    target.lineV = null;
    target.ivDot = null;
    target.audioWave = null;
    target.viewPager = null;
    target.indicator = null;
    target.clSelectLanguage = null;
    target.clBottom = null;
    target.markNumberRl = null;
    target.audioMarkIv = null;
    target.markNumberTv = null;
    target.audioStartIv = null;
    target.audioStopIv = null;
    target.audioOverIv = null;
    target.tvS2t = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvArrow = null;

    // Listeners are removed from all ten stored views, so a later click cannot reach the activity.
    ivFontSizeSmallView.setOnClickListener(null);
    ivFontSizeSmallView = null;
    ivFontSizeBigView.setOnClickListener(null);
    ivFontSizeBigView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
    clSelectLanguageView.setOnClickListener(null);
    clSelectLanguageView = null;
    audioStartIvView.setOnClickListener(null);
    audioStartIvView = null;
    audioStopIvView.setOnClickListener(null);
    audioStopIvView = null;
    audioOverIvView.setOnClickListener(null);
    audioOverIvView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    rlMarkView.setOnClickListener(null);
    rlMarkView = null;
    ivFloatView.setOnClickListener(null);
    ivFloatView = null;
  }
}
