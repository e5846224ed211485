/*
 * Describes one certificate type of a profile: its int type and name, the member and relative
 * certification results, an expiry string, and the text fields and photos to fill for it.
 * InputFieldListBean entries carry the server's field description and collect typed input in
 * uploadStr. UploadImageListBean entries inherit upload state from UploadBean and fall back to the
 * previously stored picture in fill_image when nothing newer exists.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

/** A certificate type of a profile; a select editor shows type_name and sends type. */
public class PersonalFile implements Serializable, ISelectItem {
    private int type;
    private String type_name;
    /**
     * member_cert_result is an int while relative_cert_result is a String, so the two results
     * cannot be compared directly.
     */
    private int member_cert_result;
    private String relative_cert_result;
    private String cert_expire_time;
    private List<InputFieldListBean> input_field_list;
    private List<UploadImageListBean> upload_image_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String getText(Context context) {
        // The context is ignored and type_name is returned unchanged, null included.
        return type_name;
    }

    @Override
    public String getValue() {
        // Converts the int to text, e.g. type 3 gives "3"; an unset type gives "0".
        return String.valueOf(type);
    }

    public int getMember_cert_result() {
        return member_cert_result;
    }

    public String getRelative_cert_result() {
        return relative_cert_result;
    }

    public void setRelative_cert_result(String relative_cert_result) {
        this.relative_cert_result = relative_cert_result;
    }

    public String getCert_expire_time() {
        return cert_expire_time;
    }

    public List<InputFieldListBean> getInput_field_list() {
        return input_field_list;
    }

    public List<UploadImageListBean> getUpload_image_list() {
        return upload_image_list;
    }

    public static class InputFieldListBean implements Serializable {
        private String field_name;
        private String field_label;
        private String field_type;
        private String field_value;
        /**
         * is_required is a plain int flag; nothing in this class interprets it, so callers decide
         * which value means required.
         */
        private int is_required;
        private String uploadStr; // value the officer entered, posted under field_name

        public String getUploadStr() {
            return uploadStr;
        }

        public void setUploadStr(String uploadStr) {
            this.uploadStr = uploadStr;
        }

        public String getField_name() {
            return field_name;
        }

        public String getField_label() {
            return field_label;
        }

        public String getField_type() {
            return field_type;
        }

        public String getField_value() {
            return field_value;
        }

        public int getIs_required() {
            return is_required;
        }

    }

    /**
     * For Java serialization to keep UploadBean's own fields, UploadBean must itself be
     * serializable; otherwise those fields are rebuilt by its no-arg constructor on reading.
     */
    public static class UploadImageListBean extends UploadBean implements Serializable {
        private String field_name;
        private String field_label;
        private int is_required;
        private String sample_image;
        private String fill_image;

        /**
         * Overload that turns an int orientation into the String form the inherited setter takes,
         * e.g. 90 becomes "90".
         */
        public void setOrientation(int orientation) {
            setOrientation(String.valueOf(orientation));
        }

        public String getField_name() {
            return field_name;
        }

        public String getField_label() {
            return field_label;
        }

        public int getIs_required() {
            return is_required;
        }

        public String getSample_image() {
            return sample_image;
        }

        public String getFill_image() {
            return fill_image;
        }

        public void setFill_image(String fill_image) {
            this.fill_image = fill_image;
        }

        /** The stored picture (fill_image), shown until another is taken, counts and is posted again. */
        @Override
        public String getImageUrlPathValue() {
            // Starts from the URL value the parent class reports.
            String url = super.getImageUrlPathValue();
            // The stored picture wins only when both the URL and the local path are empty and
            // fill_image is not the text "null" in any letter case; a null fill_image also passes,
            // since "null".equalsIgnoreCase(null) is false.
            boolean stored = TextUtils.isEmpty(url) && TextUtils.isEmpty(getImageLocalPath()) && !"null".equalsIgnoreCase(fill_image);
            // Example: url "" with no local path and fill_image "a.jpg" returns "a.jpg"; with
            // fill_image "NULL" it returns ""; once a local path is set it returns url even while
            // url is still empty.
            return stored ? fill_image : url;
        }

    }

}
