// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the layout a refresh listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
