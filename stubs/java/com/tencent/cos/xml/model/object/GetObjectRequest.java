// Stands in for Tencent COS XML's GetObjectRequest (download an object into a local file). The
// stand-in service never downloads, so no progress is ever reported.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;

public class GetObjectRequest extends CosXmlRequest {
    public GetObjectRequest(String bucket, String cosPath, String savePath, String saveFileName) {
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
    }
}
