package com.nortalix.lib_base.databinding;

/**
 * 描述 item 类型基类
 */
public interface AdapterType {

    /**
     * Values are distinct, so each view type maps to exactly one holder kind.
     */
    int TYPE_ITEM = 1;//正常item

    int TYPE_FOOTER = 2;//footer item

    int TYPE_NULL = 3;//NULL item

    int TYPE_HEADER = 4;//header item

    int TYPE_NOTANYMORE = 5;//没有更多item
}
