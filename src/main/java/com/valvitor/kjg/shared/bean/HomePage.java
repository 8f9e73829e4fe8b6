/*
 * A home page section: a title and the SKU products listed under it.
 */
package com.valvitor.kjg.shared.bean;

import java.util.List;

public class HomePage {
    public String title;
    public List<SkuInfo> products;
}
