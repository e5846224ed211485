/*
 * Wraps the member sign-up endpoints: the industry list, login-name and phone checks, sending and
 * verifying an SMS code, and the final member registration upload. Each public method builds its
 * parameters, posts them through HttpUtils and reports the outcome only through the listener it
 * was given. Every callback follows the same ladder. A result code other than 200 becomes a
 * network error carrying that code. A false status flag forwards the server's own code and
 * message. An empty or literal "null" data string becomes local code 2, and a JSON parse exception
 * becomes local code 1. The verify id that getVerificationCode hands back is what
 * isVerificationCode posts as verify_id, and what userSignIn reads from SignUpMember as sms_id.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.http.listener.OnMemberAccountIsExistListener;
import com.selvovik.co.http.listener.OnPhoneIsRegisteredListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.Md5Util;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps no state beyond the log tag; nothing is returned from the public methods, and every result
 * arrives later through a listener callback.
 */
public class SignUpAPI {
    private String TAG = "SignUpAPI";

    /**
     * 获取行业种类列表
     * @param listener
     */
    public void getIndustryList(final OnHttpListListener<Industry> listener){
        // Posts an empty parameter map, so the industry list is requested with no member, officer
        // or token fields.
        HttpUtils.post("http://api.server.example/microbank/api/v3/system.industry.list.php?", new HashMap<String, String>(), new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                // Only HTTP 200 reaches body parsing; any other code, for example 500, is passed
                // unchanged to onFailed with a generic network message.
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + data.getCODE());
                    Logger.d(TAG, "-----data----" + data.getMSG());
                    Logger.d(TAG, "-----data----" + data.getDATA());
                    Logger.d(TAG, "-----data----" + data.getSTS());
                    // The server's status flag decides between parsing DATA and forwarding its
                    // CODE and MSG, so a 200 response can still end in onFailed.
                    if(data.getSTS()){
                        //status为true时，处理数据
                        if(!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)){
                            try {
                                // DATA is expected to be a JSON object that wraps the array under
                                // "list"; if it is a bare array or plain text, the constructor
                                // throws and the catch reports code 1.
                                JSONObject jsonObject = new JSONObject(result);
                                // optString returns "" when "list" is absent, and "null" when the
                                // key holds a JSON null; both land in the onSuccess(null) branch
                                // below rather than in a failure.
                                String json = jsonObject.optString("list");
                                if(!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)){
                                    //使用Gson解析json数据反射解析
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type at runtime, so Gson builds Industry objects instead of
                                    // untyped maps.
                                    Type listType = new TypeToken<List<Industry>>() {}.getType();
                                    List<Industry> mList = gson.fromJson(json,listType);
                                    // A missing or null list is reported as success with null, not
                                    // as a failure, so listeners must null-check the list they
                                    // receive.
                                    if(mList != null){
                                        listener.onSuccess(mList);
                                    }else{
                                        //返回数据为空
                                        listener.onSuccess(null);
                                    }
                                }else{
                                    //返回数据为空
                                    listener.onSuccess(null);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                // Codes 1 and 2 are local to this class, yet the same onFailed
                                // also receives server codes from getCODE and HTTP codes, so
                                // callers can tell them apart only by value.
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        //status为false时，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //请求失败
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 登陆账号是否存在
     * @param loginCode    //登陆账号
     * @param listener
     */
    public void loginAccountIsExist(String loginCode, final OnMemberAccountIsExistListener listener){
        // Only login_code is sent and no token, so this check does not depend on the logged-in
        // officer.
        Map<String, String> params = new HashMap();
        params.put("login_code", loginCode);
        Logger.d(TAG, "-----resultCode----http://api.server.example/microbank/api/v3/member.login_account.is.exist.php?" + params);
        HttpUtils.post("http://api.server.example/microbank/api/v3/member.login_account.is.exist.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if(data.getSTS()){
                        //status为true时，处理数据
                        if(!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);

                                // optInt yields 0 when is_exist is missing or not numeric, so a
                                // response without the field reads the same as an explicit 0.
                                int isExist = jsonObject.optInt("is_exist");
                                listener.onMemberAccountIsExistSuccess(isExist);

                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onMemberAccountIsExistFailed(1, "Failed to data analysis");
                            }
                        }else{
                            //返回数据为空
                            listener.onMemberAccountIsExistFailed(2, "Return to null data");
                        }
                    }else{
                        //status为false时，返回接口失败
                        listener.onMemberAccountIsExistFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //请求失败
                    //网络请求错误
                    listener.onMemberAccountIsExistFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 判断手机号是否注册
     * @param listener
     */
    public void phoneIsRegistered(String countryCode, String phone, final OnPhoneIsRegisteredListener listener){
        // Country code and phone are sent as two separate fields, exactly as the caller passes
        // them, with no normalising here.
        Map<String, String> map = new HashMap();
        map.put("country_code", countryCode);
        map.put("phone", phone);

        HttpUtils.post("http://api.server.example/microbank/api/v3/phone.is.registered.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    if(data.getSTS()){
                        //status为true时，处理数据
                        if(!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);

                               // As with is_exist, optInt turns a missing is_registered into 0,
                               // which the listener cannot tell apart from a real 0.
                               int isRegistered = jsonObject.optInt("is_registered");

                                listener.onSuccess(isRegistered);

                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        //status为false时，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //请求失败
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * 获取短信验证码
     * @param countryCode
     * @param phone
     * @param listener
     */
    public void getVerificationCode(int type, String countryCode, String phone, String account, final OnGetCodeListener listener, final int verifyType) {
        // The MD5 sign is built from country code and phone before the branch, even though the
        // type 1 branch does not put it in the map.
        String sign = Md5Util.getMD5String(countryCode, phone);
        Map<String, String> map = new HashMap();
        String url;
        // Type 1 posts only the login account to the account-binding endpoint. Any other value
        // posts country code, phone, sign and verifyType to the SMS endpoint, so countryCode,
        // phone and verifyType matter only for that path.
        if(type == 1){
        // 账户绑定给验证码
            // 登陆账号
            map.put("account", account);
            url = "http://api.server.example/microbank/api/v3/ace.bind.account.start.php?";
        }else {
            map.put("country_code", countryCode);
            map.put("phone", phone);
            map.put("sign", sign);
            // verifyType goes out as its decimal string, e.g. 3 becomes "3".
            map.put("type", String.valueOf(verifyType));
            url = "http://api.server.example/microbank/api/v3/phone.code.send.php?";
        }
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) { //返回成功，200
                    String result = data.getDATA();
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + data.getCODE());
                    Logger.d(TAG, "-----data----" + data.getMSG());
                    Logger.d(TAG, "-----data----" + data.getDATA());
                    Logger.d(TAG, "-----data----" + data.getSTS());
                    if(data.getSTS()){
                        //status为true时，处理数据
                        if(!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                Logger.d(TAG, "-----jsonObject----" + jsonObject);
                                // 验证码ID
                                String verifyId  = AppUtil.nullif(jsonObject.optString("verify_id"), "null");
                                // 手机验证ID
                                String phoneId = AppUtil.nullif(jsonObject.optString("phone_id"), "null");
                                // Both ids go to the listener in one call; the verify id is the
                                // value later posted as verify_id by isVerificationCode.
                                listener.onSuccess(verifyId, phoneId);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            //返回数据为空
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        //status为false时，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //请求失败
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 判断验证码是否正确
     * @param listener
     */
    public void isVerificationCode(String verifyId, String verifyCode, int verifyType, final OnJudgeCodeListener listener){
        Map<String, String> map = new HashMap();
        map.put("verify_id", verifyId);
        map.put("verify_code", verifyCode);
        // is_certificate is always posted as "0" by this method.
        map.put("is_certificate", "0");
        Logger.d(TAG, "-----Constants.URL_SIGN_UP_JUDGE_CODE----http://api.server.example/microbank/api/v3/phone.code.verify.php?" + map);
        HttpUtils.post("http://api.server.example/microbank/api/v3/phone.code.verify.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                Logger.d(TAG, "-----resultCode----" + resultCode);
                // data.toString() runs before the result code is checked, so this callback relies
                // on HttpUtils supplying a non-null ResponseData even for network failures.
                Logger.d(TAG, "-----result----" + data.toString());
                if (resultCode == 200) { //返回成功，200

                    Logger.d(TAG, "-----data----" + data.getCODE());
                    Logger.d(TAG, "-----data----" + data.getMSG());
                    Logger.d(TAG, "-----data----" + data.getDATA());
                    Logger.d(TAG, "-----data----" + data.getSTS());
                    // Unlike the other checks, success here needs only the status flag; DATA is
                    // never read, so an empty payload still counts as a passed verification.
                    if(data.getSTS()){
                        //status为true时，验证成功
                        listener.onSuccess();
                    }else{
                        //status为false时，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //请求失败
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 用户注册
     * @param info
     * @param listener
     */
    public void userSignIn(SignUpMember info, final OnHttpEmptyListener listener){

        // uploadFile takes RequestParams rather than a map, so the member image goes in the same
        // request as the form fields.
        RequestParams params = new RequestParams();
        // officer_id comes from GlobalModel's current user, so a user must be logged in; a null
        // current user throws here, before any request is sent.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("country_code", info.getCountryCode());
        params.put("phone", info.getPhone());
        // sms_id and sms_code carry the verify id and code held in SignUpMember, the same pair
        // that isVerificationCode checks.
        params.put("sms_id", info.getVerifyId());
        params.put("sms_code", info.getVerifyCode());
        params.put("login_code", info.getLoginCode());
        params.put("password", info.getPassword());
        // 婚姻状况
        params.put("civil_status", info.getMaritalStatus());
        params.put("gender", info.getGender());
        params.put("birthday", info.getBirthday());
        params.put("work_type", info.getWorkTypeCode());
        // 会员头像
        params.put("member_image", info.getSignUpMemberImage());
        // register_coord_x carries the longitude and register_coord_y the latitude.
        params.put("register_coord_x", info.getSignUpAddressLongitude());
        params.put("register_coord_y", info.getSignUpAdrressLatitude());
        params.put("register_location", info.getSignUpAddress());
        params.put("display_name", info.getEnglishName());
        params.put("id_sn", info.getIdNumber());
        params.put("id1", info.getId1());
        params.put("id2", info.getId2());
        params.put("id3", info.getId3());
        params.put("id4", info.getId4());
        params.put("address_group", info.getAddressGroup());
        params.put("street", info.getStreet());
        params.put("house_number", info.getHouseNumber());

        // 参数含密码，不写入日志
        Logger.d(TAG, "---Constants.URL_SIGN_UP_MEMBER---http://api.server.example/microbank/api/v3/officer.member.phone.register.php?");
        HttpUtils.uploadFile("http://api.server.example/microbank/api/v3/officer.member.phone.register.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }

            @Override
            public void onResult(int resultCode, ResponseData data) {
                Logger.d(TAG, "-----resultCode----" + resultCode);
                Logger.d(TAG, "-----result----" + data.toString());

                if(resultCode == 200){//请求成功
                    if(data.getSTS()){
                        //status为true时
                        Logger.d(TAG, "-----data----" + data.getCODE());
                        Logger.d(TAG, "-----data----" + data.getMSG());
                        Logger.d(TAG, "-----data----" + data.getDATA());
                        Logger.d(TAG, "-----data----" + data.getSTS());

                        // On a true status the payload is logged but not parsed, and success
                        // carries no value.
                        listener.onSuccess();
                    }else{
                        //status为false时，返回接口失败
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                }else{
                    //网络请求错误
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
}
