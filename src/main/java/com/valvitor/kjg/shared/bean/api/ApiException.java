/*
 * Unchecked error that carries the server's numeric code beside its message.
 */
package com.valvitor.kjg.shared.bean.api;

public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
