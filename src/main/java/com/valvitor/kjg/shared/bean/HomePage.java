package com.valvitor.kjg.shared.bean;

import java.util.List;

/**
 * One page of the home tab: its title and its products.
 */
public class HomePage {
    public String title;
    public List<SkuInfo> products;
}
