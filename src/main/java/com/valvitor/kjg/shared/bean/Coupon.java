/*
 * A coupon identified by id, with a name for display.
 */
package com.valvitor.kjg.shared.bean;

public class Coupon {
    public String id;
    public String name;
}
