/*
 * Calls the officer's transfer-to-teller endpoints: a paged transfer history, submitting a
 * transfer, and listing the tellers of the branch. Every request carries the current officer id
 * from GlobalModel plus a token, and each callback maps the response onto its listener. A result
 * code other than 200 is a network error, and a false status forwards the server's code and
 * message. Empty or "null" data gives code 2, and a parse exception gives code 1. The history call
 * also passes back the page count and current page that the server reports, so the caller can page
 * through results by calling again with the next pageNo.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转账到柜员相关接口
 */

public class TransferAPI {
    private String TAG = "TransferAPI";

    /**
     * 获取转账历史记录
     *
     * @param pageNo
     * @param listener
     */
    public void getHistoryList(int pageNo, int pageSize, final OnHttpListPageListener<TellerHistory> listener) {

        // All parameters are strings, so the numeric paging values are converted before they are
        // put in the map.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Here the token comes from GlobalModel's current user, while the other two calls read it
        // from PreferenceUtil's stored user.
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Page values are sent as decimal strings, e.g. pageNo 2 becomes "2"; nothing here checks
        // that they are positive.
        map.put("page_num", pageNo + "");
        map.put("page_size", pageSize + "");
        // 参数含token，不写入日志
        Logger.d(TAG, "-------http://api.server.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?");

        HttpUtils.post("http://api.server.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        //status为true时，处理数据
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                // DATA is parsed as one JSON object holding the list and the
                                // paging fields side by side.
                                JSONObject jsonObject = new JSONObject(result);
                                //解析json数据
                                String json = jsonObject.optString("list");
                                // 总页数
                                int pageCount = jsonObject.optInt("total_pages");
                                // 当前页码
                                int pageNum = jsonObject.optInt("current_page");
                                // An absent or null list still reaches onSuccess with the paging
                                // numbers, so the caller receives page info even when the list is
                                // null.
                                if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                                    //使用Gson解析json数据反射解析
                                    Gson gson = new Gson();
                                    // The TypeToken subclass keeps the TellerHistory element type
                                    // at runtime for Gson.
                                    Type listType = new TypeToken<List<TellerHistory>>() {
                                    }.getType();
                                    List<TellerHistory> mList = gson.fromJson(json, listType);
                                    if (mList != null) {
                                        listener.onSuccess(pageCount, pageNum, mList);
                                    } else {
                                        //返回数据为空
                                        listener.onSuccess(pageCount, pageNum, null);
                                    }
                                } else {
                                    //返回数据为空
                                    listener.onSuccess(pageCount, pageNum, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse failure reports local code 1, which shares onFailed with
                                // server and HTTP codes.
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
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


    /**
     * 转账到柜员
     *
     * @param tradingPassword
     * @param tellerId
     * @param transferAmount
     * @param transferRemark    //备注
     */
    public void transferToTeller(String tradingPassword, String tellerId, String transferAmount, String currency, String transferRemark, final OnHttpBeanListener<String> listener) {
        // The amount, currency and remark are passed through exactly as the caller gives them,
        // with no parsing, rounding or format check here.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("trading_password", tradingPassword);
        params.put("teller_id", tellerId);
        params.put("amount", transferAmount);
        params.put("currency", currency);
        params.put("remark", transferRemark);
        // 参数含交易密码和token，不写入日志
        Logger.d(TAG, "----Constants.URL_TRANSFER_TO_TELLER----http://api.server.example/microbank/api/v3/officer.transfer.to.teller.submit.php?");
        HttpUtils.post("http://api.server.example/microbank/api/v3/officer.transfer.to.teller.submit.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        //status为true时，处理数据
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optString returns "" if qrcode_content is absent, so success may
                                // carry an empty string rather than null.
                                String qrCodeContent = jsonObject.optString("qrcode_content");
                                listener.onSuccess(qrCodeContent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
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


    /**
     * 获取支行柜员列表
     */
    public void getBranchTellerList(final OnHttpListListener<Teller> listener) {
        // Only the officer id and token are sent, so the server decides which branch's tellers are
        // returned.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("http://api.server.example/microbank/api/v3/officer.get.branch.teller.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        //status为true时，处理数据
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                //解析json数据
                                String json = jsonObject.optString("list");
                                // As in the history call, a missing list becomes onSuccess(null)
                                // rather than a failure.
                                if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                                    //使用Gson解析json数据反射解析
                                    Gson gson = new Gson();
                                    Type listType = new TypeToken<List<Teller>>() {
                                    }.getType();
                                    List<Teller> mList = gson.fromJson(json, listType);
                                    // Callers must treat a null teller list as an empty result,
                                    // since both the missing-list and null-parse cases deliver
                                    // null.
                                    if (mList != null) {
                                        listener.onSuccess(mList);
                                    } else {
                                        //返回数据为空
                                        listener.onSuccess(null);
                                    }
                                } else {
                                    //返回数据为空
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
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
