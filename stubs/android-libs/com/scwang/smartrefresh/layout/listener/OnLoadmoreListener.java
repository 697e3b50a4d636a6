// Stand-in for SmartRefreshLayout v1's OnLoadmoreListener (old "Loadmore" spelling).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
