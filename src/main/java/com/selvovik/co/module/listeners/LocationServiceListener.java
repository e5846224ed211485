package com.selvovik.co.module.listeners;

/**
 * Called once location is on, so the screen can open its map.
 */
public interface LocationServiceListener {
    void gpsOpenListener();
}
