/*
 * Delivery address with contact name, phone, detail text and a default flag.
 */
package com.valvitor.kjg.shared.bean;

public class Address {
    public String id;
    public String contacts;
    public String phone;
    public String detail;
    public boolean isDefault;
}
