package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.kjg.R;

import java.util.List;

/**
 * A label, five stars and a name; a tapped star sets the value to its place (1 to 5).
 */
public class StarField extends LinearLayout {
    @BindView(R.id.labelTv)
    TextView mLabelTv;
    @BindView(R.id.starLayout)
    LinearLayout mStarLayout;
    @BindView(R.id.nameTv)
    TextView mNameTv;
    @BindViews({R.id.star0Iv, R.id.star1Iv, R.id.star2Iv, R.id.star3Iv, R.id.star4Iv})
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

    @OnClick({R.id.star0Iv, R.id.star1Iv, R.id.star2Iv, R.id.star3Iv, R.id.star4Iv})
    void changeValue(View view) {
        mValue = mStars.indexOf(view) + 1;
        for (int i = 0; i < mStars.size(); i++) {
            mStars.get(i).setSelected(i < mValue);
        }
    }
}
