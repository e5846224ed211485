/*
 * Carries one business research record: staff count, income, expense, profit, term, position,
 * address, images, and two research texts stored as JSON strings. getResearchText and
 * getResearchTextSrc both go through valueOf, which parses the stored string again on every call
 * and picks out one key, so callers never handle JSON or its errors themselves.
 */
package com.selvovik.co.bean;

import org.json.JSONObject;

import java.util.List;

/** The last business research of an industry; the research texts are JSON objects of item key to text. */
public class IncomeBusinessResult {
    private String uid;
    private String industry_place_text;
    private int employees;
    /**
     * income, expense and profit are separate doubles as received; nothing here derives profit
     * from the other two, and a field never set stays 0.0.
     */
    private double income;
    private double expense;
    private double profit;
    private int business_term;
    private double coord_x;
    private double coord_y;
    private String address_detail;
    private String research_text;
    private String research_text_src;
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getIndustry_place_text() {
        return industry_place_text;
    }

    public int getEmployees() {
        return employees;
    }

    public double getIncome() {
        return income;
    }

    public double getExpense() {
        return expense;
    }

    public double getProfit() {
        return profit;
    }

    public int getBusiness_term() {
        return business_term;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getResearch_text() {
        return research_text;
    }

    public String getResearch_text_src() {
        return research_text_src;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getResearchText(String key) {
        return valueOf(research_text, key);
    }

    public String getResearchTextSrc(String key) {
        return valueOf(research_text_src, key);
    }

    private static String valueOf(String json, String key) {
        try {
            // Any exception while parsing, such as text that is not a JSON object, gives an empty
            // string; a key absent from a valid object also gives an empty string through
            // optString, so callers cannot tell the two apart.
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
