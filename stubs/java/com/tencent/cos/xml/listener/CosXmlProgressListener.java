// Stands in for Tencent COS XML's CosXmlProgressListener (bytes done of bytes total).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
