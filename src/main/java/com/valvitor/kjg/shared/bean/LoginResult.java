/*
 * Login or registration answer: the session token and the user, which keepSession stores.
 */
package com.valvitor.kjg.shared.bean;

public class LoginResult {
    public String token;
    public User user;
}
