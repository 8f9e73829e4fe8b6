/*
 * Builds five text rows in code, one per entry of NAMES, each with a check drawable on its right.
 * Tapping a row calls setSelectPayType with that row's 1-based type. That call records the type
 * and marks exactly the matching child as selected.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;

/**
 * Pay type rows 1 to 5: WeChat, Alipay, balance, WeChat H5, Alipay H5. A tapped row is the
 * selection; -1 while none is selected.
 */
public class PayTypeLayout extends LinearLayout {
    private static final String[] NAMES = {"微信支付", "支付宝支付", "余额支付", "微信H5支付", "支付宝H5支付"};

    private int mSelectType = -1;

    public PayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            // Row index 0 is type 1, and so on. The value is copied into a final local so each
            // lambda keeps its own type.
            final int type = i + 1;
            TextView row = new TextView(context);
            row.setText(NAMES[i]);
            row.setPadding(32, 20, 32, 20);
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_check, 0);
            row.setOnClickListener(v -> setSelectPayType(type));
            addView(row);
        }
    }

    /**
     * A type of -1, or any type outside 1–5, deselects every row but is still stored and returned
     * by getSelectType.
     */
    public void setSelectPayType(int type) {
        mSelectType = type;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i + 1 == type);
        }
    }

    public int getSelectType() {
        return mSelectType;
    }
}
