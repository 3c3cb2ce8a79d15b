// Stands in for the Alibaba Cloud NUI SDK's KwsResult (keyword-spotting result; the stand-in
// spots no keywords, so it is always null in callbacks).
package com.alibaba.idst.nui;

public class KwsResult {
}
