package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The product page, scrolled down to the details at its end.
 */
public class DragScrollDetailsLayout extends ScrollView {
    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
