/*
 * Short invitation code data with a QR code string and an end date, both read only through
 * getters.
 */
package com.valvitor.kjg.shared.bean;

public class InvitationShortCode {
    private String qrCode;
    private String endDate;

    public String getQrCode() {
        return qrCode;
    }

    public String getEndDate() {
        return endDate;
    }
}
