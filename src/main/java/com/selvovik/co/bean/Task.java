/*
 * Carries ten integer counts, one field each, set and read through accessors whose names don't
 * always match the fields: getTaskOverContract reads task_overdue_contract, and the WritOff pair
 * reads task_old_write_off. Three counts, task_loan_apply, vehicle_tracking_log and
 * vehicle_plan_num, have setters but no getters, so this class can store them but never hands them
 * back.
 */
package com.selvovik.co.bean;

public class Task {
    private int task_old_write_off;
    private int task_write_off;
    private int task_loan_apply;
    private int task_loan_consult;
    private int task_overdue_contract;
    private int task_pms_protfolio;
    private int task_falling_due;
    private int vehicle_tracking_log;
    private int vehicle_plan_num;
    private int support_task;

    /**
     * Returns the count held in task_old_write_off, which stays 0 until its setter is called.
     */
    public int getTaskOldWritOffCount() {
        return task_old_write_off;
    }

    public void setTaskOldWritOffCount(int task_old_write_off) {
        this.task_old_write_off = task_old_write_off;
    }

    public int getTaskWriteOffCount() {
        return task_write_off;
    }

    public void setTaskWriteOffCount(int task_write_off) {
        this.task_write_off = task_write_off;
    }

    /**
     * Write-only: no getter reads task_loan_apply, so a value set here stays inside the object.
     */
    public void setTaskLoanApply(int task_loan_apply) {
        this.task_loan_apply = task_loan_apply;
    }

    public int getTaskLoanConsult() {
        return task_loan_consult;
    }

    public void setTaskLoanConsult(int task_loan_consult) {
        this.task_loan_consult = task_loan_consult;
    }

    public int getTaskOverContract() {
        return task_overdue_contract;
    }

    public void setTaskOverContract(int task_overdue_contract) {
        this.task_overdue_contract = task_overdue_contract;
    }

    public int getTaskPmsProtfolio() {
        return task_pms_protfolio;
    }

    public void setTaskPmsProtfolio(int task_pms_protfolio) {
        this.task_pms_protfolio = task_pms_protfolio;
    }

    public int getTaskFallingDue() {
        return task_falling_due;
    }

    public void setTaskFallingDue(int task_falling_due) {
        this.task_falling_due = task_falling_due;
    }

    /**
     * Sets vehicle_tracking_log, which, like vehicle_plan_num below, no method of this class
     * returns.
     */
    public void setVehicleTrackingLogNum(int vehicle_tracking_log) {
        this.vehicle_tracking_log = vehicle_tracking_log;
    }

    public void setVehiclePlanNum(int vehicle_plan_num) {
        this.vehicle_plan_num = vehicle_plan_num;
    }

    public int getSupportTask() {
        return support_task;
    }

    public void setSupportTask(int support_task) {
        this.support_task = support_task;
    }

}
