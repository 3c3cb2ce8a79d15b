/*
 * Callback for upload progress and outcome, where position tells the caller which of its items an
 * event belongs to.
 */
package com.nortalix.common.http.oss;

public interface OnUploadListener {

	void onProgress(int position, long uploadedSize, long totalSize);

	void onProgress(int position, long uploadedSize, long totalSize,int percent);

	void onSuccess(int position, String path, String uri, long length);

	void onFailure(int position);

}
