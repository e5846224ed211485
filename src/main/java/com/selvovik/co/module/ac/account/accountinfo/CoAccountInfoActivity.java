/*
 * Shows a user's profile from an AccountInfo passed in the launching intent and routes taps to
 * editors for photo, phone and email, or to logout. launch starts it for a result with request
 * code 200, and initData reads the "accountInfo" extra and fills the photo and text views. Logout
 * calls UserPresenter with this activity as the callback. Of the callback methods, only onSuccess
 * is overridden here: it removes all stored user data, calls AppUtil.login with false, sets result
 * 200 and finishes, so the caller's onActivityResult receives result code 200.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 个人信息详情页
 */
public class CoAccountInfoActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_user_info_user_photo)
    ImageView mIvUserInfoPhoto;
    @BindView(R.id.tv_user_info_login_code)
    TextView mTvUserInfoLoginCode;
    @BindView(R.id.tv_user_info_name)
    TextView mTvUserInfoName;
    @BindView(R.id.tv_user_info_phone)
    TextView mTvUserInfoPhone;
    @BindView(R.id.tv_user_info_email)
    TextView mTvUserInfoEmail;
    /**
     * Set in initData from the intent extra; editType checks it for null before using it.
     */
    private AccountInfo mAccountInfo;

    public static void launch(BaseActivity activity, AccountInfo accountInfo) {
        Intent intent = new Intent(activity, CoAccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The info is stored under "accountInfo", the same key that initData reads back with
        // getSerializableExtra.
        intent.putExtra("accountInfo", accountInfo);
        // Request code 200 is what the launching activity sees in onActivityResult for this
        // screen.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_co_info;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.personal_information));
        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        // The photo is loaded only when the image string is non-empty and is not the literal text
        // "null" in any letter case; otherwise the ImageView is left as it is.
        if (!TextUtils.isEmpty(mAccountInfo.getUser_image()) && !"null".equalsIgnoreCase(mAccountInfo.getUser_image())) {
            // Glide loads the picture asynchronously into the view, tied to this activity's
            // lifecycle.
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(mAccountInfo.getUser_image(), Constants.PHOTO_SIZE_240)).into(mIvUserInfoPhoto);
        }
        mTvUserInfoLoginCode.setText(mAccountInfo.getUser_code());
        mTvUserInfoName.setText(mAccountInfo.getUser_name());
        mTvUserInfoPhone.setText(mAccountInfo.getMobile_phone());
        mTvUserInfoEmail.setText(mAccountInfo.getEmail());
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_user_info_user_photo, R.id.ll_user_info_phone, R.id.ll_user_info_email, R.id.btn_user_info_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user_info_logout:
                UserPresenter mUserPresenter = new UserPresenter();
                // Passes an empty first argument and this activity as the callback, so a
                // successful logout arrives in onSuccess below.
                mUserPresenter.logout("", this);
                break;
            case R.id.ll_user_info_phone:
                // The phone editor receives no account data, unlike the photo and email editors.
                EditAccountInfoPhoneActivity.launch(this);
                break;
            case R.id.ll_user_info_email:
                editType(getString(R.string.email));
                break;
            case R.id.ll_user_info_user_photo:
                // The photo editor receives only the current image string.
                EditAccountInfoImageActivity.launch(this, mAccountInfo.getUser_image());
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Opens the shared editor with the given title and the current account, or shows a
     * loading-failure toast when no account info is held.
     */
    private void editType(String titleType) {
        if (mAccountInfo != null) {
            EditAccountInfoOtherActivity.launch(this, titleType, mAccountInfo);
        } else {
            ToastUtil.messageToast(this, getString(R.string.loading_failure));
        }
    }

    @Override
    public void onSuccess() {
        // Stored user data is removed before AppUtil.login runs, then the result is set, and
        // finish closes this screen last.
        PreferenceUtil.getInstance().removeUserAllData();
        AppUtil.login(this, false);
        setResult(200);
        finish();
    }
}
