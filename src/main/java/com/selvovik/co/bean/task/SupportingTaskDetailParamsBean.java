/*
 * Carries the five ids, all strings, that open a supporting task's detail screen; asset_id,
 * contract_id, task_id and scheme_id also appear in VehicleTrackingBean, and alert_data_id in
 * PortfolioClientListItem.
 */
package com.selvovik.co.bean.task;

/**
 * The ids a supporting task's detail screen is opened with.
 */
public class SupportingTaskDetailParamsBean {
    private String alert_data_id;
    private String scheme_id;
    private String task_id;
    private String contract_id;
    private String asset_id;

    public String getAlert_data_id() {
        return alert_data_id;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getAsset_id() {
        return asset_id;
    }
}
