/*
 * Upload progress callbacks: start, in progress, success, failure.
 */
package com.nortalix.jvc.listener;

/**
 * @Description:   上传进度监听
 */
public interface UploadListener {
    void uplaodStart();
    void uploadIng();
    void uploadSuccess();
    void uploadFail();
}
