/*
 * Collects the second step of member sign-up (login account, password entered twice, English name,
 * ID number, gender, marital status, work type, industry, birthday and address) and adds it to the
 * SignUpMember passed in by the previous screen. initData reads that member from the intent,
 * starts an asynchronous industry request and fills the other selectors from local system data.
 * The address is chosen through EventBus: tapping it registers this activity and opens province
 * selection; an AddressSelectEvent stores the region ids and opens the detail screen; an
 * AddressDetailEvent stores group, street and house number and unregisters. Confirm asks the
 * server whether the account exists, and only that response runs validation, fills the member and
 * opens the head-upload step.
 */
package com.selvovik.co.module.ac.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.MaritalStatus;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.SignUpAPI;
import com.selvovik.co.http.listener.OnMemberAccountIsExistListener;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISignUp2;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ISignUp2 getters read the current form values on demand. The activity itself handles the
 * account check started when the login field loses focus, while the separate
 * OnMemberAccountIsExistListener field handles the check started by confirm.
 */
public class SignUp2Activity extends NetworkBaseActivity implements OnMemberAccountIsExistListener, ISignUp2 {

    /**
     * Used only by the debug log of the first-letter filter.
     */
    private String TAG = "SignUp2Activity";

    @BindView(R.id.ll_sign_up2)
    RelativeLayout mLlSignUp2;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.ll_sign_up2_content)
    LinearLayout mLlSignUp2Content;
    @BindView(R.id.edit_sign_up2_login_account)
    EditText mEditLoginAccount;
    @BindView(R.id.btn_sign_up2_confirm)
    SimpleButton mBtnConfirm;
    @BindView(R.id.edit_sign_up2_password)
    EditText mEditPassword;
    @BindView(R.id.edit_sign_up2_again_password)
    EditText mEditAgainPassword;
    @BindView(R.id.select_sign_up2_marital_status)
    DownSelectEditor mDownSelectMaritalSataus;
    @BindView(R.id.tv_sign_up2_login_account_exist_hint)
    TextView mTvAccountExistHint;

    @BindView(R.id.select_sign_up2_work_type)
    DownSelectEditor mDownSelectWorkType;
    @BindView(R.id.select_sign_up2_industry)
    DownSelectEditor mDownSelectIndustry;

    @BindView(R.id.tv_sign_up2_birthday)
    TextView mTvBirthday;
    @BindView(R.id.select_sign_up2_sex_status)
    DownSelectEditor mDownSelectSexType;
    @BindView(R.id.btn_sign_up2_on_off_password)
    ImageButton mBtnOnOffPassword;
    @BindView(R.id.btn_sign_up2_on_off_again_password)
    ImageButton mBtnOnOffAgainPassword;
    @BindView(R.id.tv_address_select)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.edit_english_name)
    EditText editEnglishName;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;

    /**
     * Both flags start false, so both password fields start masked; each eye button flips its own
     * flag.
     */
    private boolean isShowPassword;
    private boolean isShowAgainPassword;

    private String mUid;
    private String mLoginAccount;

    /**
     * Deserialized from the "signUpMember" extra in initData, filled on a successful confirm and
     * forwarded to the next step.
     */
    private SignUpMember mSignUpMember;
    /**
     * One instance serves both the focus-loss account check and the confirm check.
     */
    private SignUpAPI mSignUpAPI = new SignUpAPI();

    @Override
    protected void onDestroy() {
        // Registration only exists between an address tap and the arrival of the detail event, so
        // this check covers leaving the screen inside that window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event){
        // The id list is replaced by the event's list; id1 to id4 read that new list by position.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        // The detail screen opens with blank group, street and house number.
        AddressDetailsActivity.launch(this,mAddressSelectId,mAddressSelectName,"","","");
    }

    private AddressDetailEvent mAddressDetailEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregistering first means no later address events arrive until the next address tap
        // registers again.
        EventBus.getDefault().unregister(this);
        //地址详细信息的Event
        group = event.getmGroup();
        street = event.getmStreet();
        houseNumber = event.getmHouseNo();

        // The address text takes the container's layout params so the multi-line full address can
        // fill the row.
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(event.getFullText()+"\n");
    }

    /**
     * Starts empty so the id getters return "" until an address is selected.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();


    /**
     * SINGLE_TOP stops a second copy from stacking when this activity is already on top. Request
     * code 10001 goes back to the caller, which receives RESULT_SIGN_UP_DONE from onActivityResult
     * below.
     */
    public static void launch(BaseActivity activity, SignUpMember member) {
        Intent intent = new Intent(activity, SignUp2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("signUpMember",member);
        activity.startActivityForResult(intent,10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_up2;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.information));
        // Null if the caller gave no "signUpMember" extra.
        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");

        //初始化行业接口
        SignUpPresenter mSignUpPresenter = new SignUpPresenter();
        // Asynchronous: the industry selector stays empty until callback.onSuccess fills it.
        mSignUpPresenter.getIndustryList(callback);

        InitAPI mInitAPI = new InitAPI();
        mInitAPI.setContext(this);
        // The list is raw, so every element must implement ISelectItem or toArray throws
        // ArrayStoreException; the same holds for the sex and marital lists below.
        List mWorkTypeList = mInitAPI.jsonSystemDataInit().getWorkTypeList();
        OnFocusChangeListener();
        if (mWorkTypeList != null) {
            mDownSelectWorkType.setItems((ISelectItem[]) mWorkTypeList.toArray(new ISelectItem[0]));
            mDownSelectWorkType.setDefaultValue(getString(R.string.company_employee));
            mDownSelectWorkType.setTitle(getString(R.string.work_type));
        }


        String[] maritalStatus = new String[]{getString(R.string.male), getString(R.string.female)};
        List<MaritalStatus> mMaritalStatusList = new ArrayList<>();
        for (String status : maritalStatus) {
            MaritalStatus item = new MaritalStatus();

        }
        List sexStatus = mInitAPI.jsonSystemDataInit().getSexStatusList();
        if (sexStatus != null) {
            mDownSelectSexType.setItems((ISelectItem[]) sexStatus.toArray(new ISelectItem[0]));
            mDownSelectSexType.setDefaultValue("0");
            mDownSelectSexType.setTitle(getString(R.string.gender));
        }

        List maritalStatusList = mInitAPI.jsonSystemDataInit().getMaritalStatusList();
        if (maritalStatusList != null) {
            mDownSelectMaritalSataus.setItems((ISelectItem[]) maritalStatusList.toArray(new ISelectItem[0]));
            mDownSelectMaritalSataus.setDefaultValue("0");
            mDownSelectMaritalSataus.setTitle(getString(R.string.marital_status));
        }

    }

    /**
     * One Butter Knife handler dispatches every tappable view by id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_up2_on_off_password,
            R.id.btn_sign_up2_on_off_again_password,
            R.id.btn_sign_up2_confirm,R.id.ll_address,R.id.tv_sign_up2_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_sign_up2_birthday:
                final DateSelectDialog dateDialog = new DateSelectDialog(SignUp2Activity.this, 18,false);
                dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {

                        // The dialog is dismissed before the field is updated; only startDate is
                        // used. It is parsed and reformatted by DateUtil, and endDate is ignored.
                        if (dateDialog != null && dateDialog.isShowing()) {
                            dateDialog.dismiss();
                        }

                        String dateStr = DateUtil.format(DateUtil.parse(startDate));

                        mTvBirthday.setText(dateStr);
                    }
                });
                dateDialog.show();
                break;
            case R.id.btn_sign_up2_on_off_password:
                // HideReturnsTransformationMethod shows plain text and
                // PasswordTransformationMethod masks it. The eye_on icon appears while masked.
                // Moving the cursor to the end keeps it after the text when the transformation
                // changes.
                if (isShowPassword) {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mBtnOnOffPassword.setImageResource(R.drawable.eye_on_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mBtnOnOffPassword.setImageResource(R.drawable.eye_off_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
                break;
            case R.id.btn_sign_up2_on_off_again_password:
                // Same toggle as above, applied to the confirmation field with its own flag.
                if (isShowAgainPassword) {
                    mEditAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowAgainPassword = false;
                    mBtnOnOffAgainPassword.setImageResource(R.drawable.eye_on_white);
                    mEditAgainPassword.setSelection(mEditAgainPassword.getText().length());
                } else {
                    mEditAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowAgainPassword = true;
                    mBtnOnOffAgainPassword.setImageResource(R.drawable.eye_off_white);
                    mEditAgainPassword.setSelection(mEditAgainPassword.getText().length());
                }
                break;
            case R.id.btn_sign_up2_confirm:
                // Nothing is validated here; validation and navigation wait for the server's
                // answer in the OnMemberAccountIsExistListener field.
                mSignUpAPI.loginAccountIsExist(loginAccount(), OnMemberAccountIsExistListener);
                break;
            case R.id.ll_address:
                // stays registered until the address detail event arrives
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this,null);
                break;
        }
    }


    /**
     * Blank until an AddressDetailEvent arrives, so the address getters never return null.
     */
    private String group = "";
    private String street = "";
    private String houseNumber = "";

    /**
     * Text getters trim whitespace, so "  abc " yields "abc"; the birthday getter returns the
     * label text untrimmed.
     */
    @Override
    public String englishName(){
        return editEnglishName.getText().toString().trim();
    }

    @Override
    public String idNumber(){
        return editIdNumber.getText().toString().trim();
    }

    @Override
    public String loginAccount() {
        return mEditLoginAccount.getText().toString().trim();
    }

    @Override
    public String password() {
        return mEditPassword.getText().toString().trim();
    }

    @Override
    public String againPassword() {
        return mEditAgainPassword.getText().toString().trim();
    }

    @Override
    public String maritalStatus() {
        return mDownSelectMaritalSataus.getSelectedValue();
    }

    @Override
    public String workTypeCode() {
        return mDownSelectWorkType.getSelectedValue();
    }

    @Override
    public String industryCode() {
        return mDownSelectIndustry.getSelectedValue();
    }

    @Override
    public String brithday() {
        return mTvBirthday.getText().toString();
    }

    @Override
    public String grender() {
        return mDownSelectSexType.getSelectedValue();
    }

    @Override
    public String id1() {
        // id1 to id4 return positions 0 to 3 of the latest AddressSelectEvent ids, or "" when no
        // address has been chosen.
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(0);
    }

    @Override
    public String id2() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(1);
    }

    @Override
    public String id3() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(2);
    }

    @Override
    public String id4() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(3);
    }


    /**
     * These three return what the last AddressDetailEvent set, or "" before one arrives.
     */
    @Override
    public String addressGroup() {
        return group;
    }

    @Override
    public String street() {
        return street;
    }

    @Override
    public String houseNo() {
        return houseNumber;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If either code equals RESULT_SIGN_UP_DONE, that result is passed on to this screen's
        // caller and this screen closes, so finishing sign-up further on unwinds the chain; super
        // is called in every case.
        if (requestCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE || resultCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE){
            setResult(SignUpSuccessActivity.RESULT_SIGN_UP_DONE);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Installs focus listeners on the password and login-account fields; called from initData.
     */
    private void OnFocusChangeListener() {

        mEditPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the password, fewer than 6 characters shows the error_11039
                // toast, e.g. "abc12" has length 5.
                if (!hasFocus) {
                    if (mEditPassword.length()<6) {
                        mEditPassword.clearFocus();
                        ToastUtil.messageToast(SignUp2Activity.this,getString(R.string.error_11039));
                    } else {
                       mEditPassword.clearFocus();
                    }

                }
            }
        });

        /*
          登录账户输入框监听
         */
        mEditLoginAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus hides any earlier hint while the user edits.
                if (hasFocus) {
                    mTvAccountExistHint.setVisibility(View.GONE);
                    return;
                }
                // An empty account shows no hint and makes no server call.
                if (!TextUtils.isEmpty(loginAccount())) {
                    // Only the first character is filtered; an empty result means it is not an
                    // ASCII letter, e.g. "9abc" becomes "9", then "", which shows must_letter.
                    String str = stringFilter(loginAccount().substring(0,1));
                    Log.d(TAG,"---str----"+str);
                    if (TextUtils.isEmpty(str) || "".equals(str)) {
                        mTvAccountExistHint.setVisibility(View.VISIBLE);
                        mTvAccountExistHint.setText("*" + getString(R.string.must_letter));
                    }
                    // Checked after the first-letter rule, so when both fail the length message
                    // replaces the letter message, e.g. "1ab" ends showing length_must_5_20.
                    int length = loginAccount().length();
                    if (length < 5 || length > 20) {
                        mTvAccountExistHint.setVisibility(View.VISIBLE);
                        mTvAccountExistHint.setText("*" + getString(R.string.length_must_5_20));
                    }

                    // The existence check runs even when a hint is already shown; a flag of 1 then
                    // replaces the hint with error_1005.
                    mSignUpAPI.loginAccountIsExist(loginAccount(), SignUp2Activity.this);
                }
            }
        });
    }

    /**
     * Removes every character outside A-Z and a-z and trims the result, e.g. "a1B" becomes "aB".
     */
    public static String stringFilter(String str) {
        String regEx = "[^a-zA-Z]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void onMemberAccountIsExistSuccess(int businessFlag) {
        // Only flag 1 counts as "account taken"; any other value leaves the hint as it is.
        if (businessFlag == 1) {
            mTvAccountExistHint.setVisibility(View.VISIBLE);
            mTvAccountExistHint.setText("*" + getString(R.string.error_1005));
        }
    }

    @Override
    public void onMemberAccountIsExistFailed(int errorCode, String error) {
        // Server or network failures are shown by AppUtil.errorHint anchored to the root layout.
        AppUtil.errorHint(this, errorCode, error, mLlSignUp2);
    }

    /**
     * 登录账户是否已经存在的Listener
     */
    private OnMemberAccountIsExistListener OnMemberAccountIsExistListener = new OnMemberAccountIsExistListener() {
        @Override
        public void onMemberAccountIsExistSuccess(int businessFlag) {
            if (businessFlag == 1) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.error_1005));
                return;
            }

            // Checks run in order: required fields, matching passwords, then minimum length, e.g.
            // "abc12" twice passes the first two and fails 5 < 6. ID number, birthday and address
            // are not required here.
            if (TextUtils.isEmpty(loginAccount()) ||
                    TextUtils.isEmpty(password()) ||
                    TextUtils.isEmpty(againPassword()) ||
                    TextUtils.isEmpty(maritalStatus())||
                    TextUtils.isEmpty(englishName())){
                // Whichever required field is empty, only the English name hint turns red, beside
                // the generic toast.
                editEnglishName.setHintTextColor(getResources().getColor(R.color.btn_red));
                ToastUtil.messageToast(SignUp2Activity.this,getString(R.string.plese_input_content));
                return;
            }
            if (!password().equals(againPassword())) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.password_inconsistency));
                return;
            }
            if (password().length()<6) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.error_11039));
                return;
            }

            // Values are read again from the views at this moment, so edits made while the request
            // was pending are included.
            mSignUpMember.setGender(grender());
            mSignUpMember.setLoginCode(loginAccount());
            mSignUpMember.setPassword(password());
            mSignUpMember.setWorkTypeCode(workTypeCode());
            mSignUpMember.setMaritalStatus(maritalStatus());
            mSignUpMember.setBirthday(brithday());
            mSignUpMember.setId1(id1());
            mSignUpMember.setId2(id2());
            mSignUpMember.setId3(id3());
            mSignUpMember.setId4(id4());
            mSignUpMember.setAddressGroup(addressGroup());
            mSignUpMember.setStreet(street());
            mSignUpMember.setHouseNumber(houseNo());
            mSignUpMember.setEnglishName(englishName());
            mSignUpMember.setIdNumber(idNumber());
            // The filled member moves on; the outcome of later steps comes back through
            // onActivityResult.
            SignUpLoadHeadActivity.launch(SignUp2Activity.this,mSignUpMember);

        }

        @Override
        public void onMemberAccountIsExistFailed(int businessFlag, String error) {
            AppUtil.errorHint(SignUp2Activity.this, businessFlag, error, mLlSignUp2);
        }
    };

    /** 初始化行业的接口result */
    private IHttpListCallback<Industry> callback = new IHttpListCallback<Industry>() {
        @Override
        public void onSuccess(List<Industry> industryList) {
            // A null list shows no_data and leaves the selector empty; an empty list still sets
            // empty items.
            if (industryList == null) {
                ToastUtil.messageToast(SignUp2Activity.this, getString(R.string.no_data));
                return;
            }

            mDownSelectIndustry.setItems(industryList.toArray(new ISelectItem[0]));
            mDownSelectIndustry.setDefaultValue("0");
            mDownSelectIndustry.setTitle(getString(R.string.industry));
        }

        @Override
        public void onShowing() {
            // The form content is shown when the industry request starts and stays visible after it ends.
            mLlSignUp2Content.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLlSignUp2Content.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed(int code, String error) {
            // Failure leaves the industry selector empty and shows the error on the root layout.
            AppUtil.errorHint(SignUp2Activity.this, code, error, mLlSignUp2);
        }
    };

}
