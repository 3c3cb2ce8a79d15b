package com.nortalix.lib_common_ui.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based wheel data source. The wheel asks it for item views and empty-item views and passes
 * old views back for reuse. Observers let the wheel react to data changes.
 */
public interface WheelViewAdapter {

    /**
     * 返回数据条数.
     * @return the count od wheel items
     */
    int getItemsCount();

    /**
     * 当前给定的View对象将被返回。它是在数据集中的索引处。需要重写创建文本
     * 当进入WheelView。
     * @param index the item index
     * @param convertView the old view to reuse if possible. After you return this view.it is  availatable
     *                    for reuse.
     * @param parent the parent that this view will eventually be attached to
     *
     * @return A View 对应于指定位置上的数据
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 该方法用于指定的“空”项。返回View，当WheelView环绕视图时，该视图将循环通过
     * 消失时，它将被显示，“重用”参数是重用视图，如果该值为非null，则该视图
     * 循环，否则你可以从一些空的对象获取xml文件。扩大。
     * @param convertView 用于重用空值的Old View。在方法的返回值被重用时返回视图
     * @param parent parent ViewGroup
     * @return empty item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 内部方法，不使用
     * @see android.widget.Adapter#registerDataSetObserver(android.database.DataSetObserver)
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 内部方法，不使用
     * @see android.widget.Adapter#unregisterDataSetObserver(android.database.DataSetObserver)
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
