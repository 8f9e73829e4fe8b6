/*
 * A BaseMsg subtype with no extra state, so subscribers can tell status messages apart by their
 * type.
 */
package com.valvitor.kjg.module.auth.event;

public class MsgStatus extends BaseMsg {
    public MsgStatus(int action) {
        super(action);
    }
}
