/*
 * Binds the earphone conversation recording layout. It maps views into a fixed slot array, keeps a
 * bit mask of which inputs changed, and applies the changes in executeBindings. The face-mode flag
 * controls the visibility of clConversation and tvTitle. Five click callbacks are attached once to
 * ivBack, ivTtsSpeed, ivTrans, tvLanguageFrom and tvLanguageTo, and each forwards to the click
 * listener. Setters write a field, set a dirty bit and request a rebind. executeBindings takes and
 * clears the mask under the lock, then touches only the views whose bits were set.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ActivityEarphoneConversationRecordingBindingImpl extends ActivityEarphoneConversationRecordingBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

  /**
   * There are no included layouts, so mapBindings has nothing extra to splice in.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with binding expressions take slots 0 to 7 through their binding tags, with the root
    // at slot 0. The id-only views listed here take slots 8 to 15, which gives 16 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 8);
    sViewsWithIds.put(R.id.recyclerview, 9);
    sViewsWithIds.put(R.id.ll_wave, 10);
    sViewsWithIds.put(R.id.wlv, 11);
    sViewsWithIds.put(R.id.tv_speak_hint, 12);
    sViewsWithIds.put(R.id.cl_bottom, 13);
    sViewsWithIds.put(R.id.tv_left_recording, 14);
    sViewsWithIds.put(R.id.tv_right_recording, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback124;
  /**
   * Each callback carries a source id that _internalCallbackOnClick switches on. mCallback120
   * through mCallback124 hold ids 1 through 5 in the same order.
   */
  private final View.OnClickListener mCallback122;
  private final View.OnClickListener mCallback120;
  private final View.OnClickListener mCallback123;
  private final View.OnClickListener mCallback121;
  // General
  private long mDirtyFlags = -1L;

  public ActivityEarphoneConversationRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the root, seven tagged views and eight id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityEarphoneConversationRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each array index must match the slot assigned above. For example, bindings[13] is cl_bottom
    // from the id table and bindings[1] is the tagged tvTitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (jaygoo.widget.wlv.WaveLineView) bindings[11]
        );
    // Clearing the binding tags once the views are found leaves the tag slot free for ordinary use
    // by the views.
    this.clConversation.setTag(null);
    this.ivBack.setTag(null);
    this.ivTrans.setTag(null);
    this.ivTtsSpeed.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLanguageFrom.setTag(null);
    this.tvLanguageTo.setTag(null);
    this.tvTitle.setTag(null);
    // Tags the root with this binding so that a later bind on the same view tree can find it.
    setRootTag(root);
    // listeners
    mCallback124 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
    mCallback122 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
    mCallback120 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
    mCallback123 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
    mCallback121 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
    // invalidateAll runs last, after the callbacks exist, so that the first executeBindings can
    // attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the initial-bind bit. Setting only this bit still applies visibility, because
        // executeBindings tests 0x5, which includes 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero mask means a setter or invalidateAll has run since the last executeBindings
        // cleared the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 and 1 are the variable ids of isFaceMode and clickListener, the same ids passed to
    // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails the
    // cast with ClassCastException.
    if (7 == variableId) {
      setIsFaceMode((java.lang.Boolean) variable);
    }
    else if (1 == variableId) {
      setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsFaceMode(@Nullable java.lang.Boolean IsFaceMode) {
    this.mIsFaceMode = IsFaceMode;
    synchronized(this) {
      // Bit 0x1 marks isFaceMode dirty. It is set under the same lock that executeBindings uses to
      // read and clear the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is recorded, but executeBindings only tests 0x5 and 0x4, so no view changes. The
      // callbacks pick up the new listener because they read mClickListener when a click fires.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is ever registered and there is no change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so a setter running at the same time sets
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once so the whole pass works with one consistent pair of values.
    java.lang.Boolean isFaceMode = mIsFaceMode;
    com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsFaceMode = false;
    int isFaceModeViewGONEViewVISIBLE = 0;

    // 0x5 covers the isFaceMode bit and the initial-bind bit. After invalidateAll the mask is 0x4,
    // and 0x4 & 0x5 is 0x4, so visibility is computed even if setIsFaceMode was never called.
    if ((dirtyFlags & 0x5L) != 0) {





        // read androidx.databinding.ViewDataBinding.safeUnbox(isFaceMode)
        androidxDatabindingViewDataBindingSafeUnboxIsFaceMode = androidx.databinding.ViewDataBinding.safeUnbox(isFaceMode);
        if((dirtyFlags & 0x5L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxIsFaceMode) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(isFaceMode) ? View.GONE : View.VISIBLE
        isFaceModeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFaceMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      // Face mode sets both views to GONE, so they take no space. False, or null turned into false
      // by safeUnbox, makes them VISIBLE.
      this.clConversation.setVisibility(isFaceModeViewGONEViewVISIBLE);
      this.tvTitle.setVisibility(isFaceModeViewGONEViewVISIBLE);
    }
    // Only the initial-bind bit attaches the listeners, once per invalidateAll. The callback
    // objects never change, so there is no need to reattach them on other passes.
    if ((dirtyFlags & 0x4L) != 0) {

      // The source ids are ivBack 1, ivTtsSpeed 2, ivTrans 3, tvLanguageFrom 4 and tvLanguageTo 5.
      this.ivBack.setOnClickListener(mCallback120);
      this.ivTrans.setOnClickListener(mCallback122);
      this.ivTtsSpeed.setOnClickListener(mCallback121);
      this.tvLanguageFrom.setOnClickListener(mCallback123);
      this.tvLanguageTo.setOnClickListener(mCallback124);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every case reads mClickListener at click time and passes the clicked view on if the listener
    // is non-null. The listener therefore tells views apart by the view argument, not by sourceId.
    // An unknown sourceId does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With a null listener the click is dropped without any error.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): isFaceMode
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
