/*
 * Shows the second sign-up screen, which holds only a confirm button. A click reports the button
 * id to the SignUpListener set through setmSignUpListener; the screen loads no data and does no
 * network work.
 */
package com.selvovik.co.module.ac.register.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.register.SignUpListener;
import com.selvovik.co.module.base.NetworkBaseFragment;

public class SignUp2Fragment extends NetworkBaseFragment {

    /**
     * Must be set before the confirm button is clicked, since onClick calls it without a null
     * check.
     */
    private SignUpListener mSignUpListener;

    public static SignUp2Fragment getInstance() {
        SignUp2Fragment fragment = new SignUp2Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up2;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_sign_up2_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up2_confirm: {
                // The listener gets the button id and decides from it what happens next.
                mSignUpListener.signUpClick(R.id.btn_sign_up2_confirm);
            }
            break;
        }
    }

    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }
}
