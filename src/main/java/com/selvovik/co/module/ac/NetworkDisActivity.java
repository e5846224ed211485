/*
 * Shows a network-error screen whose refresh control reruns app initialisation through
 * InitPresenter, with this activity receiving the callbacks. onShowing and onHideing show and
 * dismiss a progress dialog around that work. onSuccess goes to MainActivity when GlobalModel
 * reports a login, or to the login flow otherwise, and then finishes this screen. onFailed passes
 * the error and the root layout to AppUtil.errorHint. The back key closes every activity only when
 * it is pressed twice within 2000 ms.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.InitPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.ProgressDialog;

/**
 * @apiNote 网络错误页
 */
public class NetworkDisActivity extends BaseActivity implements IHttpEmptyCallback {

    /**
     * Created on the first onShowing and reused afterwards, so repeated refreshes show the same
     * dialog.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.rl_network)
    RelativeLayout mRelativeLayout;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NetworkDisActivity.class);
        // SINGLE_TOP reuses this screen if it is already on top instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_network_dis;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.tv_network_click_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_network_click_refresh:
                //点击重新初始化数据
                new InitPresenter().initData(this);
                break;
        }
    }

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;

    /**
     * 网络错误页点击两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 with mExitTime 0 shows the toast and stores 10000; a
            // press at 11500 (gap 1500) closes all activities; a press at 12500 (gap 2500) only
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(this, getString(R.string.click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            // Consuming the event stops the default back handling from finishing just this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess() {
        //初始化成功之后，判断是否已登录，已登录显示首页，否则跳转登录页
        if (GlobalModel.getInstance().isLogined()) {
            //已登录
            MainActivity.launch(this);
        } else {
            //未登录
            AppUtil.login(this, false);
        }
        // Finishing after the launch keeps the error page out of the back stack.
        finish();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, mRelativeLayout);
    }

    @Override
    public void onShowing() {
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this, getString(R.string.init_data));
        }
        mProgressDialog.show();
    }

    @Override
    public void onHideing() {
        // The isShowing check skips dismiss when the dialog was never shown or is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
