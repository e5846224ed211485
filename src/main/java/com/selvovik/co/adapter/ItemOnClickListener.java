package com.selvovik.co.adapter;

/**
 * Click on a list item, handing over the item itself.
 */
public interface ItemOnClickListener<T> {
    void callback(T t);
}
