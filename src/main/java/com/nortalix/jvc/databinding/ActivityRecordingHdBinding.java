/*
 * Holds typed references to every view with an ID in the activity_recording_hd layout, so an
 * activity can reach its recording controls, toolbar, pager, list and labels without repeated
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. bind looks up each child by
 * resource ID and hands all of them, with the root cast to ConstraintLayout, to the private
 * constructor, which only stores them. If any ID is absent from the inflated tree, no binding is
 * created and the exception names the missing ID.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.RulerView;
import com.nortalix.lib_common_ui.viewpagerindicator.CirclePageIndicator;
import com.shuyu.waveview.AudioWaveView;

/**
 * Every field is final and set once, so a binding reflects the view tree as it stood at bind time;
 * views later replaced in the hierarchy are not picked up by an existing binding.
 */
public final class ActivityRecordingHdBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch aswitch;

  @NonNull
  public final ImageView audioMarkIv;

  /**
   * Bound to R.id.audio_mark_iv_, the ID with a trailing underscore; the 1 suffix only separates
   * it from audioMarkIv.
   */
  @NonNull
  public final ImageView audioMarkIv1;

  @NonNull
  public final ImageView audioOverIv;

  @NonNull
  public final ImageView audioStartIv;

  @NonNull
  public final ImageView audioStopIv;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final MaterialCardView clBottom;

  @NonNull
  public final ConstraintLayout clLanguageF;

  @NonNull
  public final ConstraintLayout clLanguageL;

  @NonNull
  public final RelativeLayout clRecord;

  @NonNull
  public final ConstraintLayout clStartStop;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RoundedCornerBitmap ivDot;

  @NonNull
  public final ImageView ivRecordList;

  @NonNull
  public final TextView lineV;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final RelativeLayout markNumberRl;

  @NonNull
  public final TextView markNumberTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2SystemHome;

  @NonNull
  public final ImageView rightTwoIcon;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RelativeLayout rlMarkList;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEn;

  /**
   * Bound to R.id.tv_en_ (trailing underscore), not to tv_en.
   */
  @NonNull
  public final TextView tvEn1;

  @NonNull
  public final TextView tvMarkList;

  @NonNull
  public final TextView tvTscy;

  @NonNull
  public final TextView tvZh;

  /**
   * Bound to R.id.tv_zh_ (trailing underscore), not to tv_zh.
   */
  @NonNull
  public final TextView tvZh1;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityRecordingHdBinding(@NonNull ConstraintLayout rootView, @NonNull Switch aswitch,
      @NonNull ImageView audioMarkIv, @NonNull ImageView audioMarkIv1,
      @NonNull ImageView audioOverIv, @NonNull ImageView audioStartIv,
      @NonNull ImageView audioStopIv, @NonNull AudioWaveView audioWave,
      @NonNull MaterialCardView clBottom, @NonNull ConstraintLayout clLanguageF,
      @NonNull ConstraintLayout clLanguageL, @NonNull RelativeLayout clRecord,
      @NonNull ConstraintLayout clStartStop, @NonNull Toolbar commonToolbar,
      @NonNull ImageView imgBack, @NonNull CirclePageIndicator indicator,
      @NonNull ImageView ivChange, @NonNull RoundedCornerBitmap ivDot,
      @NonNull ImageView ivRecordList, @NonNull TextView lineV, @NonNull LinearLayout llyBack,
      @NonNull RelativeLayout markNumberRl, @NonNull TextView markNumberTv,
      @NonNull RecyclerView recyclerview, @NonNull ImageView rightIcon,
      @NonNull ImageView rightIcon2SystemHome, @NonNull ImageView rightTwoIcon,
      @NonNull LinearLayout rlBtn, @NonNull RelativeLayout rlMark, @NonNull RelativeLayout rlMarkList,
      @NonNull RulerView rulerView, @NonNull TextView tvDuration, @NonNull TextView tvEn,
      @NonNull TextView tvEn1, @NonNull TextView tvMarkList, @NonNull TextView tvTscy,
      @NonNull TextView tvZh, @NonNull TextView tvZh1, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.aswitch = aswitch;
    this.audioMarkIv = audioMarkIv;
    this.audioMarkIv1 = audioMarkIv1;
    this.audioOverIv = audioOverIv;
    this.audioStartIv = audioStartIv;
    this.audioStopIv = audioStopIv;
    this.audioWave = audioWave;
    this.clBottom = clBottom;
    this.clLanguageF = clLanguageF;
    this.clLanguageL = clLanguageL;
    this.clRecord = clRecord;
    this.clStartStop = clStartStop;
    this.commonToolbar = commonToolbar;
    this.imgBack = imgBack;
    this.indicator = indicator;
    this.ivChange = ivChange;
    this.ivDot = ivDot;
    this.ivRecordList = ivRecordList;
    this.lineV = lineV;
    this.llyBack = llyBack;
    this.markNumberRl = markNumberRl;
    this.markNumberTv = markNumberTv;
    this.recyclerview = recyclerview;
    this.rightIcon = rightIcon;
    this.rightIcon2SystemHome = rightIcon2SystemHome;
    this.rightTwoIcon = rightTwoIcon;
    this.rlBtn = rlBtn;
    this.rlMark = rlMark;
    this.rlMarkList = rlMarkList;
    this.rulerView = rulerView;
    this.tvDuration = tvDuration;
    this.tvEn = tvEn;
    this.tvEn1 = tvEn1;
    this.tvMarkList = tvMarkList;
    this.tvTscy = tvTscy;
    this.tvZh = tvZh;
    this.tvZh1 = tvZh1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that inflate created or bind received; if attachToParent was false,
    // the caller still has to place it in a window or container.
    return rootView;
  }

  @NonNull
  public static ActivityRecordingHdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against, which suits a view used as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the returned view as the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_recording_hd, parent, false);
    if (attachToParent) {
      // Attached manually after inflation; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingHdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the bind.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; id
    // always holds the last ID tried, so after a break it names the child that was missing.
    missingId: {
      id = R.id.aswitch;
      // findChildViewById searches the root's descendants; its generic return type is inferred
      // from the local's declared type, so a view of the wrong class fails here with a
      // ClassCastException instead of being reported as missing.
      Switch aswitch = ViewBindings.findChildViewById(rootView, id);
      if (aswitch == null) {
        break missingId;
      }

      id = R.id.audio_mark_iv;
      ImageView audioMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (audioMarkIv == null) {
        break missingId;
      }

      // Note the trailing underscore: audio_mark_iv_ is a different ID from audio_mark_iv looked
      // up just above.
      id = R.id.audio_mark_iv_;
      ImageView audioMarkIv1 = ViewBindings.findChildViewById(rootView, id);
      if (audioMarkIv1 == null) {
        break missingId;
      }

      id = R.id.audio_over_iv;
      ImageView audioOverIv = ViewBindings.findChildViewById(rootView, id);
      if (audioOverIv == null) {
        break missingId;
      }

      id = R.id.audio_start_iv;
      ImageView audioStartIv = ViewBindings.findChildViewById(rootView, id);
      if (audioStartIv == null) {
        break missingId;
      }

      id = R.id.audio_stop_iv;
      ImageView audioStopIv = ViewBindings.findChildViewById(rootView, id);
      if (audioStopIv == null) {
        break missingId;
      }

      id = R.id.audioWave;
      AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      MaterialCardView clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_language_f;
      ConstraintLayout clLanguageF = ViewBindings.findChildViewById(rootView, id);
      if (clLanguageF == null) {
        break missingId;
      }

      id = R.id.cl_language_l;
      ConstraintLayout clLanguageL = ViewBindings.findChildViewById(rootView, id);
      if (clLanguageL == null) {
        break missingId;
      }

      id = R.id.cl_record;
      RelativeLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_start_stop;
      ConstraintLayout clStartStop = ViewBindings.findChildViewById(rootView, id);
      if (clStartStop == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      RoundedCornerBitmap ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_record_list;
      ImageView ivRecordList = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordList == null) {
        break missingId;
      }

      id = R.id.line_v;
      TextView lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.lly_back;
      LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.mark_number_rl;
      RelativeLayout markNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (markNumberRl == null) {
        break missingId;
      }

      id = R.id.mark_number_tv;
      TextView markNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (markNumberTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_2_system_home;
      ImageView rightIcon2SystemHome = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2SystemHome == null) {
        break missingId;
      }

      id = R.id.right_two_icon;
      ImageView rightTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTwoIcon == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      LinearLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rl_mark_list;
      RelativeLayout rlMarkList = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkList == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // tv_en_ and tv_en are separate IDs; both must be present.
      id = R.id.tv_en_;
      TextView tvEn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEn1 == null) {
        break missingId;
      }

      id = R.id.tv_mark_list;
      TextView tvMarkList = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkList == null) {
        break missingId;
      }

      id = R.id.tv_tscy;
      TextView tvTscy = ViewBindings.findChildViewById(rootView, id);
      if (tvTscy == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // tv_zh_ and tv_zh are separate IDs; both must be present.
      id = R.id.tv_zh_;
      TextView tvZh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZh1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Several parameters share a type (many ImageViews and TextViews), so the argument order
      // must match the constructor exactly; a swap would still compile but bind the wrong views.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRecordingHdBinding((ConstraintLayout) rootView, aswitch, audioMarkIv,
          audioMarkIv1, audioOverIv, audioStartIv, audioStopIv, audioWave, clBottom, clLanguageF,
          clLanguageL, clRecord, clStartStop, commonToolbar, imgBack, indicator, ivChange, ivDot,
          ivRecordList, lineV, llyBack, markNumberRl, markNumberTv, recyclerview, rightIcon,
          rightIcon2SystemHome, rightTwoIcon, rlBtn, rlMark, rlMarkList, rulerView, tvDuration,
          tvEn, tvEn1, tvMarkList, tvTscy, tvZh, tvZh1, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form; for example, if tv_zh_ were absent, the message would end in
    // id/tv_zh_.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class surfaces as a NullPointerException, so code catching
    // that type will also catch the mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
