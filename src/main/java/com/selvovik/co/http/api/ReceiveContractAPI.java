/*
 * Fetches and posts loan-collection data for the signed-in officer: a paged history of money
 * received from clients, a list of overdue contracts, and a request that records a repayment
 * received. Each method posts a form with the officer id and token from GlobalModel's current user
 * through HttpUtils.post. Its callback checks for HTTP 200, then the STS flag, then whether DATA
 * is empty or the text "null". The two list calls read a "list" field from DATA and turn it into
 * typed beans with Gson, and report a null list when that field is absent. Failures reach the
 * listener as (code, message) pairs.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReceiveContractAPI {

    /**
     * Tag used by every Logger call in this class.
     */
    private String TAG = "ReceiveContractAPI";

    /**
     * pageNum and pageSize are sent as decimal strings. The server's total_pages and current_page
     * come back with the items, so the caller can decide whether to load another page.
     */
    public void getHistoryList(int pageNum, int pageSize, final OnHttpListPageListener<ReceiveContractHistory> listener) {
        String url = "https://api.example/microbank/api/v3/officer.get.receive.from.client.list.php?";
        Map params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("page_num", pageNum + "");
        params.put("page_size", pageSize + "");
        Logger.d(TAG, "-------" + url);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String total_info = jsonObject.optString("list");
                                // optInt gives 0 for a missing field, so a reply with no paging
                                // data reports page 0 of 0 rather than failing.
                                int total_pages = jsonObject.optInt("total_pages");
                                int current_page = jsonObject.optInt("current_page");
                                // A missing list field makes optString return an empty string, and
                                // a JSON null comes back as the text "null". Either case is
                                // reported as success with a null list, not an empty one, so
                                // callers must handle null.
                                if (!TextUtils.isEmpty(total_info) && !"null".equalsIgnoreCase(total_info)) {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic
                                    // List<ReceiveContractHistory> type at runtime, so Gson builds
                                    // ReceiveContractHistory beans instead of generic maps.
                                    Type type = new TypeToken<List<ReceiveContractHistory>>() {
                                    }.getType();
                                    List<ReceiveContractHistory> list = gson.fromJson(total_info, type);
                                    listener.onSuccess(total_pages, current_page, list);
                                } else {
                                    listener.onSuccess(total_pages, current_page, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Code 1 covers any exception thrown inside the try: from the
                                // JSONObject constructor, from Gson parsing, or from the listener
                                // itself.
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }


        });
    }

    /**
     * Records a repayment received from a client against a loan contract. Amount and currency are
     * sent exactly as given, with the trading password alongside them. No DATA field is read, but
     * a non-empty DATA that is not "null" is still needed for success, so STS true with empty DATA
     * ends in onFailed(2, ...).
     */
    public void receiveLoanFromClient(String loan_contract_id, String trading_password, String amount, String currency, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.receive.loan.from.member.php?";
        Map params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("trading_password", trading_password);
        params.put("loan_contract_id", loan_contract_id);
        params.put("amount", amount);
        params.put("currency", currency);
        Logger.d(TAG, "---Constants----" + url);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                // CODE and MSG are logged before the status check, so they are written even for
                // non-200 replies.
                Logger.d(TAG, "-------" + entity.getMSG());
                Logger.d(TAG, "-------" + entity.getCODE());
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取合同列表
     */
    public void getContractList(final OnHttpListListener<ReceiveContractItem> listener) {
        // Takes no paging arguments. The whole overdue list comes back in one reply, and only its
        // list field is used.
        String url = "https://api.example/microbank/api/v3/officer.get.overdue.contract.list.info.php?";
        Map params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-------" + url);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String total_info = jsonObject.optString("list");
                                if (!TextUtils.isEmpty(total_info) && !"null".equalsIgnoreCase(total_info)) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<ReceiveContractItem>>() {
                                    }.getType();
                                    // Gson maps each element of the list array onto a
                                    // ReceiveContractItem bean through the TypeToken type built
                                    // just above.
                                    List<ReceiveContractItem> contractlist = gson.fromJson(total_info, type);
                                    Logger.d(TAG, "-------" + contractlist.toString());
                                    listener.onSuccess(contractlist);
                                } else {
                                    // Same null-not-empty rule as the history list: a missing or
                                    // "null" list field gives onSuccess(null).
                                    listener.onSuccess(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception in the try block, including a parse error or one
                                // thrown by the listener, is reported as onFailed(1, ...).
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }


        });
    }

}
