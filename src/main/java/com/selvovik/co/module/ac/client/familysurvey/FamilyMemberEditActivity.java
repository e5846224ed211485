/*
 * Lets the user edit a family member's name, gender, birthday and relationship and submit the
 * change. launch passes a FamilyMembersBean in the Intent and starts the screen for a result;
 * initData reads it back, fills the form and loads the gender and relationship options from
 * InitAPI. onClick validates the four values and hands them with the member's uid to
 * FamilySurveyPresenter, whose callback reports progress through NetworkBaseActivity and, on
 * success, returns result code 10001 and closes. The birthday text is set from the bean and
 * afterwards only by the date dialog.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * 修改成员基本信息
 */
public class FamilyMemberEditActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_edit_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_edit_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_edit_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_edit_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;

    /**
     * Recreated on every birthday tap; the field lets the selection callback reach and dismiss the
     * dialog that is showing.
     */
    private DateSelectDialog birthdayDialog;
    /**
     * The member being edited, taken from the launching Intent; its uid identifies the record on
     * submit.
     */
    private FamilyMembersBean familyMemberBean;

    /**
     * The caller must be a BaseActivity to receive the outcome: request code 10001 goes out here
     * and the same number comes back as the result code on success. FLAG_ACTIVITY_SINGLE_TOP
     * avoids stacking a second copy if this screen is already on top.
     */
    public static void launch(BaseActivity context, FamilyMembersBean bean){
        Intent intent = new Intent(context, FamilyMemberEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberBean",bean);
        context.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_edit;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getResources().getString(R.string.family_members));

        // Relies on launch having stored the bean under this key; if the screen is started without
        // it the extra is null and the next line throws NullPointerException.
        familyMemberBean = (FamilyMembersBean) getIntent().getSerializableExtra("familyMemberBean");
        mEtName.setText(familyMemberBean.getName());
        // This displayed text is what submit sends, so the birthday leaves in the format
        // DateUtil.parseAndFormat produces unless the dialog replaces it.
        mTvBirthday.setText(DateUtil.parseAndFormat(familyMemberBean.getBirthday()));

        InitAPI initAPI = new InitAPI(this);
        // A null list skips all three setup calls, leaving the gender selector without items,
        // default or title.
        List genderList = initAPI.jsonSystemDataInit().getSexStatusList();
        if (genderList != null) {
            ISelectItem[] selectItems = (ISelectItem[]) genderList.toArray(new ISelectItem[genderList.size()]);
            mDownSelectEditorGender.setItems(selectItems);
            mDownSelectEditorGender.setDefaultValue(familyMemberBean.getGender());
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }

        // Relationship options come from user data rather than system data but are handled the
        // same way; a null list leaves this selector unconfigured.
        List relationshipList = initAPI.jsonUserDataInit().getGuaranteeRelationshipList();
        if (relationshipList != null) {
            ISelectItem[] selectItems = (ISelectItem[]) relationshipList.toArray(new ISelectItem[relationshipList.size()]);
            mDownSelectEditorRelationship.setItems(selectItems);
            mDownSelectEditorRelationship.setDefaultValue(familyMemberBean.getRelation_type());
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_edit_family_member_birthday, R.id.btn_edit_family_member_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.tv_edit_family_member_birthday: //出生日期选择
                selectBirthday();
                break;

            case R.id.btn_edit_family_member_submit: //提交
                // Values are read at tap time: the name as typed, the selectors' chosen values,
                // and the birthday as displayed.
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationship = mDownSelectEditorRelationship.getSelectedValue();
                // Any one empty value blocks submission with a toast and no request is sent;
                // whitespace-only text passes, since TextUtils.isEmpty checks only for null or
                // zero length.
                if ((TextUtils.isEmpty(name)) || (TextUtils.isEmpty(gender))
                        || (TextUtils.isEmpty(birthday)) || (TextUtils.isEmpty(relationship))) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                }else{
                    submitAddMember(name, gender, birthday, relationship);
                }
                break;
        }
    }

    /**
     * 确认提交成员信息
     */
    private void submitAddMember(String name, String gender, String birthday, String relationship) {
        // A new presenter is created per submission, and the anonymous callback holds this
        // activity until the request reports back.
        FamilySurveyPresenter familySurveyPresenter = new FamilySurveyPresenter();
        familySurveyPresenter.editFamilyMemberBasicInfo(familyMemberBean.getUid(), name, gender,
                birthday, relationship, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToastLong(FamilyMemberEditActivity.this, getResources().getString(R.string.success));
                        // Result code 10001 matches the request code used in launch, which is how
                        // the caller learns the edit succeeded.
                        setResult(10001);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        // Progress, failure and hide events go to NetworkBaseActivity's handlers
                        // via super, so this screen reuses the base class's loading and error
                        // behaviour.
                        FamilyMemberEditActivity.super.onShowing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        FamilyMemberEditActivity.super.onFailed(code, message);
                    }

                    @Override
                    public void onHideing() {
                        FamilyMemberEditActivity.super.onHideing();
                    }
                });
    }

    /**
     * 选择出生日期
     */
    private void selectBirthday() {
        birthdayDialog = new DateSelectDialog(this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String dateTime, String dateText) {
                // Dismisses the dialog before writing the date; the null and isShowing checks keep
                // this from acting on a dialog that is already closed.
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }

                // dateTime is parsed and reformatted with DateUtil's default pattern before being
                // shown, so the field holds the same form that submit later sends.
                String date = DateUtil.format(DateUtil.parse(dateTime));
                mTvBirthday.setText(date);
            }
        });
        birthdayDialog.show();
    }
}
