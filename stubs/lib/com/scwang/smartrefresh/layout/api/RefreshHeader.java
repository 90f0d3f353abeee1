// Stand-in for SmartRefreshLayout 1.x RefreshHeader: the header handed to multi-purpose listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
