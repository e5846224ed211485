/*
 * Uploads images and files to an UpYun bucket by signed form upload, or through HttpUpLoadUtil
 * when OSSConfig names any storage other than "upyun". Each method first fails fast through the
 * callback when offline (code 103) or when HttpUtils blocks requests (code 3), then builds the
 * form fields: bucket, a save-key of prefix plus savePath, the file length, an MD5 of the file
 * where used, a return URL, and an apps array with one thumbnail task. UploadEngine drives the
 * upload, progress is forwarded unchanged, and a success returns the result's "url" field passed
 * through AppUtil.loadPictureUrlOrSize.
 */
package com.selvovik.co.http;

import android.graphics.Bitmap;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;
import com.teldavo.oss.OSSConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传工具
 */
public class HttpupyunUtil {


    public static String TAG = "HttpupyunUtils";
    public static String SPACE = "YOUR_UPYUN_BUCKET"; //bucket name    空间名用自己
    public static String OPERATER = "YOUR_UPYUN_OPERATOR";  //upyun account name      操作员用自己
    public static String PASSWORD = "YOUR_UPYUN_PASSWORD";  //password of operater          操作员秘密用自己
    /**
     * Appended to each prefix to make the save-key; with the prefix "finger" the key becomes
     * finger/{year}{mon}{day}{random32}{.suffix}.
     */
    private static String savePath = "/{year}{mon}{day}{random32}{.suffix}"; // 图片上传到又拍云的路径

    /**
     * 上传图片
     */
    public static void uploadImage(UploadBean uploadBean, OnUpLoadFileCallBack onUpLoadFileCallBack) {
        // The callback runs at once on this thread and nothing is uploaded.
        if (!AppUtil.isConnected()) {
            onUpLoadFileCallBack.onUploadFailure(103, null);
            return;
        }
        if (HttpUtils.isRequestBlocked()) {
            onUpLoadFileCallBack.onUploadFailure(3, null);
            return;
        }
        // Any storage value other than "upyun" hands the whole bean to HttpUpLoadUtil.
        if (OSSConfig.getInstance().getOss().equals("upyun")) {
            // The picture is scaled with its orientation and written back over the original file
            // as JPEG at quality 100, so the local file is replaced before upload; an IOException
            // is only printed and the upload goes ahead with what is on disk.
            final File file = new File(uploadBean.getImageLocalPath());
            Bitmap bitmap = BitmapUtil.bitmapZoom(uploadBean.getImageLocalPath(), uploadBean.getOrientation());
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Map<String, Object> paramsMap = new HashMap<>();   // 请求参数
            paramsMap.put("bucket", SPACE);
            // The file type is the prefix directly; since savePath starts with "/", type t gives
            // t/{year}{mon}{day}{random32}{.suffix}.
            paramsMap.put("save-key", uploadBean.getFileType() + savePath);
            // Length and MD5 are read after the rewrite above, so they describe the JPEG actually
            // sent.
            paramsMap.put("content-length-range", file.length());
            paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
            paramsMap.put("return-url", "httpbin.org/post");
            // One app entry describing a thumbnail task with a watermark, a save path and a notify
            // URL.
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                object.put("name", "thumb");
                object.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                object.put("save_as", "/path/to/wm_102.jpg");
                object.put("notify_url", "http://httpbin.org/post");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
            paramsMap.put("apps", array);


            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    onUpLoadFileCallBack.onProgress(bytesWrite, contentLength);
                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    // The result must parse as JSON; a parse failure reports code 0 with the
                    // exception message.
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        String url = obj.optString("url");
                        int errorCode = obj.optInt("code", 0);
                        String message = obj.optString("message");
                        // Success returns only the url field; failure returns -1 with the raw
                        // result text.
                        if (isSuccess) {
                            onUpLoadFileCallBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        } else {
                            onUpLoadFileCallBack.onUploadFailure(-1, result);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        onUpLoadFileCallBack.onUploadFailure(0, e.getMessage());
                    }

                }
            };

