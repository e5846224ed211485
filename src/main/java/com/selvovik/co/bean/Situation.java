/*
 * A category option: category_id with its title, both read-only strings.
 */
package com.selvovik.co.bean;

public class Situation {
    private String category_id;
    private String title;

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

}
