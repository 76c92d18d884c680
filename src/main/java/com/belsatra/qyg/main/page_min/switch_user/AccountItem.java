/*
 * Holds one switchable account: the business name to display and the username sent when switching.
 */
package com.belsatra.qyg.main.page_min.switch_user;

public class AccountItem {
    public String business_name;
    public String username;
}
