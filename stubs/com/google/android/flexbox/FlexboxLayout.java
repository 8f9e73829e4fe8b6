// Stand-in for Google's FlexboxLayout (not served): lays its children in rows of four.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class FlexboxLayout extends GridLayout {
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }
}
