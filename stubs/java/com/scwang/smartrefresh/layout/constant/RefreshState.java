// Stand-in for SmartRefreshLayout 1.x's RefreshState: what the layout is doing (only the states the app reads).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
