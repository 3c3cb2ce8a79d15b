package com.nortalix.lib_common_ui.wheelview;

/**
 * Text-based wheel data source: items are strings, and getItem may return null.
 */
public interface WheelAdapter {
    /**
     * 返回数据条数.
     */
    int getItemsCount();

    /**
     * 返回指定索引的方法.
     * @param index item index
     * @return item value or null
     */
    String getItem(int index);

    /**
     * 返回最大长度的 item.
     * @return length if the adapter configures the item width manual
     *         or greater than 0 - index of longest item
     */
    int getMaximumLength();
}
