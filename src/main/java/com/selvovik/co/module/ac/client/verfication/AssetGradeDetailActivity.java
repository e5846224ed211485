/*
 * Displays one asset grade passed in the intent. initView looks up the title, name and description
 * views. initData, which BaseActivity runs after it, fills them, so the fields are set before they
 * are used.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.module.base.BaseActivity;

/**
 * Shows one asset grade: its name and its description.
 */
public class AssetGradeDetailActivity extends BaseActivity {

    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvDescription;

    /**
     * With SINGLE_TOP, a launch while this screen is already on top goes to that screen rather
     * than stacking a new one. The grade is a Serializable extra under "gradeBean".
     */
    public static void launch(Context context, AssetsGradeBean gradeBean) {
        Intent intent = new Intent(context, AssetGradeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("gradeBean", gradeBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_grade_detail;
    }

    @Override
    protected void initView() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvName = findViewById(R.id.tv_asset_grade_detail_name);
        mTvDescription = findViewById(R.id.tv_asset_grade_detail_description);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.assets_grade));
        AssetsGradeBean gradeBean = (AssetsGradeBean) getIntent().getSerializableExtra("gradeBean");
        // With no grade in the intent, only the title is set and the name and description keep
        // what the layout gives them.
        if (gradeBean != null) {
            mTvName.setText(gradeBean.getText(this));
            mTvDescription.setText(gradeBean.getDescription());
        }
    }
}
