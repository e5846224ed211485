/*
 * Wraps each remote call of one UpLoadFileAPI object in a presenter method that runs a view
 * callback's loading state around the request. Each method first tells the callback to show its
 * loading or progress indicator. It then gives the API an anonymous listener that passes on the
 * success or failure result and hides the indicator. Most upload methods also pass byte progress
 * through. No method inspects or changes the data it sends or receives, and the presenter keeps no
 * state besides the API object.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

/**
 * Every public method returns void, so results reach the caller only through the callback object
 * passed in, never through a return value. Five callback shapes are used: IHttpEmptyCallback for
 * no payload, IHttpBeanCallback for one object, IHttpListCallback for a list, and
 * IUpLoadFileCallback or IAddFramilyMemberCallback for uploads that report progress.
 */
public class UpLoadFilePresenter {

    /**
     * Created with the presenter and shared by every method, so all requests from one presenter
     * instance go through this single API object. It is never reassigned in this class, though the
     * field is not declared final.
     */
    private UpLoadFileAPI mUpLoadFileAPI = new UpLoadFileAPI();


    /**
     * 添加财产检索图片
     * */
    public void addAssetSurveyImage(String assetId, String requestId, List<ImageListBean> beanList, final IHttpEmptyCallback callback){
        // onShowing must run before the request so the loading state is already on when any
        // listener event arrives. Each listener branch below ends the pair by calling onHideing.
        callback.onShowing();
        mUpLoadFileAPI.addAssetSurveyImage(assetId, requestId,
                beanList, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Here onHideing runs before onSuccess, the reverse of the other
                        // empty-callback methods in this class. The callback's success handler
                        // therefore runs with the loading state already hidden.
                        callback.onHideing();
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // Failure mirrors the success branch: hide first, then pass the server
                        // code and message through unchanged.
                        callback.onHideing();
                        callback.onFailed(code, error);
                    }
                });
    }

    /**
     * 添加房产视频信息
     * */
    public void addVideoInfo(String video_type, String relative_id, List<VideoListBean> list, final IHttpEmptyCallback callback){
        // video_type and relative_id are forwarded as given, and the VideoListBean list goes whole
        // to the API. This method does not check the list for null or emptiness.
        callback.onShowing();
        mUpLoadFileAPI.addVideoInfo(video_type, relative_id, list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Success is reported before hiding, so UI work done inside onSuccess runs while
                // the loading state is still shown. onHideing then closes it. The failure branch
                // below keeps the same order.
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 取消提交所有缩略图信息
     * @param userId 用户ID
     * @param assetId 财产ID
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void deleteClientRequestAsset(String userId, String assetId, final IHttpEmptyCallback callback){
        // Calls the API method deleteClientRequestAssetsList with userId first and assetId second.
        // Both are Strings, so swapping them would still compile but send each value in the
        // other's place.
        callback.onShowing();
        mUpLoadFileAPI.deleteClientRequestAssetsList(userId, assetId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交融资请求财产缩略图列表
     * @param credit_request_id
     * @param assetsAddRequsetList  缩略图信息列表
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void subClientRequestAssetsList(String credit_request_id, List<AssetsAddRequset> assetsAddRequsetList, final IHttpEmptyCallback callback){
        // The whole AssetsAddRequset list goes to the API in one call under credit_request_id. The
        // listener gives one success or one failure for the call, and this method has no per-item
        // callback.
        callback.onShowing();
        mUpLoadFileAPI.subClientRequestAssetsList(credit_request_id, assetsAddRequsetList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     *
     * 接口名称： 获取房产视频信息列表
     * @param video_type
     * @param relative_id
     * @param callback A {@code IHttpListCallback<VideoListBean>}
     * */
    public void getVideoInfoList(String video_type, String relative_id, final IHttpListCallback<VideoListBean> callback){
        callback.onShowing();
        // The list from the listener is passed to callback.onSuccess as the same reference. This
        // method adds no copy, filtering or null check.
        mUpLoadFileAPI.getVideoInfoList(video_type, relative_id, new OnHttpListListener<VideoListBean>() {
            @Override
            public void onSuccess(List<VideoListBean> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                // On failure only the code and message reach the caller, and no list is delivered.
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除视频信息
     * @param uid
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void deleteVideoInfo(String uid, final IHttpEmptyCallback callback){
        // uid is the only key sent. The callback sees show, then success or failure, then hide.
        callback.onShowing();
        mUpLoadFileAPI.deleteVideoInfo(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 测试网络请求
     *
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void testNet(final IHttpEmptyCallback callback){
        callback.onShowing();
        // testNet takes no arguments, so the callback learns only whether the request succeeded
        // or, if it failed, its code and message.
        mUpLoadFileAPI.testNet(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 提交财产调查信息
     *
     * @param asset_id
     * @param asset_research_json
     * @param request_id
     * @param callback A {@code IHttpEmptyCallback}
     */
    public void subAssetsResearch(String asset_id, String asset_research_json, String request_id, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // asset_research_json is passed on as a ready String. This method neither builds nor
        // validates the JSON, so the caller supplies it already serialized.
        mUpLoadFileAPI.subAssetsResearch(asset_id, asset_research_json, request_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 接口名称： 上传其它文件接口
     *
     * @param asset_id
     * @param request_id
     * @param list
     * @param callback A {@code IUpLoadFileCallback}
     */
    public void addAssetsOtherImage(String asset_id, String request_id, List<ImageListBean> list, final IUpLoadFileCallback callback) {
        // Uses the progress-style callback. onShowProgressLoading here pairs with
        // onHideProgressLoading in both of the listener's terminal branches.
        callback.onShowProgressLoading();
        mUpLoadFileAPI.addAssetsOtherImage(asset_id, request_id, list, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int code, String error) {
                // Failures go to onUploadFailed rather than onFailed, because the callback here is
                // an IUpLoadFileCallback. The indicator is hidden only after the failure has been
                // reported.
                callback.onUploadFailed(code, error);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long current, long length) {
                // Progress events never hide the indicator; only success and failure do. current
                // and length pass through as raw values. For example, 512 of 2048 arrives as (512,
                // 2048), and turning that into 25 percent is up to the callback.
                callback.onUploadProgress(current, length);
            }
        });
    }

    /**
     * 接口名称： 添加印前检材料目录下的图片
     *
     * @param userId  用户ID
     * @param assetId      财产ID
     * @param libId      目录ID
     * @param list      文件路径列表
     * @param callback A {@code IUpLoadFileCallback}
     */
    public void addAssetsLibImage(String userId, String assetId, String libId, List<ImageListBean> list, final IUpLoadFileCallback callback) {
        callback.onShowProgressLoading();
        // The presenter method is addAssetsLibImage, but it calls the API's addAssetLibImage.
        // userId, assetId, libId and the image list are passed in that order, and the three
        // Strings can be swapped without a compile error.
        mUpLoadFileAPI.addAssetLibImage(userId, assetId, libId, list, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int code, String error) {
                callback.onUploadFailed(code, error);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long current, long length) {
                // Progress is forwarded unchanged, exactly as in addAssetsOtherImage.
                callback.onUploadProgress(current, length);
            }
        });
    }

    /**
     * 移除担保人员信息从融资贷款
     * 接口名称： 移除融资贷款关联的担保人
     * @param request_id
     * @param relative_id
     * @param callback A{@code IHttpEmptyCallback}
     * */
    public void removeGuaranteeRelative(String request_id, String relative_id, final IHttpEmptyCallback callback){
        callback.onShowing();
        // Sends request_id as well as relative_id. deleteGuaranteeRelative below sends relative_id
        // alone.
        mUpLoadFileAPI.removeGuaranteeRelative(request_id, relative_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }
            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除担保人员信息
     * 接口名称： 删除担保人
     * @param relative_id
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void deleteGuaranteeRelative(String relative_id, final IHttpEmptyCallback callback){
        callback.onShowing();
        // relative_id is the only key sent, so the call covers that relative whatever requests it
        // belongs to.
        mUpLoadFileAPI.deleteGuaranteeRelative(relative_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }
            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 获取融资贷款担保人信息
     * 接口名称： 获取融资贷款担保人信息
     * @param relative_id
     * @param type
     * @param callback A{@code IHttpBeanCallback<PersonalFile>}
     * */
    public void getGuaranteeRelativeCertFile(String relative_id, String type, final IHttpBeanCallback<PersonalFile> callback){
        callback.onShowing();
        // type is forwarded with relative_id. The single PersonalFile from the listener reaches
        // the callback unchanged.
        mUpLoadFileAPI.getGuaranteeRelativeCertFile(relative_id, type, new OnHttpBeanListener<PersonalFile>() {
            @Override
            public void onSuccess(PersonalFile bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }
            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 获取担保人凭证文件列表
     * 接口名称： 获取担保人凭证文件列表
     * @param relative_id
     * @param callback A{@code IHttpListCallback<PersonalFile>}
     * */
    public void getGuaranteeRelativeFile(String relative_id, final IHttpListCallback<PersonalFile> callback){
        callback.onShowing();
        // Uses the same relative_id key as getGuaranteeRelativeCertFile but sends no type. The
        // result is a list of PersonalFile rather than one bean.
        mUpLoadFileAPI.getGuaranteeRelativeFile(relative_id, new OnHttpListListener<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }
            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交担保人凭证文件
     * 接口名称： 新建承保人凭证文件
     * @param relative_id
     * @param type
     * @param inputFieldList 填写字段列表
     * @param uploadImageList 上传文件列表
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void subGuaranteeFile(String relative_id, String type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, final IHttpEmptyCallback callback){
        callback.onShowing();
        // An upload listener is used while the caller gets a plain IHttpEmptyCallback. Upload
        // success and failure are therefore mapped to onSuccess and onFailed.
        mUpLoadFileAPI.subGuaranteeFile(relative_id, type, inputFieldList, uploadImageList, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            // Nothing is forwarded here, so the caller gets no progress and sees only the loading
            // state until the upload ends.
            @Override
            public void onLoadProgress(long current, long length) {

            }

            @Override
            public void onLoadFailed(int code, String error) {
                // Upload failure is reported through onFailed, then the loading state is hidden,
                // matching the other empty-callback methods.
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取担保人信息
     * 接口名称：获取担保人信息
     * @param relative_id
     * @param callback A {@code IHttpBeanCallback<GuaranteeDetailBean>}
     */
    public void getGuaranteeRelativeFileDetail(String relative_id, final IHttpBeanCallback<GuaranteeDetailBean> callback) {
        callback.onShowing();
        // The GuaranteeDetailBean is delivered as one object. Nothing here merges it with the
        // other guarantor lookups in this class.
        mUpLoadFileAPI.getGuaranteeRelativeFileDetail(relative_id, new OnHttpBeanListener<GuaranteeDetailBean>() {
            @Override
            public void onSuccess(GuaranteeDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 接口名称： 修改担保人信息
     * @param relative_id
     * @param relation_type
     * @param relation_name
     * @param relation_name_code
     * @param name      手机号码
     * @param gender
     * @param country_code
     * @param phone_number
     * @param uploadBean
     * @param callback A {@code IAddFramilyMemberCallback}
     */
    public void editGuaranteeRelative(String relative_id, String relation_type, String relation_name, String relation_name_code,
                                String name, String gender, String country_code, String phone_number,
                                UploadBean uploadBean, final IAddFramilyMemberCallback callback) {
        callback.onShowProgressLoading();
        // The ten arguments go in exactly the declared order. Several neighbouring Strings, such
        // as relation_type, relation_name, relation_name_code and name, could be swapped without a
        // compile error, so keep this call lined up with the API signature.
        mUpLoadFileAPI.editGuaranteeRelative(relative_id, relation_type, relation_name, relation_name_code, name, gender, country_code, phone_number, uploadBean, new OnAddFramilyMemberListener() {
            @Override
            public void onSuccess() {
                // Success is reported through onAddFramilySuccess on the member callback, then the
                // progress indicator is hidden.
                callback.onAddFramilySuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String error) {
                // The listener's onFailed is mapped to the callback's onUploadFailed, keeping code
                // and error as received.
                callback.onUploadFailed(code, error);
                callback.onHideProgressLoading();
            }

            @Override
            public void onProgress(long current, long length) {
                // onProgress from OnAddFramilyMemberListener is passed to onUploadProgress on the
                // callback, with current and length unchanged.
                callback.onUploadProgress(current, length);
            }
        });
    }

    /**
     * 修改担保人信息
     * 接口名称： 修改担保人信息
     * @param relativeDetail 担保人信息
     * @param callback {@code IAddFramilyMemberCallback}
     */
    public void editGuaranteeRelativeInformation(RelativeDetail relativeDetail, String coordX, String coordY,
                                      final IAddFramilyMemberCallback callback) {
        callback.onShowProgressLoading();
        // Arguments are forwarded in the same order this method declares: the detail object first,
        // then coordX and coordY.
        mUpLoadFileAPI.editGuaranteeRelativeInformation(relativeDetail, coordX, coordY, new OnAddFramilyMemberListener() {
                    @Override
                    public void onSuccess() {
                        // Uses the same mapping as editGuaranteeRelative: success, failure and
                        // progress reach the member callback, and both terminal branches hide the
                        // indicator.
                        callback.onAddFramilySuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        callback.onUploadFailed(code, error);
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onProgress(long current, long length) {
                        callback.onUploadProgress(current, length);
                    }
                });
    }
    
    /**
     * 接口名称： 添加担保人
     * @param userId 用户ID/申请ID
     * @param name 姓名
     * @param relation 关系
     * @param telephone 手机号码
     * @param idcard 身份证号码
     * @param job 职业
     * @param company 工作单位
     * @param income 年收入
     * @param workPhone 座机
     * @param email 电子邮箱
     * @param country 国家
     * @param countryCode 国家码
     * @param state 州
     * @param province 省
     * @param city 市区
     * @param postCode 邮政编号
     * @param idType 证件类型 8-新加坡身份证 3-护照 7-港澳通行证 17-居住证
     * @param titCountry 证件签发国家
     * @param idCardPhoto 证件照片
     * @param base64zm 正面照
     * @param mainProjId 主贷款ID
     * @param callback A {@code IAddFramilyMemberCallback}
     */
    public void addGuaranteeRelativeWithoutLoanRequest(String userId, String name, String relation,
                                       String telephone, String idcard, String job, String company, String income,
                                       String workPhone, String email, String country, String countryCode, String state, String province,
                                       String city, String postCode, String idType, String titCountry,
                                       List<PersonalFile.InputFieldListBean> idCardPhoto, List<PersonalFile.UploadImageListBean> base64zm,
                                       int mainProjId, UploadBean photo, String remark, int status, final IAddFramilyMemberCallback callback) {
        // Shows the progress indicator before the call so it is up before any listener event
        // arrives.
        callback.onShowProgressLoading();
        // The API method addGuaranteeRelativeV2 takes arguments in a different order from this
        // method: photo goes right after workPhone, status right after titCountry, and remark
        // after mainProjId, just before the listener. When adding or moving a parameter, match
        // positions against the API, not this signature. Many neighbours are Strings, so a slip
        // still compiles.
        mUpLoadFileAPI.addGuaranteeRelativeV2(userId, name, relation, telephone, idcard, job, company, income, workPhone, photo, email,
                country, countryCode, state, province, city, postCode, idType, titCountry, status,
                idCardPhoto, base64zm, mainProjId, remark, new OnAddFramilyMemberListener() {
                    @Override
                    public void onSuccess() {
                        callback.onAddFramilySuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // On failure the code and message go to onUploadFailed before the
                        // indicator is hidden.
                        callback.onUploadFailed(code, error);
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onProgress(long current, long length) {
                        callback.onUploadProgress(current, length);
                    }
                });
    }

    /**
     * 接口名称： 添加承保人
     * @param requestId
     * @param relation_type
     * @param relation_name
     * @param relation_name_code
     * @param name   身份证号码
     * @param inputFieldList
     * @param uploadImageList
     * @param civil_status
     * @param callback A {@code IAddFramilyMemberCallback}
     */
    public void addGuaranteeRelative(String requestId, String relation_type, String relation_name,
                                       String relation_name_code, String name, String sort_index, String gender, String country_code, String phone_number, UploadBean photo,
                                       int is_submit_profile, int type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList,
                                       String civil_status, final IAddFramilyMemberCallback callback) {
        // inputFieldList is a list of input-field beans, and uploadImageList is a list of upload-image
        // beans. Both go to the API in the same positions they hold here.
        callback.onShowProgressLoading();
        // Unlike the method above, this call keeps the parameter order of the signature exactly.
        // is_submit_profile and type are ints next to other values, so reorder signature and call
        // together.
        mUpLoadFileAPI.addGuaranteeRelative(requestId, relation_type, relation_name, relation_name_code, name, sort_index, gender, country_code, phone_number, photo, is_submit_profile, type,
                inputFieldList, uploadImageList, civil_status, new OnAddFramilyMemberListener() {
                    @Override
                    public void onSuccess() {
                        // Terminal success for the member-add flow. onHideProgressLoading follows
                        // and closes the indicator opened before the request.
                        callback.onAddFramilySuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        callback.onUploadFailed(code, error);
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onProgress(long current, long length) {
                        // Progress values are forwarded unchanged and leave the indicator showing.
                        callback.onUploadProgress(current, length);
                    }
                });
    }

    /**
     *
     * 接口名称： 删除个人财产文件信息
     * @param assetCertId 个人财产凭证ID
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void deleteMemberAssetsFile(String assetCertId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // assetCertId alone identifies what the API deletes.
        mUpLoadFileAPI.deleteMemberAssetsFile(assetCertId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 解除担保人与该财产
     *
     * @param relative_id
     * @param callback A {@code IHttpEmptyCallback}
     */
    public void editAssetsRelative(String relative_id, String assetId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Sends relative_id then assetId. Both are Strings, so their order must match the API's
        // parameters.
        mUpLoadFileAPI.editAssetsRelative(relative_id, assetId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取个人财产文件信息
     * 接口名称： 获取个人财产文件信息
     * @param member_id
     * @param assets_id
     * @param callback A {@code IHttpBeanCallback<VerAllAssetsFile>}
     */
    public void getAllAssetsDetail(String member_id, String assets_id, final IHttpBeanCallback<VerAllAssetsFile> callback) {
        callback.onShowing();
        // member_id is passed before assets_id, matching the signature. Both are Strings, so
        // swapping them compiles but sends each value in the other's position.
        mUpLoadFileAPI.getAllAssetsDetail(member_id, assets_id, new OnHttpBeanListener<VerAllAssetsFile>() {
            @Override
            public void onSuccess(VerAllAssetsFile bean) {
                // The VerAllAssetsFile bean is handed to the callback as received, then the
                // loading state is hidden.
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }



    /**
     * 获取印前检材料目录下的图片
     *
     * @param memberId
     * @param refId
     * @param callback A {@code IHttpListCallback<ImageListBean>}
     */
    public void getAssetsLibImage(String memberId, String refId, final IHttpListCallback<ImageListBean> callback) {
        callback.onShowing();
        // memberId is sent first and refId second. The ImageListBean list comes back as a single
        // list.
        mUpLoadFileAPI.getAssetsLibImage(memberId, refId, new OnHttpListListener<ImageListBean>() {
            @Override
            public void onSuccess(List<ImageListBean> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 接口名称： 删除财产凭证目录下的图片
     * @param image_ids
     * @param ref_type
     * @param ref_id
     * @param callback A {@code IHttpEmptyCallback}
     * */
    public void deleteAssetsLibImg(String image_ids, String ref_type, String ref_id, final IHttpEmptyCallback callback){
        callback.onShowing();
        // image_ids is one String rather than a list, so any combining of several ids happens
        // before this call.
        mUpLoadFileAPI.deleteAssetsLibImg(image_ids, ref_type, ref_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 查看个人财产凭证列表
     * 接口名称： 获取个人财产凭证列表
     * @param member_id
     * @param callback A {@code IHttpListCallback<PersonalFile>}
     * */
    public void getPersonalFileList(String member_id, final IHttpListCallback<PersonalFile> callback){
        callback.onShowing();
        // member_id is the only input. The PersonalFile list is forwarded unchanged.
        mUpLoadFileAPI.getPersonalFileList(member_id, new OnHttpListListener<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 查看个人财产凭证历史记录
     * 接口名称： 个人财产凭证历史记录
     * @param member_id
     * @param type
     * @param callback A {@code IHttpListCallback<PersonalFileHistory>}
     * */
    public void getPersonalFileHistory(String member_id, int type, final IHttpListCallback<PersonalFileHistory> callback){
        callback.onShowing();
        // type is forwarded as given. No value is rejected here.
        mUpLoadFileAPI.getPersonalFileHistory(member_id, type, new OnHttpListListener<PersonalFileHistory>() {
            @Override
            public void onSuccess(List<PersonalFileHistory> list) {
                // The list is delivered as received. Any merging with other lists is left to the
                // caller.
                callback.onSuccess(list);
                // Hiding comes after delivery, the same order as the other list methods.
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }


    /**
     * 获取融资财产列表
     * 接口名称： 融资列表页
     * @param member_id
     * @param search_text
     * @param page 当前页
     * @param pageSize 每页数量
     * @param callback A {@code IHttpBeanCallback<AssetListWrapper>}
     * */
    public void getAssetsListPage(String member_id, String search_text, String page, String pageSize, final IHttpBeanCallback<AssetListWrapper> callback){
        callback.onShowing();
        // page and pageSize are Strings passed on without parsing. For example, page "2" with
        // pageSize "20" is sent as those two strings, and whether pages start at 0 or 1 is up to
        // the API.
        mUpLoadFileAPI.getAssetsListPage(member_id, search_text, page, pageSize, new OnHttpBeanListener<AssetListWrapper>() {
            @Override
            public void onSuccess(AssetListWrapper bean) {
                // The AssetListWrapper bean is delivered whole. Pulling items or counts out of it
                // is left to the callback.
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

    /**
     * 接口名称： 新建个人财产凭证
     * @param member_id
     * @param type
     * @param assetCertName 凭证名称
     * @param callable A {@code IUpLoadFileCallback}
     */
    public void upLoadPersonalFile(String member_id, String type, String assetCertName, final List<PersonalFile.InputFieldListBean> inputFieldList, final List<PersonalFile.UploadImageListBean> uploadImageList, final IUpLoadFileCallback callable) {
        // The callback parameter is named callable here but has the same IUpLoadFileCallback type
        // as in the other upload methods. The final input lists are only passed through.
        callable.onShowProgressLoading();
        mUpLoadFileAPI.upLoadPersonalFile(member_id, type, assetCertName, inputFieldList, uploadImageList, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                // Success is reported first, then the indicator is hidden. Failure below follows
                // the same order.
                callable.onLoadSuccess();
                callable.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int code, String error) {
                callable.onUploadFailed(code, error);
                callable.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long current, long length) {
                // Progress values pass through unchanged and do not affect the indicator.
                callable.onUploadProgress(current, length);
            }
        });
    }


    /**
     * 添加财产请求
     *
     * @param address_detail
     * @param userId     用户ID
     * @param asset_type
     * @param inputFieldListBeans 填写字段列表
     * @param uploadImageListBeans 上传图片列表
     */
    public void upLoadAssets(double latitude, double longitude, String address_detail, String userId, String asset_type, String otherCountryHelpBy, String relative_id,
                             List<String> ids, List<String> id_texts, String address_group, String street, String house_no,
                             List<AllAssInputFieldBean> inputFieldListBeans, final List<AllAssUploadImageBean> uploadImageListBeans,List<AssetsAddOther> assetsAddOthers, String assets_grade_uid, final IUpLoadFileCallback callback) {
        // The progress indicator is shown once here and hidden only in onLoadSuccess or
        // onLoadFailed below.
        callback.onShowProgressLoading();
        // Arguments are forwarded in declared order. latitude and longitude go as doubles with no
        // range check. ids and id_texts are sent as two separate lists, and nothing here
        // checks their sizes against each other.
        mUpLoadFileAPI.upLoadAssets(latitude, longitude, address_detail, userId, asset_type, otherCountryHelpBy, relative_id, ids, id_texts,
                address_group, street, house_no,
                inputFieldListBeans, uploadImageListBeans, assetsAddOthers, assets_grade_uid, new OnUpLoadFileListener() {
                    @Override
                    public void onLoadSuccess() {
                        // One success covers the whole call: the input fields, the upload images,
                        // assetsAddOthers and assets_grade_uid.
                        callback.onLoadSuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onLoadFailed(int code, String error) {
                        callback.onUploadFailed(code, error);
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onLoadProgress(long current, long length) {
                        // Progress is forwarded as raw current and length values. Turning them
                        // into a percentage is left to the callback.
                        callback.onUploadProgress(current, length);
                    }
                });
    }

    /**
     * 提交融资请求财产缩略图列表
     * */
    public void clientRequestAddAssetsAndImage(String request_id, List<AssetsAddRequset> assetsAddRequsetList, List<ImageListBean> imageList, final IHttpEmptyCallback callback) throws UnsupportedEncodingException, JSONException {
        // onShowing runs before the API call, and this method's throws clause lets
        // UnsupportedEncodingException or JSONException escape it. On that path this method does
        // not call onHideing, so a caller that catches them handles the loading state itself.
        callback.onShowing();
        // request_id, the AssetsAddRequset list and the ImageListBean list go in one call, and one
        // success or failure covers all of them.
        mUpLoadFileAPI.clientRequestAddAssetsAndImage(request_id, assetsAddRequsetList, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                callback.onFailed(code, error);
                callback.onHideing();
            }
        });
    }

}
