package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {
    private String TAG = "ClientAPI";

    public void uploadMemberResidenceAddress(String member_id, String address_id, String id1, String id2,
                                             String id3, String id4, String full_text, String address_detail,
                                             String cord_x, String cord_y, String street, String address_group, String house_number,
                                             List<ImageListBean> image_list, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.edit.member.residence.place.php?";

        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", member_id);
        map.put("address_id", address_id);
        map.put("id1", id1);
        map.put("id2", id2);
        map.put("id3", id3);
        map.put("id4", id4);
        map.put("address_detail", address_detail);
        map.put("full_text", full_text);
        map.put("cord_x", cord_x);
        map.put("cord_y", cord_y);
        map.put("street", street);
        map.put("address_group", address_group);
        map.put("house_number", house_number);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < image_list.size(); i++) {
                ImageListBean bean = image_list.get(i);
                String uid = bean.getUid();
                String image_url = bean.getImage_url();

                // Images with a uid other than "-1" send their stored URL, the rest their path value
                String image_url_path_value = !"-1".equals(uid)? image_url : bean.getImageUrlPathValue();
                array.put(bean.getUploadPictureJson(image_url_path_value, "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss")));
            }
            map.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getSelectAddress(String pid, final OnHttpListListener<AddressSelect> listener) {
        final String url = "http://backend.example/microbank/api/v3/system.address.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    String dataJson = resultData.getDATA();
                    List<AddressSelect> list = new ArrayList<>();

                    if (resultData.getSTS()) {
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONArray array = new JSONArray(dataJson);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    AddressSelect item = new AddressSelect();
                                    item.setUid(object.optString("uid"));
                                    item.setPid(object.optString("uid"));
                                    item.setNodeTextAlias(object.optString("node_text_alias"));
                                    list.add(item);
                                }
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getSelectAddress1(String pid, final OnHttpListListener<AddressSelectBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/system.address.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            List<AddressSelectBean> list = new ArrayList<>();
                            try {
                                JSONArray array = new JSONArray(dataJson);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    AddressSelectBean bean1 = new AddressSelectBean();
                                    bean1.setUid(object.optString("uid"));
                                    bean1.setNodeText(object.optString("node_text"));
                                    String alias = object.optString("node_text_alias");
                                    bean1.setNodeTextAlias(alias);

                                    // The alias holds the node text per language
                                    if (!TextUtils.isEmpty(alias)) {
                                        JSONObject alias_obj = new JSONObject(alias);
                                        for (Iterator<?> iterator = alias_obj.keys(); iterator.hasNext(); ) {
                                            String keyStr = iterator.next() + "";
                                            switch (keyStr) {
                                                case "en":
                                                    bean1.setEn(alias_obj.get(keyStr)+"");
                                                    break;
                                                case "zh_cn":
                                                    bean1.setZh_cn(alias_obj.get(keyStr)+"");
                                                    break;
                                                case "kh":
                                                    bean1.setKh(alias_obj.get(keyStr)+"");
                                                    break;
                                            }
                                        }
                                    }
                                    list.add(bean1);
                                }
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void deleteClientIncomeSalary(String uid, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.delete.member.income.salary.php?";

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void deleteExtendAttachment(String uid, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/officer.delete.member.attachment.php?";

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getGuaranteeCollectFingerprintList(String relative_id, final OnHttpBeanListener<FingerprintBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.relative.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("relative_id", relative_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataJson);
                                dataJson = jsonObject.optString("data");
                                if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                    listener.onSuccess(null);
                                } else {
                                    FingerprintBean bean = JsonUtils.getGson().fromJson(dataJson, FingerprintBean.class);
                                    listener.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getCollectFingerprintList(String member_id, final OnHttpBeanListener<FingerprintBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataJson);
                                dataJson = jsonObject.optString("data");
                                if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                    listener.onSuccess(null);
                                } else {
                                    FingerprintBean bean = JsonUtils.getGson().fromJson(dataJson, FingerprintBean.class);
                                    listener.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void submitGuaranteeFingerprintData(String relative_id, String imageListJson, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<>();
        map.put("relative_id", relative_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("finger_index", "0");
        try {
            map.put("image_list", URLEncoder.encode(imageListJson, "UTF-8"));
        } catch (Exception e) {
            listener.onFailed(1, "Failed to data analysis");
        }

        Logger.d(TAG, "---URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT---" + url);

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void submitFingerprintData(String member_id, String imageListJson, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/submit.member.collect.fingerprint.by.co.php?";

        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("finger_index", "0");
        try {
            map.put("image_list", URLEncoder.encode(imageListJson, "UTF-8"));
        } catch (Exception e) {
            listener.onFailed(1, "Failed to data analysis");
        }

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getActivateData(String member_id, final OnHttpBeanListener<ActivateBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/get.member.activate.list.state.php?";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject object = new JSONObject(dataJson);
                                ActivateBean bean = new ActivateBean();

                                // activate_list is an object whose values are the list entries
                                List<ActivateBean.ActivateListBean> acli = new ArrayList<>();
                                JSONObject activate_list = object.optJSONObject("activate_list");
                                for (Iterator<?> iterator = activate_list.keys(); iterator.hasNext(); ) {
                                    String key = activate_list.optString(iterator.next()+"");
                                    if (!TextUtils.isEmpty(key) && !"null".equalsIgnoreCase(key)) {
                                        JSONObject acli_obj = new JSONObject(key);
                                        ActivateBean.ActivateListBean acli_bean = new ActivateBean.ActivateListBean();
                                        acli_bean.setUid(AppUtil.nullif(acli_obj.optString("uid"), "null"));
                                        acli_bean.setCheck_item(AppUtil.nullif(acli_obj.optString("check_item"), "null"));
                                        acli_bean.setMember_id(AppUtil.nullif(acli_obj.optString("member_id"), "null"));
                                        acli_bean.setState(acli_obj.optInt("state"));
                                        acli_bean.setCreate_time(AppUtil.nullif(acli_obj.optString("create_time"), "null"));
                                        acli_bean.setTarget_task_id(AppUtil.nullif(acli_obj.optString("target_task_id"), "null"));
                                        acli_bean.setOperator_id(AppUtil.nullif(acli_obj.optString("operator_id"), "null"));
                                        acli_bean.setOperator_name(AppUtil.nullif(acli_obj.optString("operator_name"), "null"));
                                        acli_bean.setUpdate_time(AppUtil.nullif(acli_obj.optString("update_time"), "null"));
                                        acli_bean.setRemark(AppUtil.nullif(acli_obj.optString("remark"), "null"));
                                        acli.add(acli_bean);
                                    }
                                }
                                bean.setActivate_list(acli);

                                String cert_info = object.optString("cert_info");
                                if (!TextUtils.isEmpty(cert_info)) {
                                    bean.setCert_info(new Gson().fromJson(cert_info, ActivateBean.CertInfoBeam.class));
                                } else {
                                    bean.setCert_info(null);
                                }
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void submitClientRequestToAudit(String request_id, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/member.credit.request.submit.to.audit.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void cancelClientRequestToAudit(String request_id, final OnHttpEmptyListener listener) {
        final String url = "http://backend.example/microbank/api/v3/co/member.credit.request.cancel.submit.to.audit.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    public void getInterestFeeList(String request_id, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        final String url = "http://backend.example/microbank/api/v3/co/credit.request.ifc.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData resultData) {
                if (code == 200) {
                    if (resultData.getSTS()) {
                        String dataJson = resultData.getDATA();
                        try {
                            JSONObject jsonObject = new JSONObject(dataJson);

                            String ifc_list = jsonObject.optString("ifc_list");
                            Map<String, FeeType> ifcMap = JsonUtils.getGson().fromJson(ifc_list, new TypeToken<Map<String, FeeType>>(){}.getType());

                            String request_fee_list = jsonObject.optString("request_fee_list");
                            List<InterestFeeBean> list = JsonUtils.getGson().fromJson(request_fee_list, new TypeToken<List<InterestFeeBean>>(){}.getType());

                            InterestFeeMixtureBean bean = new InterestFeeMixtureBean(ifcMap.values(), list, null);

                            listener.onSuccess(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailed(1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(resultData.getCODE(), resultData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

}
