package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvitor.kjg.R;

/** A link of the user centre: its icon above its name (style Item). */
public class ItemWithIcon extends TextView {
    public ItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.Item);
    }
}
