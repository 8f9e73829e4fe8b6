package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.valvitor.kjg.R;

/**
 * A link of the user centre: its icon above its name.
 */
public class ItemWithIcon extends TextView {
    public ItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_item, 0, 0);
    }
}
