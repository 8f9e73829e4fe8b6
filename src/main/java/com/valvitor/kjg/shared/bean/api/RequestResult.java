package com.valvitor.kjg.shared.bean.api;

/**
 * The envelope of every server answer: {code, message, data}.
 */
public class RequestResult<T> {
    public int code;
    public String message;
    public T data;
}
