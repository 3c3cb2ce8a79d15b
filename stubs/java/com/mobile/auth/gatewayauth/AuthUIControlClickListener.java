// Stands in for Aliyun number auth's AuthUIControlClickListener (clicks on the login page's own
// controls, with an event code and JSON details).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
