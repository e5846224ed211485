package com.selvovik.co.module.view;

/**
 * The login password entered with a new trading password.
 */
public interface ITradingSetInputmember {
    String loginPassword();
}
