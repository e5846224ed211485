package com.selvovik.co.bean;

import java.math.BigDecimal;

/** A business income/expense row of a client request. */
public interface IncomeExpenseInterf {
    String getName();

    BigDecimal getIncomeValue();

    BigDecimal getExpenseValue();

    int getTerms();

    String getRelativeId();

    String getRelativeName();
}
