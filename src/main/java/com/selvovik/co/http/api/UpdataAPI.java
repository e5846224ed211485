/*
 * Asks the server whether a newer app build exists for the given version, then copies the returned
 * JSON object into an UpdateBean field by field. The app name is fixed in the URL query string,
 * while the version is sent in the posted parameters. Unlike the other API classes, an empty or
 * "null" data string counts as success with a null bean, so listeners must handle a null bean as
 * well as a failure.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * App版本更新接口
 */

public class UpdataAPI {

    private String TAG = "UpdataAPI";

    /**
     * 检查App版本
     * @param version App版本号
     * @param listener
     */
    public void checkAppVersion(String version, final OnHttpBeanListener<UpdateBean> listener) {

        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        Log.d(TAG, "--------http://api.server.example/microbank/api/v3/app.version.php?app_name=credit_officer&" + params);

        // app_name travels in the query string and version in the post body.
        HttpUtils.post("http://api.server.example/microbank/api/v3/app.version.php?app_name=credit_officer", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                // These log lines dereference data before the result code is checked, so they rely
                // on a non-null ResponseData for every outcome.
                Log.d(TAG, "--------" + data.getSTS());
                Log.d(TAG, "--------" + data.getCODE());
                Log.d(TAG, "--------" + data.getMSG());
                Log.d(TAG, "--------" + data.getDATA());

                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if( data.getSTS()){
                        //status为true时，处理数据
                        if(!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                // Only a DATA string that is not a JSON object reaches the catch;
                                // the opt reads below never throw.
                                JSONObject jsonObject = new JSONObject(result);
                                Log.d(TAG, "--------" + jsonObject);

                                // Each missing key yields "" for strings or 0 for ints, so a
                                // sparse response still builds a bean, e.g. no is_required gives
                                // 0.
                                UpdateBean info = new UpdateBean();

                                // id
                                info.setUid(jsonObject.optInt("uid"));
                                // App名称
                                info.setAppName(jsonObject.optString("app_name"));
                                // 版本
                                info.setVersion(jsonObject.optString("version"));
                                // APP URL
                                info.setDownloadUrl(jsonObject.optString("download_url"));
                                // 是否强制更新
                                info.setIsRequired(jsonObject.optInt("is_required"));
                                // 备注
                                info.setRemark(jsonObject.optString("remark"));
                                // 创建者ID
                                info.setCreatorId(jsonObject.optInt("creator_id"));
                                // 创建者名称
                                info.setCreatorName(jsonObject.optString("creator_name"));
                                // 创建时间
                                info.setCreatorTime(jsonObject.optString("create_time"));

                                // The bean is handed over fully populated; deciding whether the
                                // update is newer or forced is left to the listener.
                                listener.onSuccess(info);
                            }catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            //返回数据为空
                            listener.onSuccess(null);
                        }
                    }else{
                        //失败，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    //请求失败
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });

    }

}
