// Stands in for Tencent COS XML's CosXmlService. There is no COS storage service here: every
// download fails, reported on a background thread to onFail with a CosXmlClientException.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.GetObjectRequest;

public class CosXmlService {
    public CosXmlService(Context context) {
    }

    public void getObjectAsync(GetObjectRequest request, CosXmlResultListener listener) {
        Thread thread = new Thread(() -> listener.onFail(request,
                new CosXmlClientException("COS is not available: no storage service"), null), "cos-xml");
        thread.setDaemon(true);
        thread.start();
    }
}
