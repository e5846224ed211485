/*
 * Shows a form for one education entry of a family member. The form is blank when adding, or
 * filled from a passed EducationListBean when editing. launch puts the member id and the optional
 * bean in the intent, and initData reads them back, fills the text fields and loads the degree and
 * school type choices from InitAPI's system data. Submit checks the required fields and hands the
 * values to FamilySurveyPresenter: it adds when a member id is present and edits otherwise, while
 * delete asks for confirmation first. Every request reports through the shared httpCallback, which
 * on success sets result 10002 and closes the screen.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class FamilyMemberAddEditEducationActivity extends NetworkBaseActivity {


    @BindView(R.id.ll_add_family_member_education_page)
    LinearLayout llEducationPage;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_add_family_member_education_degree)
    DownSelectEditor mDownSelectEditorDegree;

    @BindView(R.id.tv_add_family_member_education_school_type)
    DownSelectEditor mDownSelectEditorSchoolType;

    @BindView(R.id.et_add_family_member_education_school)
    EditText mEtSchool;

    @BindView(R.id.et_add_family_member_education_tuition_fee)
    EditText mEtTuitionFee;

    @BindView(R.id.et_add_family_member_education_remark)
    EditText mEtRemark;

    @BindView(R.id.btn_add_family_member_education_delete)
    SimpleButton mBtnDelete;

    private PromptDialog mDeleteDialog;

    private String familyMemberId;
    /**
     * Null when adding a new entry; when set, it supplies the prefilled values and the uid used
     * for edit and delete.
     */
    private FamilyMembersBean.EducationListBean educationBean;

    /**
     * Starts the screen for result with request code 10001. Pass a non-empty familyMemberId to add
     * an entry under that member. To edit, pass the existing bean with an empty id, since
     * submitFamilyMemberEducation picks add whenever the id is non-empty.
     */
    public static void launch(
            BaseActivity activity,
            String familyMemberId,
            FamilyMembersBean.EducationListBean educationBean
    ) {
        Intent intent = new Intent(activity, FamilyMemberAddEditEducationActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP keeps a repeated launch from stacking a second copy when this
        // screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        intent.putExtra("educationBean", educationBean);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.education));

        Intent intent = getIntent();

        familyMemberId = intent.getStringExtra("familyMemberId");
        // The bean is stored as a Serializable extra and must be cast back to EducationListBean.
        educationBean = (FamilyMembersBean.EducationListBean) intent.getSerializableExtra("educationBean");

        // A passed bean means edit mode, so the delete button is shown and the fields are
        // prefilled; otherwise the button is hidden, because there is nothing to delete yet.
        if (educationBean != null) {
            mBtnDelete.setVisibility(View.VISIBLE);

            mEtSchool.setText(educationBean.getSchool_name());
            // The stored fee is shown through formatAmountString, and onClick turns the text back
            // with parseAmountString before sending.
            mEtTuitionFee.setText(AppUtil.formatAmountString(educationBean.getTuition_fee()));
            mEtRemark.setText(educationBean.getRemark());
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }

        // Selection lists come from the locally stored system data
        List degreeList = new InitAPI(this).jsonSystemDataInit().getEducationDegreeTypeList();
        // A null list leaves the degree selector without items or title. The raw List is copied
        // into an ISelectItem array, so each element must implement ISelectItem or toArray throws.
        if (degreeList != null) {
            ISelectItem[] degreeItemArray = (ISelectItem[]) degreeList.toArray(new ISelectItem[0]);
            mDownSelectEditorDegree.setItems(degreeItemArray);
            // New entries start with an empty default, while edits preselect the stored
            // degree_type code.
            if (educationBean == null) {
                mDownSelectEditorDegree.setDefaultValue("");
            } else {
                mDownSelectEditorDegree.setDefaultValue(educationBean.getDegree_type());
            }
            mDownSelectEditorDegree.setTitle(getString(R.string.type));
        }

        // Same steps as the degree list, but keyed by school_type_code, with a second InitAPI
        // created for this lookup.
        List schoolTypeList = new InitAPI(this).jsonSystemDataInit().getSchoolTypeList();
        if (schoolTypeList != null) {
            ISelectItem[] schoolTypeArray = (ISelectItem[]) schoolTypeList.toArray(new ISelectItem[0]);
            mDownSelectEditorSchoolType.setItems(schoolTypeArray);
            if (educationBean == null) {
                mDownSelectEditorSchoolType.setDefaultValue("");
            } else {
                mDownSelectEditorSchoolType.setDefaultValue(educationBean.getSchool_type_code());
            }
            mDownSelectEditorSchoolType.setTitle(getString(R.string.type));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_add_education;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_family_member_education_submit, R.id.btn_add_family_member_education_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_family_member_education_delete:
                deleteFamilyMemberEducation();
                break;
            case R.id.btn_add_family_member_education_submit:
                String title = mDownSelectEditorDegree.getSelectedValue();
                String title1 = mDownSelectEditorSchoolType.getSelectedValue();
                String school = mEtSchool.getText().toString();
                // The tuition fee is optional and converted from its displayed form; degree,
                // school type and school name are required.
                String tuitionFee = AppUtil.parseAmountString(mEtTuitionFee.getText().toString());
                String remark = mEtRemark.getText().toString();

                // If any required value is empty, a long toast asks for input and no request is
                // sent.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(school) || TextUtils.isEmpty(title1)) {
                    ToastUtil.messageToastLong(this, this.getResources().getString(R.string.plese_input_content));
                    return;
                }

                // This form has no date fields, so start and end dates go out as empty strings.
                submitFamilyMemberEducation(title, title1, school, tuitionFee, "", "", remark);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by add, edit and delete requests. Loading and failure events are forwarded to the
     * outer activity's inherited handlers, while success shows a toast, sets result 10002 for the
     * caller and finishes.
     */
    IHttpEmptyCallback httpCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberAddEditEducationActivity.this, FamilyMemberAddEditEducationActivity.this.getResources().getString(R.string.success));

            setResult(10002);
            FamilyMemberAddEditEducationActivity.this.finish();
        }

        @Override
        public void onShowing() {
            FamilyMemberAddEditEducationActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberAddEditEducationActivity.super.onHideing();
        }

        @Override
        public void onFailed(int error, String msg) {
            FamilyMemberAddEditEducationActivity.super.onFailed(error, msg);
        }
    };

    /**
     * The confirmation dialog is built on the first tap and reused afterwards. Button id 1 sends
     * the delete for educationBean's uid, and any other id just dismisses the dialog. The delete
     * button is only visible in edit mode, where educationBean is set.
     */
    private void deleteFamilyMemberEducation() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(FamilyMemberAddEditEducationActivity.this,
                    getResources().getString(R.string.sure_delete), true,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int id) {
                            if (id == 1) {
                                new FamilySurveyPresenter().deleteFamilyMemberEducation(educationBean.getUid(), httpCallback);
                            } else {
                                mDeleteDialog.dismiss();
                            }
                        }
                    });
        }
        mDeleteDialog.show();
    }

    /**
     * Chooses the request by familyMemberId: a non-empty id adds a new entry under that member,
     * and an empty or null id edits the entry identified by educationBean's uid.
     */
    private void submitFamilyMemberEducation(String degreeType, String schoolTypeCode, String school, String tuition, String startDate, String endDate, String remark) {
        if (!TextUtils.isEmpty(familyMemberId)) {
            new FamilySurveyPresenter().addFamilyMemberEducation(familyMemberId, degreeType, schoolTypeCode, school, tuition, startDate, endDate, remark, httpCallback);
        } else {
            new FamilySurveyPresenter().editFamilyMemberEducation(educationBean.getUid(), degreeType, schoolTypeCode, school, tuition, startDate, endDate, remark, httpCallback);
        }

    }
}
