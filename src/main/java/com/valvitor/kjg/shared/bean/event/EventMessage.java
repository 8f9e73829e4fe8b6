/*
 * Pairs an Event with an optional payload and never changes either afterwards. The one-argument
 * constructor leaves the payload null. CartManager posts these through EventBus.
 */
package com.valvitor.kjg.shared.bean.event;

import com.valvitor.kjg.shared.constant.Event;

public class EventMessage {
    private Event mEvent;
    private Object mData;

    public EventMessage(Event event) {
        this(event, null);
    }

    public EventMessage(Event event, Object data) {
        mEvent = event;
        mData = data;
    }

    public Event getEvent() {
        return mEvent;
    }

    public Object getData() {
        return mData;
    }
}
