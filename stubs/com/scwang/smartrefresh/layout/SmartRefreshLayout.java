// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): pull to refresh is the support SwipeRefreshLayout's.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
