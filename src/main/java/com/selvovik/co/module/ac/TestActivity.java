/*
 * Test screen with a top bar, whose left button finishes the activity; a second button is routed
 * to the same onClick.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

/**
 * @apiNote 测试页
 */
public class TestActivity extends BaseActivity {

    private String TAG = "TestActivity";
    //===========ui控件绑定============
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;       //顶部栏左按钮
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;      //顶部栏右按钮
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;      //顶部栏标题

    public static void launch(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        // SINGLE_TOP reuses an existing instance that is on top rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_test_net})
    public void onClick(View view) {
        // Both bound buttons share this handler, so the view id decides which action runs.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Closes only this screen and returns to whatever launched it.
                finish();
            break;
            case R.id.btn_test_net:
            break;
        }
    }
}
