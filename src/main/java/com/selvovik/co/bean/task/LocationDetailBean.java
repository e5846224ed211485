/*
 * Groups client locations under one title; each ListData row gives a member id, a display title,
 * and the point both as separate coordinates and as one code string.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * A group of client locations under one title.
 */
public class LocationDetailBean {
    private String title;
    private List<ListData> list;

    public String getTitle() {
        return title;
    }

    public List<ListData> getList() {
        return list;
    }

    /**
     * One location: title, coordinates and the "x,y" code.
     */
    public static class ListData {
        private String member_id;
        private String show_title;
        /**
         * coord_code, coord_x and coord_y are independent strings, so nothing here keeps the
         * combined code in step with the separate values.
         */
        private String coord_code;
        private String coord_x;
        private String coord_y;

        public String getMember_id() {
            return member_id;
        }

        public String getShow_title() {
            return show_title;
        }

        public String getCoord_code() {
            return coord_code;
        }

        public String getCoord_x() {
            return coord_x;
        }

        public String getCoord_y() {
            return coord_y;
        }
    }
}
