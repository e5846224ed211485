package com.selvovik.co.bean.portfolio;

import java.io.Serializable;

/**
 * A survey category chosen in a visit result.
 */
public class VisitCategory implements Serializable {
    private String cate_id;
    private String category_name;

    public String getCateId() {
        return cate_id;
    }

    public String getCategoryName() {
        return category_name;
    }
}
