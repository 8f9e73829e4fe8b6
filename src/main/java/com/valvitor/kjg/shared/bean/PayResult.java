/*
 * Keeps only the "resultStatus" entry of the map it is built from and drops every other entry.
 */
package com.valvitor.kjg.shared.bean;

import java.util.Map;

/**
 * Alipay's answer to a payment.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
