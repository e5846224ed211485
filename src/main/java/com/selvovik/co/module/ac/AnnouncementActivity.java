/*
 * Shows an announcement remark taken from an UpdateBean extra under the title "announcement". The
 * left top-bar button leaves through login(), which picks the next screen from the stored login
 * state and then finishes. The confirm button, or a second back press within 2 seconds, closes
 * every activity through ActivityCollector.
 */
package com.selvovik.co.module.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 系统公告
 */
public class AnnouncementActivity extends BaseActivity {

  @BindView(R.id.btn_topbar_left)
  ImageButton mBtnLeft;
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;
  @BindView(R.id.tv_announcement_remark)
  TextView mTvRemark;
  /**
   * Time of the back press that showed the exit toast; starting at 0 makes the first press always
   * warn rather than exit.
   */
  private long mExitTime = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_announcement;
  }

  @Override
  protected void initData() {
    mTvTitle.setText(getResources().getString(R.string.announcement));
    // The launching intent must carry an UpdateBean under "newBean"; getRemark is called on it
    // without a check.
    UpdateBean bean = (UpdateBean) getIntent().getSerializableExtra("newBean");
    mTvRemark.setText(bean.getRemark());
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Example: a press at 10000 ms stores that time and shows the toast; a press at 11500 ms is
      // within 2000 and closes all activities; a press at 12500 ms would toast again and restart
      // the window.
      if (System.currentTimeMillis() - mExitTime > 2000) {
        mExitTime = System.currentTimeMillis();
        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
      } else {
        ActivityCollector.finishAllActivity();
      }
      // Returning true consumes back so the default handling never finishes this screen by itself.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_announcement_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        login();
        break;
      case R.id.btn_announcement_confirm:
        ActivityCollector.finishAllActivity();
        break;
    }
  }

  private void login() {
    String token = GlobalModel.getInstance().getCurUser().getToken();
    if (GlobalModel.getInstance().isLogined()) {
      // A token spelled "null" in any letter case counts as missing, the same as an empty one.
      if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
        AppUtil.login(this, false);
      } else {
        int[] gesturePasswordArray = PreferenceUtil.getInstance().getGesturePasswordArr();
        // A stored gesture pattern sends the user through GestureLoginActivity in protection mode
        // before the main screen.
        if (gesturePasswordArray != null) {
          GestureLoginActivity.launch(this, GestureLoginActivity
              .GESTURE_PASSWORD_PROTECTION);
        } else {
          MainActivity.launch(this);
        }
      }

    } else {
      AppUtil.login(this, false);
    }
    // Runs on every branch so the announcement does not stay on the back stack under the next
    // screen.
    finish();
  }
}
