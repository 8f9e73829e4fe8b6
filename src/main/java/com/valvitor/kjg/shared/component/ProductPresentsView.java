/*
 * Vertical list that rebuilds one prefixed TextView line per present on every setPresents call,
 * clearing the old lines first. It hides itself when no lines result.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ProductPresentsView extends LinearLayout {
    public ProductPresentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPresents(List<String> presents) {
        removeAllViews();
        if (presents != null) {
            for (String present : presents) {
                TextView line = new TextView(getContext());
                line.setText("赠品  " + present);
                addView(line);
            }
        }
        // A null or empty list leaves no children, so the view goes GONE instead of taking up
        // empty space.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
