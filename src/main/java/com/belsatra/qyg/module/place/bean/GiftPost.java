package com.belsatra.qyg.module.place.bean;

/** A gift chosen for a full-reduction combination, as sent with the order. */
public class GiftPost {
}
