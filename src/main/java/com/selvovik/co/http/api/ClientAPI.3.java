package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {
    private String TAG = "ClientAPI";
    /**
     * 获取逾期提醒详情
     *
     * @param type        类型
     * @param search_type 搜索类型
     * @param listener    回调方法
     */
    public void getOverdueFallingDetail(String type,String search_type, final OnHttpBeanListener<OverdueFallingBean> listener) {
        HttpUtils.get("http://server.example/microbank/api/v3/trace_log/get.falling.and.overdue.search.item.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&type=" + type+"&search_type="+search_type, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        String dataStr = jsonResult.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                OverdueFallingBean calendarBean = new Gson().fromJson(jsonResult.getDATA(), OverdueFallingBean.class);
                                listener.onSuccess(calendarBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取催收逾期日志详情
     *
     * @param uid      逾期日志id
     * @param listener 回调方法
     */
    public void getOverdueLogDetail(String uid, final OnHttpBeanListener<OverdueLogBean> listener) {
        HttpUtils.get("http://server.example/microbank/api/v3/co/get.overdue.dun.log.detail.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&uid=" + uid, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        String dataStr = jsonResult.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                OverdueLogBean overdueLogBeans = JsonUtils.getGson().fromJson(jsonResult.getDATA(), OverdueLogBean.class);
                                listener.onSuccess(overdueLogBeans);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 根据日期获取逾期日志列表
     *
     * @param task_id       任务id
     * @param will_paid_from 开始时间
     * @param will_paid_to   结束时间
     * @param listener      回调方法
     */
    public void getOverdueLogListByDate(String task_id, String will_paid_from, String will_paid_to, final OnHttpListListener<OverdueLogBean> listener) {
        HttpUtils.get("http://server.example/microbank/api/v3/co/get.overdue.task.log.list.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&task_id=" + task_id + "&will_paid_from=" + will_paid_from + "&will_paid_to=" + will_paid_to, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<OverdueLogBean> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<OverdueLogBean>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取逾期列表
     *
     * @param type        状态
     * @param pageNumber  当前页数
     * @param listener    回调方法
     */
    public void getOverdueListWithDate(String type, String pageNumber, String willPaidFrom, String willPaidTo,
                                       String dayLateType, String dayLateStart, String dayLateEnd,
                                       String branchId, String clientName, String coId,
                                       String phone, String clientCid, String contractNo,
                                       String searchText, String dayLateListType,
                                       String logAndPayState, final OnHttpBeanListener<OverdueListWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        params.put("will_paid_from", willPaidFrom);
        params.put("will_paid_to", willPaidTo);
        params.put("day_late_type", dayLateType);
        params.put("day_late_start", dayLateStart);
        params.put("day_late_end", dayLateEnd);
        params.put("branch_id", branchId);
        params.put("client_name", clientName);
        params.put("co_id", coId);
        params.put("phone", phone);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("page_number", pageNumber);
        params.put("page_size", "20");
        params.put("search_text", searchText);
        params.put("day_late_list_type", dayLateListType);
        params.put("log_and_pay_state", logAndPayState);

        // the token is masked in the logged parameters
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d("URL_GET_OVERDUE_LIST", "http://server.example/microbank/api/v3/co/get.check.overdue.list.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/get.check.overdue.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        listener.onSuccess(JsonUtils.getGson().fromJson(dataStr, OverdueListWrapper.class));

                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 获取逾期列表
     *
     * @param state        状态：1-pending,2-done,3-promise
     * @param pageNumber   当前页数
     * @param listener    回调方法
     */
    public void getOverdueList(int state, int pageNumber, final OnHttpListListener<OverdueListBean> listener) {
        String type = "";
        switch (state) {
            case 1:
                type = "pending";
                break;
            case 2:
                type = "done";
                break;
            case 3:
                type = "promise";
                break;
        }
        String overdueListUrl = "http://server.example/microbank/api/v3/co/get.check.overdue.list.php?token=" + GlobalModel.getInstance().getCurUser().getToken() + "&type=" + type + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&page_number=" + pageNumber;
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_LIST---" + overdueListUrl.replaceAll("token=[^&]*", "token=***"));
        HttpUtils.get(overdueListUrl, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {

                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("task_list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<OverdueListBean> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<OverdueListBean>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 修改资产地址
     *
     * @param assets_id 资产id
     * @param country   国
     * @param city      城市
     * @param district  districtId
     * @param sangkat   commune id
     * @param village   村ID
     * @param street    街道
     * @param houseNum  门牌号
     * @param listener  回调
     */
    public void changeAssetAddress(String assets_id, String country, String city, String district, String sangkat, String village, String street, String houseNum, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("asset_id", assets_id);
        params.put("id1", country);
        params.put("id2", city);
        params.put("id3", district);
        params.put("id4", sangkat);
        params.put("street", street);
        params.put("house_number", houseNum);
        params.put("address_group", village);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_EDIT_ASSET_ADDRESS---http://server.example/microbank/api/v3/co/co.edit.asset.address.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/co.edit.asset.address.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 修改资产评级
     *
     * @param assets_id 资产id
     * @param assetGradeId 评级
     * @param listener  回调
     */
    public void changeAssetGrade(String assets_id, String assetGradeId, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("assets_id", assets_id);
        params.put("asset_grade_id", assetGradeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_EDIT_ASSET_STAR---http://server.example/microbank/api/v3/co/edit.asset.grade.star.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/edit.asset.grade.star.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 社会关系 提交
     *
     * @param request_id   请求Id
     * @param member_id       会员id
     * @param surveyBean  调查内容
     * @param onHttpEmptyListener  回调
     */
    public void submitMemberSocialSurvey(String request_id, String member_id, SurveyBean surveyBean, final OnHttpEmptyListener onHttpEmptyListener) {

        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);

        params.put("respondent_name", surveyBean.getRespondent_name());
        params.put("respondent_type", surveyBean.getRespondent_type());
        params.put("country_code", surveyBean.getCountry_code());
        params.put("phone_number", surveyBean.getPhone_number());
        params.put("evaluation", surveyBean.getEvaluation());
        params.put("remark", surveyBean.getRemark());
        params.put("client_attitude", surveyBean.getClient_attitude());

        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "--- Constants.URL_MEMBER_ADD_SOCIAL_SURVEY ---http://server.example/microbank/api/v3/co/member.social.survey.add.php?" + logParams);

        HttpUtils.post("http://server.example/microbank/api/v3/co/member.social.survey.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    if (jsonResult.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取 社会关系 列表
     *
     * @param member_id       会员id
     * @param request_id   请求Id
     * @param onHttpListListener  回调
     */
    public void getMemberSurveyList(String member_id, String request_id, final OnHttpListListener<SurveyBean> onHttpListListener) {

        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);

        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "------http://server.example/microbank/api/v3/co/get.member.social.survey.list.php?" + logParams);

        HttpUtils.post("http://server.example/microbank/api/v3/co/get.member.social.survey.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "------listStr-----" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<SurveyBean> beanList = JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<SurveyBean>>() {
                                            }.getType());
                                    onHttpListListener.onSuccess(beanList);
                                } else {
                                    onHttpListListener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        onHttpListListener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }

    /**
     * 担保人/外部亲属列表 新
     *
     * @param member_id 会员id
     */
    public void getGuaranteeListV2(String member_id, final OnHttpListListener<GuaranteeRelativeV2> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_GET_GUARANTEE_LIST---http://server.example/microbank/api/v3/co/member.relative.get.list.v3.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/member.relative.get.list.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String relativeListStr = jsonObject.optString("relative_list");
                                Logger.d(TAG, "---listStr---" + relativeListStr);
                                if (JsonUtils.IsCanJsonArr(relativeListStr)) {
                                    List<GuaranteeRelativeV2> beanList =  JsonUtils.getGson().fromJson(relativeListStr,
                                            new TypeToken<List<GuaranteeRelativeV2>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 担保人/外部亲属列表
     *
     * @param member_id 会员id
     */
    public void getRelativeList(String member_id, final OnHttpListListener<Relative> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants.URL_GET_RELATIVE_LIST---http://server.example/microbank/api/v3/officer.get.member.relative.list.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/officer.get.member.relative.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int httpCode, ResponseData jsonResult) {
                if (httpCode == 200) {
                    String dataStr = jsonResult.getDATA();
                    if (jsonResult.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG, "------listStr-----" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<Relative> beanList =  JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<Relative>>() {
                                            }.getType());
                                    listener.onSuccess(beanList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                    }
                } else {
                    listener.onFailed(httpCode, "Network request error");
                }
            }
        });
    }


    /**
     * 新增或修改客户商家信息
     * @param requestId            请求id
     * @param branchCode           分行代码
     * @param coordinatesX         坐标X
     * @param coordinatesY         坐标Y
     * @param addressDetail        详细地址
     * @param relativeId           家人ID
     * @param researchId           商家调查ID
     * @param memberId             会员ID
     * @param industryId           行业ID
     * @param industryPlaceText    场所文本
     * @param businessIncome       月收入
     * @param businessEmployees    员工数量
     * @param businessExpense      月支出
     * @param businessProfit       月利润
     * @param businessTerm         周期
     * @param industryResearchJson 其他调查服务标签
     * @param researchTextSrc      调查文本
     * @param imageList            上传图片 (多张)
     * @param deleteImageIds       删除的图片id
     * @param listener             请求返回
     */
    public void subIncomeBusinessInfo(String requestId, String branchCode, double coordinatesX,
                                      double coordinatesY, String addressDetail, String relativeId, String researchId, String memberId,
                                      String industryId, String industryPlaceText, String businessIncome, String businessEmployees,
                                      String businessExpense, String businessProfit, String businessTerm,
                                      String industryResearchJson,String researchTextSrc, List<ImageListBean> imageList,String deleteImageIds,
                                      final OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("branch_code", branchCode);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("research_id", researchId);
        params.put("member_id", memberId);
        params.put("relative_id", relativeId);
        params.put("request_id", requestId);
        params.put("industry_id", industryId);
        params.put("business_income", businessIncome);
        params.put("business_employees", businessEmployees);
        params.put("business_expense", businessExpense);
        params.put("business_profit", businessProfit);
        params.put("business_term", businessTerm);
        params.put("industry_research_json", industryResearchJson);
        params.put("research_text_src", researchTextSrc);
        params.put("coord_x", "" + coordinatesX);
        params.put("coord_y", "" + coordinatesY);
        params.put("address_detail", addressDetail);

        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("industry_place_text", industryPlaceText);
        params.put("delete_image_ids", deleteImageIds);
        JSONArray jsonArray = new JSONArray();
        try {
            ImageListBean imageListBean;
            for (int i = 0; i < imageList.size(); i++) {
                imageListBean = imageList.get(i);
                if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue())&&
                        !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())) {
                    // only images not yet uploaded (uid "-1") are sent
                    if ("-1".equals(imageListBean.getUid())) {
                        String imageValue = imageListBean.getImageUrlPathValue();
                        String code = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                        jsonArray.put(imageListBean.getUploadPictureJson(imageValue, code));
                    }
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        Logger.d(TAG, "---Constants---http://server.example/microbank/api/v3/co/submit.member.income.business.v2.php?" + logParams);
        HttpUtils.post("http://server.example/microbank/api/v3/co/submit.member.income.business.v2.php?", params,
                new HttpUtils.OnJsonCallBack() {

                    @Override
                    public void onResult(int httpCode, ResponseData jsonResult) {
                        if (httpCode == 200) {
                            if (jsonResult.getSTS()) {
                                listener.onSuccess();
                            } else {
                                listener.onFailed(jsonResult.getCODE(), jsonResult.getMSG());
                            }
                        } else {
                            listener.onFailed(httpCode, "Network request error");
                        }
                    }
                });
    }

}
