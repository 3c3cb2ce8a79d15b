/*
 * Upload callbacks keyed by index; the second progress overload adds a transfer state.
 */
package com.nortalix.lib_base.storage;

public interface OnUploadListener {
    void onSuccess(int index, String uploadPath, String accessUrl);

    void onFailure(int index);

    void onProgress(int index, long currentSize, long totalSize);
    void onProgress(int index, long currentSize, long totalSize,int transferState);
}
