package com.selvovik.co.module.view;

/**
 * The phone step of sign-up (and of changing the officer's phone).
 */
public interface ISignUp1 {
    String countryCode();

    String phoneNumber();
}
