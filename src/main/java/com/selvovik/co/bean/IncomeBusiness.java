package com.selvovik.co.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** A client's industry ("member_industry_info"); industry_json lists its research items as JSON text. */
public class IncomeBusiness {
    private String industry_json;

    /** A new list on every call; empty when industry_json is missing or not a JSON array. */
    public List<IndustryInfo> industryJsonList() {
        List<IndustryInfo> list = null;
        try {
            list = new Gson().fromJson(industry_json, new TypeToken<List<IndustryInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<IndustryInfo>() : list;
    }
}
