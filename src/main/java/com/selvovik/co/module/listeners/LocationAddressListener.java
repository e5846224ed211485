package com.selvovik.co.module.listeners;

/**
 * Receives the address found for a point on the map.
 */
public interface LocationAddressListener {
    void addressInfo(String address);
}
