// Stands in for the WeChat Open SDK's BaseResp (the answer WeChat hands back to the app's entry screen).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }
}
