package com.selvovik.co.module.view;

/**
 * The login password entered before a gesture or trading password is set.
 */
public interface IGestureSetStart {
    String password();
}
