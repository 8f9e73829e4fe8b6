/*
 * Quantity stepper inflated from view_number_field. The minus and plus buttons both route through
 * onClick into setValue, which clamps the value at 1 and refreshes the text. setMax trims the
 * current value down to a new maximum.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.util.ToastUtil;

/**
 * A quantity from 1 up to a maximum (the stock), changed with minus and plus.
 */
public class NumberField extends LinearLayout implements View.OnClickListener {
    private final TextView mValueTv;
    private int mValue = 1;
    private int mMax = 1;

    public NumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_number_field, this);
        mValueTv = findViewById(R.id.valueTv);
        findViewById(R.id.minusBtn).setOnClickListener(this);
        findViewById(R.id.plusBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.minusBtn) {
            setValue(mValue - 1);
        } else if (mValue + 1 > mMax) {
            ToastUtil.error("库存不足");
        } else {
            setValue(mValue + 1);
        }
    }

    /**
     * With max 0 (no stock), the value becomes max(1, min(v, 0)) = 1, so the field still shows 1
     * even though that exceeds the maximum.
     */
    public void setMax(int max) {
        mMax = max;
        setValue(Math.min(mValue, max));
    }

    public int getValue() {
        return mValue;
    }

    private void setValue(int value) {
        mValue = Math.max(1, value);
        mValueTv.setText(String.valueOf(mValue));
    }
}
