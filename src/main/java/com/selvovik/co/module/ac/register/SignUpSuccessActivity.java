/*
 * Ends the sign-up by showing the new member's login code, name and phone from the intent. The
 * back key, the top-left button and the done button each go through done(). done() sets result
 * 15000 and finishes, so the launching screen sees that code whenever the user leaves by one of
 * these.
 */
package com.selvovik.co.module.ac.register;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.module.base.BaseActivity;

/**
 * Last sign-up screen: shows the new member. Leaving it returns 15000, which closes the whole
 * sign-up chain.
 */
public class SignUpSuccessActivity extends BaseActivity {

    /**
     * Serves both as the request code in launch and as the result code in done().
     */
    public static final int RESULT_SIGN_UP_DONE = 15000;

    private TextView mTvTitle;
    private TextView mTvLoginCode;
    private TextView mTvName;
    private TextView mTvPhone;

    private SignUpMember mSignUpMember;

    public static void launch(Activity activity, SignUpMember signUpMember) {
        Intent intent = new Intent(activity, SignUpSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("signUpMember", signUpMember);
        // Needs an Activity rather than a Context because the result must come back to the
        // launching screen's onActivityResult.
        activity.startActivityForResult(intent, RESULT_SIGN_UP_DONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_success;
    }

    @Override
    protected void initView() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvLoginCode = findViewById(R.id.tv_sign_up_success_login_code);
        mTvName = findViewById(R.id.tv_sign_up_success_name);
        mTvPhone = findViewById(R.id.tv_sign_up_success_phone);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> done());
        findViewById(R.id.btn_sign_up_success_done).setOnClickListener(v -> done());
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.finished));
        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");
        if (mSignUpMember != null) {
            mTvLoginCode.setText(mSignUpMember.getLoginCode());
            mTvName.setText(mSignUpMember.getEnglishName());
            // Built as "+", the country code, a space, then the phone; e.g. country code 855 and
            // phone 12345678 give "+855 12345678".
            mTvPhone.setText("+" + mSignUpMember.getCountryCode() + " " + mSignUpMember.getPhone());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is taken over; returning true skips the default back
        // handling, so back never closes the screen without setting the result.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            done();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void done() {
        // The result is set before finish so it is delivered with the closing screen.
        setResult(RESULT_SIGN_UP_DONE);
        finish();
    }
}
