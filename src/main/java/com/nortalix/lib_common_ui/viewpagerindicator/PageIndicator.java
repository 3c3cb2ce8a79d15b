/*
 * Contract for an indicator that follows a ViewPager: as a page change listener it attaches to a
 * pager, selects items, and accepts a further page change listener.
 */
package com.nortalix.lib_common_ui.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    /**
     * 在适配器数据集发生改变的时候，通知刷新
     */
    void notifyDataSetChanged();
}
