/*
 * Sends the credit officer's task requests to the server and hands the replies back through
 * listener callbacks. The areas covered are request registers and their images and businesses,
 * portfolio reports and visits, write-off and old write-off contracts, falling-due contracts,
 * vehicle tracking, branches and supporting tasks. Each public method reads the signed-in user's
 * uid and token at call time, builds a string map of form fields, and posts it through HttpUtils.
 * In each callback, a non-200 status, a false STS flag or a failed parse of the DATA string ends
 * in onFailed, and a good reply ends in onSuccess. The class keeps no state between calls apart
 * from a log tag, but a current user must already be set, because every method reads it at once.
 * Logging goes through maskToken so that only a copy with the token hidden is printed.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioClientListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskAPI {
    /**
     * Log tag for the methods that log with Logger.d(TAG, ...). Most other methods pass their own
     * literal tag or the endpoint string instead.
     */
    private String TAG = TaskAPI.class.getSimpleName();

    // 日志输出用的参数副本，隐藏token
    private static Map<String, String> maskToken(Map<String, String> params) {
        // Copies into a new HashMap so that the map the caller goes on to post keeps the real
        // token. Only the returned copy is changed, and it is used only for log output.
        Map<String, String> masked = new HashMap<>(params);
        // The value is replaced only when the key exists, so a map with no token, such as
        // {request_id=5}, is logged as it is and does not gain a token entry.
        if (masked.containsKey("token")) {
            masked.put("token", "***");
        }
        return masked;
    }

    //检查我的任务
    public void checkApplicationTaskNumber(OnHttpBeanListener<Task> listener) {
        // The summary request carries only officer_id and token. The id comes from GlobalModel's
        // current user and the token from the user stored in PreferenceUtil, so both must be set
        // before this is called.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("http://api.server.example/microbank/api/v3/officer.get.task.summary.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                // Three failure layers are checked in order: the HTTP status, then the server's
                // STS flag, then whether DATA can be used. Each layer reports its own code, so
                // callers can tell a network problem, a server refusal and an empty or bad payload
                // apart.
                if (responseStatus == 200) {
                    String jsonData = responseData.getDATA();
                    if (responseData.getSTS()) {
                        // DATA that is empty, or that is the text null in any letter case, counts
                        // as no data and is reported with code 2 without any attempt to parse it.
                        if (!TextUtils.isEmpty(jsonData) && !"null".equalsIgnoreCase(jsonData)) {
                            try {
                                // Every counter is read with optInt and a default of 0, so a
                                // missing or non-numeric field leaves that count at 0 and does not
                                // fail. For example {"task_write_off":3,"support_task":"2"} gives
                                // a Task with 3 write-offs, 2 supporting tasks and 0 for every
                                // other count.
                                JSONObject json = new JSONObject(jsonData);
                                Task task = new Task();
                                task.setTaskOldWritOffCount(json.optInt("task_old_write_off", 0));
                                task.setTaskWriteOffCount(json.optInt("task_write_off", 0));
                                task.setTaskLoanApply(json.optInt("task_loan_apply", 0));
                                task.setTaskLoanConsult(json.optInt("task_loan_consult", 0));
                                task.setTaskOverContract(json.optInt("task_overdue_contract", 0));
                                task.setTaskPmsProtfolio(json.optInt("task_pms_protfolio", 0));
                                task.setTaskFallingDue(json.optInt("task_falling_due", 0));
                                task.setVehicleTrackingLogNum(json.optInt("vehicle_tracking_log", 0));
                                task.setVehiclePlanNum(json.optInt("vehicle_plan_num", 0));
                                task.setSupportTask(json.optInt("support_task", 0));
                                listener.onSuccess(task);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    // Non-200 responses pass the HTTP status itself as the failure code, for
                    // example 500 with the network error text.
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取Request Register列表
     *
     * @param loanState
     */
    public void getRequestRegisterList(int loanState, OnHttpListListener<RequestRegisterBean> listener) {
        // The list request uses the same id and token sources as the task summary and adds the
        // loan state filter.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // The int state is sent as its decimal text, so state 2 becomes "2".
        params.put("state", loanState + "");

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.get.loan.request.register.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    String jsonData = responseData.getDATA();
                    if (responseData.getSTS()) {
                        // Same empty-or-null guard as the task summary: such DATA ends in code 2,
                        // not in an empty list.
                        if (!TextUtils.isEmpty(jsonData) && !"null".equalsIgnoreCase(jsonData)) {
                            try {
                                // DATA is read as a JSON array of RequestRegisterBean through a
                                // TypeToken, because a plain class literal cannot carry the List
                                // element type.
                                List<RequestRegisterBean> appList = (List<RequestRegisterBean>) JsonUtils.getGson().fromJson(jsonData, new TypeToken<List<RequestRegisterBean>>() {
                                }.getType());
                                listener.onSuccess(appList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any Gson error, such as DATA that is an object rather than an
                                // array, is reported as code 1.
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 删除Request Register
     *
     * @param requestId Request Register id
     */
    public void deleteRequestRegister(String requestId, OnHttpEmptyListener listener) {
        // Only the register id and token are sent. Unlike the list and detail calls there is no
        // officer_id.
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.delete.request.register.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    // Success carries no payload. DATA is never read, and only the STS flag
                    // decides the outcome.
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 提交新的Request Register
     *
     * @param requestId Request Register id
     */
    public void submitNewRequestRegister(String requestId, OnHttpEmptyListener listener) {
        // This two-argument overload submits an existing register by id. The longer overload with
        // the same name posts edited register fields to a different endpoint, so the argument list
        // decides which request goes out.
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.submit.request.register.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    // As with delete, a true STS is enough for onSuccess, and any returned DATA is
                    // ignored.
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取Request Register详情
     *
     * @param requestId Request Register id
     * @param listener
     */
    public void getRequestRegisterDetail(String requestId, OnHttpBeanListener<RequestRegisterBean> listener) {
        // The detail request sends the officer id, the token and the register id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // Concatenating with "" turns a null requestId into the text null; it does not leave the
        // key out.
        params.put("request_id", requestId + "");

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.get.loan.request.register.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    String jsonData = responseData.getDATA();
                    if (responseData.getSTS()) {
                        // Empty or null-text DATA is reported as code 2, so onSuccess here always
                        // receives the value parsed from a non-empty payload.
                        if (!TextUtils.isEmpty(jsonData) && !"null".equalsIgnoreCase(jsonData)) {
                            try {
                                // JsonUtils.getObj maps the DATA object onto one
                                // RequestRegisterBean. Anything it throws is reported as code 1.
                                RequestRegisterBean requestRegister = JsonUtils.getObj(jsonData, RequestRegisterBean.class);
                                listener.onSuccess(requestRegister);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 发送“添加Request Register”请求
     *
     * @param clientName               Client Name
     * @param phoneCountry             国家代码
     * @param phoneNumber              电话号码
     * @param loanAmount               Loan Amount
     * @param currency                 Currency
     * @param purpose                  Purpose
     * @param idSn                     证件号
     * @param businessListJson         职业数据
     * @param imageIdList              ID Photos
     * @param imageAddressList         地址证明
     * @param addressGroup             地址
     * @param street                   街道
     * @param houseNumber              门牌号
     * @param localImageUploadListBean 自定义Item上传数据
     * @param listener                 监听
     */
    public void subRequestRegister(String clientName, String phoneCountry, String phoneNumber, String loanAmount,
                                   String currency, String purpose, String idSn, String businessListJson,
                                   List<String> imageIdList, List<String> imageAddressList, String addressGroup,
                                   String street, String houseNumber, List<ImageListBean> localImageUploadListBean,
                                   OnHttpEmptyListener listener) {

        // The form is built in stages: text fields, up to four ID photo values, up to four address
        // proof values, then URL-encoded JSON for the custom images and the businesses. An
        // encoding failure stops the method before any network call is made.
        Map<String, String> params = new HashMap<>();

        //必须传递
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        //ID信息
        params.put("client_name", clientName);
        params.put("phone_country", phoneCountry);
        params.put("phone_number", phoneNumber);
        params.put("loan_amount", loanAmount);
        params.put("currency", currency);
        params.put("purpose", purpose);
        params.put("id_sn", idSn);

        //地址信息
        params.put("address_group", addressGroup);
        params.put("street", street);
        params.put("house_number", houseNumber);

        //ID照片
        if (imageIdList.size() > 0) {
            params.put("id1", imageIdList.get(0));
            params.put("id2", imageIdList.get(1));
            params.put("id3", imageIdList.get(2));
            params.put("id4", imageIdList.get(3));
        }
        //地址证明
        if (imageAddressList.size() > 0) {
            params.put("id1_text", imageAddressList.get(0));
            params.put("id2_text", imageAddressList.get(1));
            params.put("id3_text", imageAddressList.get(2));
            params.put("id4_text", imageAddressList.get(3));
        }

        // Each custom upload item becomes one JSON object built by getUploadPictureJson from the
        // item's image path value and a key of image_item_ followed by the current time to the
        // second.
        JSONArray imageJsonArray = new JSONArray();
        try {
            for (int i = 0; i < localImageUploadListBean.size(); i++) {
                UploadBean uploadBean = localImageUploadListBean.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                // ImageListBean items are used through the UploadBean type, and the path value is
                // passed back into the item's own JSON builder.
                imageJsonArray.put(uploadBean.getUploadPictureJson(uploadBean.getImageUrlPathValue(), imageKey));
            }
            // The array text is URL-encoded as UTF-8 before it goes into the map, so the server
            // receives percent-encoded JSON. An empty list, for example, is sent as %5B%5D.
            params.put("image_list", URLEncoder.encode(imageJsonArray.toString(), "UTF-8"));
            // The business JSON is encoded the same way. A null businessListJson makes encode
            // throw, which ends in the catch below.
            params.put("business_list", URLEncoder.encode(businessListJson, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // Reports code 0 and returns, so a half-built form is never posted.
            listener.onFailed(0, "parse error");
            return;
        }

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.add.loan.request.register.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑Request Register
     *
     * @param clientName Client Name
     * @param idSn       证件号
     * @param listener   结果回调
     */
    public void submitNewRequestRegister(String clientName, String phoneCountry, String phoneNumber,
                                         String loanAmount, String currency, String purpose, String idSn,
                                         List<String> imageIdList, String addressGroup, String street,
                                         String houseNumber, String requestId, String delImageList,
                                         String delBusinessList, OnHttpEmptyListener listener) {

        // Edits an existing register's fields in one request. The deletions arrive as ready-made
        // strings in delImageList and delBusinessList and are sent exactly as given, without URL
        // encoding.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // The register id identifies which record the edited fields belong to.
        params.put("request_id", requestId);

        params.put("client_name", clientName);
        params.put("phone_country", phoneCountry);
        params.put("phone_number", phoneNumber);
        params.put("loan_amount", loanAmount);
        params.put("currency", currency);
        params.put("purpose", purpose);
        params.put("id_sn", idSn);

        params.put("address_group", addressGroup);
        params.put("street", street);
        params.put("house_number", houseNumber);

        // As in subRequestRegister, a non-empty photo list must have at least four entries, since
        // indexes 0 to 3 are read. An empty list leaves id1 to id4 out.
        if (imageIdList.size() > 0) {
            params.put("id1", imageIdList.get(0));
            params.put("id2", imageIdList.get(1));
            params.put("id3", imageIdList.get(2));
            params.put("id4", imageIdList.get(3));
        }

        // The two deletion strings are put even when null or empty, so the keys are always present
        // in the map.
        params.put("del_image", delImageList);
        params.put("del_business", delBusinessList);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.edit.loan.request.register.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        // Success is decided by STS alone, and nothing from DATA is passed on.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑Request Register：删除Image
     *
     * @param localDelImageId 将要删除的图片id
     * @param requestId       Request Register id
     * @param listener        回调
     */
    public void deleteClientRequestImage(String requestId, String localDelImageId, OnHttpEmptyListener listener) {
        // Deletes a single image from a register. Unlike the register calls above, the token comes
        // from GlobalModel's current user, not from PreferenceUtil.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id", requestId);
        // The id of the image to delete is sent under the key uid.
        params.put("uid", localDelImageId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Logs the masked copy. The map posted below still holds the real token.
        Logger.d(TAG, "------" + maskToken(params));

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/member.credit.request.delete.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    // The network failure text here is written differently from most methods in
                    // this class, so callers that match on the message see a different string.
                    listener.onFailed(responseStatus, "network request failed");
                }
            }
        });

    }

    /**
     * 编辑Request Register：添加Image
     *
     * @param requestId      Request Register id
     * @param imageList      待上传的图片list
     * @param onDataListener callback
     */
    public void subAddClientReuqestImage(String requestId, List<ImageListBean> imageList, OnHttpEmptyListener onDataListener) {
        // Adds images to an existing register. The officer id and token both come from
        // GlobalModel's current user.
        Map<String, String> params = new HashMap<>();

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id", requestId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        JSONArray imageArray = new JSONArray();

        try {
            // Only items with an empty uid are put into the array, and items that already carry a
            // uid are skipped. For each kept item, getUploadLibPictureJson builds the JSON object.
            for (ImageListBean item : imageList) {
                if (TextUtils.isEmpty(item.getUid())) {
                    imageArray.put(item.getUploadLibPictureJson());
                }
            }
            // The array is URL-encoded as UTF-8 and stored under image_list.
            params.put("image_list", URLEncoder.encode(imageArray.toString(), "UTF-8"));
        } catch (Exception e) {
            // An encoding error is only printed. The method still goes on to the length check
            // below, which looks at the array and not at the map.
            e.printStackTrace();
        }

        // If no item qualified, the method reports code -2 and sends nothing. A list of three
        // items that all carry a uid, for example, ends here.
        if (imageArray.length() == 0) {
            onDataListener.onFailed(-2, "No image to submit");
            return;
        }

        Logger.d(TAG, "---Constants.URL_ADD_CLIENT_REQUEST_IMAGE---" + maskToken(params));

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/member.credit.request.add.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        onDataListener.onSuccess();
                    } else {
                        onDataListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onDataListener.onFailed(responseStatus, "network request failed");
                }
            }
        });

    }

    /**
     * 编辑Request Register：修改Image
     *
     * @param requestId       Request Register id
     * @param imageList       待上传的图片list
     * @param localDelImageId 删除id
     * @param listener        回调
     */
    public void subEditRequestRegisterAddImage(String requestId, List<ImageListBean> imageList, String localDelImageId, OnHttpEmptyListener listener) {
        // Sends added and deleted images in one request: del_image holds the ids given by the
        // caller, and add_image holds encoded JSON for every item in imageList. No uid filter is
        // applied here, unlike subAddClientReuqestImage.
        Map<String, String> params = new HashMap<>();

        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("request_id", requestId);
        params.put("del_image", localDelImageId);

        JSONArray imageJsonArray = new JSONArray();

        try {
            // Each item is turned into JSON the same way as in subRequestRegister: its path value
            // plus a key of image_item_ and the current time to the second.
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadBean = imageList.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                imageJsonArray.put(uploadBean.getUploadPictureJson(uploadBean.getImageUrlPathValue(), imageKey));
            }
            // An empty imageList still sends add_image as the encoded empty array %5B%5D, so the
            // request goes ahead even when only deletions are made.
            params.put("add_image", URLEncoder.encode(imageJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // Reports code 0 and returns before posting when JSON building or encoding throws.
            listener.onFailed(0, "parse error");
            return;
        }

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.edit.loan.request.register.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑Request Register：修改职业信息
     *
     * @param delBusiness   待删除的职业（未使用）
     * @param addBusiness   当前的所有职业
     * @param requestId     Request Register id
     * @param onDataListener 回调
     */
    public void subEditRequestRegisterAddOccupation(String requestId, String addBusiness, String delBusiness, OnHttpEmptyListener onDataListener) {
        // The register id and token identify the record. The token is read from PreferenceUtil's
        // stored user.
        Map<String, String> params = new HashMap<>();

        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("request_id", requestId);
        // del_business is always sent empty, whatever the delBusiness argument holds. add_business
        // carries the caller's full current business list.
        params.put("del_business", "");

        // If encoding throws, for example on a null addBusiness, the add_business key is simply
        // left out and the request is still sent.
        try {
            params.put("add_business", URLEncoder.encode(addBusiness, "UTF-8"));
        } catch (Exception ignored) {

        }

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/co.edit.loan.request.register.business.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        onDataListener.onSuccess();
                    } else {
                        onDataListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onDataListener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    //获取合同数量
    public void getContractNumber(OnHttpBeanListener<String> listener) {
        // Reads a count for the main menu, using the officer id and token of GlobalModel's current
        // user.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MAIN_MENU_ITEM_NUMBER---" + maskToken(params));

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.main.menu.item.number.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            // Only overdue_contract is read. optString returns an empty string
                            // when the field is absent, so a DATA of {} succeeds with "".
                            JSONObject json = new JSONObject(responseData.getDATA());
                            String overdueContract = json.optString("overdue_contract");
                            listener.onSuccess(overdueContract);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * PMS报告
     */
    public void getPortfolioClientInfoList(OnHttpListListener<IPortfolioClient> listener) {
        // Only the token is sent. searchPortfolioClientInfoList posts to the same endpoint with
        // extra filter keys, so this call fetches the list without those filters.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d("requst", "http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?" + maskToken(params));

        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // Parsed as PortfolioClientListItem values through a TypeToken,
                            // because the interface type alone could not be instantiated by Gson.
                            List<PortfolioClientListItem> clientList = JsonUtils.getGson().fromJson(jsonData, new TypeToken<List<PortfolioClientListItem>>() {
                            }.getType());
                            // The List<?> step makes the change of element type compile. Because
                            // of erasure, no element is checked when the cast is made.
                            listener.onSuccess((List<IPortfolioClient>) (List<?>) clientList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse error, and anything thrown inside onSuccess itself, is
                            // reported as -1 with the exception message.
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });

    }

    //搜索PMS客户信息列表
    public void searchPortfolioClientInfoList(String loginCode, String startDate, String endDate, OnHttpListListener<IPortfolioClient> listener) {
        // Same endpoint and parsing as getPortfolioClientInfoList, with login_code and a start and
        // end date added. The values are forwarded exactly as the caller formatted them, with no
        // check here.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("login_code", loginCode);
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        Logger.d("request", "http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            List<PortfolioClientListItem> clientList = JsonUtils.getGson().fromJson(jsonData, new TypeToken<List<PortfolioClientListItem>>() {
                            }.getType());
                            // Goes through the same List<?> cast as the unfiltered list, so both
                            // methods hand callers the same element view.
                            listener.onSuccess((List<IPortfolioClient>) (List<?>) clientList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    //获取合约列表
    public void getContractList(String token, String alert_data_id, OnHttpBeanListener<PortfolioContact> listener) {
        // Sends the current user's token and the alert data id. The reply is a single
        // PortfolioContact object, not a list.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("alert_data_id", alert_data_id);

        Logger.d("request", "http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.detail.v1.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.detail.v1.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // Gson maps DATA straight onto PortfolioContact. Malformed JSON ends
                            // in onFailed(-1, message).
                            PortfolioContact contact = JsonUtils.getGson().fromJson(jsonData, PortfolioContact.class);
                            listener.onSuccess(contact);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    //获取PMS报告访问记录详情
    public void getVisitRecordDetail(String visitID, OnHttpBeanListener<VisitDetail> listener) {
        // Fetches one visit record by its id with the current user's token.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("visit_id", visitID);

        Logger.d("request", "http://api.server.example/microbank/api/v3/cbc_pms/get.visit.record.detail.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.visit.record.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is mapped onto a single VisitDetail. There is no separate empty
                            // check, so an empty payload goes straight to Gson.
                            VisitDetail visitDetail = JsonUtils.getGson().fromJson(jsonData, VisitDetail.class);
                            listener.onSuccess(visitDetail);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });

    }

    //提交访问记录
    public void postVisitDataChanged(String uid, String alertId, String alertDataId, String institutionId, String user_reason,
                                     String user_remark, String result, String visitDate, String visitImages, String visitCategorys, OnHttpEmptyListener listener) {
        // Posts to the same visit record endpoint as addVisitDataChanged. The only difference in
        // the form is the uid key carried here.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        params.put("alert_id", alertId);
        params.put("alert_data_id", alertDataId);
        params.put("institution_id", institutionId);
        // The argument names differ from the keys: user_reason is sent as client_reason,
        // user_remark as remark and result as result_state.
        params.put("client_reason", user_reason);
        params.put("remark", user_remark);
        params.put("result_state", result);
        params.put("visit_date", visitDate);
        // Images and categories arrive as already-formatted strings and are forwarded without
        // encoding, unlike the image lists in the request register methods.
        params.put("visit_images", visitImages);
        params.put("visit_categorys", visitCategorys);


        Logger.d("Edit visit", "params: " + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/post.visit.record.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    //添加访问记录
    public void addVisitDataChanged(String alertId, String alertDataId, String institutionId, String user_reason,
                                    String user_remark, String result, String visitDate, String visitImages, String visitCategorys, OnHttpEmptyListener listener) {
        // Builds the same form as postVisitDataChanged without uid, and posts it to the same
        // endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("alert_id", alertId);
        params.put("alert_data_id", alertDataId);
        params.put("institution_id", institutionId);
        params.put("client_reason", user_reason);
        params.put("remark", user_remark);
        params.put("result_state", result);
        params.put("visit_date", visitDate);
        params.put("visit_images", visitImages);
        params.put("visit_categorys", visitCategorys);

        // Logs the masked copy of the form under the tag test.
        Logger.d("test", "params " + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/post.visit.record.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });

    }

    //获取机构列表
    public void getInstitutionList(OnHttpListListener<InstitutionListItem> listener) {
        // Fetches the institution list with only the token. No log line is written for this
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.cbc.institution.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is read as a JSON array of InstitutionListItem. Malformed JSON
                            // becomes onFailed(-1, message).
                            List<InstitutionListItem> institutionList = JsonUtils.getGson().fromJson(jsonData, new TypeToken<List<InstitutionListItem>>() {
                            }.getType());
                            listener.onSuccess(institutionList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });

    }

    //获取种类列表
    public void getCategoryList(OnHttpListListener<CategoryListItem> listener) {
        // Fetches the visit category list with only the token.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.server.example/microbank/api/v3/cbc_pms/get.visit.category.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is read as a JSON array of CategoryListItem, handled the same
                            // way as the institution list.
                            List<CategoryListItem> categoryList = JsonUtils.getGson().fromJson(jsonData, new TypeToken<List<CategoryListItem>>() {
                            }.getType());
                            listener.onSuccess(categoryList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * =================================================================================================
     *
     * @title 坏账管理（Write-Off List）
     * ================================================================================================
     */

    /**
     * 获取Write-Off List
     *
     * @param type        Tab标记
     * @param coName      CO搜索
     * @param pageNumber  页码
     * @param pageSize    每页大小
     * @param clientName  客户姓名
     * @param phone       客户电话
     * @param clientCid   客户CID
     * @param contractNo  合同编号
     * @param branchId    机构编号
     * @param listener    回调
     */
    public void getWriteOffList(String type, String coName, String pageNumber, String pageSize,
                                String clientName, String phone, String clientCid,
                                String contractNo, String branchId,
                                OnHttpBeanListener<WriteOffListWrapper> listener) {
        // Delegates to the full overload with empty start and end dates. The argument order
        // changes: this overload takes type first, and the full one takes coName first.
        getWriteOffList(coName, "", "", type, pageNumber,
                pageSize, clientName, phone, clientCid,
                contractNo, branchId, listener);
    }

    /**
     * 获取Write-Off List
     *
     * @param startDate  开始日期
     * @param endDate    结束日期
     * @param type       Tab标记
     * @param coName     CO搜索
     * @param pageNumber 页码
     * @param pageSize   每页大小
     * @param clientName 客户姓名
     * @param phone      客户电话
     * @param clientCid  客户CID
     * @param contractNo 合同编号
     * @param branchId   机构编号
     * @param listener   回调
     */
    public void getWriteOffList(String coName, String startDate, String endDate, String type, String pageNumber,
                                String pageSize, String clientName, String phone, String clientCid,
                                String contractNo, String branchId,
                                OnHttpBeanListener<WriteOffListWrapper> listener) {

        // Normalizes the branch filter: null, "-1", or "null" in any letter case all become "".
        // For example, branchId "-1" is sent as branch_id="" while "7" is sent unchanged.
        if (branchId == null || branchId.equals("-1") || branchId.equalsIgnoreCase("null")) {
            branchId = "";
        }

        // Every filter is put even when empty. Apart from branchId, the values go into the map
        // unchanged, including nulls.
        Map<String, String> params = new HashMap<>();
        params.put("co_name", coName);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);
        params.put("client_name", clientName);
        params.put("phone", phone);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("branch_id", branchId);
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        Logger.d("get_write_off_list", "http://api.server.example/microbank/api/v3/co/get.check.write.off.list.php?" + maskToken(params));
        // The callback is a lambda here, which compiles only because OnJsonCallBack has one
        // abstract method. It branches exactly like the anonymous-class callbacks.
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.write.off.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // DATA is mapped onto one WriteOffListWrapper, which holds the page of
                        // results. Gson errors are reported as -1.
                        WriteOffListWrapper writeOffListWrapper = JsonUtils.getGson().fromJson(jsonData,
                                WriteOffListWrapper.class);
                        listener.onSuccess(writeOffListWrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取坏账合同详情
     *
     * @param contractId 合同id
     * @param listener   回调
     */
    public void getWriteOffDetail(String contractId, OnHttpBeanListener<WriteOffDetailBean> listener) {
        // Fetches one write-off contract by id with the current user's token.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);

        Logger.d("write_off_detail", "http://api.server.example/microbank/api/v3/co/get.check.write.off.detail.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.write.off.detail.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // DATA is mapped onto a WriteOffDetailBean. getOldWriteOffDetail parses
                        // into the same bean type from its own endpoint.
                        WriteOffDetailBean bean = JsonUtils.getGson().fromJson(jsonData,
                                WriteOffDetailBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 提交坏账信息详情
     *
     * @param contractId     合同id
     * @param stateId        状态id
     * @param remark         备注
     * @param uploadImgList  上传图片
     * @param attachmentList 文件上传
     * @param listener       回调
     */
    public void submitWriteOffDetailInfo(String contractId, String stateId, String remark,
                                         List<ImageListBean> uploadImgList,
                                         List<UploadFileBean> attachmentList, OnHttpEmptyListener listener) {
        // Only items that already have a non-empty online URL are sent: images by image_url and
        // files by their online path. Any other item is dropped without an error.
        List<String> imgUrls = new ArrayList<>();
        List<String> attachmentUrls = new ArrayList<>();

        for (ImageListBean imgBean : uploadImgList) {
            if (imgBean.getImage_url() != null && !imgBean.getImage_url().isEmpty()) {
                imgUrls.add(imgBean.getImage_url());
            }
        }

        for (UploadFileBean fileBean : attachmentList) {
            if (fileBean.getFileOnlinePath() != null && !fileBean.getFileOnlinePath().isEmpty()) {
                attachmentUrls.add(fileBean.getFileOnlinePath());
            }
        }

        // The URL list is serialized with Gson, for example ["a.jpg"], and then encoded with the
        // single-argument URLEncoder.encode, which uses the platform default encoding. An empty
        // list still gives [], encoded as %5B%5D.
        String imgUrlParams = JsonUtils.getGson().toJson(imgUrls);
        imgUrlParams = URLEncoder.encode(imgUrlParams);

        // Attachment URLs go through the same serialize-then-encode steps, so image_list and
        // attachment_file always hold encoded JSON arrays.
        String fileParams = JsonUtils.getGson().toJson(attachmentUrls);
        fileParams = URLEncoder.encode(fileParams);

        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("state_id", stateId);
        params.put("remark", remark);
        // The two encoded arrays are sent under image_list and attachment_file. Note the singular
        // file key, which differs from attachment_files in submitFallingDueLog.
        params.put("image_list", imgUrlParams);
        params.put("attachment_file", fileParams);

        Logger.d("submit_write_off_detail_info", "http://api.server.example/microbank/api/v3/co/submit.write.off.contract.info.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/submit.write.off.contract.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });

    }

    /**
     * 添加一条坏账追账记录
     *
     * @param contractId      合同id
     * @param reasonLate      逾期原因
     * @param promise         承诺
     * @param promiseAmount   承诺金额
     * @param promiseDate     承诺日期
     * @param remark          备注
     * @param coordX          X坐标
     * @param coordY          Y坐标
     * @param uploadImgList   上传图片
     * @param possibilityOfRepayment  回款可能性
     * @param listener        回调
     */
    public void addWriteOffLog(String contractId, String reasonLate, String promise,
                               String promiseAmount, String promiseDate, String remark,
                               String coordX, String coordY,
                               List<ImageListBean> uploadImgList, String possibilityOfRepayment,
                               OnHttpEmptyListener listener) {

        // Collects the online URLs of the uploaded images. Items with a null or empty image_url
        // are skipped, so only already-uploaded pictures reach the log.
        List<String> imgUrls = new ArrayList<>();

        for (ImageListBean imgBean : uploadImgList) {
            if (imgBean.getImage_url() != null && !imgBean.getImage_url().isEmpty()) {
                imgUrls.add(imgBean.getImage_url());
            }
        }

        // Serialized with Gson and URL-encoded the same way as in submitWriteOffDetailInfo.
        String imgUrlParams = JsonUtils.getGson().toJson(imgUrls);
        imgUrlParams = URLEncoder.encode(imgUrlParams);

        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("reason_late", reasonLate);
        params.put("promise", promise);
        params.put("promise_paid_amount", promiseAmount);
        params.put("promise_paid_date", promiseDate);
        params.put("remark", remark);
        // Coordinates arrive as strings here and are forwarded as given, unlike
        // submitFallingDueLog, which formats doubles.
        params.put("coord_x", coordX);
        params.put("coord_y", coordY);
        // possibilityOfRepayment is sent under the shorter key possibility.
        params.put("possibility",possibilityOfRepayment);
        params.put("image_list", imgUrlParams);

        Logger.d("add_write_off_log", "http://api.server.example/microbank/api/v3/co/submit.write.off.contract.trace.log.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/submit.write.off.contract.trace.log.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取坏账追账历史记录列表
     *
     * @param contractId 合同id
     * @param pageNumber 页码
     * @param pageSize   每页大小
     * @param listener   回调
     */
    public void getWriteOffLogHistory(String contractId, int pageNumber, int pageSize,
                                      OnHttpBeanListener<WriteOffLogHistoryWrapper> listener) {
        // Fetches one page of trace logs for a write-off contract.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        // The int page number and size are sent as decimal text via String.valueOf, so page 1 of
        // size 20 sends "1" and "20".
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        Logger.d("get_write_off_log_history", "http://api.server.example/microbank/api/v3/co/get.write.off.contract.log.list.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.write.off.contract.log.list.php?", params,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int responseStatus, ResponseData responseData) {
                        if (responseStatus == 200) {
                            if (responseData.getSTS()) {
                                try {
                                    String jsonData = responseData.getDATA();
                                    // The page is mapped onto a WriteOffLogHistoryWrapper. The old
                                    // write-off history call reuses the same wrapper type.
                                    WriteOffLogHistoryWrapper wrapper = JsonUtils.getGson().fromJson(jsonData,
                                            WriteOffLogHistoryWrapper.class);
                                    listener.onSuccess(wrapper);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(-1, e.getMessage());
                                }
                            } else {
                                listener.onFailed(responseData.getCODE(), responseData.getMSG());
                            }
                        } else {
                            listener.onFailed(responseStatus, "Network request error");
                        }
                    }
                });
    }

    /**
     * 获取坏账追账历史记录详情
     *
     * @param logId    日志id
     * @param listener 回调
     */
    public void getWriteOffLogDetail(String logId, OnHttpBeanListener<WriteOffLogDetailBean> listener) {
        // Fetches one trace log by its log id with the current user's token.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("log_id", logId);

        Logger.d("get_write_off_log_detail", "http://api.server.example/microbank/api/v3/co/get.write.off.contract.log.detail.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.write.off.contract.log.detail.php?", params,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int responseStatus, ResponseData responseData) {
                        if (responseStatus == 200) {
                            if (responseData.getSTS()) {
                                try {
                                    String jsonData = responseData.getDATA();
                                    // DATA is mapped onto a WriteOffLogDetailBean. A parse failure
                                    // is reported as -1 with the Gson message.
                                    WriteOffLogDetailBean bean = JsonUtils.getGson().fromJson(jsonData,
                                            WriteOffLogDetailBean.class);
                                    listener.onSuccess(bean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(-1, e.getMessage());
                                }
                            } else {
                                listener.onFailed(responseData.getCODE(), responseData.getMSG());
                            }
                        } else {
                            listener.onFailed(responseStatus, "Network request error");
                        }
                    }
                });
    }

    /**
     * =================================================================================================
     *
     * @title 逾期坏账管理（Old Write-Off List）
     * ================================================================================================
     */

    /**
     * 获取Write-Off List
     *
     * @param type        Tab标记
     * @param pageNumber  页码
     * @param pageSize    每页大小
     * @param coName      CO搜索
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param clientName  客户名称
     * @param phone       客户电话
     * @param clientCid   客户Cid
     * @param contractNo  客户合同编号
     * @param branchId    合同机构
     * @param listener    回调
     */
    public void getOldWriteOffList(String type, String pageNumber, String pageSize, String coName, String startDate,
                                   String endDate, String clientName, String phone, String clientCid, String contractNo,
                                   String branchId, OnHttpBeanListener<WriteOffListWrapper> listener) {

        // Same branch normalization as getWriteOffList: null, "-1" and any-case "null" are sent as
        // an empty branch_id.
        if (branchId == null || branchId.equals("-1") || branchId.equalsIgnoreCase("null")) {
            branchId = "";
        }

        // The form keys match the current write-off list exactly. Only the endpoint differs, so
        // both lists can share WriteOffListWrapper.
        Map<String, String> params = new HashMap<>();
        params.put("co_name", coName);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);
        params.put("client_name", clientName);
        params.put("phone", phone);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("branch_id", branchId);
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        Logger.d("get_old_write_off_list", "http://api.server.example/microbank/api/v3/co/get.check.write.off.old.list.php?" + maskToken(params));
        // The lambda callback mirrors getWriteOffList, so the old and current lists fail and
        // succeed with the same codes.
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.write.off.old.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        WriteOffListWrapper writeOffListWrapper = JsonUtils.getGson().fromJson(jsonData,
                                WriteOffListWrapper.class);
                        listener.onSuccess(writeOffListWrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取Write-Off List
     *
     * @param type        Tab标记
     * @param pageNumber  页码
     * @param pageSize    每页大小
     * @param coName      CO搜索
     * @param clientName  客户名字
     * @param phone       客户电话
     * @param clientCid   客户Cid
     * @param contractNo  合同编号
     * @param branchId    合同机构
     * @param listener    回调
     */
    public void getOldWriteOffList(String type, String pageNumber, String pageSize, String coName,
                                   String clientName, String phone, String clientCid,
                                   String contractNo, String branchId,
                                   OnHttpBeanListener<WriteOffListWrapper> listener) {
        // Keeps the full overload's order up to coName, then inserts empty start and end dates
        // before the client filters.
        getOldWriteOffList(type, pageNumber, pageSize, coName, "", "",
                clientName, phone, clientCid, contractNo, branchId, listener);
    }

    /**
     * 获取逾期坏账合同详情
     *
     * @param contractId 合同id
     * @param listener   回调
     */
    public void getOldWriteOffDetail(String contractId, OnHttpBeanListener<WriteOffDetailBean> listener) {
        // Fetches one old write-off contract by id. The request shape is the same as
        // getWriteOffDetail, sent to the old-list endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);

        Logger.d("old_write_off_detail", "http://api.server.example/microbank/api/v3/co/get.check.write.off.old.detail.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.write.off.old.detail.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        // Parses into the same WriteOffDetailBean used for current write-offs.
                        String jsonData = responseData.getDATA();
                        WriteOffDetailBean bean = JsonUtils.getGson().fromJson(jsonData,
                                WriteOffDetailBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 提交逾期坏账信息详情
     *
     * @param contractId     合同id
     * @param stateId        状态id
     * @param remark         备注
     * @param uploadImgList  上传图片
     * @param attachmentList 文件上传
     * @param listener       回调
     */
    public void submitOldWriteOffDetailInfo(String contractId, String stateId, String remark,
                                            List<ImageListBean> uploadImgList,
                                            List<UploadFileBean> attachmentList, OnHttpEmptyListener listener) {
        // Uses the same filtering as submitWriteOffDetailInfo: only images with an image_url and
        // files with an online path are kept.
        List<String> imgUrls = new ArrayList<>();
        List<String> attachmentUrls = new ArrayList<>();

        for (ImageListBean imgBean : uploadImgList) {
            if (imgBean.getImage_url() != null && !imgBean.getImage_url().isEmpty()) {
                imgUrls.add(imgBean.getImage_url());
            }
        }

        for (UploadFileBean fileBean : attachmentList) {
            if (fileBean.getFileOnlinePath() != null && !fileBean.getFileOnlinePath().isEmpty()) {
                attachmentUrls.add(fileBean.getFileOnlinePath());
            }
        }

        // Images and files become Gson JSON arrays and are then encoded with the platform default
        // encoding, the same as the current write-off submit.
        String imgUrlParams = JsonUtils.getGson().toJson(imgUrls);
        imgUrlParams = URLEncoder.encode(imgUrlParams);

        String fileParams = JsonUtils.getGson().toJson(attachmentUrls);
        fileParams = URLEncoder.encode(fileParams);

        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("state_id", stateId);
        params.put("remark", remark);
        params.put("image_list", imgUrlParams);
        // The two encoded arrays are sent under the same image_list and attachment_file keys as
        // the current write-off submit.
        params.put("attachment_file", fileParams);

        Logger.d("submit_old_write_off_detail_info", "http://api.server.example/microbank/api/v3/co/submit.write.off.old.info.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/submit.write.off.old.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 添加一条逾期坏账追账记录
     *
     * @param contractId      合同id
     * @param reasonLate      逾期原因
     * @param promise         承诺
     * @param promiseAmount   承诺金额
     * @param promiseDate     承诺日期
     * @param remark          备注
     * @param coordX          X坐标
     * @param coordY          Y坐标
     * @param uploadImgList   上传图片
     * @param possibilityOfRepayment  回款可能性
     * @param listener        回调
     */
    public void addOldWriteOffLog(String contractId, String reasonLate, String promise,
                                  String promiseAmount, String promiseDate, String remark,
                                  String coordX, String coordY,
                                  List<ImageListBean> uploadImgList, String possibilityOfRepayment,
                                  OnHttpEmptyListener listener) {

        // Keeps only images whose image_url is non-empty. Locally picked pictures without a URL
        // are left out of the log.
        List<String> imgUrls = new ArrayList<>();

        for (ImageListBean imgBean : uploadImgList) {
            if (imgBean.getImage_url() != null && !imgBean.getImage_url().isEmpty()) {
                imgUrls.add(imgBean.getImage_url());
            }
        }

        // An empty image list is still sent, as the encoded empty array %5B%5D.
        String imgUrlParams = JsonUtils.getGson().toJson(imgUrls);
        imgUrlParams = URLEncoder.encode(imgUrlParams);

        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("reason_late", reasonLate);
        params.put("promise", promise);
        params.put("promise_paid_amount", promiseAmount);
        params.put("promise_paid_date", promiseDate);
        params.put("remark", remark);
        // Coordinates are forwarded as the strings the caller supplies.
        params.put("coord_x", coordX);
        params.put("coord_y", coordY);
        params.put("possibility",possibilityOfRepayment);
        params.put("image_list", imgUrlParams);

        Logger.d("add_old_write_off_log", "http://api.server.example/microbank/api/v3/co/submit.write.off.old.trace.log.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/submit.write.off.old.trace.log.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取逾期坏账追账历史记录列表
     *
     * @param contractId 合同id
     * @param pageNumber 页码
     * @param pageSize   每页大小
     * @param listener   回调
     */
    public void getOldWriteOffLogHistory(String contractId, int pageNumber, int pageSize,
                                         OnHttpBeanListener<WriteOffLogHistoryWrapper> listener) {
        // Fetches one page of trace logs for an old write-off contract. The int paging values are
        // sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        Logger.d("get_old_write_off_log_history", "http://api.server.example/microbank/api/v3/co/get.write.off.old.log.list.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.write.off.old.log.list.php?", params,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int responseStatus, ResponseData responseData) {
                        if (responseStatus == 200) {
                            if (responseData.getSTS()) {
                                try {
                                    String jsonData = responseData.getDATA();
                                    // Parses into the WriteOffLogHistoryWrapper shared with the
                                    // current write-off history.
                                    WriteOffLogHistoryWrapper wrapper = JsonUtils.getGson().fromJson(jsonData,
                                            WriteOffLogHistoryWrapper.class);
                                    listener.onSuccess(wrapper);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(-1, e.getMessage());
                                }
                            } else {
                                listener.onFailed(responseData.getCODE(), responseData.getMSG());
                            }
                        } else {
                            listener.onFailed(responseStatus, "Network request error");
                        }
                    }
                });
    }

    /**
     * 获取逾期坏账追账历史记录详情
     *
     * @param logId    日志id
     * @param listener 回调
     */
    public void getOldWriteOffLogDetail(String logId, OnHttpBeanListener<WriteOffLogDetailBean> listener) {
        // Fetches one old write-off trace log by id.
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("log_id", logId);

        Logger.d("get_old_write_off_log_detail", "http://api.server.example/microbank/api/v3/co/get.write.off.old.log.detail.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.write.off.old.log.detail.php?", params,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int responseStatus, ResponseData responseData) {
                        if (responseStatus == 200) {
                            if (responseData.getSTS()) {
                                try {
                                    String jsonData = responseData.getDATA();
                                    // Parses into the WriteOffLogDetailBean shared with the
                                    // current write-off log detail.
                                    WriteOffLogDetailBean bean = JsonUtils.getGson().fromJson(jsonData,
                                            WriteOffLogDetailBean.class);
                                    listener.onSuccess(bean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailed(-1, e.getMessage());
                                }
                            } else {
                                listener.onFailed(responseData.getCODE(), responseData.getMSG());
                            }
                        } else {
                            listener.onFailed(responseStatus, "Network request error");
                        }
                    }
                });
    }

    /**
     * =================================================================================================
     *
     * @title 快到期合同（Falling Due List）
     * ================================================================================================
     */

    /**
     * 获取快到期合同列表
     *
     * @param type                    数据类型
     * @param preLogDue               快到期天数筛选
     * @param dueDateType             是否按到期时间查詢
     * @param dueDay                  到期天数
     * @param dateStart               开始日期
     * @param dateEnd                 结束日期
     * @param creditScoreType         评级范围类型
     * @param creditScoreStart        评级范围开始值
     * @param creditScoreEnd          评级范围结束值
     * @param lastRepaymentBehavior   上次回款行为
     * @param availeSettlement        是否有可提前结清记录筛选
     * @param branchId                合同机构
     * @param clientName              客户名称
     * @param coId                    CO id
     * @param phone                   客户电话
     * @param clientCid               客户CID
     * @param contractNo              合同编号
     * @param searchText              搜索框
     * @param logAndPayState          客户快到期状态
     * @param pageNumber              页码
     * @param pageSize                分页大小
     * @param listener                回调
     */
    public void getFallingDueList(String type, String preLogDue, String dueDateType, String dueDay,
                                  String dateStart, String dateEnd, String creditScoreType,
                                  String creditScoreStart, String creditScoreEnd,
                                  String lastRepaymentBehavior, String availeSettlement,
                                  String branchId, String clientName, String coId, String phone,
                                  String clientCid, String contractNo, String searchText,
                                  String logAndPayState, String pageNumber, String pageSize,
                                  OnHttpBeanListener<FallingDueListWrapper> listener) {

        // Every filter argument is forwarded under its own key, so callers must pass the exact
        // string codes the server expects. Unlike branchId in the write-off lists, nothing is
        // defaulted or normalized here.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        params.put("pre_log_due", preLogDue);
        params.put("due_date_type", dueDateType);
        params.put("due_day", dueDay);
        params.put("date_start", dateStart);
        params.put("date_end", dateEnd);
        params.put("credit_score_type", creditScoreType);

        // The credit score range is sent as two separate text bounds, for example "600" and "800",
        // next to its range type.
        params.put("credit_score_start", creditScoreStart);
        params.put("credit_score_end", creditScoreEnd);

        params.put("last_repayment_behavior", lastRepaymentBehavior);
        params.put("availe_settlement", availeSettlement);
        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);

        params.put("branch_id", branchId);
        params.put("client_name", clientName);
        params.put("co_id", coId);
        params.put("phone", phone);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("search_text", searchText);
        params.put("log_and_pay_state", logAndPayState);

        Logger.d("getFallingDueList", "http://api.server.example/microbank/api/v3/co/get.check.falling.due.list.php?" + maskToken(params));

        // The endpoint string is also written into the log line above, combined with the masked
        // form.
        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.falling.due.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // The whole DATA object becomes one FallingDueListWrapper. Gson errors are
                        // reported as -1.
                        FallingDueListWrapper wrapper = JsonUtils.getGson().fromJson(jsonData, FallingDueListWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取快到期合同详情信息
     *
     * @param schemeId   到期明细id
     * @param listener   回调
     */
    public void getFallingDueDetail(String schemeId, OnHttpBeanListener<FallingDueBean> listener) {

        // Fetches one falling-due item by its scheme id, together with the officer id and token.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("scheme_id", schemeId);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.falling.due.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is mapped onto a FallingDueBean, and the result is passed to
                            // onSuccess.
                            FallingDueBean wrapper = JsonUtils.getGson().fromJson(jsonData, FallingDueBean.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取CO搜索列表
     *
     * @param searchText  CO 信息
     * @param listener    回调
     */
    public void getFallingDueOfficerList(String searchText, OnHttpListListener<OfficerBean> listener) {

        // Searches officers by free text. The reply is read as a JSON array of OfficerBean.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("search_text", searchText);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/search.officer.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // Uses a TypeToken so that Gson builds a List<OfficerBean> and not a
                            // list of untyped maps.
                            List<OfficerBean> wrapper = JsonUtils.getGson().fromJson(jsonData,
                                    new TypeToken<List<OfficerBean>>() {
                                    }.getType());
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }


    /**
     * 获取历史日志详情
     *
     * @param logId         历史日志id
     * @param memberId      会员id
     * @param schemeId      记录id
     * @param listener      回调
     */
    public void getFallingDueLogDetail(String logId, String memberId, String schemeId, OnHttpBeanListener<FallingDueLogBean> listener) {

        // A log detail is addressed by three ids at once: log, member and scheme. All three go
        // into the form as given.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("log_id", logId);
        params.put("member_id", memberId);
        params.put("scheme_id", schemeId);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.falling.due.trace.log.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is mapped onto a FallingDueLogBean. Malformed JSON ends in
                            // onFailed(-1, message).
                            FallingDueLogBean wrapper = JsonUtils.getGson().fromJson(jsonData,
                                    FallingDueLogBean.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 快到期合同提交追账记录
     *
     * @param isReplyApply                状态
     * @param schemeId                    合同id
     * @param logId                       历史日志id
     * @param relationId                  关系id
     * @param relationType                关系类型
     * @param relationName                关系人名字
     * @param inputPhoneNumber            电话号码
     * @param reason                      逾期原因
     * @param promiseStr                  承诺
     * @param promisePaidAmount           承诺金额
     * @param promisePaidDateStr          预计回款日期
     * @param remark                      备注
     * @param coordX                      X坐标
     * @param coordY                      Y坐标
     * @param possibility                 还款可能性
     * @param statusId                    状态id
     * @param resultId                    结果id
     * @param customCodeInfo              自定义项
     * @param imgList                     图片列表
     * @param fileList                    文件列表
     * @param joinUserId                  参加人id数组
     * @param listener                    回调
     */
    public void submitFallingDueLog(String isReplyApply, String schemeId, String logId,
                                    String relationId, String relationType, String relationName,
                                    String inputPhoneNumber, String reason, String promiseStr,
                                    String promisePaidAmount, String promisePaidDateStr,
                                    String remark, double coordX, double coordY,
                                    String possibility, String statusId, String resultId,
                                    String customCodeInfo, List<ImageListBean> imgList,
                                    List<UploadFileBean> fileList,
                                    List<String> joinUserId,
                                    OnHttpEmptyListener listener) {


        // Defaults to an empty string, so image_list is always in the form. It stays "" when
        // imgList is null or empty.
        String imgUrlParams = "";
        if (imgList != null && !imgList.isEmpty()) {
            JSONArray imgArray = new JSONArray();
            try {
                for (ImageListBean upload : imgList) {

                    // Skips items whose path value is empty or is the text null in any letter
                    // case, so such an item is never sent.
                    if (TextUtils.isEmpty(upload.getImageUrlPathValue()) || "null".equalsIgnoreCase(upload.getImageUrlPathValue()))
                        continue;

                    // Only items whose uid is exactly "-1" are added. Any other item with a path
                    // is left out, so a list where no item has uid "-1" still sends the encoded
                    // empty array %5B%5D, not "".
                    if ("-1".equals(upload.getUid())) {
                        String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                        imgArray.put(upload.getUploadPictureJson(upload.getImageUrlPathValue(), imageKey));
                    }
                }
                // The array is URL-encoded as UTF-8. The same steps are used for files and
                // participant ids below.
                imgUrlParams = URLEncoder.encode(imgArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                // Reports code 0 and returns before the form is built, so a partly encoded log is
                // never posted.
                listener.onFailed(0, "parse error");
                return;
            }
        }

        // Online file paths go into a JSON array of strings, and empty paths are skipped. As with
        // images, a null or empty list leaves attachment_files as "".
        String fileParams = "";
        if (fileList != null && !fileList.isEmpty()) {
            JSONArray fileArray = new JSONArray();
            try {
                for (UploadFileBean upload : fileList) {
                    if (TextUtils.isEmpty(upload.getFileOnlinePath()))
                        continue;
                    fileArray.put(upload.getFileOnlinePath());
                }
                fileParams = URLEncoder.encode(fileArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }
        }

        // Participant ids are filtered for empty values and encoded. For example, ["12","","15"]
        // is sent as the encoded form of ["12","15"].
        String applyUserIdParams = "";
        if (joinUserId != null && !joinUserId.isEmpty()) {
            JSONArray applyUserIdArray = new JSONArray();
            try {
                for (String uid: joinUserId) {
                    if (TextUtils.isEmpty(uid))
                        continue;
                    applyUserIdArray.put(uid);
                }
                applyUserIdParams = URLEncoder.encode(applyUserIdArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }
        }


        // Both the officer id and the token come from GlobalModel's current user.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The isReplyApply flag is sent under the key state.
        params.put("state", isReplyApply);
        params.put("scheme_id", schemeId);
        params.put("log_id", logId);
        params.put("relation_id", relationId);
        params.put("relation_type", relationType);
        params.put("relation_name", relationName);

        params.put("input_phone_number", inputPhoneNumber);
        params.put("reason_late", reason);
        params.put("promise", promiseStr);
        params.put("promise_paid_amount", promisePaidAmount);
        params.put("promise_paid_date", promisePaidDateStr);

        params.put("remark", remark);

        // The doubles become text by string concatenation, so 11.5 is sent as "11.5" and a whole
        // value such as 104.0 keeps its ".0".
        params.put("coord_x", "" + coordX);
        params.put("coord_y", "" + coordY);
        params.put("possibility", possibility);
        params.put("status_id", statusId);
        params.put("result_id", resultId);

        // customCodeInfo is forwarded as given. The caller is responsible for any formatting or
        // encoding it needs.
        params.put("custom_code_info", customCodeInfo);

        // The three encoded arrays built above go in last, each either an encoded JSON array or
        // "".
        params.put("join_user_id", applyUserIdParams);
        params.put("image_list", imgUrlParams);
        params.put("attachment_files", fileParams);

        Logger.d("getFallingDueList", "http://api.server.example/microbank/api/v3/co/submit.falling.due.trace.log.php?" + maskToken(params));

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/submit.falling.due.trace.log.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取历史记录列表
     *
     * @param schemeId   合约id
     * @param listener   回调
     */
    public void getFallingDueLogHistoryList(String schemeId, String type, String pageNumber, String pageSize,
                                            OnHttpBeanListener<FallingDueLogHistoryWrapper> listener) {
        // Fetches one page of falling-due trace logs. The paging values are strings the caller has
        // already formatted, unlike the int paging in the write-off history calls.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("scheme_id", schemeId);
        params.put("type", type);
        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.check.falling.due.trace.log.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // The page is mapped onto a FallingDueLogHistoryWrapper through the lambda
                        // callback.
                        FallingDueLogHistoryWrapper wrapper = JsonUtils.getGson().fromJson(jsonData,
                                FallingDueLogHistoryWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**=================================================================================================
     * <p>
     * 车辆追踪（Vehicle Tracking）
     * <p>
     ================================================================================================*/

    /**
     * 获取车辆追踪列表
     *
     * @param isToDo                    是否待办
     * @param isPlan                    是否计划
     * @param searchTextType            搜索框标题
     * @param searchText                搜索框
     * @param garageName                车行名称
     * @param garageId                  车行id
     * @param visitResult               走访结果
     * @param vehicleResult             车辆结果
     * @param logType                   日志类型
     * @param assetType                 资产类型
     * @param branchId                  机构
     * @param clientCid                 CID
     * @param contractNo                合约编号
     * @param clientName                客户名称
     * @param phone                     客户电话
     * @param searchCoName              CO名称
     * @param assetSn                   资产编号
     * @param assetName                 名字
     * @param frameNo                   车架号
     * @param pageNumber                页码
     * @param pageSize                  每页大小
     * @param listener                  回调
     */
    public void getVehicleTrackingList(String isToDo, String isPlan, String searchTextType, String searchText,
                                       String garageName, String garageId,
                                       String visitResult, String vehicleResult,
                                       String logType, String assetType, String branchId,
                                       String clientCid, String contractNo,
                                       String clientName, String phone,
                                       String searchCoName,
                                       String assetSn, String assetName, String frameNo,
                                       String pageNumber, String pageSize,
                                       OnHttpBeanListener<VehicleTrackingListWrapper> listener) {

        // The many list filters are forwarded verbatim. Empty strings stand for filters the user
        // did not set.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("is_to_do", isToDo);
        params.put("search_text_type", searchTextType);
        params.put("search_text", searchText);
        params.put("is_plan", isPlan);
        params.put("garage_name", garageName);
        params.put("garage_id", garageId);
        params.put("visit_result", visitResult);
        params.put("vehicle_result", vehicleResult);
        // co_id is always sent empty. The CO filter text travels as search_co_name instead.
        params.put("co_id" , "");

        params.put("asset_type", assetType);
        params.put("log_type", logType);
        params.put("branch_id", branchId);
        params.put("client_cid", clientCid);
        params.put("contract_no", contractNo);
        params.put("frame_no", frameNo);
        params.put("client_name", clientName);
        params.put("phone", phone);
        params.put("search_co_name", searchCoName);
        params.put("asset_sn", assetSn);
        params.put("asset_name", assetName);

        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);

        // Logs the endpoint together with the masked form. Unlike most endpoints here, this one is
        // written without a trailing "?".
        Logger.d("getVehicleTrackingList", "http://api.server.example/microbank/api/v3/schedule_task/get.schedule.task.asset.list.php" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/get.schedule.task.asset.list.php", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // The whole page is mapped onto a VehicleTrackingListWrapper, and Gson
                        // errors become -1.
                        VehicleTrackingListWrapper vehicleTrackingList = JsonUtils.getGson().fromJson(jsonData,
                                VehicleTrackingListWrapper.class);
                        listener.onSuccess(vehicleTrackingList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取车辆追踪详情
     *
     * @param assetId       资产id
     * @param contractId    合同id
     * @param listener      回调
     */
    public void getVehicleTrackingDetail(String assetId, String contractId, OnHttpBeanListener<VehicleTrackingBean> listener) {
        // A vehicle detail is identified by asset id and contract id together.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        params.put("contract_id", contractId);

        // Logs the masked form through android.util.Log at info level, not through Logger.
        Log.i("daddaddaddada", maskToken(params).toString());


        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/get.schedule.task.asset.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is mapped onto a VehicleTrackingBean. There is no explicit
                            // empty check before Gson runs.
                            VehicleTrackingBean vehicleTracking = JsonUtils.getGson().fromJson(jsonData,
                                    VehicleTrackingBean.class);
                            listener.onSuccess(vehicleTracking);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取车辆追踪添加追踪记录需要展示的信息
     *
     * @param assetId       资产id
     * @param contractId    合同id
     * @param listener      回调
     */
    public void getVehicleTrackingAddLogConfig(String assetId, String contractId, OnHttpBeanListener<VehicleTrackingConfigBean> listener) {
        // Uses the same asset and contract id pair as the detail call, but fetches the options
        // needed to add a tracking log.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        params.put("contract_id", contractId);

        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/get.vehicle.log.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // The reply is mapped onto a VehicleTrackingConfigBean, which supplies
                            // the choices for the log form.
                            VehicleTrackingConfigBean vehicleTracking = JsonUtils.getGson().fromJson(jsonData,
                                    VehicleTrackingConfigBean.class);
                            listener.onSuccess(vehicleTracking);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 提交车辆追踪记录
     *
     * @param uid                      记录id
     * @param member_id                会员id
     * @param contract_id              合同id
     * @param asset_id                 资产id
     * @param business_id              business_id
     * @param current_mileage          当前里程数
     * @param vehicle_result           车辆结果ID
     * @param next_visit_date          下次走访日期
     * @param log_coord_x              log_coord_x
     * @param log_coord_y              log_coord_y
     * @param log_address_detail       log_address_detail
     * @param take_in_date             take_in_date
     * @param take_out_date            take_out_date
     * @param total_vehicle            total_vehicle
     * @param customCodeInfo           自定义选项
     * @param uploadList               上传图片
     * @param joinUserId               coID集合
     * @param listener                 回调监听
     */
    public void submitVehicleTrackingLog(String uid, String member_id, String contract_id, String asset_id,
                                         String business_id, String current_mileage, String vehicle_result,
                                         String next_visit_date, double log_coord_x, double log_coord_y, String log_address_detail,
                                         String take_in_date, String take_out_date, String total_vehicle,
                                         String customCodeInfo, List<ImageListBean> uploadList, List<String> joinUserId,
                                         OnHttpEmptyListener listener) {

        // Image JSON starts as "" and stays so when uploadList is null or empty, so image_list is
        // always present in the form.
        String imgUrlParams = "";

        if (uploadList != null && !uploadList.isEmpty()) {
            JSONArray imgArray = new JSONArray();
            try {
                for (ImageListBean upload : uploadList) {

                    // Items with an empty or null-text path value are skipped, just as in
                    // submitFallingDueLog.
                    if (TextUtils.isEmpty(upload.getImageUrlPathValue()) || "null".equalsIgnoreCase(upload.getImageUrlPathValue()))
                        continue;

                    // Concatenating with "" turns a null key into the text null, which is why both
                    // empty and "null" are checked. Only then is a time-based image_item_ key
                    // made; otherwise the item keeps its own key.
                    String imageKey = upload.getImage_key() + "";
                    if (imageKey.isEmpty() || "null".equalsIgnoreCase(imageKey)) {
                        imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }

                    // Unlike submitFallingDueLog there is no uid filter here: every item with a
                    // usable path is sent.
                    imgArray.put(upload.getUploadPictureJson(upload.getImageUrlPathValue(), imageKey));
                }

                // The collected image JSON is URL-encoded as UTF-8. If every item was skipped, the
                // encoded empty array %5B%5D is sent.
                imgUrlParams = URLEncoder.encode(imgArray.toString(), "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
                // Reports code 0 and returns without posting if JSON building or encoding fails.
                listener.onFailed(0, "parse error");
                return;
            }
        }


        // Participant ids are filtered and encoded the same way as in submitFallingDueLog. The
        // loop variable is named joinUid so that it does not shadow the uid parameter.
        String applyUserIdParams = "";
        if (joinUserId != null && !joinUserId.isEmpty()) {
            JSONArray applyUserIdArray = new JSONArray();
            try {
                for (String joinUid: joinUserId) {
                    if (TextUtils.isEmpty(joinUid))
                        continue;
                    applyUserIdArray.put(joinUid);
                }
                applyUserIdParams = URLEncoder.encode(applyUserIdArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
                return;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // uid is the caller's tracking record id, not the officer id, which is sent separately as
        // officer_id.
        params.put("uid", uid);
        params.put("member_id", member_id);
        params.put("contract_id", contract_id);
        params.put("asset_id", asset_id);
        params.put("business_id", business_id);
        params.put("current_mileage", current_mileage);
        params.put("vehicle_result", vehicle_result);

        params.put("next_visit_date", next_visit_date);
        // The coordinates are doubles turned into text by concatenation; for example, 11.55 is
        // sent as "11.55".
        params.put("log_coord_x", "" + log_coord_x);
        params.put("log_coord_y", "" + log_coord_y);
        params.put("log_address_detail", log_address_detail);
        params.put("take_in_date", take_in_date);

        params.put("take_out_date", take_out_date);
        params.put("total_vehicle", total_vehicle);

        // The encoded image array, the encoded participant array and the raw custom code text make
        // up the last three fields.
        params.put("image_list", imgUrlParams);
        params.put("join_user_id", applyUserIdParams);
        params.put("custom_code_info", customCodeInfo);

        Logger.d("URL_SUBMIT_VEHICLE_TRACKING_LOG", "http://api.server.example/microbank/api/v3/schedule_task/add.vehicle.tracking.log.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/add.vehicle.tracking.log.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * 获取历史追踪记录列表
     *
     * @param contractId       合同id
     * @param assetId          资产id
     * @param isPlan           是否计划
     * @param pageNumber       页码
     * @param pageSize         每页大小
     * @param listener         回调
     */
    public void getVehicleTrackingLogHistoryList(String contractId, String assetId, String isPlan, String pageNumber, String pageSize,
                                                 OnHttpBeanListener<VehicleTrackingLogHistoryWrapper> listener) {
        // Fetches one page of tracking history for a contract and asset pair. is_plan selects the
        // kind of history, as a string passed through unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", contractId);
        params.put("asset_id", assetId);
        params.put("is_plan", isPlan);
        params.put("page_number", pageNumber);
        params.put("page_size", pageSize);

        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // The page is mapped onto a VehicleTrackingLogHistoryWrapper through the
                        // lambda callback.
                        VehicleTrackingLogHistoryWrapper vehicle = JsonUtils.getGson().fromJson(jsonData,
                                VehicleTrackingLogHistoryWrapper.class);
                        listener.onSuccess(vehicle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取某一条追踪记录详情
     *
     * @param vehicleId        车辆id
     * @param listener         回调
     */
    public void getVehicleTrackingLogDetail(String vehicleId, OnHttpBeanListener<VehicleTrackingLogDetailBean> listener) {
        // Fetches one tracking history entry by its vehicle log id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("vehicle_id", vehicleId);

        HttpUtils.post("http://api.server.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseStatus, ResponseData responseData) {
                if (responseStatus == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String jsonData = responseData.getDATA();
                            // DATA is mapped onto a VehicleTrackingLogDetailBean, and parse errors
                            // become -1.
                            VehicleTrackingLogDetailBean vehicle = JsonUtils.getGson().fromJson(jsonData,
                                    VehicleTrackingLogDetailBean.class);
                            listener.onSuccess(vehicle);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseStatus, "Network request error");
                }
            }
        });
    }

    /**
     * =================================================================================================
     *
     * @title Branch List
     * ================================================================================================
     */

    /**
     * 获取机构列表
     *
     * @param isSearch     是否搜索机构
     * @param listener     回调
     */
    public void getBranchList(String isSearch, OnHttpListListener<Branch> listener) {

        // is_search is forwarded as a string flag and chooses which branch list the server
        // returns.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("is_search", isSearch);

        HttpUtils.post("http://api.server.example/microbank/api/v3/co/get.branch.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // Here an empty DATA, or DATA that is exactly lowercase "null", counts as
                        // success with a null list, not as a failure, so onSuccess must accept
                        // null. The check is case-sensitive, unlike the equalsIgnoreCase checks in
                        // the request register methods.
                        if (TextUtils.isEmpty(jsonData) || "null".equals(jsonData)) {
                            listener.onSuccess(null);
                            return;
                        }
                        // A non-empty payload is read as a JSON array of Branch through a
                        // TypeToken.
                        List<Branch> branchList = JsonUtils.getGson().fromJson(jsonData,
                                new TypeToken<List<Branch>>() {
                                }.getType());
                        listener.onSuccess(branchList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }


    /**=================================================================================================
     * <p>
     * 协助案件（Supporting Task）
     * <p>
     ================================================================================================*/

    /**
     * 获取协助案件搜索项（Search Item）
     *
     * @param listener     回调
     */
    public void getSupportingTaskSearchItem(OnHttpBeanListener<SupportingTaskSearchItemBean> listener) {

        // Fetches the filter options for the supporting task list, using only the officer id and
        // token.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d("URL_GET_SUPPORT_TASK_SEARCH_ITEM", "http://api.server.example/microbank/api/v3/trace_log/get.support.task.search.item.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/trace_log/get.support.task.search.item.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // Empty or "null" DATA gives onSuccess(null), so the search screen must
                        // handle a missing option set.
                        if (TextUtils.isEmpty(jsonData) || "null".equals(jsonData)) {
                            listener.onSuccess(null);
                            return;
                        }
                        // Otherwise DATA is mapped onto one SupportingTaskSearchItemBean.
                        SupportingTaskSearchItemBean bean = JsonUtils.getGson().fromJson(jsonData,
                                SupportingTaskSearchItemBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取协助案件列表
     *
     * @param pageSize             每页大小
     * @param currentPage          当前页码
     * @param mainBranchIdArray    主机构列表
     * @param branchIdArray        附属机构列表
     * @param stateArray           状态列表
     * @param taskTypeArray        案件类型列表
     * @param searchText           搜索框
     * @param listener             回调
     */
    public void getSupportingTaskList(int pageSize, int currentPage, List<String> mainBranchIdArray,
                                      List<String> branchIdArray, List<String> stateArray,
                                      List<String> taskTypeArray, String searchText,
                                      OnHttpBeanListener<SupportingTaskListBean> listener) {

        // The paging ints are sent as decimal text by concatenation, so pageSize 20 and
        // currentPage 1 send "20" and "1".
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("page_size", "" + pageSize);
        params.put("page_number", "" + currentPage);
        // Each id list is turned into one string by JsonUtils.stringListToArray before it is sent.
        // All four list filters go through the same conversion.
        params.put("main_branch_id", JsonUtils.stringListToArray(mainBranchIdArray));
        params.put("branch_id", JsonUtils.stringListToArray(branchIdArray));
        params.put("state", JsonUtils.stringListToArray(stateArray));
        params.put("task_type", JsonUtils.stringListToArray(taskTypeArray));
        // searchText is forwarded as given, including a null value.
        params.put("search_text", searchText);

        Logger.d("URL_GET_SUPPORT_TASK_ITEM", "http://api.server.example/microbank/api/v3/trace_log/get.support.task.list.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/trace_log/get.support.task.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // Empty or "null" DATA gives onSuccess(null), not an empty
                        // SupportingTaskListBean.
                        if (TextUtils.isEmpty(jsonData) || "null".equals(jsonData)) {
                            listener.onSuccess(null);
                            return;
                        }
                        SupportingTaskListBean bean = JsonUtils.getGson().fromJson(jsonData,
                                SupportingTaskListBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取现场地址列表
     *
     * @param memberId    会员id
     * @param requestId         申请编号
     * @param listener          回调
     */
    public void getLocationDetailList(String memberId, String requestId, OnHttpListListener<LocationDetailBean> listener) {
        // Site addresses are looked up by member id and request id together, along with the
        // officer id and token.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        params.put("request_id", requestId);

        HttpUtils.post("http://api.server.example/microbank/api/v3/member_co/get.member.address.all.base.info.list.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // A missing payload gives onSuccess(null), and a present one is read as a
                        // JSON array of LocationDetailBean.
                        if (TextUtils.isEmpty(jsonData) || "null".equals(jsonData)) {
                            listener.onSuccess(null);
                            return;
                        }
                        List<LocationDetailBean> list = JsonUtils.getGson().fromJson(jsonData,
                                new TypeToken<List<LocationDetailBean>>() {
                                }.getType());
                        listener.onSuccess(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

    /**
     * 获取协助案件详情
     *
     * @param supportId    协助案件id
     * @param listener     回调
     */
    public void getSupportingTaskDetailParams(String supportId, OnHttpBeanListener<SupportingTaskDetailParamsBean> listener) {

        // Fetches the parameters for one supporting task, using its support id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("support_id", supportId);

        Logger.d("URL_GET_SUPPORT_TASK_DETAIL_PARAMS", "http://api.server.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?" + maskToken(params));
        HttpUtils.post("http://api.server.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?", params, (responseStatus, responseData) -> {
            if (responseStatus == 200) {
                if (responseData.getSTS()) {
                    try {
                        String jsonData = responseData.getDATA();
                        // As in the other supporting task calls, empty or "null" DATA gives
                        // onSuccess(null), and anything else is mapped onto
                        // SupportingTaskDetailParamsBean.
                        if (TextUtils.isEmpty(jsonData) || "null".equals(jsonData)) {
                            listener.onSuccess(null);
                            return;
                        }
                        SupportingTaskDetailParamsBean bean = JsonUtils.getGson().fromJson(jsonData,
                                SupportingTaskDetailParamsBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseStatus, "Network request error");
            }
        });
    }

}
