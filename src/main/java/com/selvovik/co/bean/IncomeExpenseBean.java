/*
 * Holds one business income and expense row and exposes it through IncomeExpenseInterf, so code
 * that reads rows depends only on the interface; fields keep the snake_case key names while
 * accessors use plain names, e.g. setName fills business_name.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** A business income/expense row ("business_list" entries, sent back with the same keys). */
public class IncomeExpenseBean implements IncomeExpenseInterf, Serializable {
    private String business_name;
    private BigDecimal income;
    private BigDecimal expense;
    private int terms;
    private String relative_id;
    private String relative_name;

    public void setName(String business_name) {
        this.business_name = business_name;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public void setExpense(BigDecimal expense) {
        this.expense = expense;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public void setRelative_id(String relative_id) {
        this.relative_id = relative_id;
    }

    public void setRelative_name(String relative_name) {
        this.relative_name = relative_name;
    }

    @Override
    public String getName() {
        return business_name;
    }

    @Override
    public BigDecimal getIncomeValue() {
        // A null amount reads as BigDecimal.ZERO, so sums over rows need no null checks; e.g. a
        // row with income 500 and no expense yields expense 0 and a net of 500.
        return income == null ? BigDecimal.ZERO : income;
    }

    @Override
    public BigDecimal getExpenseValue() {
        return expense == null ? BigDecimal.ZERO : expense;
    }

    @Override
    public int getTerms() {
        return terms;
    }

    @Override
    public String getRelativeId() {
        return relative_id;
    }

    @Override
    public String getRelativeName() {
        return relative_name;
    }
}
