/*
 * Public-field holder for a user's profile, points, balance, store id, inviter code and password
 * flag.
 */
package com.valvitor.kjg.shared.bean;

public class User {
    public String id;
    public String phone;
    public String nickname;
    public String headImage;
    public String level;
    public int points;
    public long balance;
    public String storeId;
    public String inviterCode;
    public boolean hasPassword;
}
