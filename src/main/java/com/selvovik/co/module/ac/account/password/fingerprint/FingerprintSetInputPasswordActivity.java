/*
 * First step of fingerprint setup: the user re-enters the login password, which PasswordPresenter
 * checks before FingerprintSetEnteringActivity is launched. The confirm button first makes sure
 * the USE_FINGERPRINT permission is held, asking through PermissionsUtil when it is missing, and
 * only then calls confirm. The callback field receives the presenter's result and loading events.
 * A true result opens the next screen and finishes this one. A false result shows a wrong-password
 * toast, and request failures go to AppUtil.errorHint.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

public class FingerprintSetInputPasswordActivity extends NetworkBaseActivity {
    @BindView(R.id.fingerprint_set1_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_fingerprint_set1_pass)
    EditText mEditLoginPassword;
    private String TAG="GesttureSet1Activity";
    private boolean isShowPassword=false;
    /**
     * The only permission checked before the password is verified.
     */
    private final static String[] PERMISSIONS={Manifest.permission.USE_FINGERPRINT};

    public static void launch(Context context){
        Intent intent=new Intent(context,FingerprintSetInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.input_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.btn_topbar_left,R.id.btn_fingerprint_set1_comfirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_fingerprint_set1_comfirm:
                // With the permission already held, confirm runs at once; otherwise it runs only
                // from the grant callback.
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    confirm();
                } else {
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            confirm();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            // On denial, the password is not verified and the user stays on this
                            // screen.
                            ToastUtil.messageToast( FingerprintSetInputPasswordActivity.this, getString( R.string.please_open_permissions ));
                        }
                    }, PERMISSIONS);
                }
                break;
        }
    }
    private void confirm(){
        // Trimmed, so input made only of spaces counts as empty and triggers the enter-password
        // toast.
        String password=mEditLoginPassword.getText().toString().trim();
        if(!TextUtils.isEmpty(password)){
            new PasswordPresenter().verifyLoginPassword(password,callback);
            // The field is cleared right after the request is sent, so a retry needs the password
            // typed again.
            mEditLoginPassword.setText("");
        }else{
            ToastUtil.messageToast(FingerprintSetInputPasswordActivity.this,getString(R.string.plese_input_password));
        }
    }
    /**
     * A single instance held in a field serves every confirm. onShowing and onHideing forward to
     * the base activity's methods of the same name.
     */
    private IHttpBeanCallback<Boolean> callback=new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            // True means the presenter accepted the password; this screen finishes so back does
            // not return to it.
            if(aBoolean){
                FingerprintSetEnteringActivity.launch(FingerprintSetInputPasswordActivity.this);
                finish();
            }else{
                ToastUtil.messageToastLong(FingerprintSetInputPasswordActivity.this,getString(R.string.input_password_error));
            }
        }
        @Override
        public void onShowing() {
            FingerprintSetInputPasswordActivity.this.onShowing();
        }
        @Override
        public void onHideing() {
            FingerprintSetInputPasswordActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String failReason) {
            // The failure code, the reason and the root layout are all handed to
            // AppUtil.errorHint.
            AppUtil.errorHint(FingerprintSetInputPasswordActivity.this,code,failReason,mLinearLayout);
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_fingerprint_set_input;
    }
}
