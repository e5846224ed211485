package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {
    private String TAG = "ClientAPI";

    public void getIncomeBussinessList(String MemberId, String requestId, OnHttpListTypeListener<IncomeBusinessBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", MemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_INCOME_BUSINESS_LIST--" + "http://api.example/microbank/api/v3/officer.get.member.industry.list.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/officer.get.member.industry.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();

                    if (result.getSTS()) {

                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String industry_list = jsonObject.optString("industry_list");
                                String totalProfit = jsonObject.optString("total_profit");
                                List<IncomeBusinessBean> list;

                                if (JsonUtils.IsCanJsonArr(industry_list)) {
                                    list = JsonUtils.getGson().fromJson(industry_list, new TypeToken<List<IncomeBusinessBean>>() {
                                    }.getType());
                                    listener.onSuccess(list,totalProfit);
                                }else{
                                    listener.onSuccess(null,totalProfit);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }

                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //----client income operation apis----
    // delete client business income
    public void deleteIncomeBusiness(String memberId, String industry_id, String research_id, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("industry_id", industry_id);
        params.put("research_id", research_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---------" + "http://api.example/microbank/api/v3/co/member.income.business.delete.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/member.income.business.delete.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    // edit client income business address
    public void editIncomeBusinessAddress(String incomeBusinessId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_business_id", incomeBusinessId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordX));
        params.put("coord_y", String.valueOf(coordY));
        params.put("address_detail", addressDetail);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS---" + "http://api.example/microbank/api/v3/co/edit.member.business.address.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.business.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    Logger.d(TAG, "------" + result.getSTS());
                    Logger.d(TAG, "------" + result.getCODE());
                    Logger.d(TAG, "------" + result.getDATA());
                    Logger.d(TAG, "------" + result.getMSG());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //--get income business research detail
    public void getAddIncomeBusinessInfo(boolean originalInfo, String branchCode, String memberId, String research_id, String industry_id, OnIncomeBusinessListener listener) {
        HashMap<String, String> params = new HashMap<>();
        if (originalInfo) {
            params.put("research_id", research_id);
        } else {
            params.put("research_id", "0");
        }
        params.put("branch_code", branchCode);
        params.put("member_id", memberId);
        params.put("industry_id", industry_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---mUrl-----" + "http://api.example/microbank/api/v3/co/get.member.income.business.research.detail.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/get.member.income.business.research.detail.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    Logger.d(TAG, "--getDATA--" + result.getDATA());
                    Logger.d(TAG, "--getSTS--" + result.getSTS());
                    Logger.d(TAG, "--getCODE--" + result.getCODE());
                    Logger.d(TAG, "--getMSG--" + result.getMSG());

                    String data = result.getDATA();

                    if (result.getSTS()) {

                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String member_business_info = jsonObject.optString("member_industry_info");
                                String business_research_info = jsonObject.optString("last_research_info");
                                String relatives_info = jsonObject.optString("relative_list");
                                String business_info = jsonObject.optString("business_place");
                                String labelInfo = jsonObject.optString("label");

                                IncomeBusiness incomeBusiness = null;
                                IncomeBusinessResult businessResearchInfo = null;
                                List<IncomeBusinessPlace> incomeBusinessPlaceList = null;
                                List<Relative> relativesList = null;
                                IncomeBusinessLabel incomeBusinessLabel = null;

                                Gson gson = JsonUtils.getGson();

                                if (JsonUtils.IsCanJsonObj(member_business_info)) {
                                    incomeBusiness = gson.fromJson(member_business_info, IncomeBusiness.class);
                                }
                                if (JsonUtils.IsCanJsonArr(relatives_info)) {
                                    relativesList = gson.fromJson(relatives_info, new TypeToken<List<Relative>>() {
                                    }.getType());
                                }
                                if (JsonUtils.IsCanJsonObj(business_research_info)) {
                                    businessResearchInfo = gson.fromJson(business_research_info, IncomeBusinessResult.class);
                                }

                                if (JsonUtils.IsCanJsonArr(business_info)) {
                                    incomeBusinessPlaceList = gson.fromJson(business_info, new TypeToken<List<IncomeBusinessPlace>>() {
                                    }.getType());
                                }
                                if (JsonUtils.IsCanJsonObj(labelInfo)) {
                                    incomeBusinessLabel = gson.fromJson(labelInfo, IncomeBusinessLabel.class);
                                }

                                listener.onSuccess(incomeBusiness, businessResearchInfo, relativesList, incomeBusinessPlaceList, incomeBusinessLabel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }

                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //----client income salary operation apis----
    // get member extend attachment list
    public void getExtendAttachmentList(String memberId, String requestId, OnHttpBeanListener<ExtendAttachmentDataBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_EXTEND_ATTACHMENT_LIST----" + "http://api.example/microbank/api/v3/officer.get.member.attachment.list.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/officer.get.member.attachment.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    String data = result.getDATA();
                    if (result.getSTS()) {

                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {

                            try {
                                if (JsonUtils.IsCanJsonObj(data)) {

                                    ExtendAttachmentDataBean extendAttachmentList = JsonUtils.getGson().fromJson(data, ExtendAttachmentDataBean.class);
                                    listener.onSuccess(extendAttachmentList);

                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }

                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //-----------------------------------------------------------
    // edit client extend attachment salary
    public void editExtendAttachmentSalary(String extAttachmentId, String memberId, String requestId, String extAttachmentName, int coordTypeVal, String cusIdentify, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> salaryPictureList, List<UploadFileBean> attachment, String memberLabelIds, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", extAttachmentId);
        params.put("uid", memberId);
        params.put("member_id", requestId);
        params.put("title_id", extAttachmentName);
        params.put("ext_type", "" + coordTypeVal);
        params.put("relative_id", cusIdentify);
        params.put("ext_amount", extAttachmentAmount);
        params.put("remark", extAttachmentRemarks);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("custom_code_info", memberLabelIds);

        if (attachment != null && !attachment.isEmpty()) {

            String encodeString = null;
            JSONArray jsonArray = new JSONArray();

            try {
                for (UploadFileBean fileUrlStr : attachment) {

                    String url = fileUrlStr.getFileOnlinePath();
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", url);
                        jsonObject.put("attachment_key", null);
                        jsonObject.put("attachment_name", new File(fileUrlStr.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }

                }

                encodeString = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", encodeString);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        JSONArray returnArray = new JSONArray();
        try {

            for (int i = 0; i < salaryPictureList.size(); i++) {
                ImageListBean imageListBean = salaryPictureList.get(i);
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }

            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);

        } catch (Exception e) {
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //-----------------------------------------------------------
    // submit client extend attachment salary
    public void subExtendAttachmentSalary(String requestId, String memberId, String extAttachmentName, int extAttachmentPickerVal, String cusIdentify, String extAttachmentAmount, String extAttachmentRemarks, List<ImageListBean> salaryPictureList, List<UploadFileBean> attachment, String memberLabelIds, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("request_id", requestId);
        params.put("title_id", extAttachmentName);
        params.put("ext_type", "" + extAttachmentPickerVal);
        params.put("relative_id", cusIdentify);
        params.put("ext_amount", extAttachmentAmount);
        params.put("remark", extAttachmentRemarks);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("custom_code_info", memberLabelIds);

        if (attachment != null && !attachment.isEmpty()) {

            String encodeString = null;
            JSONArray jsonArray = new JSONArray();

            try {
                for (UploadFileBean fileUrlStr : attachment) {

                    String url = fileUrlStr.getFileOnlinePath();
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", url);
                        jsonObject.put("attachment_key", null);
                        jsonObject.put("attachment_name", new File(fileUrlStr.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }

                }

                encodeString = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", encodeString);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }

        JSONArray returnArray = new JSONArray();
        try {
            for (int i = 0; i < salaryPictureList.size(); i++) {
                ImageListBean imageListBean = salaryPictureList.get(i);
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }
            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);
        } catch (Exception e) {
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/submit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //-----------------------------------------------------------
    // edit client income salary
    public void editClientIncomeSalary(String serviceMonth, List<String> locationIdList, String address, String villageOrient, String homeNumber, String employmentType, String companyName, double coordX, double coordY, String addressDetail, String deleteImageIds, String incomeSalaryId, String memberId, String salaryNumber, String iDsalary, String sendSalary, String accumulatedSalary, List<ImageListBean> payslipImages, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service_month", serviceMonth);

        if (locationIdList.size() >= 4) {
            params.put("id1", locationIdList.get(0));
            params.put("id2", locationIdList.get(1));
            params.put("id3", locationIdList.get(2));
            params.put("id4", locationIdList.get(3));
            params.put("address_group", address);
            params.put("street", villageOrient);
            params.put("house_number", homeNumber);
        }
        params.put("coord_x", coordX + "");
        params.put("coord_y", coordY + "");
        params.put("address_detail", addressDetail);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", incomeSalaryId);

        params.put("relative_id", employmentType);
        params.put("relative_name", companyName);

        params.put("delete_image_ids", deleteImageIds);
        params.put("member_id", memberId);

        params.put("company_name", salaryNumber);
        params.put("company_phone", iDsalary);
        params.put("position", sendSalary);
        params.put("salary", accumulatedSalary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray returnArray = new JSONArray();
        try {
            for (int i = 0; i < payslipImages.size(); i++) {
                ImageListBean imageListBean = payslipImages.get(i);
                String imageName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject object = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imageName);
                returnArray.put(object);
            }
            String value = returnArray.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);
        } catch (Exception e) {
        }

        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---123456---" + "http://api.example/microbank/api/v3/co/edit.member.income.salary.v2.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

    //-----------------------------------------------------------
    // edit client income salary address
    public void editIncomeSalaryAddress(String incomeSalaryId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_salary_id", incomeSalaryId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordX));
        params.put("coord_y", String.valueOf(coordY));
        params.put("address_detail", addressDetail);
        // the token is left out of the log
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS---" + "http://api.example/microbank/api/v3/co/edit.member.income.salary.address.php?" + logParams);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.income.salary.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }

}
