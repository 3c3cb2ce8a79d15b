/*
 * Concrete binding for activity_ai_voice_chat: it maps the layout's views into a 33-slot array,
 * passes them to the parent constructor and applies showMode to the visibility of nine views.
 * mDirtyFlags tracks pending work: setShowMode sets bit 0x2 and invalidateAll sets 0x8.
 * executeBindings takes and clears the flags under a lock, then updates visibility when either bit
 * of mask 0xa is set. setState and setIsAsking only store their values.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ActivityAiVoiceChatBindingImpl extends ActivityAiVoiceChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no included bindings are mapped.
        sIncludes = null;
        // Maps view ids to slots 10 to 32 of the bindings array; slots 0 to 9 hold the views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_voice, 10);
        sViewsWithIds.put(R.id.iv_voice, 11);
        sViewsWithIds.put(R.id.rv_chat, 12);
        sViewsWithIds.put(R.id.iv_mute, 13);
        sViewsWithIds.put(R.id.ll_state, 14);
        sViewsWithIds.put(R.id.iv_action, 15);
        sViewsWithIds.put(R.id.tv_action, 16);
        sViewsWithIds.put(R.id.iv_voice_me, 17);
        sViewsWithIds.put(R.id.iv_power, 18);
        sViewsWithIds.put(R.id.stv_welcome, 19);
        sViewsWithIds.put(R.id.stv_exit, 20);
        sViewsWithIds.put(R.id.stv_exit_command, 21);
        sViewsWithIds.put(R.id.stv_voice_type, 22);
        sViewsWithIds.put(R.id.stv_report, 23);
        sViewsWithIds.put(R.id.ll_male_voice, 24);
        sViewsWithIds.put(R.id.tv_male_voice, 25);
        sViewsWithIds.put(R.id.iv_male_voice, 26);
        sViewsWithIds.put(R.id.ll_female_voice, 27);
        sViewsWithIds.put(R.id.tv_female_voice, 28);
        sViewsWithIds.put(R.id.iv_female_voice, 29);
        sViewsWithIds.put(R.id.rl_bar, 30);
        sViewsWithIds.put(R.id.iv_subtitle, 31);
        sViewsWithIds.put(R.id.tv_title, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ActivityAiVoiceChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indexes 0 to 32, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAiVoiceChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, which is why onFieldChange has nothing to react
        // to and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[20]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[21]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[23]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[22]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared once each view has been placed in its slot, so the views carry no
        // lookup markers after mapping.
        this.clParent.setTag(null);
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.ivMore.setTag(null);
        this.llSettings.setTag(null);
        this.llSubtitle.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.vIconBg.setTag(null);
        // Records this binding on the root view, then schedules a first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in; 0x8 is inside the 0xa mask, so the first
                // executeBindings applies visibility even when showMode is still null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any flag bit is still set, checked under the same lock the setters
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 13 and 2 select state, showMode and isAsking. An unknown id returns false, and a
        // value of the wrong type fails at the cast.
        if (14 == variableId) {
            setState((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setShowMode((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setIsAsking((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
    }
    @Override
    public void setShowMode(@Nullable java.lang.Integer ShowMode) {
        // Sets bit 0x2, notifies listeners with showMode's id 13 and schedules executeBindings.
        this.mShowMode = ShowMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsAsking(@Nullable java.lang.Boolean IsAsking) {
        this.mIsAsking = IsAsking;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then cleared under the lock, so a setter called during binding
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer showMode = mShowMode;
        boolean safeUnboxShowModeEq2 = false;
        boolean safeUnboxShowModeEq1 = false;
        boolean safeUnboxShowModeGt1 = false;
        boolean safeUnboxShowModeEq3 = false;
        int showModeEq2VisibleGone = 0;
        int showModeEq1VisibleGone = 0;
        int showModeEq1VisibleInvisible = 0;
        int showModeGt1VisibleGone = 0;
        int showModeEq3VisibleGone = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null showMode into 0, which matches no case: ivIcon and vIconBg
            // become INVISIBLE and the other seven views GONE.
            int safeUnboxShowMode = ViewDataBinding.safeUnbox(showMode);
            safeUnboxShowModeEq2 = safeUnboxShowMode == 2;
            safeUnboxShowModeEq1 = safeUnboxShowMode == 1;
            safeUnboxShowModeGt1 = safeUnboxShowMode > 1;
            safeUnboxShowModeEq3 = safeUnboxShowMode == 3;
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxShowModeEq2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxShowModeEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(safeUnboxShowModeEq1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxShowModeGt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxShowModeEq3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Worked cases: showMode 1 shows the icon, its background, the more button and the
                // subtitle, and hides back and settings. showMode 2 shows back, settings and views
                // 4 and 5, with the icon INVISIBLE so it keeps its space. showMode 3 shows back,
                // settings and view 6.
                showModeEq2VisibleGone = safeUnboxShowModeEq2 ? View.VISIBLE : View.GONE;
                showModeEq1VisibleGone = safeUnboxShowModeEq1 ? View.VISIBLE : View.GONE;
                showModeEq1VisibleInvisible = safeUnboxShowModeEq1 ? View.VISIBLE : View.INVISIBLE;
                showModeGt1VisibleGone = safeUnboxShowModeGt1 ? View.VISIBLE : View.GONE;
                showModeEq3VisibleGone = safeUnboxShowModeEq3 ? View.VISIBLE : View.GONE;
        }
        // Visibility is written only when showMode changed (0x2) or everything was invalidated
        // (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivBack.setVisibility(showModeGt1VisibleGone);
            this.ivIcon.setVisibility(showModeEq1VisibleInvisible);
            this.ivMore.setVisibility(showModeEq1VisibleGone);
            this.llSettings.setVisibility(showModeGt1VisibleGone);
            this.llSubtitle.setVisibility(showModeEq1VisibleGone);
            this.mboundView4.setVisibility(showModeEq2VisibleGone);
            this.mboundView5.setVisibility(showModeEq2VisibleGone);
            this.mboundView6.setVisibility(showModeEq3VisibleGone);
            this.vIconBg.setVisibility(showModeEq1VisibleInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
