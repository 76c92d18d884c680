// Stand-in for the maker's com.enjoy.xbase qk request layer: why a request got no usable answer.
package com.enjoy.xbase.qk.bean;

public class ERR {
    public String msg;

    public ERR(String msg) {
        this.msg = msg;
    }
}
