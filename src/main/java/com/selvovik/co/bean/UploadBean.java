/*
 * Tracks one image from a local path to an uploaded key and URL, with flags for uploading,
 * uploaded and success, and library fields lib_id, is_lib and source_user_id. Two methods turn
 * that state into JSON objects for a picture record. Each returns an empty object when the URL is
 * blank or the text "null". The class also implements ImageLoader, drawing thumbnails with Glide.
 * The flags change only through their setters.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadBean implements ImageLoader {
    private String TAG = "UpyunUploadBean";
    private String imageLocalPath;
    private String orientation;
    private boolean isUploading;
    private String lib_id;
    private String source_user_id;
    private int is_lib;

    /**
     * Built from fileType on each call: the default "other" gives "co/other/", and a null fileType
     * gives "co/null/".
     */
    public String getFolderName() {
        return "co/" + fileType + "/";
    }

    public String getLib_id() {
        return lib_id;
    }

    public void setLib_id(String lib_id) {
        this.lib_id = lib_id;
    }

    public String getSource_user_id() {
        return source_user_id;
    }

    public void setSource_user_id(String source_user_id) {
        this.source_user_id = source_user_id;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    private boolean isUploaded = false;
    private String imageUrlPathKey, imageUrlPathValue;
    /**
     * uploadSource defaults to 0 and fileType to "other" when never set.
     */
    private int uploadSource = 0;
    private String fileType = "other";
    private int position;
    private boolean isUploadSuccess = false;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }


    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * Stores the int as text, so 90 becomes "90" and both overloads leave orientation a String.
     */
    public void setOrientation(int orientation) {
        this.orientation = String.valueOf(orientation);
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUpload) {
        this.isUploaded = isUpload;
    }

    public String getImageUrlPathKey() {
        return imageUrlPathKey;
    }

    public void setImageUrlPathKey(String imageUrlPathKey) {
        this.imageUrlPathKey = imageUrlPathKey;
    }

    public String getImageUrlPathValue() {
        return imageUrlPathValue;
    }

    public void setImageUrlPathValue(String imageUrlPathValue) {
        this.imageUrlPathValue = imageUrlPathValue;
    }

    public int getUploadSource() {
        return uploadSource;
    }

    public void setUploadSource(int uploadSource) {
        this.uploadSource = uploadSource;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getIs_lib() {
        return is_lib;
    }

    public void setIs_lib(int is_lib) {
        this.is_lib = is_lib;
    }

    /**
     * Lists the local path, orientation, uploaded flag, key, URL, source and file type; the
     * library fields, position and the other two flags are left out.
     */
    @Override
    public String toString() {
        return "UpyunUploadBean{" +
                "imageLocalPath='" + imageLocalPath + '\'' +
                ", orientation='" + orientation + '\'' +
                ", isUploaded=" + isUploaded +
                ", imageUrlPathKey='" + imageUrlPathKey + '\'' +
                ", imageUrlPathValue='" + imageUrlPathValue + '\'' +
                ", uploadSource=" + uploadSource +
                ", fileType='" + fileType + '\'' +
                '}';
    }

    /**
     * Uses the url and key passed in, not the stored imageUrlPathValue and imageUrlPathKey; the
     * parameter named imageUrlPathKey hides the field. With url "" or "NULL" the result is {};
     * otherwise six keys are written.
     */
    public JSONObject getUploadPictureJson(String image_urL, String imageUrlPathKey) throws JSONException {
        JSONObject object = new JSONObject();
        if (!(TextUtils.isEmpty(image_urL) || "null".equalsIgnoreCase(image_urL))) {
            object.put("image_key", imageUrlPathKey);
            object.put("image_url", image_urL);
            object.put("image_source", getUploadSource());
            object.put("is_lib", getIs_lib());
            // org.json removes a key when put is given null, so an unset source_user_id or lib_id
            // is absent from the object rather than null.
            object.put("source_user_id", getSource_user_id());
            object.put("lib_id", getLib_id());
        }
        return object;
    }

    /**
     * Reads the URL from imageUrlPathValue and writes four keys, leaving out image_key and is_lib.
     * The same blank-or-"null" test yields {}, and the result is logged either way.
     */
    public JSONObject getUploadLibPictureJson() throws JSONException {
        JSONObject object = new JSONObject();
        String image_urL = getImageUrlPathValue();
        if (!(TextUtils.isEmpty(image_urL) || "null".equalsIgnoreCase(image_urL))) {
            object.put("image_url", image_urL);
            object.put("image_source", getUploadSource());
            object.put("source_user_id", getSource_user_id());
            object.put("lib_id", getLib_id());
        }
        Logger.d("ImageListBean", "----jsonImage-----" + object.toString());
        return object;
    }

    @Override
    public void displayThumbImage(Context context, String url, ImageView imageView, Drawable drawable, int width, int height) {
        // The same drawable serves as placeholder and error image, and override fixes the decoded
        // size to width by height before centerCrop fills the view. DiskCacheStrategy.NONE writes
        // nothing to disk cache, so a repeat load comes only from memory cache or is fetched
        // again.
        Glide.with(context)
                .load(url)
                .placeholder(drawable)
                .error(drawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imageView);

    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView, Drawable drawable, boolean isPreview, boolean isOss) {

    }
}
