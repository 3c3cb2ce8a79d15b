// Stands in for Aliyun number auth's AuthUIConfig (the login page's look). The stand-in never
// shows the page, so the settings are accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

public class AuthUIConfig {
    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setNavColor(int color) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setBottomNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setPageBackgroundPath(String path) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setSwitchOffsetY_B(int offset) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setPrivacyOffsetY(int offset) { return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setSwitchAccTextSizeDp(int size) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setProtocolLayoutGravity(int gravity) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyThree(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setLogoScaleType(ImageView.ScaleType scaleType) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean show) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean autoLogin) { return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean show) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
