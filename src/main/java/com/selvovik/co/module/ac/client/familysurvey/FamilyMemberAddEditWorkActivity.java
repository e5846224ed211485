/*
 * Shows a form for one work experience entry of a family member. The form is empty when adding, or
 * filled from a passed WorkListBean when editing. launch puts the member id and the optional bean
 * in the intent, and initData reads them back and fills the fields; tapping the start or end date
 * opens a DateSelectDialog that writes the chosen date back. Submit checks the required fields and
 * sends the values through FamilySurveyPresenter, adding when a member id is present and editing
 * otherwise, while delete asks for confirmation. All requests share httpCallback, which on success
 * sets result 10002 and closes the screen.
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
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

public class FamilyMemberAddEditWorkActivity extends NetworkBaseActivity {


    @BindView(R.id.ll_add_family_member_work_page)
    LinearLayout llWorkPage;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.et_add_family_member_work_company_name)
    EditText etCompanyName;

    @BindView(R.id.et_add_family_member_work_company_phone)
    EditText etCompanyPhone;

    @BindView(R.id.et_add_family_member_work_position)
    EditText etPosition;

    @BindView(R.id.et_add_family_member_work_salary)
    EditText etSalary;

    @BindView(R.id.tv_add_family_member_work_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_add_family_member_work_end_date)
    TextView tvEndDate;


    @BindView(R.id.btn_add_family_member_work_delete)
    SimpleButton mBtnDelete;

    private PromptDialog mDeleteDialog;

    /**
     * Each date tap creates a new dialog and stores it here, so that dialog's own callback can
     * dismiss it.
     */
    private DateSelectDialog startDateDialog;
    private DateSelectDialog endDateDialog;

    private String familyMemberId;
    /**
     * Null when adding; when present, it prefills the form and supplies the uid for edit and
     * delete.
     */
    private FamilyMembersBean.WorkListBean workBean;

    /**
     * Opens the form for result with request code 10001. A non-empty familyMemberId leads to an
     * add on submit; otherwise workBean's uid is used for an edit.
     */
    public static void launch(BaseActivity activity, String familyMemberId, FamilyMembersBean.WorkListBean workBean) {
        Intent intent = new Intent(activity, FamilyMemberAddEditWorkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        intent.putExtra("workBean", workBean);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.work_experience));

        Intent intent = getIntent();

        familyMemberId = intent.getStringExtra("familyMemberId");
        workBean = (FamilyMembersBean.WorkListBean) intent.getSerializableExtra("workBean");

        // Edit mode shows the delete button and copies the stored values into the form; add mode
        // hides the button.
        if (workBean != null) {
            mBtnDelete.setVisibility(View.VISIBLE);

            etCompanyName.setText(workBean.getCompany_name());
            etCompanyPhone.setText(workBean.getCompany_phone());
            etPosition.setText(workBean.getPosition());
            // Salary is shown via formatAmountString and turned back with parseAmountString on
            // submit.
            etSalary.setText(AppUtil.formatAmountString(workBean.getSalary()));

            // Stored dates are reformatted for display with DateUtil.parseAndFormat, and that
            // displayed text is what submit later sends.
            tvStartDate.setText(DateUtil.parseAndFormat(workBean.getStart_date()));
            tvEndDate.setText(DateUtil.parseAndFormat(workBean.getEnd_date()));
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_add_work;
    }

    /**
     * The date views are TextViews wired to clicks here, so dates are entered only through the
     * date dialogs.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_add_family_member_work_start_date, R.id.tv_add_family_member_work_end_date,
            R.id.btn_add_family_member_work_submit, R.id.btn_add_family_member_work_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.tv_add_family_member_work_start_date:
                selectStartDate();
                break;

            case R.id.tv_add_family_member_work_end_date:
                selectEndDate();
                break;

            case R.id.btn_add_family_member_work_delete:
                deleteFamilyMemberWorkExperience();
                break;

            case R.id.btn_add_family_member_work_submit:
                String companyName = etCompanyName.getText().toString();
                String companyPhone = etCompanyPhone.getText().toString();
                String position = etPosition.getText().toString();
                String salary = AppUtil.parseAmountString(etSalary.getText().toString());
                // Dates are read back from the text views as displayed, in whatever form the
                // dialog callbacks or parseAndFormat wrote them.
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();

                // Company name, phone, position and start date are required, while salary and end
                // date may be empty. Missing input shows a toast and stops the submit.
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyPhone) || TextUtils.isEmpty(position) || TextUtils.isEmpty(startDate)) {
                    ToastUtil.messageToastLong(this, this.getResources().getString(R.string.plese_input_content));
                    return;
                }

                submitFamilyMemberWorkExperience(companyName, companyPhone, position, salary, startDate, endDate);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by add, edit and delete. Progress and failure go to the outer activity's inherited
     * handlers, and success shows a toast, sets result 10002 and finishes this screen.
     */
    IHttpEmptyCallback httpCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberAddEditWorkActivity.this, FamilyMemberAddEditWorkActivity.this.getResources().getString(R.string.success));

            setResult(10002);
            FamilyMemberAddEditWorkActivity.this.finish();
        }

        @Override
        public void onShowing() {
            FamilyMemberAddEditWorkActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberAddEditWorkActivity.super.onHideing();
        }

        @Override
        public void onFailed(int error, String msg) {
            FamilyMemberAddEditWorkActivity.super.onFailed(error, msg);
        }
    };

    /**
     * The prompt is created on the first tap and reused afterwards. Button id 1 sends the delete
     * for workBean's uid, and any other id dismisses the dialog. The button is only visible in
     * edit mode, where workBean is set.
     */
    private void deleteFamilyMemberWorkExperience() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(FamilyMemberAddEditWorkActivity.this,
                    getResources().getString(R.string.sure_delete), true,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int id) {
                            if (id == 1) {
                                new FamilySurveyPresenter().deleteFamilyMemberWorkExperience(workBean.getUid(), httpCallback);
                            } else {
                                mDeleteDialog.dismiss();
                            }
                        }
                    });
        }
        mDeleteDialog.show();
    }

    /**
     * Same rule as in launch: a non-empty familyMemberId adds under that member, and otherwise the
     * request edits the entry with workBean's uid.
     */
    private void submitFamilyMemberWorkExperience(String companyName, String companyPhone, String position, String salary, String startDate, String endDate) {
        if (!TextUtils.isEmpty(familyMemberId)) {
            new FamilySurveyPresenter().addFamilyMemberWorkExperience(familyMemberId, companyName, companyPhone, position, salary, startDate, endDate, httpCallback);
        } else {
            new FamilySurveyPresenter().editFamilyMemberWorkExperience(workBean.getUid(), companyName, companyPhone, position, salary, startDate, endDate, httpCallback);
        }

    }

    private void selectStartDate() {
        startDateDialog = new DateSelectDialog(this, false, 0);
        startDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String date, String time) {
                // The callback reads the field rather than a local variable. Each tap replaces the
                // field, so this dismisses the dialog most recently opened.
                if (startDateDialog != null && startDateDialog.isShowing()) {
                    startDateDialog.dismiss();
                }
                // The picked date is parsed and formatted with DateUtil, so the text view holds
                // DateUtil's format, which submit sends unchanged.
                String appointDate = DateUtil.format(DateUtil.parse(date));

                tvStartDate.setText(appointDate);
            }
        });
        startDateDialog.show();
    }

    /**
     * Works like selectStartDate, but keeps its own dialog field and writes to the end date view.
     */
    private void selectEndDate() {
        endDateDialog = new DateSelectDialog(this, false, 0);
        endDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String date, String time) {
                if (endDateDialog != null && endDateDialog.isShowing()) {
                    endDateDialog.dismiss();
                }
                String appointDate = DateUtil.format(DateUtil.parse(date));

                tvEndDate.setText(appointDate);
            }
        });
        endDateDialog.show();
    }
}
