/*
 * Holds an unfinished client request form so that it can be restored:
 * DbAnalysis.saveClientRequestDraft turns the whole object into JSON with Gson, keyed by a member
 * id, and getClientAddDraftData rebuilds it. Gson reads and writes fields by name, so every field
 * here is part of the stored draft, even those with only a setter, and renaming a field means
 * older drafts lose that value on load. Most scalar fields have setters only; the four lists at
 * the end also have getters.
 */
package com.selvovik.co.db;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import java.util.List;

/**
 * A client request being added, kept on the device as a draft (DbAnalysis stores it as JSON).
 */
public class ClientRequestAddDraftWrapper {
    /**
     * Only a copy: saveClientRequestDraft takes the row key as a separate argument, so this value
     * does not decide which row is written.
     */
    private int memberID;
    /**
     * Selections are stored as value and name strings and are not checked against any list here.
     */
    private String loanProductValue;
    private String loanProductName;
    private String loanTypeValue;
    private String loanPurposeTypeValue;
    private String subLoanPurposeValue;
    private String selectCategoryValue;
    private String selectSubCategoryValue;
    /**
     * oldLoan and slaveProduct are plain flags; they default to false in a restored draft that
     * lacks them.
     */
    private boolean oldLoan;
    private String ids;
    private boolean slaveProduct;
    /**
     * Stored even when slaveProduct is false; nothing here ties the flag to the list.
     */
    private List<LoanSlaveProductBean> loanSlaveProductList;
    /**
     * Amounts are kept as the typed text, so an empty or partly typed value is restored exactly as
     * it was left.
     */
    private String creditUsd;
    private String creditKhr;
    /**
     * Term and rate are text as well, not numbers.
     */
    private String term;
    private String rate;
    private String purpose;
    /**
     * Doubles default to 0.0, so a draft saved before a location was picked restores 0.0, 0.0, not
     * an absent value.
     */
    private double coordX;
    private double coordY;
    private String location;
    /**
     * The totals are stored next to incomeExpenseList and are not recomputed from it on save or
     * load.
     */
    private String totalIncome;
    private String totalExpense;
    private List<IncomeExpenseBean> incomeExpenseList;
    private List<AssetsAddRequset> assetList;
    /**
     * Kept beside assetList; nothing in this class ties one list to the other.
     */
    private List<String> selectedList;
    private List<GuaranteeRelativeV2> guaranteeList;
    /**
     * Kept beside guaranteeList in the same loose way.
     */
    private List<String> selectedGuaranteeList;

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public void setLoanProductValue(String loanProductValue) {
        this.loanProductValue = loanProductValue;
    }

    public void setLoanProductName(String loanProductName) {
        this.loanProductName = loanProductName;
    }

    public void setLoanTypeValue(String loanTypeValue) {
        this.loanTypeValue = loanTypeValue;
    }

    public void setLoanPurposeTypeValue(String loanPurposeTypeValue) {
        this.loanPurposeTypeValue = loanPurposeTypeValue;
    }

    public void setSubLoanPurposeValue(String subLoanPurposeValue) {
        this.subLoanPurposeValue = subLoanPurposeValue;
    }

    public void setSelectCategoryValue(String selectCategoryValue) {
        this.selectCategoryValue = selectCategoryValue;
    }

    public void setSelectSubCategoryValue(String selectSubCategoryValue) {
        this.selectSubCategoryValue = selectSubCategoryValue;
    }

    public void setOldLoan(boolean oldLoan) {
        this.oldLoan = oldLoan;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setSlaveProduct(boolean slaveProduct) {
        this.slaveProduct = slaveProduct;
    }

    public void setLoanSlaveProductList(List<LoanSlaveProductBean> loanSlaveProductList) {
        this.loanSlaveProductList = loanSlaveProductList;
    }

    public void setCreditUsd(String creditUsd) {
        this.creditUsd = creditUsd;
    }

    public void setCreditKhr(String creditKhr) {
        this.creditKhr = creditKhr;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setIncomeExpenseList(List<IncomeExpenseBean> incomeExpenseList) {
        this.incomeExpenseList = incomeExpenseList;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the draft before it is saved.
     */
    public List<AssetsAddRequset> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AssetsAddRequset> assetList) {
        this.assetList = assetList;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public List<GuaranteeRelativeV2> getGuaranteeList() {
        return guaranteeList;
    }

    public void setGuaranteeList(List<GuaranteeRelativeV2> guaranteeList) {
        this.guaranteeList = guaranteeList;
    }

    public List<String> getSelectedGuaranteeList() {
        return selectedGuaranteeList;
    }

    public void setSelectedGuaranteeList(List<String> selectedGuaranteeList) {
        this.selectedGuaranteeList = selectedGuaranteeList;
    }
}
