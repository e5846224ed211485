/*
 * Holds the choices of the supporting task search: main branches, branches, task types and
 * statuses. Every nested class is an ISelectItem whose getText shows a branch name or title,
 * ignoring the Context, and whose getValue returns either uid or the value field.
 */
package com.selvovik.co.bean.task;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;
import java.util.List;

/**
 * Options of the supporting task search.
 */
public class SupportingTaskSearchItemBean {
    private List<MainBranchList> main_branch_list;
    private List<BranchList> branch_list;
    private List<TaskTypeList> task_type_list;
    private List<StatusList> status_list;

    public List<MainBranchList> getMain_branch_list() {
        return main_branch_list;
    }

    public List<BranchList> getBranch_list() {
        return branch_list;
    }

    public List<TaskTypeList> getTask_type_list() {
        return task_type_list;
    }

    public List<StatusList> getStatus_list() {
        return status_list;
    }

    /**
     * Branch options use uid as the value and branch_name as the text.
     */
    public static class MainBranchList implements ISelectItem {
        private String uid;
        private String branch_name;

        public String getUid() {
            return uid;
        }

        public String getBranch_name() {
            return branch_name;
        }

        @Override
        public String getText(Context context) {
            return branch_name;
        }

        @Override
        public String getValue() {
            return uid;
        }
    }

    public static class BranchList implements ISelectItem {
        private String uid;
        /**
         * main_branch_id is used by neither getText nor getValue, so narrowing branches to a
         * chosen main branch is up to the caller.
         */
        private String main_branch_id;
        private String branch_name;

        public String getUid() {
            return uid;
        }

        public String getMain_branch_id() {
            return main_branch_id;
        }

        public String getBranch_name() {
            return branch_name;
        }

        @Override
        public String getText(Context context) {
            return branch_name;
        }

        @Override
        public String getValue() {
            return uid;
        }
    }

    public static class TaskTypeList implements ISelectItem {
        /**
         * value has no getter of its own, so read it through getValue.
         */
        private String value;
        private String title;
        /**
         * is_default is an int flag whose meaning is not fixed here; an unset one reads 0.
         */
        private int is_default;

        public String getTitle() {
            return title;
        }

        public int getIs_default() {
            return is_default;
        }

        @Override
        public String getText(Context context) {
            return title;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * StatusList repeats TaskTypeList field for field but is a separate type, so a list of one
     * cannot hold the other.
     */
    public static class StatusList implements ISelectItem {
        private String value;
        private String title;
        private int is_default;

        public String getTitle() {
            return title;
        }

        public int getIs_default() {
            return is_default;
        }

        @Override
        public String getText(Context context) {
            return title;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
