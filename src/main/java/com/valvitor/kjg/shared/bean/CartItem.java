/*
 * One line of a cart or order: SKU, names, thumbnail, price in cents and quantity.
 */
package com.valvitor.kjg.shared.bean;

public class CartItem {
    public String skuId;
    public String name;
    public String skuName;
    public String thumb;
    public long price;
    public int amount;
}
