package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-request calls for the officer. Each method sends the current user's uid as officer_id
 * plus their token, posts a form map, and maps the reply onto the listener. The server's CODE and
 * MSG are passed on when STS is false, and the HTTP code otherwise. Code 1 means the data could
 * not be parsed, and code 2 means empty data where that counts as a failure.
 */
public class ClientAPI {
    private String TAG = "ClientAPI";

    /**
     * Sends the given relative ids for one request as a single comma-separated relative_ids value.
     * The list must not be null.
     */
    public void updateGuaranteeRelativeList(String requestId, List<String> guarantee_Relative_list, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        String relative_ids = "";
        for (String s : guarantee_Relative_list) {
            // Each id is prepended, so the result lists the ids in reverse order. For example,
            // ["a","b","c"] becomes ",c,b,a", and then "c,b,a" once the first comma is removed. An
            // empty list yields "".
            relative_ids = "," + s + relative_ids;
        }
        relative_ids = relative_ids.replaceFirst(",", "").trim();
        Logger.d(TAG, "---relative_ids---" + relative_ids);
        map.put("relative_ids", relative_ids);
        // The copy drops the token so it stays out of the debug log. The map that is posted still
        // carries it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---Constants.URL_UPDATE_GUARANTEE_RELATIVE_LIST---https://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // HTTP 200 only means the request got a reply. STS carries the server's own
                // result, and its CODE and MSG are passed on when it is false.
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "network failed");
                }
            }
        });
    }

    //根据ClientRequestID 获取详情
    public void getClientRequestDetail(String request_id, final OnHttpClientRequestListenerV2 listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_DETAIL---https://api.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {
                        // Empty data and the literal text "null" are both treated as no data and
                        // reported as code 2.
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject dataJson = new JSONObject(json);
                                //client_request_info
                                ClientRequestV2 clientRequestV2 = null;
                                String clientRequestInfo = dataJson.optString("detail_info");
                                // detail_info is effectively required, because getJSONObject
                                // throws when it is absent or not an object, and the catch below
                                // reports code 1. The asset, mortgage asset, business and suggest
                                // lists are read from inside this object, not from the top level.
                                JSONObject clientRequestInfoJsonObject = dataJson.getJSONObject("detail_info");
                                if (!TextUtils.isEmpty(clientRequestInfo) && !"null".equalsIgnoreCase(clientRequestInfo)) {
                                    clientRequestV2 = JsonUtils.getGson().fromJson(clientRequestInfo, ClientRequestV2.class);
                                }
                                //category_list
                                List<LoanProductBean> loanProductBeanList = null;
                                String loanProductList = dataJson.optString("category_list");
                                if (!TextUtils.isEmpty(loanProductList) && !"null".equalsIgnoreCase(loanProductList)) {
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //slave_list
                                List<LoanProductBean> slaveBeanList = null;
                                String slaveList = dataJson.optString("slave_list");
                                if (!TextUtils.isEmpty(slaveList) && !"null".equalsIgnoreCase(slaveList)) {
                                    slaveBeanList = JsonUtils.getGson().fromJson(slaveList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //active_contract_num
                                int activeContractNum = dataJson.optInt("active_contract_num", 0);
                                //active_contract_list
                                List<OldLoanContractBean> activeContractList = null;
                                String activeContractListStr = dataJson.optString("active_contract_list");
                                if (!TextUtils.isEmpty(activeContractListStr) && !"null".equalsIgnoreCase(activeContractListStr)) {
                                    activeContractList = JsonUtils.getGson().fromJson(activeContractListStr, new TypeToken<List<OldLoanContractBean>>() {
                                    }.getType());
                                }
                                //asset

                                String assetListStr = clientRequestInfoJsonObject.optString("asset_list");
                                Logger.d(TAG, "---assetListStr---" + assetListStr);
                                String selectedAssetListStr = clientRequestInfoJsonObject.optString("mortgage_asset_list");
                                Logger.d(TAG, "---selectedAssetListStr---" + selectedAssetListStr);
                                String incomeListStr = clientRequestInfoJsonObject.optString("business_list");
                                Logger.d(TAG, "---incomeListStr---" + incomeListStr);
                                List<AssetsAddRequset> assetsAddRequestList = null;
                                if (!TextUtils.isEmpty(assetListStr) && !"null".equalsIgnoreCase(assetListStr)) {
                                    assetsAddRequestList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>() {
                                    }.getType());
                                }
                                List<ClientRequestAssetsBean> clientRequestSelectedAssetsList = null;
                                if (!TextUtils.isEmpty(selectedAssetListStr) && !"null".equalsIgnoreCase(selectedAssetListStr)) {
                                    clientRequestSelectedAssetsList = JsonUtils.getGson().fromJson(selectedAssetListStr, new TypeToken<List<ClientRequestAssetsBean>>() {
                                    }.getType());
                                }
                                List<IncomeExpenseBean> clientRequestIncomeExpenseList = null;
                                if (!TextUtils.isEmpty(incomeListStr) && !"null".equalsIgnoreCase(incomeListStr)) {
                                    clientRequestIncomeExpenseList = JsonUtils.getGson().fromJson(incomeListStr, new TypeToken<List<IncomeExpenseBean>>() {
                                    }.getType());
                                }
                                //suggestProductList
                                String suggestJsonStr = clientRequestInfoJsonObject.getJSONObject("suggest").optString("suggest_product");
                                List<ClientSuggestProductBean> suggestProductList = null;
                                if (!TextUtils.isEmpty(suggestJsonStr)) {
                                    suggestProductList = JsonUtils.getGson().fromJson(suggestJsonStr, new TypeToken<List<ClientSuggestProductBean>>() {
                                    }.getType());
                                }
                                // Any list that was missing, empty or "null" is passed as null,
                                // not as an empty list.
                                listener.onSuccess(clientRequestV2, loanProductBeanList, slaveBeanList, activeContractNum, activeContractList, assetsAddRequestList, clientRequestSelectedAssetsList, clientRequestIncomeExpenseList, suggestProductList);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    //Client request get product list
    public void getLoanCategoryList(final String member_id, final OnHttpLoanCategoryListListener<LoanProductBean> listener) {
        // Fetches, for one member, the product and slave product lists, the active contracts, and
        // the settings found under detail_info.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---https://api.lender.example/microbank/api/v3/co/get.member.loan.category.list.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.loan.category.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {//转Gson
                        if (TextUtils.isEmpty(json) || "null".equalsIgnoreCase(json)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject clientRequestJson = new JSONObject(json);

                                List<LoanProductBean> loanProductBeanList = null;
                                String loanProductList = clientRequestJson.optString("list");
                                if (!TextUtils.isEmpty(loanProductList) && !"null".equalsIgnoreCase(loanProductList)) {
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //slave_list
                                List<LoanProductBean> slaveBeanList = null;
                                String slaveList = clientRequestJson.optString("slave_list");
                                if (!TextUtils.isEmpty(slaveList) && !"null".equalsIgnoreCase(slaveList)) {
                                    slaveBeanList = JsonUtils.getGson().fromJson(slaveList, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());
                                }
                                //active_contract_num
                                int activeContractNum = clientRequestJson.optInt("active_contract_num", 0);
                                //active_contract_list
                                List<OldLoanContractBean> activeContractList = null;
                                String activeContractListStr = clientRequestJson.optString("active_contract_list");
                                if (!TextUtils.isEmpty(activeContractListStr) && !"null".equalsIgnoreCase(activeContractListStr)) {
                                    activeContractList = JsonUtils.getGson().fromJson(activeContractListStr, new TypeToken<List<OldLoanContractBean>>() {
                                    }.getType());
                                }
                                ClientRequestSettingInfoBean clientRequestSettingInfoBean = null;
                                String detail_info = clientRequestJson.optString("detail_info");
                                if (!TextUtils.isEmpty(detail_info) && !"null".equalsIgnoreCase(detail_info)) {
                                    clientRequestSettingInfoBean = JsonUtils.getGson().fromJson(detail_info, ClientRequestSettingInfoBean.class);
                                }
                                listener.onSuccess(loanProductBeanList, slaveBeanList, activeContractNum, activeContractList, clientRequestSettingInfoBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getCreditDefaultFee(final String member_id, final String member_category_id, final String credit_usd, String credit_khr, final String credit_terms, final OnHttpBeanListener<CreditDefaultFeeBean> listener) {
        // Asks the server for the default fees for the given product category, amount in both
        // currencies, and terms.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_category_id", member_category_id);
        map.put("credit_usd", credit_usd);
        map.put("credit_khr", credit_khr);
        map.put("credit_terms", credit_terms);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "---URL_CREDIT_DEFAULT_FEE---https://api.lender.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String json = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                CreditDefaultFeeBean creditDefaultFeeBean = JsonUtils.getGson().fromJson(json, CreditDefaultFeeBean.class);
                                listener.onSuccess(creditDefaultFeeBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Empty or "null" data is reported as success with a null bean, so
                            // callers must accept null. The other fetch methods report the same
                            // case as onFailed(2, ...).
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    //Change Client Request
    public void changeClientRequest(String selectLoanType, int isCycle, String oldRequestId, String loanCycleType, boolean isDoubleLine, List<LoanSlaveProductBean> slaveList,
                                    String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid,
                                    String loanAmountUSD, String loanAmountKHR, String cycleCount, String interestRate,
                                    String purpose, List<AssetsAddRequset> assetsAddRequests, List<ImageListBean> imageListBeanList,
                                    double coord_x, double coord_y, String locationName, String totalIncome, String expenseTotal,
                                    List<IncomeExpenseInterf> incomeExList,
                                    List<String> assetsList, List<String> guaranteeList,
                                    String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id,
                                    String feeListJson, final OnHttpEmptyListener listener) throws UnsupportedEncodingException, JSONException {

        // Full edit of a credit request. It sends location, new assets, new images, mortgage
        // assets, guarantee relatives and the fee list along with the loan fields. A JSONException
        // from building the asset or image JSON reaches the caller, and nothing is posted.
        Map<String, String> map = new HashMap<>();
        map.put("purpose_type", selectLoanType);
        // isCycle goes out as its decimal text, so 1 becomes "1". is_slave below is likewise "1"
        // or "0".
        map.put("is_repay_old_loan", isCycle + "");
        map.put("repay_contract_id", oldRequestId);
        map.put("loan_cycle_type", loanCycleType);
        map.put("member_id", loanClientId);
        map.put("uid", loanClientUid);
        map.put("credit_usd", loanAmountUSD);
        map.put("credit_khr", loanAmountKHR);
        map.put("interest_rate", interestRate);
        map.put("credit_terms", cycleCount);
        map.put("purpose", purpose);
        // Coordinates are sent through String.valueOf, so 104.92 becomes "104.92".
        map.put("request_coord_x", String.valueOf(coord_x));
        map.put("request_coord_y", String.valueOf(coord_y));
        map.put("request_location", locationName);
        map.put("total_income", totalIncome);
        map.put("total_expense", expenseTotal);
        map.put("member_category_id", memberCategoryId);
        map.put("category_name", memberCategoryName);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("income_source_id", category_primary_id);//收入类型-用户选择
        map.put("sub_income_source_id", category_second_id);//详情类型
        map.put("purpose_type_id", purpose_type_id);//贷款目的-用户选择
        map.put("sub_purpose_type_id", purpose_sub_type_id);//详情目的
        StringBuffer mortgageAssetsBuffer = new StringBuffer();
        for (String s : assetsList) {
            mortgageAssetsBuffer.append(",").append(s);
        }
        StringBuffer relativeBuffer = new StringBuffer();
        for (String s : guaranteeList) {
            relativeBuffer.append(",").append(s);
        }
        // Items were joined with a leading comma, which substring(1) drops while keeping the input
        // order. For example, ["7","9"] gives ",7,9" and then "7,9". An empty list stays "".
        map.put("mortgage_asset_list", mortgageAssetsBuffer.length() == 0 ? mortgageAssetsBuffer.toString() : mortgageAssetsBuffer.substring(1));
        map.put("relative_ids", relativeBuffer.length() == 0 ? relativeBuffer.toString() : relativeBuffer.substring(1));
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("is_slave", (isDoubleLine ? 1 : 0) + "");
        JSONArray jsonArray = new JSONArray();
        // slaveList must not be null. Each entry adds the JSON returned by its
        // getLoanSlaveProductJson, in list order.
        for (int i = 0; i < slaveList.size(); i++) {
            LoanSlaveProductBean loanSlaveProductBean = slaveList.get(i);
            jsonArray.put(loanSlaveProductBean.getLoanSlaveProductJson());
        }
        Logger.d(TAG, "------jsonArray-----" + jsonArray.toString());
        // The JSON array fields are URL-encoded as UTF-8 before being put in the map, while the
        // plain fields are not. URLEncoder.encode throws on a null value, so feeListJson must not
        // be null.
        map.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        map.put("fee_list", URLEncoder.encode(feeListJson, "UTF-8"));
        Logger.d(TAG, "------fee_list-----" + feeListJson);

        //AssetsList
        JSONArray assetsJson = new JSONArray();
        for (AssetsAddRequset assetsAddRequest : assetsAddRequests) {
            // An asset with no uid is new and is sent. Assets that already have a uid are left out
            // of asset_list.
            if (TextUtils.isEmpty(assetsAddRequest.getUid())) {//没有UID所以就是新增
                JSONObject assetJson = new JSONObject();
                assetJson.put("asset_type", assetsAddRequest.getAsset_type());
                assetJson.put("asset_name", assetsAddRequest.getAsset_name());
                assetJson.put("asset_sn", assetsAddRequest.getAsset_sn());
                assetJson.put("asset_cert_type", assetsAddRequest.getAsset_cert_type());
                assetJson.put("size", assetsAddRequest.getSize());
                assetJson.put("evaluation", assetsAddRequest.getEvaluation());
                assetJson.put("id1", assetsAddRequest.getId1());
                assetJson.put("id2", assetsAddRequest.getId2());
                assetJson.put("id3", assetsAddRequest.getId3());
                assetJson.put("id4", assetsAddRequest.getId4());
                assetJson.put("address_group", assetsAddRequest.getAddress_group());
                assetJson.put("street", assetsAddRequest.getStreet());
                assetJson.put("house_no", assetsAddRequest.getHouse_no());
                assetJson.put("coord_x", assetsAddRequest.getCoord_x());
                assetJson.put("coord_y", assetsAddRequest.getCoord_y());
                assetsJson.put(assetJson);
            }
        }
        Logger.d(TAG, "---AssetsList---" + assetsJson);
        map.put("asset_list", URLEncoder.encode(assetsJson.toString(), "UTF-8"));
        // Any exception while building business_list is swallowed. The request is then still sent,
        // just without a business_list key.
        try {
            JSONArray incomeJsonArray = new JSONArray();
            for (int i = 0; i < incomeExList.size(); i++) {
                JSONObject incomeExJson = new JSONObject();
                incomeExJson.put("business_name", incomeExList.get(i).getName());
                incomeExJson.put("income", incomeExList.get(i).getIncomeValue());
                incomeExJson.put("expense", incomeExList.get(i).getExpenseValue());
                incomeExJson.put("terms", incomeExList.get(i).getTerms());
                incomeExJson.put("relative_id", incomeExList.get(i).getRelativeId());
                incomeJsonArray.put(incomeExJson);
            }
            Logger.d(TAG, "------incomeJsonArray-----" + incomeJsonArray.toString());
            map.put("business_list", URLEncoder.encode(incomeJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        JSONArray imageJsonArray = new JSONArray();//选择的图片
        for (ImageListBean imageListBean : imageListBeanList) {
            JSONObject imageJson = new JSONObject();
            // Images that already have a uid are skipped, so only new ones go into image_list.
            // image_key is added only when it is non-empty.
            if (TextUtils.isEmpty(imageListBean.getUid())) {
                imageJson = imageListBean.getUploadLibPictureJson();
                if (!TextUtils.isEmpty(imageListBean.getImage_key())) {
                    imageJson.put("image_key", imageListBean.getImage_key());
                }
                imageJsonArray.put(imageJson);
            }
        }
        Logger.d(TAG, "---ImageList---" + imageJsonArray);
        map.put("image_list", URLEncoder.encode(imageJsonArray.toString(), "UTF-8"));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void changeClientRequest(String selectLoanType, int isCycle, String oldRequestId, String loanCycleType, boolean isDoubleLine, List<LoanSlaveProductBean> slaveList, String memberCategoryId, String memberCategoryName, String loanClientId, String loanClientUid, String loanAmountUSD, String loanAmountKHR, String cycleCount, String interestRate, String purpose, String totalIncome, String expenseTotal, List<IncomeExpenseInterf> iEList, String category_primary_id, String category_second_id, String purpose_type_id, String purpose_sub_type_id, final OnHttpEmptyListener listener) {
        // Shorter edit to the same endpoint. No location, assets, images, mortgage assets,
        // relatives or fee list are sent. A failure while building slave_category_list or
        // business_list is swallowed and that key is simply missing, so this overload throws no
        // checked exceptions.
        Map<String, String> map = new HashMap<>();
        map.put("purpose_type", selectLoanType);
        map.put("is_repay_old_loan", isCycle + "");
        map.put("repay_contract_id", oldRequestId);
        map.put("loan_cycle_type", loanCycleType);
        map.put("member_id", loanClientId);
        map.put("uid", loanClientUid);
        map.put("credit_usd", loanAmountUSD);
        map.put("credit_khr", loanAmountKHR);
        map.put("interest_rate", interestRate);
        map.put("credit_terms", cycleCount);
        map.put("purpose", purpose);
        map.put("total_income", totalIncome);
        map.put("total_expense", expenseTotal);
        map.put("member_category_id", memberCategoryId);
        map.put("category_name", memberCategoryName);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("income_source_id", category_primary_id);//收入类型-用户选择
        map.put("sub_income_source_id", category_second_id);//详情类型
        map.put("purpose_type_id", purpose_type_id);//贷款目的-用户选择
        map.put("sub_purpose_type_id", purpose_sub_type_id);//详情目的
        map.put("is_slave", (isDoubleLine ? 1 : 0) + "");
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < slaveList.size(); i++) {
                LoanSlaveProductBean loanSlaveProductBean = slaveList.get(i);
                jsonArray.put(loanSlaveProductBean.getLoanSlaveProductJson());
            }
            Logger.d(TAG, "------jsonArray-----" + jsonArray.toString());
            map.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        try {
            JSONArray incomeExJsonArray = new JSONArray();
            for (int i = 0; i < iEList.size(); i++) {
                JSONObject incomeExJson = new JSONObject();
                incomeExJson.put("business_name", iEList.get(i).getName());
                incomeExJson.put("income", iEList.get(i).getIncomeValue());
                incomeExJson.put("expense", iEList.get(i).getExpenseValue());
                incomeExJson.put("terms", iEList.get(i).getTerms());
                incomeExJson.put("relative_id", iEList.get(i).getRelativeId());
                incomeExJsonArray.put(incomeExJson);
            }
            Logger.d(TAG, "------incomeJsonArray-----" + incomeExJsonArray.toString());
            map.put("business_list", URLEncoder.encode(incomeExJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?" + logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.edit.member.credit.request.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }
}
