/*
 * Single no-argument callback reporting that an image was touched.
 */
package com.nortalix.jvc.listener;

public interface OnImageTouchedListener {
    public void onImageTouched();
}
