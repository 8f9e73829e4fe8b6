package com.valvitor.kjg.module.groupBuy;

public class GroupBuyModel {

    public static class JoinMemberEntity {
        public String headImage;
        public int role;
    }
}
