/*
 * Wires the views of Main2Activity's layout onto the activity's fields and sends clicks on
 * thirteen of them to the one handler, target.onViewClicked. The constructor does every lookup up
 * front. Each required id must exist in the source view tree and have the declared type, or Butter
 * Knife's Utils throws an IllegalStateException that quotes the field or method description. The
 * binding keeps the activity and each clickable view so that unbind can later null every bound
 * field and detach every listener. Call unbind at most once, because a second call throws.
 */
package com.nortalix.jvc.activity;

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

public class Main2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private Main2Activity target;

  /**
   * Each private View field in this class holds a view that got a click listener, so unbind can
   * reach it again, including views that have no field on the activity.
   */
  private View headIconView;

  private View folderIconView;

  private View recordingLayoutView;

  private View cl2View;

  private View cl1View;

  private View scanIconView;

  private View importTextView;

  private View deviceTextView;

  private View clView;

  private View systemHomeIconView;

  private View searchLayoutView;

  private View cl3View;

  private View moreTextView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found. It must run after the content view is set, or the required lookups throw.
   */
  public Main2Activity_ViewBinding(Main2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener captures it and forwards clicks to it, so the
   * listeners keep the activity reachable until unbind removes them.
   */
  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    // Reused scratch reference. For clickable ids the view is fetched untyped first, so the same
    // View can be cast into the activity field and also be given the listener.
    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", ConstraintLayout.class);
    // Lookup and cast are split. findRequiredView checks that the view exists, with a description
    // that covers both the field and the method, then castView checks the type; the head icon, for
    // example, must be a RoundedCornerBitmap.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedCornerBitmap.class);
    headIconView = view;
    // Every listener in this constructor forwards to the same onViewClicked, which must tell the
    // sources apart by the View it receives. The debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // bg is bound as a plain View, so no type check applies to it.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'ivFolder' and method 'onViewClicked'");
    target.ivFolder = Utils.castView(view, R.id.right_icon, "field 'ivFolder'", ImageView.class);
    folderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_recording, "field 'clRecording' and method 'onViewClicked'");
    target.clRecording = Utils.castView(view, R.id.cl_recording, "field 'clRecording'", ConstraintLayout.class);
    recordingLayoutView = view;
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
    scanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    importTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onViewClicked'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    deviceTextView = view;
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
    target.audioRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'audioRv'", RecyclerView.class);
    // From here on the ids are bound for clicks only. No activity field receives them, so the
    // private View fields of this class are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.cl, "method 'onViewClicked'");
    clView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon_2_system_home, "method 'onViewClicked'");
    systemHomeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_, "method 'onViewClicked'");
    searchLayoutView = view;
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
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two phases: it clears the activity's view fields, then detaches and
   * forgets each view that carries a listener.
   */
  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the rest of this method.
    this.target = null;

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

    // Setting the listener to null breaks the chain view → listener → activity built in the
    // constructor. Without this step the views would still reference the activity after unbind.
    headIconView.setOnClickListener(null);
    headIconView = null;
    folderIconView.setOnClickListener(null);
    folderIconView = null;
    recordingLayoutView.setOnClickListener(null);
    recordingLayoutView = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl1View.setOnClickListener(null);
    cl1View = null;
    scanIconView.setOnClickListener(null);
    scanIconView = null;
    importTextView.setOnClickListener(null);
    importTextView = null;
    deviceTextView.setOnClickListener(null);
    deviceTextView = null;
    clView.setOnClickListener(null);
    clView = null;
    systemHomeIconView.setOnClickListener(null);
    systemHomeIconView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    moreTextView.setOnClickListener(null);
    moreTextView = null;
  }
}
