/*
 * Last step of the sign-up flow. Its finish button closes the hosting activity, which ends the
 * whole flow.
 */
package com.selvovik.co.module.ac.register.fg;

import android.os.Bundle;
import android.view.View;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseFragment;

/**
 * Last sign-up step: tells the officer the member is registered; its button closes the sign-up.
 */
public class SignUpSuccessFragment extends NetworkBaseFragment {

    public static SignUpSuccessFragment getInstance() {
        SignUpSuccessFragment fragment = new SignUpSuccessFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_success;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_sign_up_success_finish).setOnClickListener(v -> {
            // getActivity() is null once the fragment is detached, so a late click does nothing
            // instead of throwing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
