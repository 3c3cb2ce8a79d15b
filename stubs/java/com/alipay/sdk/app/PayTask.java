// Stands in for the Alipay SDK's PayTask. Alipay is not available here, so payV2 never pays: it
// returns a result map whose resultStatus is 4000 (payment failed) with a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
