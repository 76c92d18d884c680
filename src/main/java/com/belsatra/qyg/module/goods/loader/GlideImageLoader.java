/*
 * Declares an empty class with no fields or methods.
 */
package com.belsatra.qyg.module.goods.loader;

public class GlideImageLoader {

}
