/*
 * Shows the details of one asset. ButterKnife binds the title, a right-hand top-bar text and text
 * views for name, certificate number and type, address, map, grade, mortgage state, relative and
 * state. initViews fills none of them, and onViewClicked, wired to five ids, returns at once for
 * each of them.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetDetailInformationActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    @BindView(R.id.tv_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_assets_cert_sn)
    TextView tvAssetsCertSn;
    @BindView(R.id.tv_assets_cert_type)
    TextView tvAssetsCertType;
    @BindView(R.id.tv_assets_address)
    TextView tvAssetsAddress;
    @BindView(R.id.tv_assets_google_map)
    TextView tvAssetsGoogleMap;
    @BindView(R.id.tv_assets_grade)
    TextView tvAssetsGrade;
    @BindView(R.id.tv_assets_mortgage_state)
    TextView tvAssetsMortgageState;
    @BindView(R.id.tv_assets_relative)
    TextView tvAssetsRelative;
    @BindView(R.id.tv_assets_file_detail_assets_state)
    TextView tvAssetsFileDetailAssetsState;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_detail_information;
    }

    /**
     * Leaves every bound view showing the text its layout gives it.
     */
    @Override
    protected void initViews() {
    }


    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_assets_address, R.id.tv_assets_google_map, R.id.tv_assets_relative})
    public void onViewClicked(View view) {
        // No click is handled yet
        switch (view.getId()) {
            default:
                return;
        }
    }
}
