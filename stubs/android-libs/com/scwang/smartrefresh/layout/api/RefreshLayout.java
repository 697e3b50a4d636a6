// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (com.scwang.smartrefresh.layout).
// The listeners receive the layout as this type; SmartRefreshLayout passes itself.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
