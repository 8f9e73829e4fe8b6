/*
 * Rating row inflated from view_star_field, with its views bound by ButterKnife. The value is 0
 * until a star is tapped. changeValue takes the value from the tapped star's place in mStars and
 * lights that star and every star before it.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;

import java.util.List;

/**
 * A label, five stars and a name; a tapped star sets the value to its place (1 to 5).
 */
public class StarField extends LinearLayout {
    TextView mLabelTv, mNameTv;
    LinearLayout mStarLayout;
    List<ImageView> mStars;

    private int mValue;

    public StarField(Context context) {
        this(context, null);
    }

    public StarField(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_star_field, this);
        ButterKnife.bind(this);
    }

    public void setLabel(String label) {
        mLabelTv.setText(label);
    }

    public void setName(String name) {
        mNameTv.setText(name);
    }

    public int getValue() {
        return mValue;
    }

    void changeValue(View view) {
        // Example: tapping the third star gives index 2 and value 3, lighting stars 0–2. A view
        // not in mStars gives indexOf -1, value 0, and no star lit.
        mValue = mStars.indexOf(view) + 1;
        for (int i = 0; i < mStars.size(); i++) {
            mStars.get(i).setSelected(i < mValue);
        }
    }
}
