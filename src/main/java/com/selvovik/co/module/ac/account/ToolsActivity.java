/*
 * A tools screen with one entry, which opens the loan installment schema page in WebViewActivity,
 * and a top-bar left button that closes it. launch starts it with FLAG_ACTIVITY_SINGLE_TOP.
 * initData sets the title from the tools string and relies on mTvTitle already being bound.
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
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.BaseActivity;

public class ToolsActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    private String TAG = "TestActivity";

    public static void launch(Context context) {
        Intent intent = new Intent(context, ToolsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_tools;
    }

    @Override
    protected void initData() {
        // mTvTitle must be bound before this runs, or setText throws a NullPointerException.
        mTvTitle.setText(getString(R.string.tools));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_tool_loan_installment_schema})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_loan_installment_schema:
                // The page address is fixed, and the two empty strings and the 0 are passed
                // unchanged to WebViewActivity.launch.
                WebViewActivity.launch(ToolsActivity.this, "http://app.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema&source=app", "", "", 0);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
