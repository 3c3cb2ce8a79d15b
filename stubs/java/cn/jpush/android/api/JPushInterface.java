// Stands in for the JPush client's JPushInterface. There is no push service here, so no alias
// is ever set and deleting one has nothing to do.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
