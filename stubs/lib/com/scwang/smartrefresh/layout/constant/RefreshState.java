// Stand-in for SmartRefreshLayout 1.x RefreshState: what the layout is doing now.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
