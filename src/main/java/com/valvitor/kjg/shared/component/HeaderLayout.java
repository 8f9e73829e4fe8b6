/*
 * Title bar inflated from layout_header. It finds its left icon and title views once in the
 * constructor and exposes setters for them. setLeftDrawable both sets the image and forces the
 * icon visible. setOnLeftClickListener only attaches the listener and leaves visibility unchanged,
 * so calling it alone does not reveal the icon.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;

public class HeaderLayout extends LinearLayout {
    private ImageView mLeftIv;
    private TextView mTitleTv;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_header, this);
        mLeftIv = findViewById(R.id.headerLeftIv);
        mTitleTv = findViewById(R.id.headerTitleTv);
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    public void setLeftDrawable(int resId) {
        mLeftIv.setImageResource(resId);
        mLeftIv.setVisibility(VISIBLE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftIv.setOnClickListener(listener);
    }
}
