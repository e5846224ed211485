package com.selvovik.co.module.fg.task;

/**
 * The promotion form's values, as both the add and the edit screen read them for submitting.
 */
public interface IPromotionInformation {
    String clientName();

    String phone();

    String province();

    String city();

    String district();

    String village();

    String addressGroup();

    String street();

    String houseNumber();

    String currency();

    String loanSize();

    String detail();
}
