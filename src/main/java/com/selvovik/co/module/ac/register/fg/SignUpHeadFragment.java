/*
 * Shows the sign-up step with the load-head confirm button. Clicking it passes that button id to
 * the SignUpListener supplied through setmSignUpListener, which decides what comes next; nothing
 * else is loaded or sent.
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

public class SignUpHeadFragment extends NetworkBaseFragment {

    /**
     * Has to be set before the button is clicked, because onClick uses it without checking for
     * null.
     */
    private SignUpListener mSignUpListener;

    public static SignUpHeadFragment getInstance() {
        SignUpHeadFragment fragment = new SignUpHeadFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_load_head;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_sign_up_load_head_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up_load_head_confirm: {
                // Only the button id is passed on; the fragment keeps no other state.
                mSignUpListener.signUpClick(R.id.btn_sign_up_load_head_confirm);
            }
            break;
        }
    }

    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }
}
