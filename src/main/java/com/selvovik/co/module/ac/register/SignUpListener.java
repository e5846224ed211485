package com.selvovik.co.module.ac.register;

/**
 * Sign-up steps report the id of the button that moves the flow on.
 */
public interface SignUpListener {
    void signUpClick(int idRes);
}
