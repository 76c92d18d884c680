/*
 * One notice item, which carries only the business name text.
 */
package com.belsatra.qyg.main.page_home.home.quee;

public class MqrqussList {
    public String business_name;
}
