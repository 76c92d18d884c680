/*
 * Holds the user's name and business name, plus a nested contact record with an id and a name.
 */
package com.belsatra.qyg.bean.common;

/** The signed-in user (/api/user/info/myHomePage). */
public class UserBean {
    public String username;
    public String business_name;
    public ContactInfo contact_info;

    public static class ContactInfo {
        public int id;
        public String username;
    }
}
