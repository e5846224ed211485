/*
 * Holds one family member of the family survey, with lists of education and work entries and
 * images. All values, including dates and money, are strings returned unchanged by getters. The
 * class and both nested entry classes implement Serializable. Java serialization needs every
 * object reachable from a serialized member to be serializable too, otherwise it throws
 * NotSerializableException.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** A family member of the family survey, with education, work and images. */
public class FamilyMembersBean implements Serializable {
    private String uid;
    private String name;
    private String gender;
    private String birthday;
    private String relation_type;
    private String relation_name;
    /**
     * Any of these three lists may be null when the data leaves it out, so callers iterating them
     * should check first.
     */
    private List<EducationListBean> education_list;
    private List<WorkListBean> work_list;
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public List<EducationListBean> getEducation_list() {
        return education_list;
    }

    public List<WorkListBean> getWork_list() {
        return work_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * One education entry of the member. It is static so it can be created without a
     * FamilyMembersBean instance.
     */
    public static class EducationListBean implements Serializable {
        private String uid;
        private String school_name;
        private String school_type_code;
        private String degree_type;
        /**
         * The tuition fee stays as text, so summing fees needs parsing.
         */
        private String tuition_fee;
        private String remark;

        public String getUid() {
            return uid;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_type_code() {
            return school_type_code;
        }

        public String getDegree_type() {
            return degree_type;
        }

        public String getTuition_fee() {
            return tuition_fee;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One job of the member, with its employer, position, salary and dates.
     */
    public static class WorkListBean implements Serializable {
        private String uid;
        private String company_name;
        private String company_phone;
        private String position;
        /**
         * The salary is a string, not a number.
         */
        private String salary;
        /**
         * Both dates are unparsed strings. end_date may be empty or null for a job that is still
         * held.
         */
        private String start_date;
        private String end_date;

        public String getUid() {
            return uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public String getPosition() {
            return position;
        }

        public String getSalary() {
            return salary;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
