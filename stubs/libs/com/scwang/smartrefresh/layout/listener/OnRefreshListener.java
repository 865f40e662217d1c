// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served by Maven Central): only what this app needs.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
