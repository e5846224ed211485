/*
 * Filter options for the overdue list: branches, day-late choices and log-and-pay states; getter
 * names differ from field names, e.g. getDayLateBeans returns day_late_list.
 */
package com.selvovik.co.bean;

import java.util.List;

public class OverdueFallingBean {
    private List<Branch> branch_list;
    private List<DayLateBean> day_late_list;
    private List<LogAndPayStateBean> log_and_pay_state_list;

    public List<Branch> getBranchList() {
        return branch_list;
    }

    public List<DayLateBean> getDayLateBeans() {
        return day_late_list;
    }

    public List<LogAndPayStateBean> getLogAndPayStateBeans() {
        return log_and_pay_state_list;
    }

}
