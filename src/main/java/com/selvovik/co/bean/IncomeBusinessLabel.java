package com.selvovik.co.bean;

/** The two column labels of the business research table. */
public class IncomeBusinessLabel {
    private String left;
    private String right;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }
}
