/*
 * Wraps the family-survey endpoints of the remote service for the current officer. Each public
 * method fills a string map with a record id, the officer id and a token, and then hands the map
 * to HttpUtils.post with an anonymous callback; the three calls that upload pictures also add a
 * URL-encoded JSON image list. Every callback sorts the reply the same way. A non-200 HTTP status
 * goes to onFailed with that status, a 200 whose STS flag is false forwards the server's CODE and
 * MSG, and anything else calls onSuccess, with a Gson-parsed bean for the two read calls. The
 * class keeps no state, so calls may come in any order and report only through their listeners.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * All methods are instance methods over no fields, so any instance serves equally; none returns a
 * value, and results reach the caller only through the listener passed in.
 */
public class FamilySurveyAPI{

    /**
     * Reads the family summary of one member; the listener gets a parsed FamilySurveyBean, or null
     * when the reply carries no data.
     */
    public void getFamilySurveyData(String memberId,final OnHttpBeanListener<FamilySurveyBean> listener){

        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        // The officer id always comes from GlobalModel's current user, while the token here is
        // read from the user kept by PreferenceUtil; the transport, education, work and
        // member-delete calls read the token from GlobalModel instead.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());

        // HttpUtils.post takes the endpoint URL and the parameter map; the reply reaches onResult
        // as the HTTP status plus a ResponseData carrying STS, CODE, MSG and DATA.
        HttpUtils.post("http://api.example/microbank/api/v3/co/get.member.family.summary.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                // Only status 200 counts as a delivered reply; any other status, such as 404,
                // skips the body and ends in the network-error branch below.
                if(code == HttpURLConnection.HTTP_OK){
                    // STS is the server's own success flag inside a 200 reply; false means the
                    // request arrived but was refused, which is reported apart from transport
                    // errors.
                    if(responseData.getSTS()){
                        String data = responseData.getDATA();
                        // An empty DATA string, or the literal text "null" in any letter case, is
                        // treated as no record: onSuccess is still called but with null, so the
                        // listener must check for it before use.
                        if(!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            // The shared Gson instance from JsonUtils turns the JSON text in DATA
                            // into a FamilySurveyBean.
                            FamilySurveyBean familySurveyBean = JsonUtils.getGson().fromJson(data, FamilySurveyBean.class);
                            listener.onSuccess(familySurveyBean);
                        }else{
                            listener.onSuccess(null);
                        }
                    }else{
                        // The server's error code and message are passed through unchanged, so
                        // codes seen here come from the server, not from HTTP.
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    // The HTTP status itself becomes the error code, with a fixed message; for
                    // example, status 500 gives onFailed(500, "Network request error").
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Creates a family member under memberId and sends its pictures in the same request; the
     * outcome comes back as onSuccess or onFailed with no payload.
     */
    public void addFamilyMember(String memberId, String name,String genderCode, String birthday, String relationType, List<ImageListBean> imageList,
                                      final OnHttpEmptyListener listener) {

        // HashMap keeps no insertion order, so nothing may depend on the order of these put calls;
        // a null argument is stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("name", name);
        map.put("relation_type", relationType);
        map.put("gender", genderCode);
        map.put("birthday", birthday);
        // Wrapping the image encoding in try lets any failure there end the call early with code
        // 102, instead of sending a request without image_list.
        try {
            JSONArray jsonArray = new JSONArray();//将图片的url变为数组
            // Each entry is read as an UploadBean, so ImageListBean must be a subtype of it; the
            // index is kept because each JSON item is named after its position.
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadBean = imageList.get(i);
                // getUploadPictureJson pairs the entry's image path value with a name numbered
                // from 1; three pictures give image_item_1, image_item_2 and image_item_3, and an
                // empty list leaves the array empty.
                jsonArray.put(uploadBean.getUploadPictureJson(uploadBean.getImageUrlPathValue(), "image_item_" + (i + 1)));
            }
            // The JSON array text is URL-encoded as UTF-8 before it goes into the map, so the
            // empty array "[]" is sent as "%5B%5D".
            map.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        }catch (Exception e){
            // Any exception while building the list, including a null imageList failing at size(),
            // reports code 102 with this fixed message, and no server call is made.
            listener.onFailed(102,"Date parse error ");
            // Returning here stops the post below from running, so the listener hears only this
            // one failure.
            return;
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/member.family.members.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Changes the basic fields of one existing family member, addressed by family_member_id rather
     * than by the surveyed member's id; no image list is sent.
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name,String genderCode, String birthday, String relationType,
                                      final OnHttpEmptyListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());

        // Name, relation type, gender code and birthday go under the same keys that
        // addFamilyMember uses.
        map.put("name", name);
        map.put("relation_type", relationType);
        map.put("gender", genderCode);
        map.put("birthday", birthday);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.family.member.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                // Same three-way outcome as the other write calls: non-200 status, refused with
                // the server's code, or onSuccess with nothing attached.
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员的交通工具
     * @param memberId
     * @param transportType
     * @param brand
     * @param model
     * @param licenseNumber
     * @param price
     * @param buyTime
     * @param listener
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String licenseNumber, String price,
                                            String buyTime,final OnHttpEmptyListener listener) {
        // Adds a vehicle record for memberId; every value is sent as a string exactly as given, so
        // price and purchase time reach the server in the caller's own format.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Unlike the member calls above, the token here comes from GlobalModel's current user
        // rather than from PreferenceUtil.
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("transport_type", transportType);
        map.put("brand", brand);
        map.put("model", model);
        map.put("license_number", licenseNumber);
        map.put("price", price);
        map.put("buy_time", buyTime);

        // No picture list is built, so this call has no early 102 exit; every path ends in this
        // post.
        HttpUtils.post("http://api.example/microbank/api/v3/co/member.family.transport.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 修改指定家庭成员的交通工具
     * @param transportId
     * @param transportType
     * @param brand
     * @param model
     * @param licenseNumber
     * @param price
     * @param buyTime
     * @param listener
     */
    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String licenseNumber, String price,
                                            String buyTime,final OnHttpEmptyListener listener) {
        // Sends the same fields as addFamilyTransport, but keyed by transport_id instead of
        // member_id, so it targets one existing vehicle record.
        Map<String, String> map = new HashMap<>();
        map.put("transport_id", transportId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Token taken from GlobalModel, matching addFamilyTransport.
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("transport_type", transportType);
        map.put("brand", brand);
        map.put("model", model);
        map.put("license_number", licenseNumber);
        map.put("price", price);
        map.put("buy_time", buyTime);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.member.family.transport.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes one vehicle record; only its id and the officer's id and token are sent.
     */
    public void deleteFamilyTransport(String transportId, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("transport_id", transportId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.member.family.transport.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });

    }

    /**
     * 添加家庭室内照片
     * @param memberId
     * @param imageList
     * @param listener
     */
    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> imageList,final OnHttpEmptyListener listener) {
        // Uploads indoor pictures of a member's home, encoding the list exactly as addFamilyMember
        // does.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // The record key here is member_id, the surveyed member, not a family member's id.
        map.put("member_id", memberId);


        try {
            JSONArray jsonArray = new JSONArray();//将图片的url变为数组
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadBean = imageList.get(i);
                // Numbering restarts at 1 on each call, so items from two separate uploads carry
                // the same names, such as image_item_1.
                jsonArray.put(uploadBean.getUploadPictureJson(uploadBean.getImageUrlPathValue(), "image_item_" + (i + 1)));
            }
            map.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        }catch (Exception e){
            // Same early exit as in addFamilyMember: code 102, fixed message, no request.
            listener.onFailed(102,"Date parse error ");
            return;
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/member.family.image.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Removes one indoor picture by image_id; the token comes from PreferenceUtil, as in the
     * matching upload.
     */
    public void deleteFamilyIndoorPhoto(String imageId, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("image_id", imageId);

        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.member.family.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 获取指定家庭成员的详情
     * @param familyMemberId
     * @param listener
     */
    public void getFamilyMemberData(String familyMemberId,final OnHttpBeanListener<FamilyMembersBean> listener){

        // Reads the detail of one family member, keyed by family_member_id; on success the
        // listener gets a FamilyMembersBean.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/get.family.member.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        String data = responseData.getDATA();
                        // Same null rule as getFamilySurveyData: empty or "null" DATA yields
                        // onSuccess(null) rather than a failure.
                        if(!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            // Gson fills FamilyMembersBean from the DATA JSON.
                            FamilyMembersBean familyMembersBean = JsonUtils.getGson().fromJson(data, FamilyMembersBean.class);
                            listener.onSuccess(familyMembersBean);
                        }else{
                            listener.onSuccess(null);
                        }
                    }else{
                        // A refused request forwards the server's CODE and MSG unchanged.
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });

    }


    /**
     * 删除指定家庭成员
     * @param familyMemberId
     * @param listener
     */
    public void deleteFamilyMember(String familyMemberId,final OnHttpEmptyListener listener){

        // Deletes one family member by family_member_id; the token comes from GlobalModel, unlike
        // the member read and edit calls, which use PreferenceUtil.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Only the id and credentials travel with this request; the reply carries no data that is
        // read.
        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.member.family.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });

    }

    /**
     * 添加指定成员受教育经历
     * @param familyMemberId
     * @param degreeType
     * @param schoolTypeCode
     * @param schoolName
     * @param tuitionFee
     * @param startDate
     * @param endDate
     * @param remark
     * @param listener
     */
    public void addFamilyMemberEducation(String familyMemberId, String degreeType,String schoolTypeCode, String schoolName, String tuitionFee,String startDate,String endDate,String remark, final OnHttpEmptyListener listener){

        // Keyed by family_member_id, so the education record is attached to one family member, not
        // to the surveyed member.
        Map<String, String> map = new HashMap<>();

        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("degree_type", degreeType);
        map.put("school_type_code", schoolTypeCode);
        map.put("school_name", schoolName);
        // Tuition fee and both dates are plain strings, passed through with no parsing or checks
        // here.
        map.put("tuition_fee", tuitionFee);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        // A null remark is stored in the map as null; how HttpUtils sends it is up to HttpUtils.
        map.put("remark", remark);

        HttpUtils.post("http://api.example/microbank/api/v3/co/add.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑指定成员受教育经历
     * @param educationId
     * @param degreeType
     * @param schoolTypeCode
     * @param schoolName
     * @param tuitionFee
     * @param startDate
     * @param endDate
     * @param remark
     * @param listener
     */
    public void editFamilyMemberEducation(String educationId, String degreeType,String schoolTypeCode, String schoolName, String tuitionFee,String startDate,String endDate,String remark, final OnHttpEmptyListener listener){

        // Sends the same fields as addFamilyMemberEducation, but keyed by education_id, so it
        // targets one existing education record.
        Map<String, String> map = new HashMap<>();

        map.put("education_id", educationId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("degree_type", degreeType);
        map.put("school_type_code", schoolTypeCode);
        map.put("school_name", schoolName);
        map.put("tuition_fee", tuitionFee);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("remark", remark);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 删除指定成员受教育经历
     * @param educationId
     * @param listener
     */
    public void deleteFamilyMemberEducation(String educationId,final OnHttpEmptyListener listener){

        // Deletes one education record; only its id and the officer's credentials are sent.
        Map<String, String> map = new HashMap<>();

        map.put("education_id", educationId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 添加指定家庭成员的工作经历
     * @param familyMemberId
     * @param companyName
     * @param companyPhone
     * @param position
     * @param salary
     * @param startDate
     * @param endDate
     * @param listener
     */
    public void addFamilyMemberWorkExperience(String familyMemberId, String companyName,String companyPhone, String position, String salary,String startDate,String endDate, final OnHttpEmptyListener listener){

        // Keyed by family_member_id, like the education calls; the token comes from GlobalModel.
        Map<String, String> map = new HashMap<>();

        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("company_name", companyName);
        map.put("company_phone", companyPhone);
        map.put("position", position);
        // Salary and dates are sent as given strings, with no number or date checks here.
        map.put("salary", salary);
        map.put("start_date", startDate);
        map.put("end_date", endDate);

        HttpUtils.post("http://api.example/microbank/api/v3/co/add.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑指定家庭成员的工作经历
     * @param workId
     * @param companyName
     * @param companyPhone
     * @param position
     * @param salary
     * @param startDate
     * @param endDate
     * @param listener
     */
    public void editFamilyMemberWorkExperience(String workId, String companyName,String companyPhone, String position, String salary,String startDate,String endDate, final OnHttpEmptyListener listener){

        // Sends the same fields as addFamilyMemberWorkExperience, keyed by work_id instead of
        // family_member_id.
        Map<String, String> map = new HashMap<>();

        map.put("work_id", workId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("company_name", companyName);
        map.put("company_phone", companyPhone);
        map.put("position", position);
        map.put("salary", salary);
        map.put("start_date", startDate);
        map.put("end_date", endDate);

        HttpUtils.post("http://api.example/microbank/api/v3/co/edit.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 删除指定家庭成员的工作经历
     * @param workId
     * @param listener
     */
    public void deleteFamilyMemberWorkExperience(String workId,final OnHttpEmptyListener listener){

        // Deletes one work record by work_id, with the officer's id and a token from GlobalModel.
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });

    }

    /**
     * 添加指定家庭成员的图片信息
     * @param familyMemberId
     * @param imageList
     * @param listener
     */
    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> imageList, final OnHttpEmptyListener listener) {
        // Uploads pictures for one family member, keyed by family_member_id, with the same list
        // encoding and 102 early exit as the other picture uploads.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("family_member_id", familyMemberId);

        try {
            JSONArray jsonArray = new JSONArray();//将图片的url变为数组
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadBean = imageList.get(i);
                // Each item is named by its position, starting at image_item_1.
                jsonArray.put(uploadBean.getUploadPictureJson(uploadBean.getImageUrlPathValue(), "image_item_" + (i + 1)));
            }
            map.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        }catch (Exception e){
            // Any failure while encoding ends the call here, before any request.
            listener.onFailed(102,"Date parse error ");
            return;
        }

        HttpUtils.post("http://api.example/microbank/api/v3/co/add.family.member.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    /**
     * 删除指定家庭成员的图片信息
     * @param imageId
     * @param listener
     */
    public void deleteFamilyMemberPhoto(String imageId,final OnHttpEmptyListener listener){

        // Removes one family-member picture by image_id; the token comes from PreferenceUtil, as
        // in the matching upload.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("image_id", imageId);

        HttpUtils.post("http://api.example/microbank/api/v3/co/delete.family.member.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                if(code == HttpURLConnection.HTTP_OK){
                    if(responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(),responseData.getMSG());
                    }
                }else{
                    // A non-200 status becomes the error code, with the same fixed message used by
                    // every method here.
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


}
