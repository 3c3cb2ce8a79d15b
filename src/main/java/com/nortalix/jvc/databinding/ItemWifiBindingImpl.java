/*
 * Binds a ScanResult to the Wi-Fi item views. The SSID goes into tvWifiName, and tvFrequency shows
 * "5G" or "2.4G" depending on WifiUtils.is5GHzWifi for the frequency. setXmlmodel and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then clears the bits and writes both texts when bit 0x1 or 0x2 is set.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.WifiUtils;

public class ItemWifiBindingImpl extends ItemWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv has no bound value and is found by its id, so it takes slot 3 of the 4-slot bindings
        // array. Slot 0 is the root, and slots 1 and 2 are the two texts.
        sViewsWithIds.put(R.id.iv, 3);
    }
    /**
     * The root ConstraintLayout has no field in the base class, so it is kept here to clear its
     * binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvWifiName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough for executeBindings' 0x3 mask to rewrite both texts.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.xmlmodel is accepted. Other ids return false and change nothing.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((android.net.wifi.ScanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable android.net.wifi.ScanResult Xmlmodel) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // scan result.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.wifi.ScanResult xmlmodel = mXmlmodel;
        java.lang.String xmlmodelSSID = null;
        java.lang.String wifiUtilsIs5GHzWifiXmlmodelFrequency = null;
        int xmlmodelFrequency = 0;
        // With a null scan result, the SSID stays null and the frequency stays 0, so is5GHzWifi is
        // called with 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // read WifiUtils.is5GHzWifi((xmlmodel.frequency))
                if (xmlmodel != null) {
                    // read xmlmodel.SSID
                    xmlmodelSSID = xmlmodel.SSID;
                    // read xmlmodel.frequency
                    xmlmodelFrequency = xmlmodel.frequency;
                }
                // The label comes only from the boolean result: true gives "5G" and false gives
                // "2.4G", so no other label can appear.
                wifiUtilsIs5GHzWifiXmlmodelFrequency = WifiUtils.is5GHzWifi((xmlmodelFrequency)) ? "5G" : "2.4G";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null SSID from a null scan result is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequency, wifiUtilsIs5GHzWifiXmlmodelFrequency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiName, xmlmodelSSID);
        }
    }
}
