/*
 * Wraps FamilySurveyAPI for the family survey screens. Each public method calls onShowing, makes
 * one request and maps the API listener back to the caller. The two reads return a
 * FamilySurveyBean for a member or a FamilyMembersBean for one family member. Every add, edit and
 * delete reports only success or failure, through emptyListener. Adds are keyed by the parent id:
 * memberId for family-level records and familyMemberId for a member's own records. Edits and
 * deletes are keyed by the record's own id, so callers must pass the id that matches the level.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.http.api.FamilySurveyAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

import java.util.List;

/**
 * A client's family survey: members with their education, work and photos, the family's
 * transport and indoor photos.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class FamilySurveyPresenter {

    /**
     * A single API instance, used by every call of this presenter.
     */
    private FamilySurveyAPI mFamilySurveyAPI = new FamilySurveyAPI();

    /**
     * Keyed by memberId, the same id that the family-level adds for members, transport and indoor
     * photos take.
     */
    public void getFamilySurveyData(String memberId, final IHttpBeanCallback<FamilySurveyBean> callback) {
        callback.onShowing();
        mFamilySurveyAPI.getFamilySurveyData(memberId, new OnHttpBeanListener<FamilySurveyBean>() {
            @Override
            public void onSuccess(FamilySurveyBean bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Keyed by familyMemberId, the id that the education, work and photo adds take.
     */
    public void getFamilyMemberData(String familyMemberId, final IHttpBeanCallback<FamilyMembersBean> callback) {
        callback.onShowing();
        mFamilySurveyAPI.getFamilyMemberData(familyMemberId, new OnHttpBeanListener<FamilyMembersBean>() {
            @Override
            public void onSuccess(FamilyMembersBean bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Creates a family member under memberId and sends its images in the same request.
     */
    public void addFamilyMember(String memberId, String name, String genderCode, String birthday, String relationType,
                                List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMember(memberId, name, genderCode, birthday, relationType, imageList, emptyListener(callback));
    }

    /**
     * Changes only the name, gender, birthday and relation; the member's images are changed
     * through addFamilyMemberPhoto and deleteFamilyMemberPhoto.
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name, String genderCode, String birthday,
                                          String relationType, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.editFamilyMemberBasicInfo(familyMemberId, name, genderCode, birthday, relationType, emptyListener(callback));
    }

    /**
     * Deletes by familyMemberId, the id that getFamilyMemberData returns data for.
     */
    public void deleteFamilyMember(String familyMemberId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyMember(familyMemberId, emptyListener(callback));
    }

    /**
     * The price and buy time are sent as strings exactly as entered; nothing is parsed or checked
     * here.
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String licenseNumber,
                                   String price, String buyTime, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyTransport(memberId, transportType, brand, model, licenseNumber, price, buyTime, emptyListener(callback));
    }

    /**
     * Takes the same fields as the add, but keyed by transportId instead of memberId.
     */
    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String licenseNumber,
                                    String price, String buyTime, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.editFamilyTransport(transportId, transportType, brand, model, licenseNumber, price, buyTime, emptyListener(callback));
    }

    /**
     * Deletes one transport record by its own transportId.
     */
    public void deleteFamilyTransport(String transportId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyTransport(transportId, emptyListener(callback));
    }

    /**
     * Indoor photos belong to the family through memberId; they are deleted one image at a time by
     * imageId.
     */
    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyIndoorPhoto(memberId, imageList, emptyListener(callback));
    }

    /**
     * Takes the id of a single indoor image, not the member's id.
     */
    public void deleteFamilyIndoorPhoto(String imageId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyIndoorPhoto(imageId, emptyListener(callback));
    }

    /**
     * Adds one education record under a family member; the tuition fee and the dates pass through
     * as strings.
     */
    public void addFamilyMemberEducation(String familyMemberId, String degreeType, String schoolTypeCode, String schoolName,
                                         String tuitionFee, String startDate, String endDate, String remark, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMemberEducation(familyMemberId, degreeType, schoolTypeCode, schoolName, tuitionFee, startDate, endDate,
                remark, emptyListener(callback));
    }

    /**
     * Takes the same fields as the add, keyed by educationId instead of familyMemberId.
     */
    public void editFamilyMemberEducation(String educationId, String degreeType, String schoolTypeCode, String schoolName,
                                          String tuitionFee, String startDate, String endDate, String remark, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.editFamilyMemberEducation(educationId, degreeType, schoolTypeCode, schoolName, tuitionFee, startDate, endDate,
                remark, emptyListener(callback));
    }

    /**
     * Removes a single education record by educationId.
     */
    public void deleteFamilyMemberEducation(String educationId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyMemberEducation(educationId, emptyListener(callback));
    }

    /**
     * Adds one work record under familyMemberId; the salary and the dates pass through as strings.
     */
    public void addFamilyMemberWorkExperience(String familyMemberId, String companyName, String companyPhone, String position,
                                              String salary, String startDate, String endDate, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMemberWorkExperience(familyMemberId, companyName, companyPhone, position, salary, startDate, endDate,
                emptyListener(callback));
    }

    /**
     * Takes the same fields as the add, keyed by workId instead of familyMemberId.
     */
    public void editFamilyMemberWorkExperience(String workId, String companyName, String companyPhone, String position,
                                               String salary, String startDate, String endDate, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.editFamilyMemberWorkExperience(workId, companyName, companyPhone, position, salary, startDate, endDate,
                emptyListener(callback));
    }

    /**
     * Removes a single work record by workId.
     */
    public void deleteFamilyMemberWorkExperience(String workId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyMemberWorkExperience(workId, emptyListener(callback));
    }

    /**
     * Member photos are added under familyMemberId, while indoor photos are added under memberId.
     */
    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMemberPhoto(familyMemberId, imageList, emptyListener(callback));
    }

    /**
     * Takes the imageId of one member photo; indoor photos are deleted with
     * deleteFamilyIndoorPhoto instead.
     */
    public void deleteFamilyMemberPhoto(String imageId, IHttpEmptyCallback callback) {
        callback.onShowing();
        mFamilySurveyAPI.deleteFamilyMemberPhoto(imageId, emptyListener(callback));
    }

    /**
     * Used by every write call. onHideing runs before onSuccess or onFailed, so the caller handles
     * the result after the loading state has ended.
     */
    private OnHttpEmptyListener emptyListener(final IHttpEmptyCallback callback) {
        return new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }
}
