// Stand-in for XPopup's PopupInfo: the Builder's settings a popup reads.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public float borderRadius;
    public boolean isDarkTheme;
}
