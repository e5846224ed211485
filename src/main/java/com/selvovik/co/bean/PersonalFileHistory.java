/*
 * One history entry: a create_time string and the images recorded with it, each image giving a
 * key, a URL and an int source.
 */
package com.selvovik.co.bean;

import java.util.List;

public class PersonalFileHistory {
    private String create_time;
    private List<ImageListBean> image_list;

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * This nested ImageListBean shadows the package's top-level ImageListBean inside this class,
     * so List<ImageListBean> here means the nested type.
     */
    public static class ImageListBean {
        private String image_key;
        private String image_url;
        private int image_source;

        public String getImage_key() {
            return image_key;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getImage_source() {
            return image_source;
        }

    }

}
