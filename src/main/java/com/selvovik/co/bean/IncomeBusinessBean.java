/*
 * Holds one industry of the client, with its id, name and business research entries, each returned
 * unchanged by a getter.
 */
package com.selvovik.co.bean;

import java.util.List;

/** An industry of the client with its business researches. */
public class IncomeBusinessBean {
    private String industry_id;
    private String industry_name;
    /**
     * The list may be null when the data leaves it out.
     */
    private List<ResearchListBean> research_list;

    public String getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public List<ResearchListBean> getResearch_list() {
        return research_list;
    }

    /**
     * One research entry, pairing research_id with branch_code as strings.
     */
    public static class ResearchListBean {
        private String research_id;
        private String branch_code;

        public String getResearch_id() {
            return research_id;
        }

        public String getBranch_code() {
            return branch_code;
        }
    }
}
