package com.valvitor.kjg.shared.bean;

public class User {
    public String id;
    public String phone;
    public String nickname;
    public String headImage;
}
