// Stands in for Umeng U-Share's SHARE_MEDIA (the share targets the app names).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
