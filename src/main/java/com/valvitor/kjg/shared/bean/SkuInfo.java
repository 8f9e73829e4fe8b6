/*
 * One variant of a product: its names, thumbnail, retail and group prices, and stock count.
 */
package com.valvitor.kjg.shared.bean;

public class SkuInfo {
    public String skuId;
    public String productId;
    public String name;
    public String thumb;
    public long retailPrice;
    public long groupPrice;
    public int stock;
}
