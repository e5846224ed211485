package com.selvovik.co.module.view;

/**
 * The client search input: phone with its country code, client id or account.
 */
public interface ISearch {
    String phone();

    String phoneCode();

    String cid();

    String account();
}
