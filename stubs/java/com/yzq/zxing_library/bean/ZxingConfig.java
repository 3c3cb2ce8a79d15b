// Stand-in for yzq zxing's ZxingConfig: the scan screen settings passed in the intent; with no camera to scan, none is used.
package com.yzq.zxing_library.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    public void setPlayBeep(boolean playBeep) {
    }

    public void setShake(boolean shake) {
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
    }

    public void setReactColor(int reactColor) {
    }

    public void setFrameLineColor(int frameLineColor) {
    }

    public void setScanLineColor(int scanLineColor) {
    }

    public void setFullScreenScan(boolean fullScreenScan) {
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
    }

    public void setType(int type) {
    }
}
