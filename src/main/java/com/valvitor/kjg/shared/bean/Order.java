/*
 * Order data as the server sends it: the main fields in OrderMain, the items, a refund and whether
 * an ID card is needed.
 */
package com.valvitor.kjg.shared.bean;

import java.util.List;

/**
 * An order, or a quote of one before it is placed: money in cents.
 */
public class Order {
    public OrderMain orderMain;
    /**
     * The user centre labels and rates an order by the name of its first item.
     */
    public List<CartItem> items;
    public Refund refund;
    public boolean needIdCard;

    public static class OrderMain {
        public String orderCode;
        /**
         * Used as an index into OrderDetailActivity.STATUS when order lines are built.
         */
        public int status;
        public String contacts;
        public String phone;
        public String address;
        public String storeName;
        public String remark;
        public String createTime;
        public String payWay;
        public String groupId;
        public String expressCode;
        public long productMoney;
        public long freight;
        public long couponMoney;
        public long totalMoney;
    }

    public static class Refund {
        public int type;
        public String reason;
        public long money;
        public String remark;
        public String expressCompany;
        public String expressCode;
    }
}
