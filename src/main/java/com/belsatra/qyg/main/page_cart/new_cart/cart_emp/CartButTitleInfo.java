/*
 * Holds a chip's title, a type id and the isChack selection flag that CartButTitleAdapter reads.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_emp;

public class CartButTitleInfo {
    public CartButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public CartButTitleInfo() {
    }

    public String title;
    public int type;
    public boolean isChack;
}
