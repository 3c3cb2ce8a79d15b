// Stands in for the QQ Open SDK's Tencent class (only the permission flag the app sets). QQ is
// not installed here, so the flag has nothing to act on.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
