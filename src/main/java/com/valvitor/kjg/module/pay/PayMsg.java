/*
 * Event object that adds one int to BaseMsg's action code. The int is stored through setPayIndex,
 * read back by getPayIndex, and stays 0 until it is set.
 */
package com.valvitor.kjg.module.pay;

import com.valvitor.kjg.module.auth.event.BaseMsg;

public class PayMsg extends BaseMsg {
    public static final int ACTION_GO_PAY = 1;

    private int mPayViewId;

    public PayMsg(int action) {
        super(action);
    }

    public void setPayIndex(int viewId) {
        mPayViewId = viewId;
    }

    public int getPayIndex() {
        return mPayViewId;
    }
}