            // The operator password is passed as its MD5 hash; the engine invokes both listeners
            // as the upload progresses and ends.
            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), upCompleteListener, upProgressListener);

        } else {
            HttpUpLoadUtil.uploadFile(uploadBean, onUpLoadFileCallBack);
        }
    }
    /**
     * 上传文件
     */
    public static void uploadFile(String filePath, OnUpLoadFileCallBack onUpLoadFileCallBack) {
        // Same flow as uploadImage, but the file is uploaded as it is, with no re-encoding.
        if (!AppUtil.isConnected()) {
            onUpLoadFileCallBack.onUploadFailure(103,null);
            return;
        }
        if(HttpUtils.isRequestBlocked()){
            onUpLoadFileCallBack.onUploadFailure(3,null);
            return;
        }
        if (OSSConfig.getInstance().getOss().equals("upyun")) {
            final File file = new File(filePath);

            Map<String, Object> paramsMap = new HashMap<>();   // 请求参数
            paramsMap.put("bucket", SPACE);
            // Needs a current user; uid 42 gives file/42//{year}{mon}{day}{random32}{.suffix}
            // because savePath already starts with "/".
            paramsMap.put("save-key", "file/" + GlobalModel.getInstance().getCurUser().getUid() +"/"+ savePath);
            paramsMap.put("content-length-range", file.length());
            paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
            paramsMap.put("return-url", "httpbin.org/post");
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                object.put("name", "thumb");
                object.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                object.put("save_as", "/path/to/wm_102.jpg");
                object.put("notify_url", "http://httpbin.org/post");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
            paramsMap.put("apps", array);


            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    onUpLoadFileCallBack.onProgress(bytesWrite, contentLength);
                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        String url = obj.optString("url");
                        int errorCode = obj.optInt("code", 0);
                        String message = obj.optString("message");
                        if (isSuccess) {
                            onUpLoadFileCallBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        } else {
                            onUpLoadFileCallBack.onUploadFailure(-1, result);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        onUpLoadFileCallBack.onUploadFailure(0, e.getMessage());
                    }

                }
            };

            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), upCompleteListener, upProgressListener);

        } else {
            // Other storage gets the path rather than a bean.
            HttpUpLoadUtil.uploadFile(filePath, onUpLoadFileCallBack);
        }
    }

    /**
     * 上传指纹图片
     */
    public static void uploadImage(Bitmap bitmap, File file, OnUpLoadFileCallBack onUpLoadFileCallBack) {
        // Uploads a bitmap by first writing it into the given file, so both storage branches send
        // the same JPEG.
        if (!AppUtil.isConnected()) {
            onUpLoadFileCallBack.onUploadFailure(103, null);
            return;
        }
        if (HttpUtils.isRequestBlocked()) {
            onUpLoadFileCallBack.onUploadFailure(3, null);
            return;
        }
        // The write happens before the storage check, so even the non-UpYun branch sees the
        // encoded file.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (OSSConfig.getInstance().getOss().equals("upyun")) {
            Map<String, Object> paramsMap = new HashMap<>();   // 请求参数
            paramsMap.put("bucket", SPACE);
            // This form has no content-md5 field, unlike the other two methods.
            paramsMap.put("save-key", "finger" + savePath);
            paramsMap.put("content-length-range", file.length());
            paramsMap.put("return-url", "httpbin.org/post");
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                object.put("name", "thumb");
                object.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                object.put("save_as", "/path/to/wm_102.jpg");
                object.put("notify_url", "http://httpbin.org/post");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
            paramsMap.put("apps", array);


            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    onUpLoadFileCallBack.onProgress(bytesWrite, contentLength);
                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        String url = obj.optString("url");
                        int errorCode = obj.optInt("code", 0);
                        String message = obj.optString("message");
                        if (isSuccess) {
                            onUpLoadFileCallBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        } else {
                            // Unlike the other methods, failure reports the code and message
                            // parsed from the JSON result, with code 0 when it has none.
                            onUpLoadFileCallBack.onUploadFailure(errorCode, message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        onUpLoadFileCallBack.onUploadFailure(0, "upload error");
                    }

                }
            };

            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), upCompleteListener, upProgressListener);

        } else {
            // Other storage receives the File itself.
            HttpUpLoadUtil.uploadFile(file, onUpLoadFileCallBack);
        }
    }


    /**
     * Failure codes used in this class are 103 offline, 3 blocked, -1 upload failed, 0 unparseable
     * result, or the server's code in the bitmap upload; progress carries bytes written and total
     * length.
     */
    public interface OnUpLoadFileCallBack {
        void onUploadSuccess(String url);

        void onUploadFailure(int failureCode, String result);

        void onProgress(long bytesWrite, long contentLength);
    }


}
