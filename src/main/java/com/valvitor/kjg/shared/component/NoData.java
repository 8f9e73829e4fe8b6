/*
 * Empty-state view inflated from layout_no_data. The caller sets its image and message. Both child
 * views are found once in the constructor and reused by the two setters.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;

public class NoData extends LinearLayout {
    private ImageView mImageView;
    private TextView mTextView;

    public NoData(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_no_data, this);
        mImageView = findViewById(R.id.noDataIv);
        mTextView = findViewById(R.id.noDataTv);
    }

    public void setImgRes(int resId) {
        mImageView.setImageResource(resId);
    }

    /**
     * Sets only the message text; the image keeps whatever setImgRes last gave it.
     */
    public void setTextView(String text) {
        mTextView.setText(text);
    }
}
