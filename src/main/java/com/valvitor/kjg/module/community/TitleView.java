package com.valvitor.kjg.module.community;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;

/** The title bar: back (finishes the screen) and the title given as android:text. */
public class TitleView extends LinearLayout {
    public TitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_header, this);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.headerTitleTv)).setText(a.getText(0));
        a.recycle();
        ImageView back = findViewById(R.id.headerLeftIv);
        back.setImageResource(R.mipmap.icon_back_black);
        back.setVisibility(VISIBLE);
        back.setOnClickListener(v -> ((Activity) context).finish());
    }
}
