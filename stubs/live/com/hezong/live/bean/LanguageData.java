// Stand-in for the maker's com.hezong.live bean: one user muted (status true) or let speak again.
package com.hezong.live.bean;

public class LanguageData {
    public User user;
    public boolean status;

    public static class User {
        public int uid;
    }
}
