/*
 * Header layout that takes its title from android:text in the layout attributes and shows a black
 * back icon whose click finishes the hosting activity.
 */
package com.valvitor.kjg.module.community;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.HeaderLayout;

/** The title bar: back (finishes the screen) and the title given as android:text. */
public class TitleView extends HeaderLayout {
    public TitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setTitle(a.getText(0));
        // The TypedArray is recycled once the title has been read.
        a.recycle();
        setLeftDrawable(R.mipmap.icon_back_black);
        // The context must be an Activity; the cast fails for any other context.
        setOnLeftClickListener(v -> ((Activity) context).finish());
    }
}
