/*
 * Lets the sign-up step read the member data, passwords, coded choices, four id values and address
 * fields from the screen, each as a String.
 */
package com.selvovik.co.module.view;

/**
 * The member data step of sign-up.
 */
public interface ISignUp2 {
    String englishName();

    String idNumber();

    String loginAccount();

    String password();

    String againPassword();

    String maritalStatus();

    String workTypeCode();

    String industryCode();

    String brithday();

    String grender();

    String id1();

    String id2();

    String id3();

    String id4();

    String addressGroup();

    String street();

    String houseNo();
}
