// Stands in for Tencent COS XML's CosXmlClientException (a failure on the client side).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
