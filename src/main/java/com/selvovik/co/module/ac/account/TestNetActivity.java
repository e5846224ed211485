/*
 * A screen whose test button sends one network check through an UpLoadFilePresenter and whose
 * top-bar left button closes it. launch starts it with FLAG_ACTIVITY_SINGLE_TOP, getLayoutId
 * supplies the layout, and initData does nothing here. While the request runs, its progress and
 * failure reports are forwarded to the activity's own onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class TestNetActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TestNetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }

    @Override
    protected void initData() {
    }

    /**
     * Both bound ids arrive here, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_test_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_test_net:
                testNet();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    // test net
    private void testNet() {
        // A new presenter is created on every tap, so repeated taps start independent requests.
        UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
        mUpLoadFilePresenter.testNet(new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                TestNetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TestNetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String errDesc) {
                TestNetActivity.this.onFailed(code, errDesc);
            }

            // A successful reply changes nothing on screen beyond what the onShowing and onHideing
            // forwards already do.
            @Override
            public void onSuccess() {

            }
        });

    }
}
