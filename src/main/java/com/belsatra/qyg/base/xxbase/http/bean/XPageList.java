/*
 * Holds a plain list answer in list, with no page numbers.
 */
package com.belsatra.qyg.base.xxbase.http.bean;

import java.util.List;

public class XPageList<T> {
    public List<T> list;
}
