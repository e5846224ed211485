/*
 * Records a new gesture password: the user draws it, then draws it again to confirm. A matching
 * pair is sent through PasswordPresenter, and the screen closes on success. onBlockSelected
 * appends each touched cell id to passwordList, and onGestureEvent reads the finished list, then
 * clears it. isOnce tells whether the next finished gesture is the first drawing or the
 * confirmation. The bottom button and the short-gesture path both return to the first step. Server
 * progress and errors come back through the setGesturePassword callback.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GestureLockViewGroup;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class GesttureSetInputActivity extends NetworkBaseActivity {

    private String TAG = "GesttureSet2Activity";

    //标题栏左右两个控件
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    //标题栏
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_set_gesture2_title)
    TextView mTvGestureTitle;
    //取消和重新绘制按钮
    @BindView(R.id.tv_set_gesture2_button)
    SimpleButton mBtnCancalOrAgain;
    @BindView(R.id.setting_layout)
    LinearLayout mLinearLayout;
    //是否第一次绘制的标志
    private boolean isOnce;
    //手势密码容器
    private GestureLockViewGroup mGestureLockViewGroup;
    //存储两次绘制的手势密码
    private String mSetPassword1;
    /**
     * Cell ids of the gesture in progress, in touch order; emptied after each finished gesture.
     */
    private List<Integer> passwordList = new ArrayList<>();
    //动画控件
    private CommonAnimationUtil mCommonAnimationUtil;


    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, GesttureSetInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.gv_set_gesture2_gestureLockViewGroup);
        isOnce = true;
        setListener();
    }

    /**
     * Flattens the list into a digit string: [1, 2, 5, 9] prints as "[1, 2, 5, 9]" and becomes
     * "1259". This string is both what is compared and what is sent.
     */
    private String password() {
        return passwordList.toString().replace("[", "").replace("]", "").replace(",", "").replace(" ", "");
    }

    private void setListener() {
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                passwordList.add(cId);
            }

            @Override
            public void onGestureEvent(boolean matched) {
                //matched 是否一致
                Logger.d(TAG, "-----matched------" + matched);
                //密码不足4个点
                if (passwordList.size() < 4) {
                    passwordList.clear();
                    ToastUtil.messageToast(GesttureSetInputActivity.this, getString(R.string.four_point));
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                } else {
                    // First drawing: keep its string and ask for the same gesture again.
                    if (isOnce) {//第一次设置
                        mBtnCancalOrAgain.setText(getString(R.string.again_set));
                        //取得第一个手势密码
                        mSetPassword1 = password();
                        Logger.d(TAG, "-----mSetPassword1------");
                        mGestureLockViewGroup.reset();
                        mTvGestureTitle.setText(getString(R.string.again_input_password));
                    } else {
                        //判断两次是否一致
                        if (password().equals(mSetPassword1)) {
                            //设置手势密码
                            Logger.d(TAG, "-----说明密码一致------");
                            // The matching string goes to the presenter; the result arrives in
                            // setGesturePassword.
                            new PasswordPresenter().setGesturePassword(password(), setGesturePassword);
                        } else {
                            Logger.d(TAG, "-----说明密码不一致------");
                            mTvGestureTitle.setText(getString(R.string.password_inconsistency));
                            mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorRed1));
                            mCommonAnimationUtil.setShakeAnimation(mTvGestureTitle);
                            // The 2 s delay keeps the mismatched drawing visible while the title
                            // shakes. The Handler posts to the looper of the thread that created
                            // it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //       将手势密码清空
                                    mGestureLockViewGroup.reset();
                                }
                            }, 2000);
                        }
                    }
                    // Reached after either step, so every later gesture is checked against
                    // mSetPassword1 until the user returns to the first step. A mismatch keeps the
                    // first drawing.
                    isOnce = false;
                    passwordList.clear();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_set_gesture2_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // In the first step the button closes the screen. In the confirmation step it restores
            // the first-step texts, so the next valid drawing replaces mSetPassword1.
            case R.id.tv_set_gesture2_button:
                if (isOnce) {
                    finish();
                } else {
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                }
                break;
        }
    }

    /**
     * 设置手势密码的回调
     */
    private IHttpEmptyCallback setGesturePassword = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(GesttureSetInputActivity.this, getString(R.string.gesture_set_success));
            finish();
        }

        // Loading state is forwarded to the activity's own onShowing and onHideing.
        @Override
        public void onShowing() {
            GesttureSetInputActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetInputActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errCode, String errMessage) {
            // The error code and message are passed to AppUtil.errorHint together with the root
            // layout.
            AppUtil.errorHint(GesttureSetInputActivity.this, errCode, errMessage, mLinearLayout);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_gestture_set_input;
    }
}
