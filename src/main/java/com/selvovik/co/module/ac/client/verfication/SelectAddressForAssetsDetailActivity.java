/*
 * Collects a new address for the asset whose id came in the intent and sends it to the server.
 * Tapping the address opens the province picker. Its AddressSelectEvent leads on to
 * AssetsAddressDetailsActivity, and the AssetsAddressEvent that comes back fills the ids, group,
 * street and house number kept here. submit checks the ids and passes everything to
 * ClientPresenter. The screen is registered with EventBus from initData to onDestroy, so events
 * reach it only in that span.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.event.AssetsAddressEvent;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Changes the address of one asset: the province-to-village picker, then the street, group and
 * house number on AssetsAddressDetailsActivity, then submit.
 */
public class SelectAddressForAssetsDetailActivity extends NetworkBaseActivity {

    private TextView mTvTitle;
    private TextView mTvAddress;

    private String mAssetId;
    /**
     * Ids of the chosen address levels in list order, taken from AssetsAddressEvent; null until
     * the first such event, which submit treats as an unfinished address.
     */
    private List<String> mAddressId;
    /**
     * These start empty rather than null, so the first pass to AssetsAddressDetailsActivity hands
     * over empty texts. Afterwards they hold the last values returned, and picking the address
     * again passes those back in.
     */
    private String mGroup = "";
    private String mStreet = "";
    private String mHouseNo = "";

    public static void launch(Context context, String assetId) {
        Intent intent = new Intent(context, SelectAddressForAssetsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetId", assetId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address_for_assets_detail;
    }

    @Override
    protected void initView() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvAddress = findViewById(R.id.tv_select_address_for_assets_address);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());
        // Results are not read through onActivityResult; this screen learns of them only from the
        // two event handlers below.
        mTvAddress.setOnClickListener(v -> SelectProvinceActivity.launch(this, null));
        findViewById(R.id.btn_select_address_for_assets_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        // Events posted before this point are not received; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mTvTitle.setText(getString(R.string.detailed_address));
        mAssetId = getIntent().getStringExtra("assetId");
    }

    /** The picker reached the village: ask for street, group and house number next. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Forwards the picked ids and names together with the group, street and house number held
        // so far, which are empty on the first pass.
        AssetsAddressDetailsActivity.launch(this, event.getmSelectResultId(), event.getmSelectResultName(), mGroup, mStreet, mHouseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AssetsAddressEvent event) {
        // All four values are replaced together, so a later submit sends exactly what this event
        // carried.
        mAddressId = event.getmAddressId();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    private void submit() {
        // Province, district, commune and village are all needed.
        if (mAddressId == null || mAddressId.size() < 4) {
            ToastUtil.messageToast(this, getString(R.string.please_complete_address));
            return;
        }
        // Only the first four ids are sent, in list order, and any extra entries are ignored.
        // Group, street and house number may be empty strings.
        new ClientPresenter().changeAssetAddress(mAssetId, mAddressId.get(0), mAddressId.get(1), mAddressId.get(2),
                mAddressId.get(3), mGroup, mStreet, mHouseNo, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(SelectAddressForAssetsDetailActivity.this, getString(R.string.success));
                        // The screen closes only on success; on failure the inherited onFailed
                        // gets the code and message, and the form stays open for another try.
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        // The request's showing and hiding hooks are forwarded to this screen's
                        // own onShowing and onHideing.
                        SelectAddressForAssetsDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        SelectAddressForAssetsDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        SelectAddressForAssetsDetailActivity.this.onFailed(code, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from arriving while the screen is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
