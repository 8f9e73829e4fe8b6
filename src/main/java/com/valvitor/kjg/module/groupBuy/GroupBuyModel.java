/*
 * Plain data holder for a group buy as the server returns it: product, target size, end time,
 * joined flag, current members and the SKUs on offer.
 */
package com.valvitor.kjg.module.groupBuy;

import com.valvitor.kjg.shared.bean.SkuInfo;

import java.util.List;

public class GroupBuyModel {
    public String id;
    public String productId;
    public String productName;
    public String qrCode;
    public int size;
    /**
     * JoinGroupActivity compares this with System.currentTimeMillis, so it is epoch milliseconds.
     */
    public long endTime;
    public boolean joined;
    public List<JoinMemberEntity> members;
    public List<SkuInfo> skus;

    public static class JoinMemberEntity {
        public String headImage;
        public int role;
    }
}
