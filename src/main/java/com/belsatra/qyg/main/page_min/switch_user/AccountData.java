package com.belsatra.qyg.main.page_min.switch_user;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account and the other member accounts bound to its mobile number.
 */
public class AccountData {
    public String business_name;
    public String username;
    public String mobile;
    public List<AccountItem> list = new ArrayList<>();

    public String getBusiness_name() {
        return business_name;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public List<AccountItem> getList() {
        return list == null ? new ArrayList<AccountItem>() : list;
    }
}
