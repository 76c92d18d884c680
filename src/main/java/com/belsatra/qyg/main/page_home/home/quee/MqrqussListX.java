/*
 * Groups two notice items, held in mqr1 and mqr2.
 */
package com.belsatra.qyg.main.page_home.home.quee;

public class MqrqussListX {
    public MqrqussList mqr1;
    public MqrqussList mqr2;
}
