/*
 * Concrete binding for activity_tcp_test that holds no variables or expressions. The public
 * constructor lets mapBindings fill a fourteen-slot array from root using sViewsWithIds. The
 * private one reorders those slots into the superclass's alphabetical parameter list and keeps
 * slot 0 as the root ConstraintLayout. mDirtyFlags is the only instance state, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings under the instance
 * lock.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityTcpTestBindingImpl extends ActivityTcpTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run in layout order from 1 for tv_connect_status to 13 for tv_response; with slot
        // 0 for the root, mapBindings needs 14.
        sViewsWithIds.put(R.id.tv_connect_status, 1);
        sViewsWithIds.put(R.id.server_host, 2);
        sViewsWithIds.put(R.id.et_server_host, 3);
        sViewsWithIds.put(R.id.server_port, 4);
        sViewsWithIds.put(R.id.et_server_port, 5);
        sViewsWithIds.put(R.id.bt_connect, 6);
        sViewsWithIds.put(R.id.bt_disconnect, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.et_send, 9);
        sViewsWithIds.put(R.id.bt_send, 10);
        sViewsWithIds.put(R.id.response, 11);
        sViewsWithIds.put(R.id.bt_clear, 12);
        sViewsWithIds.put(R.id.tv_response, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTcpTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTcpTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are chosen to match the alphabetical parameters: btClear comes first from slot
        // 12 (bt_clear), btConnect from slot 6, and tvResponse last from slot 13. An index that
        // disagrees with the map above binds the wrong view or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // A rebind has nothing to evaluate and only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
