package com.belsatra.qyg.main.page_home.home.bean;

/**
 * The judge-pass notice: is_tag 1 shows msg.
 */
public class JudgePass {
    public int is_tag;
    public String msg;
}
