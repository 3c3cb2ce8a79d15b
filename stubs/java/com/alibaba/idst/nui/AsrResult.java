// Stands in for the Alibaba Cloud NUI SDK's AsrResult (the JSON text of a recognition result).
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
