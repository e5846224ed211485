/*
 * Bundles fee types, fee rows and custom code entries into one object so they can be handed on
 * together.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InterestFeeMixtureBean {
    private List<FeeType> feeTypes;
    private List<InterestFeeBean> feeBeans;
    private List<CustomDataBean> custom_code_list;

    public InterestFeeMixtureBean(Collection<FeeType> feeTypes, List<InterestFeeBean> feeBeans, List<CustomDataBean> custom_code_list) {
        // Copies the collection so getFeeTypes can return a List, and null stays null; feeBeans
        // and custom_code_list keep the caller's references.
        this.feeTypes = feeTypes == null ? null : new ArrayList<>(feeTypes);
        this.feeBeans = feeBeans;
        this.custom_code_list = custom_code_list;
    }

    public List<FeeType> getFeeTypes() {
        return feeTypes;
    }

    public List<InterestFeeBean> getFeeBeans() {
        return feeBeans;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

}
