/*
 * Holds the image URL of an invitation code.
 */
package com.valvitor.kjg.shared.bean;

public class InvitationCode {
    public String imgUrl;
}
