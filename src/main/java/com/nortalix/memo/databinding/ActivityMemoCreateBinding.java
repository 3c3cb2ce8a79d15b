/*
 * Holds typed references to the views of the activity_memo_create layout. A subclass fills every
 * field once through the protected constructor. The inflate overloads build the view tree from
 * R.layout.activity_memo_create, and the bind overloads wrap a tree that has already been
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated form that takes one. So every path ends
 * in inflateInternal or the inherited bind, always with the same layout id.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.view.EditTextInList;
import com.nortalix.memo.R;

public abstract class ActivityMemoCreateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clDualog;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final FrameLayout frameMore;

  @NonNull
  public final FrameLayout frameRestart;

  @NonNull
  public final ImageView imageStop;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as a plain ConstraintLayout, not as a nested binding object, which matches the cast that
   * ActivityMemoCreateBindingImpl applies to slot 31 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout includeMemoEdit;

  @NonNull
  public final TextView left;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAudioIng;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvBtn;

  /**
   * Both text fields use the EditTextInList widget from lib_base rather than a platform EditText,
   * so callers can use its own methods without casting.
   */
  @NonNull
  public final EditTextInList tvContent;

  @NonNull
  public final EditTextInList tvHint;

  @NonNull
  public final ImageView tvRestart;

  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView wlv;

  /**
   * Only subclasses can call this, and each view must already be cast to its declared type. The
   * fields are final, so the references cannot be replaced after construction, even if the layout
   * is re-inflated elsewhere.
   */
  protected ActivityMemoCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnsLayout, ConstraintLayout clBg, ConstraintLayout clDualog,
      ConstraintLayout clRecording, FrameLayout frameClose, FrameLayout frameMore,
      FrameLayout frameRestart, ImageView imageStop, ImageView imgBack,
      ConstraintLayout includeMemoEdit, TextView left, View line1, View line2, LinearLayout llAudioIng,
      LinearLayout llFinish, LinearLayout llyBack, TextView message, LinearLayout messageLayout,
      TextView right, LinearLayout rlBtn, TextView title, ConstraintLayout titleView, TextView tvBtn,
      EditTextInList tvContent, EditTextInList tvHint, ImageView tvRestart, ImageView tvSave,
      TextView tvTime, TextView tvTitle, View viewLine, ImageView wlv) {
    // Java requires super first. Passing _localFieldCount on lets the base class size its table of
    // observed objects, and ActivityMemoCreateBindingImpl passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsLayout = btnsLayout;
    this.clBg = clBg;
    this.clDualog = clDualog;
    this.clRecording = clRecording;
    this.frameClose = frameClose;
    this.frameMore = frameMore;
    this.frameRestart = frameRestart;
    this.imageStop = imageStop;
    this.imgBack = imgBack;
    this.includeMemoEdit = includeMemoEdit;
    this.left = left;
    this.line1 = line1;
    this.line2 = line2;
    this.llAudioIng = llAudioIng;
    this.llFinish = llFinish;
    this.llyBack = llyBack;
    this.message = message;
    this.messageLayout = messageLayout;
    this.right = right;
    this.rlBtn = rlBtn;
    this.title = title;
    this.titleView = titleView;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvRestart = tvRestart;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.wlv = wlv;
  }

  /**
   * Fills in the default component. Callers who need a custom DataBindingComponent must use the
   * deprecated four-argument form.
   */
  @NonNull
  public static ActivityMemoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout params. The
    // returned binding's root is the inflated view either way.
    return ViewDataBinding.<ActivityMemoCreateBinding>inflateInternal(inflater, R.layout.activity_memo_create, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, by way of the two-argument
   * overload.
   */
  @NonNull
  public static ActivityMemoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout_ attributes have no container to build
    // LayoutParams from until the view is attached somewhere.
    return ViewDataBinding.<ActivityMemoCreateBinding>inflateInternal(inflater, R.layout.activity_memo_create, null, false, component);
  }

  /**
   * Use this when the tree was inflated elsewhere, for example by setContentView, to avoid
   * inflating it a second time.
   */
  public static ActivityMemoCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast holds because that
    // binding is for activity_memo_create.
    return (ActivityMemoCreateBinding)bind(component, view, R.layout.activity_memo_create);
  }
}
