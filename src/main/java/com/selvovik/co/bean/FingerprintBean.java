/*
 * Holds who collected a set of fingerprints and when, and the list of their image URLs. Every
 * value is returned unchanged by a getter.
 */
package com.selvovik.co.bean;

import java.util.List;

/** The fingerprints collected for a client or guarantor. */
public class FingerprintBean {
    private String creator_name;
    private String create_time;
    private List<ImageListBean> image_list;

    public String getCreator_name() {
        return creator_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * This nested ImageListBean shadows the package's ImageListBean inside this class. image_list
     * therefore holds only image_url entries, with no upload state.
     */
    public static class ImageListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
