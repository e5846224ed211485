/*
 * Lets the user begin setting a gesture password, first proving identity with the login password.
 * Each onResume reloads the stored gesture array from PreferenceUtil into mGesturePassword, and
 * isSetGesturePassword adjusts which controls show. onClick then branches on that same field. With
 * no stored gesture, the set button reveals the login-password panel; with one, it opens
 * GesttureConfirmActivity, and the forgot link reveals the panel only after PasswordPresenter
 * reports success. Confirming sends the trimmed password() to verifyLoginPassword, and a true
 * answer opens GesttureSetInputActivity and closes this screen.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IGestureSetStart;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

public class GesttureSetStartActivity extends NetworkBaseActivity implements IGestureSetStart {

    private String TAG = "GesttureSet1Activity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_gesture_password_forgot)
    TextView mTvForgotPassword;
    @BindView(R.id.rl_gesture_password_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.edit_gesture_password_login_password)
    EditText mEditLoginPassword;
    @BindView(R.id.iv_gesture_password_login_password)
    ImageView mIvLoginPasssword;
    @BindView(R.id.genture_layout)
    LinearLayout mLinearLayout;


    /**
     * Whether the login-password field currently shows plain text. It starts false to match the
     * masked field and is flipped by the eye icon.
     */
    private boolean isShowPassword = false;
    /**
     * Stored gesture pattern, refreshed on every onResume. Null is the only value the code treats
     * as no gesture set, so an empty array still counts as set.
     */
    private int[] mGesturePassword;

    /**
     * Starts this screen with FLAG_ACTIVITY_SINGLE_TOP, so a launch while it is already on top of
     * the task reuses that instance instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GesttureSetStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int layoutId() {
        return R.layout.activity_layout_password_gestture_set_start;
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.gesture_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate means a gesture saved or cleared on a later screen
        // is picked up when the user comes back.
        mGesturePassword = PreferenceUtil.getInstance().getGesturePasswordArr();
        isSetGesturePassword();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_gesture_password_forgot, R.id.tv_gesture_password_set, R.id.btn_reset_login_password_confirm,R.id.iv_gesture_password_login_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_gesture_password_forgot:
                new PasswordPresenter().forgotGesturePassword(forgotGesturePasswordCallback);
                break;
            case R.id.tv_gesture_password_set:
                // No stored gesture means the login password must be verified before one can be
                // created, so the panel for it appears and the forgot link is hidden.
                if (mGesturePassword == null) {
                    mRlLoginPassword.setVisibility(View.VISIBLE);
                    mTvForgotPassword.setVisibility(View.GONE);
                } else {
                    GesttureConfirmActivity.launch(this, 1);
                }
                break;
            case R.id.btn_reset_login_password_confirm:
                // password() trims, so input of only spaces, such as "   ", becomes "" and gets
                // the toast instead of a server call.
                if (!TextUtils.isEmpty(password())) {
                    new PasswordPresenter().verifyLoginPassword(password(), verificationLoginPasswordCallback);

                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_password));
                }
                break;
            case R.id.iv_gesture_password_login_password:
                // Masked and plain modes swap the transformation method and the eye icon together.
                // The selection is then set to the text length so the caret ends after the last
                // character, for example position 6 for a six-character password.
                if (isShowPassword) {
                    mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                } else {
                    mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the forgot link and hides the login-password panel only when a gesture is stored. With
     * none stored, it hides the link and leaves the panel's visibility as it is.
     */
    private void isSetGesturePassword() {
        if (mGesturePassword != null) {
            mTvForgotPassword.setVisibility(View.VISIBLE);
            mRlLoginPassword.setVisibility(View.GONE);
        } else {
            mTvForgotPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Success of the forgot-gesture request leads to the same login-password panel the set button
     * shows when no gesture exists. Loading state goes to the activity's own onShowing and
     * onHideing, and failures go to AppUtil.errorHint with mLinearLayout.
     */
    private IHttpEmptyCallback forgotGesturePasswordCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mRlLoginPassword.setVisibility(View.VISIBLE);
            mTvForgotPassword.setVisibility(View.GONE);
        }

        @Override
        public void onShowing() {
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(GesttureSetStartActivity.this,code, message, mLinearLayout);
        }
    };
    /**
     * A true answer from verifyLoginPassword opens GesttureSetInputActivity and finishes this
     * screen, so Back from the input screen does not return to this check. A false answer keeps
     * the user here with a long toast. Loading and failure handling match the forgot callback.
     */
    private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback = new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (aBoolean) {
                GesttureSetInputActivity.launch(GesttureSetStartActivity.this);
                GesttureSetStartActivity.this.finish();
            } else {
                ToastUtil.messageToastLong(GesttureSetStartActivity.this, getString(R.string.password_error_try));
            }
        }

        @Override
        public void onShowing() {
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(GesttureSetStartActivity.this,code, message, mLinearLayout);
        }
    };

    /**
     * Trimmed text of the login-password field. onClick reads it both for the empty check and for
     * the verification request.
     */
    @Override
    public String password() {
        return mEditLoginPassword.getText().toString().trim();
    }


}
