/*
 * Plain public-field holder for one product. It carries text fields, prices and counts, and lists
 * of tags, images, presents, SKUs and levels. It also holds nested Comment, Coupon, Group and
 * Store objects. The nested Level, Comment and Group classes are likewise field-only holders with
 * no logic. Nothing here checks or fills in values, so any list or nested object may be null if
 * the source left it out.
 */
package com.valvitor.kjg.shared.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail {
    public String id;
    public String name;
    public String desc;
    public String express;
    public String region;
    public String country;
    public String countryIcon;
    public String detail;
    public String qrCode;
    public String shareUrl;
    public String startCity;
    public String nowCity;
    public long marketPrice;
    public long flashSaleEnd;
    public int sales;
    public int commentCount;
    public boolean isCollect;
    public List<String> tags;
    public List<String> images;
    public List<String> presents;
    public List<SkuInfo> skus;
    public List<Level> levels;
    public Comment comment;
    public Coupon coupon;
    public Group group;
    public Store store;

    public static class Level {
        public String name;
        public int discount;
    }

    public static class Comment {
        public String nickname;
        public String content;
        public String skuName;
        public int star;
        public ArrayList<String> images;
    }

    public static class Group {
        public int size;
        public long returnMoney;
    }
}
