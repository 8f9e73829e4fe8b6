/*
 * CountDownGray whose countdown text is preceded by a fixed flash-sale prefix set in the
 * constructor.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;

public class FlashSaleLabel extends CountDownGray {
    public FlashSaleLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPrefix = "限时抢购  距结束 ";
    }
}
