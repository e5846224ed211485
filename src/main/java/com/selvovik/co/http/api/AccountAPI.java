/*
 * Sends account requests for the signed-in officer to the server and reports each reply to a
 * listener supplied by the caller. Every method reads the officer id and token from the current
 * user in GlobalModel, so a user must be set before any call. Requests go through HttpUtils.post
 * or, for the avatar, HttpUtils.uploadFile, and results arrive later in a callback. Each callback
 * checks in turn for HTTP status 200, then the STS flag in ResponseData, then, where data is
 * expected, whether DATA holds parseable JSON, and each check reports failure with its own code.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.bean.ExchangeRateInfo;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountAPI {

    /**
     * Tag for Logger output, set to the simple class name.
     */
    private String TAG = AccountAPI.class.getSimpleName();

    /**
     * 获取账号基本信息
     */
    public void getAccountInfo(final OnHttpBeanListener<AccountInfo> listener) {
        // Builds the reply from four fields of the DATA object. user_info is mapped to AccountInfo
        // by Gson, and balance, exchange_rate (as ExchangeRateInfo) and nbc_rate are then set on
        // that same object, so the listener receives one combined AccountInfo.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-------https://api.example/microbank/api/v3/officer.base.info.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/officer.base.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                // Failure codes: a non-200 status passes the HTTP code itself, STS false passes
                // the server's CODE and MSG, an empty or literal "null" DATA gives 2, and an
                // exception while parsing gives 1.
                if (httpCode == 200) {
                    String dataObject = result.getDATA();
                    if (result.getSTS()) {
                        // The case-insensitive comparison with "null" catches a server that sends
                        // that word instead of an object, which new JSONObject would reject with
                        // an exception.
                        if (!TextUtils.isEmpty(dataObject) && !"null".equalsIgnoreCase(dataObject)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataObject);
                                String user_info = jsonObject.optString("user_info");
                                String balance = jsonObject.optString("balance");
                                String exchange_rate = jsonObject.optString("exchange_rate");
                                String nbc_rate = jsonObject.optString("nbc_rate");

                                Gson gson =new Gson();
                                // Exceptions raised from here to the onSuccess call, such as
                                // calling a setter on a null result, land in the catch below and
                                // are reported as code 1.
                                AccountInfo accountInfo = gson.fromJson(user_info,AccountInfo.class);
                                accountInfo.setBanlance(balance);
                                ExchangeRateInfo exchangeRateInfo = gson.fromJson(exchange_rate,ExchangeRateInfo.class);
                                accountInfo.setExchange_rate(exchangeRateInfo);
                                accountInfo.setNbc_rate(nbc_rate);
                                listener.onSuccess(accountInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取余额流水描述
     */
    public void getBalanceFlowDescription(String currency, int page_num, int page_size, int type, final OnHttpListPageListener<CashOnHandBalanceFlow> listener) {
        // Requests one page of passbook flow records for the given currency and type. page_num,
        // page_size and type are sent as decimal strings, so page 2 with size 20 sends "2" and
        // "20".
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("currency", currency);
        params.put("page_num", page_num + "");
        params.put("page_size", page_size + "");
        params.put("type", type + "");
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.passbook.flow.by.type.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    String dataObject = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(dataObject) && !"null".equalsIgnoreCase(dataObject)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataObject);
                                String list = jsonObject.optString("list");
                                // optInt yields 0 when a key is missing or not numeric, so a reply
                                // without paging info reports total and current page as 0 rather
                                // than failing.
                                int total_page = jsonObject.optInt("total_pages");
                                int current_page = jsonObject.optInt("current_page");

                                // An empty or "null" list still counts as success. The listener
                                // gets the page numbers with a null list, so callers must handle
                                // null rather than an empty List.
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, so Gson builds CashOnHandBalanceFlow objects instead
                                    // of generic maps.
                                    List<CashOnHandBalanceFlow> rechargeRecords = gson.fromJson(list, new TypeToken<List<CashOnHandBalanceFlow>>() {
                                    }.getType());
                                    listener.onSuccess(total_page, current_page, rechargeRecords);
                                } else {
                                    listener.onSuccess(total_page, current_page, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改CO (email)
     */
    public void editCoEmail(String email, final OnHttpEmptyListener listener) {
        // Only email is sent besides the credentials. Success carries no data, so the listener
        // learns only that STS was true.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("email", email);
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.edit.email.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改CO (用户名)
     */
    public void editCoLoginAccount(String login_account, final OnHttpEmptyListener listener) {
        // Follows the same flow as editCoEmail, with login_account in place of email.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("login_account", login_account);
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.edit.login.account.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改CO (头像)
     */
    public void editCoPhotos(PhotoInfo photoInfo, final OnUpLoadFileListener listener) {
        // Uses RequestParams instead of a Map because the image is sent as a multipart stream.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Fallback file name, which stays in place if the path cannot be read and the catch below
        // runs.
        String fileName = "image.jpg";
        try {
            // Takes the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
            // lastIndexOf returns -1, so the whole path is used.
            fileName = photoInfo.getPhotoPath().substring(photoInfo.getPhotoPath().lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BitmapUtil scales the photo using its orientation and turns it into a stream. The stream
        // is attached as user_image with the name found above and type image/jpg.
        params.put("user_image", BitmapUtil.bitmapToIn(BitmapUtil. bitmapZoom(photoInfo.getPhotoPath(), photoInfo.getOrientation())), fileName, "image/jpg", true);
        HttpUtils.uploadFile("https://api.example/microbank/api/v3/co/user.edit.avator.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                // These debug logs print every ResponseData field before the STS check decides the
                // outcome.
                Logger.d(TAG,"-----resultCode----"+httpCode);
                if (httpCode == 200) {
                    Logger.d(TAG,"-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+result.getSTS());
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(httpCode, "Network request error");
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Passes the raw byte counts through unchanged, so the caller can show progress as
                // bytesWritten divided by totalSize.
                listener.onLoadProgress(bytesWritten, totalSize);
            }
        });

    }

    /**
     * 修改CO (电话)
     */
    public void editCoPhone(String country_code, String phone_number, String sms_id, String sms_code, final OnHttpEmptyListener listener) {
        // Sends the sms_id and sms_code from an earlier SMS step together with the new
        // country_code and phone_number. The callback applies the same status and STS checks as
        // the other edit calls.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("sms_id", sms_id);
        params.put("sms_code", sms_code);
        Logger.d(TAG, "-------https://api.example/microbank/api/v3/co/user.edit.phone.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.edit.phone.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData result) {
                if (httpCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }
}
