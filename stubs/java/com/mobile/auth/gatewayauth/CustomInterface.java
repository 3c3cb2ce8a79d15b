// Stands in for Aliyun number auth's CustomInterface (click on a view added to the login page).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
