/*
 * Connects MainHomeFragment to the views of its layout. The constructor looks up each id in the
 * source view, checks its type and stores it in the matching fragment field. For clickable ids it
 * also installs a debouncing listener that forwards the click to the fragment's single
 * onViewClicked(View). The listener views are kept in this object's own fields so unbind can
 * detach them later. unbind may run once: it nulls every bound fragment field and removes every
 * listener, and a second call throws.
 */
package com.nortalix.jvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.percent.PercentRelativeLayout;

/**
 * One instance belongs to one fragment view. It is the Unbinder the fragment calls when that view
 * goes away.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MainHomeFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View clView;

  private View ivHeadView;

  private View ivFolderView;

  private View clRecordingView;

  private View cl2View;

  private View cl1View;

  private View ivScanView;

  private View tvImportView;

  private View tvDeviceView;

  private View rightIconView;

  private View llSearchView;

  private View cl3View;

  private View tvMoreView;

  private View ivMemoView;

  /**
   * Every id looked up here must exist in source with a compatible type, otherwise construction
   * fails with an exception whose message carries the field or method description given in the
   * call.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast into the fragment field,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cl, "field 'cl' and method 'onViewClicked'");
    target.cl = Utils.castView(view, R.id.cl, "field 'cl'", ConstraintLayout.class);
    clView = view;
    // All listeners forward to the same onViewClicked, so the fragment tells clicks apart by view
    // id. The debouncing base class drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and get no listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedCornerBitmap.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // bg stays a plain View, so no cast or type check is made for it.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // The right_icon id fills the field ivFolder, and its listener view is kept in ivFolderView.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'ivFolder' and method 'onViewClicked'");
    target.ivFolder = Utils.castView(view, R.id.right_icon, "field 'ivFolder'", ImageView.class);
    ivFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_recording, "field 'clRecording' and method 'onViewClicked'");
    target.clRecording = Utils.castView(view, R.id.cl_recording, "field 'clRecording'", ConstraintLayout.class);
    clRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "field 'cl2' and method 'onViewClicked'");
    target.cl2 = Utils.castView(view, R.id.cl_2, "field 'cl2'", PercentRelativeLayout.class);
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_1, "field 'cl1' and method 'onViewClicked'");
    target.cl1 = Utils.castView(view, R.id.cl_1, "field 'cl1'", PercentRelativeLayout.class);
    cl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv2_ = Utils.findRequiredViewAsType(source, R.id.tv_2_, "field 'tv2_'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1_ = Utils.findRequiredViewAsType(source, R.id.tv_1_, "field 'tv1_'", TextView.class);
    target.clScan = Utils.findRequiredViewAsType(source, R.id.cl_scan, "field 'clScan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    tvImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onViewClicked'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    tvDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTscy = Utils.findRequiredViewAsType(source, R.id.tv_tscy, "field 'tvTscy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.ivGif_ = Utils.findRequiredViewAsType(source, R.id.iv_gif_, "field 'ivGif_'", ImageView.class);
    target.cardViewRecording_ = Utils.findRequiredViewAsType(source, R.id.cardview_recording_, "field 'cardViewRecording_'", ConstraintLayout.class);
    target.cardViewRecording = Utils.findRequiredViewAsType(source, R.id.cardview_recording, "field 'cardViewRecording'", ConstraintLayout.class);
    target.tvNowtime = Utils.findRequiredViewAsType(source, R.id.tv_nowtime, "field 'tvNowtime'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    target.clList = Utils.findRequiredViewAsType(source, R.id.cl_list, "field 'clList'", ConstraintLayout.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.cardViewList = Utils.findRequiredViewAsType(source, R.id.cardview_list, "field 'cardViewList'", CardView.class);
    // The recyclerview id is bound to the field audioRv.
    target.audioRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'audioRv'", RecyclerView.class);
    // From here on, ids are bound for clicks only. The fragment gets no field for them, and this
    // binding's field is the only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_icon_2_system_home, "method 'onViewClicked'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'onViewClicked'");
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_memo, "method 'onViewClicked'");
    ivMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding; it must be called at most once.
   */
  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already reads as released while the rest of the
    // teardown runs.
    this.target = null;

    // Nulling the fragment's fields lets the released views be collected while the fragment itself
    // lives on.
    target.cl = null;
    target.rlTop = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.bg = null;
    target.ivFolder = null;
    target.clRecording = null;
    target.cl2 = null;
    target.cl1 = null;
    target.tv2 = null;
    target.tv2_ = null;
    target.tv1 = null;
    target.tv1_ = null;
    target.clScan = null;
    target.ivScan = null;
    target.tvImport = null;
    target.tvDevice = null;
    target.ivAdd = null;
    target.tvTscy = null;
    target.tvTime = null;
    target.ivGif = null;
    target.ivGif_ = null;
    target.cardViewRecording_ = null;
    target.cardViewRecording = null;
    target.tvNowtime = null;
    target.tvTranslate = null;
    target.tvTranslation = null;
    target.clList = null;
    target.tvListTitle = null;
    target.cardViewList = null;
    target.audioRv = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener, and the stored reference is dropped right after.
    clView.setOnClickListener(null);
    clView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivFolderView.setOnClickListener(null);
    ivFolderView = null;
    clRecordingView.setOnClickListener(null);
    clRecordingView = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl1View.setOnClickListener(null);
    cl1View = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvImportView.setOnClickListener(null);
    tvImportView = null;
    tvDeviceView.setOnClickListener(null);
    tvDeviceView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    // The click-only views are released the same way as the field-bound ones.
    ivMemoView.setOnClickListener(null);
    ivMemoView = null;
  }
}
