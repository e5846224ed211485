/*
 * Holds the startup lookup data for forms: plain string lists, lists of selectable items, the
 * follow-up situation lists and setting, branches, app state and a map flag. Most setters store
 * the given list reference as is, so a caller changing that list afterwards changes what Init
 * returns. The setters for asset types, certificate types and transport types instead copy their
 * typed lists into List<ISelectItem>, which lets selector code take them without casts. Getters
 * return the stored objects themselves, with null for anything never set.
 */
package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Init {
    /**
     * Simple option lists are plain strings with no separate value, unlike the ISelectItem lists
     * below.
     */
    private List<String> currency;
    private List<String> gender;
    private List<String> loan_purpose_type_list;
    private List<String> repayment_type;
    private List<String> repayment_period;
    private List<String> loan_time;
    private List<LoanTypeBean> loan_type;
    private List<DownSelectBean> client_request_state_list;
    private List<SexStatus> sex_status_list;
    private List<WorkType> work_type_list;
    private List<MaritalStatus> marital_status_list;
    private List<Mortgage> mortgage_list;
    private List<InitGuaranteeRelationship> guarantee_relationship_list;
    private List<InitLoanPurpose> loan_purpose_list;
    /**
     * These three lists are typed as ISelectItem and can be filled only through the copying
     * setters, not with their concrete element types.
     */
    private List<ISelectItem> init_asset_type_list;
    private List<ISelectItem> asset_cert_type_list;
    /**
     * The certificate types are also kept as a raw JSONObject apart from asset_cert_type_list;
     * nothing here keeps the two in step, so each must be set on its own.
     */
    private JSONObject asset_cert_type_json;
    private List<AllAssUploadImageBean> all_ass_upload_image_bean_list;
    private List<NeighborType> neighbor_type_list;
    private List<InitDownSelectBean> education_degree_type_list;
    private List<InitDownSelectBean> school_type_list;
    private List<ISelectItem> transport_type_list;
    private List<Category> category_list;
    private List<LoanPurposeCategory> loan_purpose_category_list;
    /**
     * Four situation lists and the follow-up setting list share the FollowUpSituation type and
     * differ only by which field holds them, so passing one to the wrong setter would not be
     * caught by the compiler.
     */
    private List<FollowUpSituation> family_situation_list;
    private List<FollowUpSituation> debt_situation_list;
    private List<FollowUpSituation> collateral_situation_list;
    private List<FollowUpSituation> income_situation_list;
    private List<FollowUpSituation> follow_up_setting_list;
    private FollowUpSituationSetting follow_up_situation_setting;
    private List<Branch> branch_list;
    private COAppState co_app_state;
    /**
     * An int flag left at 0 when never set; getMapIsCanSelect returns it unchanged, so callers
     * compare numbers rather than a boolean.
     */
    private int map_is_can_select;

    /**
     * The getter name differs from the field loan_type; setLoanType writes the same field.
     */
    public List<LoanTypeBean> getLoanTypeBeans() {
        return loan_type;
    }

    public void setInitAssetTypeList(List<InitAssetType> list) {
        // A List<InitAssetType> is not a List<ISelectItem> under Java generics, so the elements
        // are copied into a new ArrayList of the wider type, and null stays null. The copy is
        // shallow: with three InitAssetType items passed in, the stored list holds those same
        // three objects, but later adds or removes on the caller's list do not show here.
        this.init_asset_type_list = list == null ? null : new ArrayList<ISelectItem>(list);
    }

    public void setAssetCertTypeList(List<InitAssetCertType> list) {
        // Same widening copy for certificate types; asset_cert_type_json is not touched by it.
        this.asset_cert_type_list = list == null ? null : new ArrayList<ISelectItem>(list);
    }

    public void setTransportTypeList(List<InitDownSelectBean> list) {
        // Same widening copy, turning transport entries of InitDownSelectBean into ISelectItem;
        // the education and school lists of that type stay typed as InitDownSelectBean.
        this.transport_type_list = list == null ? null : new ArrayList<ISelectItem>(list);
    }

    public List<String> getCurrency() {
        return currency;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    public void setGender(List<String> gender) {
        this.gender = gender;
    }

    public void setLoanPurposeTypeList(List<String> loan_purpose_type_list) {
        this.loan_purpose_type_list = loan_purpose_type_list;
    }

    public void setRepaymentType(List<String> repayment_type) {
        this.repayment_type = repayment_type;
    }

    public void setRepaymentPeriod(List<String> repayment_period) {
        this.repayment_period = repayment_period;
    }

    public void setLoanTime(List<String> loan_time) {
        this.loan_time = loan_time;
    }

    public void setLoanType(List<LoanTypeBean> loan_type) {
        this.loan_type = loan_type;
    }

    /**
     * Returned as DownSelectBean, a different item type from the InitDownSelectBean lists.
     */
    public List<DownSelectBean> getClientRequestStateList() {
        return client_request_state_list;
    }

    public void setClientRequestStateList(List<DownSelectBean> client_request_state_list) {
        this.client_request_state_list = client_request_state_list;
    }

    public List<SexStatus> getSexStatusList() {
        return sex_status_list;
    }

    public void setSexStatusList(List<SexStatus> sex_status_list) {
        this.sex_status_list = sex_status_list;
    }

    public List<WorkType> getWorkTypeList() {
        return work_type_list;
    }

    public void setWorkTypeList(List<WorkType> work_type_list) {
        this.work_type_list = work_type_list;
    }

    public List<MaritalStatus> getMaritalStatusList() {
        return marital_status_list;
    }

    public void setMaritalStatusList(List<MaritalStatus> marital_status_list) {
        this.marital_status_list = marital_status_list;
    }

    public void setMortgageList(List<Mortgage> mortgage_list) {
        this.mortgage_list = mortgage_list;
    }

    public List<InitGuaranteeRelationship> getGuaranteeRelationshipList() {
        return guarantee_relationship_list;
    }

    public void setGuaranteeRelationshipList(List<InitGuaranteeRelationship> guarantee_relationship_list) {
        this.guarantee_relationship_list = guarantee_relationship_list;
    }

    public void setLoanPurposeList(List<InitLoanPurpose> loan_purpose_list) {
        this.loan_purpose_list = loan_purpose_list;
    }

    /**
     * Returns the widened copy built by setInitAssetTypeList, or null if that setter was never
     * called or was given null.
     */
    public List<ISelectItem> getInitAssetTypeList() {
        return init_asset_type_list;
    }

    public List<ISelectItem> getAssetCertTypeList() {
        return asset_cert_type_list;
    }

    public JSONObject getAssetCertTypeJson() {
        return asset_cert_type_json;
    }

    /**
     * Replaces the JSON wholesale; the object is shared with the caller, so edits through either
     * reference are seen by both.
     */
    public void setAssetCertTypeJson(JSONObject asset_cert_type_json) {
        this.asset_cert_type_json = asset_cert_type_json;
    }

    public List<AllAssUploadImageBean> getAllAssUploadImageBeanList() {
        return all_ass_upload_image_bean_list;
    }

    public void setAllAssUploadImageBeanList(List<AllAssUploadImageBean> all_ass_upload_image_bean_list) {
        this.all_ass_upload_image_bean_list = all_ass_upload_image_bean_list;
    }

    public List<NeighborType> getNeighborTypeList() {
        return neighbor_type_list;
    }

    public void setNeighborTypeList(List<NeighborType> neighbor_type_list) {
        this.neighbor_type_list = neighbor_type_list;
    }

    public List<InitDownSelectBean> getEducationDegreeTypeList() {
        return education_degree_type_list;
    }

    public void setEducationDegreeTypeList(List<InitDownSelectBean> education_degree_type_list) {
        this.education_degree_type_list = education_degree_type_list;
    }

    public List<InitDownSelectBean> getSchoolTypeList() {
        return school_type_list;
    }

    public void setSchoolTypeList(List<InitDownSelectBean> school_type_list) {
        this.school_type_list = school_type_list;
    }

    public List<ISelectItem> getTransportTypeList() {
        return transport_type_list;
    }

    public List<Category> getCategoryList() {
        return category_list;
    }

    public void setCategoryList(List<Category> category_list) {
        this.category_list = category_list;
    }

    public List<LoanPurposeCategory> getLoanPurposeCategoryList() {
        return loan_purpose_category_list;
    }

    public void setLoanPurposeCategoryList(List<LoanPurposeCategory> loan_purpose_category_list) {
        this.loan_purpose_category_list = loan_purpose_category_list;
    }

    public List<FollowUpSituation> getFamilySituationList() {
        return family_situation_list;
    }

    public void setFamilySituationList(List<FollowUpSituation> family_situation_list) {
        this.family_situation_list = family_situation_list;
    }

    public List<FollowUpSituation> getDebtSituationList() {
        return debt_situation_list;
    }

    public void setDebtSituationList(List<FollowUpSituation> debt_situation_list) {
        this.debt_situation_list = debt_situation_list;
    }

    public List<FollowUpSituation> getCollateralSituationList() {
        return collateral_situation_list;
    }

    public void setCollateralSituationList(List<FollowUpSituation> collateral_situation_list) {
        this.collateral_situation_list = collateral_situation_list;
    }

    public List<FollowUpSituation> getIncomeSituationList() {
        return income_situation_list;
    }

    public void setIncomeSituationList(List<FollowUpSituation> income_situation_list) {
        this.income_situation_list = income_situation_list;
    }

    public List<FollowUpSituation> getFollowUpSettingList() {
        return follow_up_setting_list;
    }

    public void setFollowUpSettingList(List<FollowUpSituation> follow_up_setting_list) {
        this.follow_up_setting_list = follow_up_setting_list;
    }

    public FollowUpSituationSetting getFollowUpSituationSetting() {
        return follow_up_situation_setting;
    }

    /**
     * A single setting object, not a list, unlike the five situation lists.
     */
    public void setFollowUpSituationSetting(FollowUpSituationSetting follow_up_situation_setting) {
        this.follow_up_situation_setting = follow_up_situation_setting;
    }

    public void setBranchList(List<Branch> branch_list) {
        this.branch_list = branch_list;
    }

    public void setCoAppState(COAppState co_app_state) {
        this.co_app_state = co_app_state;
    }

    public int getMapIsCanSelect() {
        return map_is_can_select;
    }

    public void setMapIsCanSelect(int map_is_can_select) {
        this.map_is_can_select = map_is_can_select;
    }

}
