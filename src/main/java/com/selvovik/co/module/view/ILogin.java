package com.selvovik.co.module.view;

/**
 * The login screen's input.
 */
public interface ILogin {
    String userCode();

    String password();
}
