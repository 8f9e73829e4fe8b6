package com.valvitor.kjg.shared.bean;

import java.util.List;

public class Order {
    public String orderCode;
    public int status;
    public long totalMoney;
    public List<Item> items;

    public static class Item {
        public String name;
    }
}
