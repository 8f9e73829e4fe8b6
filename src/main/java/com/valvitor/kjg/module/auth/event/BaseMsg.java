/*
 * Event message that carries a single integer action code, read back through getAction.
 */
package com.valvitor.kjg.module.auth.event;

public class BaseMsg {
    private int mAction;

    public BaseMsg(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
