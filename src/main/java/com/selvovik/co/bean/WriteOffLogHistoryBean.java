/*
 * Read-only history row with log id, late reason, promise and creation time, all strings returned
 * as held; no setters exist.
 */
package com.selvovik.co.bean;

public class WriteOffLogHistoryBean {
    private String log_id;
    private String reason_late;
    private String promise;
    private String create_time;

    public String getLogID() {
        return log_id;
    }

    public String getReasonLate() {
        return reason_late;
    }

    public String getPromise() {
        return promise;
    }

    public String getCreateTime() {
        return create_time;
    }

}
