/*
 * Unlocks the app with a drawn gesture checked against the pattern stored in PreferenceUtil.
 * initData reads the open type and hands the stored pattern to the GestureLockViewGroup, then
 * setListener reacts to its events. A match either calls the login API with the stored gesture
 * string in login mode, opening MainActivity through callback on success, or opens MainActivity
 * directly in any other mode. A miss shakes the hint and counts down mChange; when the view
 * reports too many misses, LoginActivity opens and the stored token is removed.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

/**
 * 手势密码登录
 */
public class GestureLoginActivity extends NetworkBaseActivity {
  private GestureLockViewGroup mGestureLockViewGroup;
  @BindView(R.id.tv_login_system)
  TextView mTvSystem;
  @BindView(R.id.tv_login_hint)
  TextView mTvHint;
  @BindView(R.id.login_gesture_layout)
  LinearLayout mLinearLayout;
  @BindView(R.id.btn_topbar_left)
  ImageButton mBtnLeft;
  @BindView(R.id.btn_topbar_right)
  ImageButton mBtnRight;
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;

  private String TAG = "GestureLoginActivity";
  private int[] setGestureLock;
  private CommonAnimationUtil mCommonAnimationUtil;
  private String mOpenType;
  /**
   * Tries left, shown in the hint; decremented on each miss and set back to 5 only when the view
   * reports the miss limit.
   */
  private int mChange = 5;
  /**
   * Receives the login API result: success opens the main screen and closes this one, the progress
   * hooks go to the activity, and errors are shown against mLinearLayout.
   */
  private IHttpBeanCallback<User> callback = new IHttpBeanCallback<User>() {
    @Override
    public void onSuccess(User bean) {
      MainActivity.launch(GestureLoginActivity.this);
      finish();
    }

    @Override
    public void onShowing() {
      GestureLoginActivity.this.onShowing();
    }

    @Override
    public void onHideing() {
      GestureLoginActivity.this.onHideing();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
      AppUtil.errorHint(GestureLoginActivity.this, errorCode, errorMsg, mLinearLayout);
    }
  };

  private long mExitTime = 0;
  //手势密码保护
  public static String GESTURE_PASSWORD_PROTECTION = "protection";
  //手势密码登录
  public static String GESTURE_PASSWORD_LOGIN = "login";

  /**
   * @param protection 打开方式：GESTURE_PASSWORD_PROTECTION 或 GESTURE_PASSWORD_LOGIN
   */
  public static void launch(Context context, String protection) {
    Intent intent = new Intent(context, GestureLoginActivity.class);
    // An instance already at the top of the task is reused instead of stacking a second one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("open_type", protection);
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_gesture_confirm;
  }

  @Override
  protected void initData() {
    // Must be set by launch; the match handler calls equals on it.
    mOpenType = getIntent().getStringExtra("open_type");
    // Footer text: app name, version and the current four-digit year in brackets, separated by
    // tabs.
    mTvSystem.setText(getString(R.string.app_name) + "\t" + AppUtil.getAppVersion(this) + "\t " +
        "[ " + AppUtil.currentTime("yyyy") + " ]");
    mCommonAnimationUtil = new CommonAnimationUtil(this);
    mBtnLeft.setVisibility(View.GONE);
    mTvTitle.setText(getString(R.string.gesture_password));
    mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R
        .id.gv_login_gesture_gestureLockViewGroup);
    /**
     * 获取设置的手势密码
     */
    setGestureLock = PreferenceUtil.getInstance()
        .getGesturePasswordArr();

    mGestureLockViewGroup.setAnswer(setGestureLock);
    setListener();
  }

  private void setListener() {
    mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup
        .OnGestureLockViewListener() {
      @Override
      public void onBlockSelected(int cId) {
      }

      @Override
      public void onGestureEvent(boolean matched) {
        if (matched) {
          // Only GESTURE_PASSWORD_LOGIN triggers the network login; protection mode or any other
          // value just opens MainActivity.
          if (mOpenType.equals(GESTURE_PASSWORD_LOGIN)) {
            //登录API
            new UserPresenter().login(1, "", "", PreferenceUtil.getInstance()
                .getGesturePasswordString(), "", callback);
          } else {
            MainActivity.launch(GestureLoginActivity.this);
            finish();
          }
        } else {
          mTvHint.setVisibility(View.VISIBLE);
          mCommonAnimationUtil.setShakeAnimation(mTvHint);
          // Example: the first miss turns 5 into 4, so the hint reads the first string, " 4 ",
          // then the second string.
          mChange--;
          mTvHint.setText(getString(R.string.invalid_n_chance_left1) + " " + mChange +
              " " + getString(R.string.invalid_n_chance_left2));
          mTvHint.setTextColor(getResources().getColor(R.color.colorRed1));
          // Clears the drawn path so the next attempt starts fresh.
          mGestureLockViewGroup.reset();
        }
      }

      @Override
      public void onUnmatchedExceedBoundary() {
        mGestureLockViewGroup.setUnMatchExceedBoundary(5);
        mChange = 5;
        // Disabling the view stops further drawing; this activity is not finished here.
        mGestureLockViewGroup.setEnabled(false);
        mTvHint.setVisibility(View.VISIBLE);
        LoginActivity.launch(GestureLoginActivity.this, false);
        // Dropping the token means a later start cannot skip the password login.
        PreferenceUtil.getInstance().removeToken();
        Toast.makeText(GestureLoginActivity.this, getString(R.string.error_more_than_5_times_please_login_with_the_password), Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  @OnClick(R.id.btn_login_gesture_forgot)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_login_gesture_forgot:
        // Goes to the password login without removing the stored token.
        LoginActivity.launch(this, false);
        finish();
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the key-down event of back is handled, with the same 2-second double-press exit as the
    // announcement screen.
    if (event.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_BACK) {

      if (System.currentTimeMillis() - mExitTime > 2000) {
        mExitTime = System.currentTimeMillis();
        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
      } else {
        ActivityCollector.finishAllActivity();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
