package com.selvovik.co.module.view;

/**
 * The change of the login password.
 */
public interface IResetLoginPassword {
    String oldPassword();

    String newPassword();

    String confirmPassword();
}
