// Stands in for Tencent COS XML's CosXmlRequest (a request to a bucket).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
