/*
 * A real-name entry with its id, user name and identity card number.
 */
package com.valvitor.kjg.shared.bean;

public class AuthNameModule {
    public String authId;
    public String userName;
    public String identityCard;
}
