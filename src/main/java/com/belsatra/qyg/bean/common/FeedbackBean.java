/*
 * Holds one feedback message: its type, its text and a contact mobile number.
 */
package com.belsatra.qyg.bean.common;

public class FeedbackBean {
    public String type;
    public String content;
    public String mobile;
}
