package com.belsatra.qyg.base.xxbase.http.bean;

/** The answer of an OKHttp request: code 200 is success, else message says why. */
public class HttpRoot<T> {
    public int code;
    public String message;
    public T content;
}
