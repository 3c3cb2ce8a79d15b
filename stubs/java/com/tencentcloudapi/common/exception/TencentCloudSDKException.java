// Stands in for the Tencent Cloud API SDK's TencentCloudSDKException (a failed API call).
package com.tencentcloudapi.common.exception;

public class TencentCloudSDKException extends Exception {
    public TencentCloudSDKException(String message) {
        super(message);
    }
}
