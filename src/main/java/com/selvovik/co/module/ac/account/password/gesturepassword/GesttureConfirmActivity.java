/*
 * Asks the user to redraw the stored gesture. On a match it either opens GesttureSetInputActivity
 * (type 1) or just closes (type 2, the default). initViews loads the saved pattern from
 * PreferenceUtil and hands it to the GestureLockViewGroup, whose listener reports each finished
 * gesture as matched or not. A mismatch lowers mChange, shows it in the hint and shakes the hint.
 * When the group reports the boundary was exceeded, input is disabled and the shared 30-second
 * timer counts down in the hint until onFinish turns input back on; onDestroy cancels that timer.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

/**
 * 展示手势密码的界面
 */
public class GesttureConfirmActivity extends NetworkBaseActivity {

    private String TAG = "GesttureSet2Activity";

    //标题栏左右两个控件
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    //标题栏
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_login_hint)
    TextView mTvHint;
    //手势密码区域
    private GestureLockViewGroup mGestureLockViewGroup;
    private int[] setGestureLock;
    //动画控件
    private CommonAnimationUtil mCommonAnimationUtil;

    /**
     * Remaining tries shown after each mismatch; set back to 5 when the lockout starts.
     */
    private int mChange = 5;

    //是否是有什么动作进来的，用来判断是手势改变还是进入主页面
    private int type;
    @BindView(R.id.rl_gesture_confirm)
    RelativeLayout gestureConfirmLayout;

    /**
     * SINGLE_TOP lets a launch made while this screen is already on top reuse it rather than stack
     * a second copy.
     */
    public static void launch(Context mContext ,int type){
        Intent intent = new Intent(mContext, GesttureConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from writing into views of a destroyed screen;
        // cancel does no harm if the timer never started.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initViews() {
        // Without the extra, type falls back to 2, so a match only closes the screen.
        type = this.getIntent().getIntExtra("type",2);

        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.gv_login_gesture_gestureLockViewGroup);
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mTvHint.setText(getString(R.string.intput_gesture_password));
        setGestureLock = PreferenceUtil.getInstance().getGesturePasswordArr();
        Logger.d(TAG, "-----length------" + setGestureLock.length);

        gestureConfirmLayout.setClickable(false);

       // The lock view judges later gestures against this stored array; the listener installed
       // next receives the result.
       mGestureLockViewGroup.setAnswer(setGestureLock);

        setListener();
    }

    /**
     * Lockout countdown: 30 s with about one tick per second. onTick shows whole seconds left,
     * e.g. 29500 ms becomes "29s" plus the retry text. onFinish turns input back on and hides the
     * hint.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvHint.setText((millisUntilFinished / 1000) + "s" + getString(R.string.second_again_try));
        }
        @Override
        public void onFinish() {
            mGestureLockViewGroup.setEnabled(true);
            mTvHint.setVisibility(View.GONE);
            timer.cancel();
        }
    };

    private void setListener() {

        //监听
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    // Any type other than 1 or 2 leaves the screen open after a match.
                    switch (type){
                        case 1:
                            GesttureSetInputActivity.launch(GesttureConfirmActivity.this);
                            GesttureConfirmActivity.this.finish();
                            break;
                        case 2:
                            GesttureConfirmActivity.this.finish();
                            break;
                    }
                } else {
                    mTvHint.setTextColor(getResources().getColor(R.color.colorRed1));
                    mTvHint.setVisibility(View.VISIBLE);
                    mCommonAnimationUtil.setShakeAnimation(mTvHint);
                    mChange--;
                    mTvHint.setText(getString(R.string.try_again_after) + mChange + getString(R.string.sencond));
                    // Reset clears the drawn path so the next attempt starts empty.
                    mGestureLockViewGroup.reset();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                // Lockout: the counter goes back to 5 and the countdown starts. The disabled view
                // ignores drawing until the timer's onFinish enables it again.
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);
                mChange = 5;
                timer.start();
                mGestureLockViewGroup.setEnabled(false);
                mTvHint.setVisibility(View.VISIBLE);
                Toast.makeText(GesttureConfirmActivity.this, getString(R.string.input_five), Toast.LENGTH_SHORT).show();
            }
        });


    }


    @OnClick({R.id.btn_login_gesture_forgot, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and forgot both just close this screen without checking anything.
            case R.id.btn_topbar_left:
            case R.id.btn_login_gesture_forgot:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_gesture_confirm;
    }
}
