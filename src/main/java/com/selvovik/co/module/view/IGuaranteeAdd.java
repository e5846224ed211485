/*
 * Lets a presenter read each field of the guarantor form as a String, from the credit request id
 * through the address parts.
 */
package com.selvovik.co.module.view;

/**
 * The guarantor form of a client request.
 */
public interface IGuaranteeAdd {
    String creditRequestId();

    String relationType();

    String relationName();

    String civilStatus();

    String relationNameCode();

    String idSn();

    String name();

    String sort();

    String countryCode();

    String phoneNumber();

    String province();

    String city();

    String district();

    String village();

    String addressGroup();

    String street();

    String houseNumber();
}
