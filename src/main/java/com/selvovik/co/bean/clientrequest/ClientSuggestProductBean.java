/*
 * Getters only, each returning a string as held: currency, product name and five fee or rate
 * values; nothing is parsed or formatted here, so numeric checks fall to the caller.
 */
package com.selvovik.co.bean.clientrequest;

/**
 * A suggested product with its fees, shown per currency on the client request.
 */
public class ClientSuggestProductBean {
    private String currency;
    private String product_name;
    private String loan_fee;
    private String admin_fee;
    private String annual_fee;
    /**
     * The interest rate is text like the fees, with no unit stored alongside it.
     */
    private String interest_rate;
    private String operation_fee;

    public String getCurrency() {
        return currency;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getLoan_fee() {
        return loan_fee;
    }

    public String getAdmin_fee() {
        return admin_fee;
    }

    public String getAnnual_fee() {
        return annual_fee;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public String getOperation_fee() {
        return operation_fee;
    }
}
