// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

/**
 * It lacks the library's pulling and finish callbacks.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
