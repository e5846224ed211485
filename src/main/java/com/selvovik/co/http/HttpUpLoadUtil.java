/*
 * Uploads a local file as a multipart post that also carries the current user's uid and token and
 * a file_type tag, and reports progress and the result to a HttpupyunUtil.OnUpLoadFileCallBack.
 * The three public entry points differ only in where the file and its tag come from. All of them
 * go through upload, which hands the request to HttpUtils.uploadFile and turns its (code,
 * envelope) answer into either a failure or a success that carries the url read from DATA.
 */
package com.selvovik.co.http;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

/**
 * Uploads a file to the back office's own file store (the storage used when OSS is not upyun).
 * The answer's DATA carries the stored file's address as {"url": ...}.
 */
public class HttpUpLoadUtil {

    public static final String UPLOAD_URL = "https://backend.example/microbank/api/v3/oss/upload.file.php?";

    public static void uploadFile(UploadBean uploadBean, HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        upload(new File(uploadBean.getImageLocalPath()), uploadBean.getFileType(), callBack);
    }

    /**
     * Plain paths are tagged "file". A File passed directly is tagged "finger".
     */
    public static void uploadFile(String filePath, HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        upload(new File(filePath), "file", callBack);
    }

    public static void uploadFile(File file, HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        upload(file, "finger", callBack);
    }

    private static void upload(File file, String fileType, final HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("file_type", fileType);
        // RequestParams.put throws when the file does not exist. The failure is then reported at
        // once on the caller's own thread with NO_ANSWER, and no request is sent.
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            callBack.onUploadFailure(HttpUtils.NO_ANSWER, "File not found: " + file.getPath());
            return;
        }
        HttpUtils.uploadFile(UPLOAD_URL, params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onProgress(long finished, long total) {
                callBack.onProgress(finished, total);
            }

            @Override
            public void onResult(int code, ResponseData data) {
                // On a 200 answer with STS false, the failure code is the envelope's CODE.
                // Otherwise it is HttpUtils' code, for example 500 with the message "HTTP 500".
                if (code != 200 || !data.getSTS()) {
                    callBack.onUploadFailure(code == 200 ? data.getCODE() : code, data.getMSG());
                    return;
                }
                String url = null;
                // DATA may be null, a non-object string or an object without "url". Each case
                // leaves url null or empty, and is then reported as failure -1.
                try {
                    url = new JSONObject(data.getDATA()).optString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(url)) {
                    callBack.onUploadFailure(-1, "No url in the answer");
                } else {
                    callBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                }
            }
        });
    }
}
