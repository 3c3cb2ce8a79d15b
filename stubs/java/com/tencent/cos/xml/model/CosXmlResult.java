// Stands in for Tencent COS XML's CosXmlResult (a finished request's result).
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
