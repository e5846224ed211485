/*
 * Lists the assets attached to a client request and reports the user's choice back to the calling
 * screen through an activity result. launch packs the request id, member id, asset list and
 * display options into the Intent and starts the screen with request code 666. initData reads
 * those extras back, sets which buttons are visible and builds the list adapter. Tapping an asset
 * loads its survey detail through ClientPresenter and opens AssetsFileDetailsActivity, and the
 * submit button sends the request and shows the returned time. The info, images and relative rows,
 * and a RESULT_OK result for request code 1001, each finish this screen with a flag for the
 * caller.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetsRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.SimpleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientRequestEditAssetActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    TextView tvTitle;
    @BindView(R.id.rv_assets_list)
    RecyclerView rvAssetsList;
    @BindView(R.id.tv_real_estate_submit_time)
    TextView tvRealEstateSubmitTime;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.btn_client_request_edit_asset)
    TextView btnClientRequestEditAsset;

    private String mMemberId;
    private String mRequestId;

    private List<IClientRequestAsset> mAssetsList;
    private ClientRequestAssetsRvAdapter adapter;
    private ClientPresenter clientPresenter = new ClientPresenter();
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * A value of 0 hides the edit-asset button and any other value leaves it visible. It is read
     * from the "editable" extra, which defaults to 0.
     */
    private int editable = 0;
    /**
     * Shown as given in tvRealEstateSubmitTime. After a successful submit only the label changes
     * and this field keeps its old value.
     */
    private String lastSubmit2ReTime;


    /**
     * initData overwrites this from the "is_show_submit" extra. Both the field and the extra
     * default to true, so a caller that omits the extra gets the submit button and time label
     * shown.
     */
    private boolean isShowSubmitRealEstate = true;


    /**
     * The cast to Serializable throws ClassCastException if the list class does not implement
     * Serializable. The caller receives this screen's result in its onActivityResult under request
     * code 666.
     */
    public static void launch(Activity activity, int editable, String memberId, String request_id, List<? extends IClientRequestAsset> list, boolean isShowSubmit, String lastSubmitTime) {
        Intent intent = new Intent(activity, ClientRequestEditAssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("editable", editable);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", request_id);
        intent.putExtra("asset_list", (Serializable) list);
        intent.putExtra("is_show_submit", isShowSubmit);
        intent.putExtra("last_submit_time", lastSubmitTime);
        activity.startActivityForResult(intent, 666);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_edit_asset;
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.select_asset);
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        isShowSubmitRealEstate = getIntent().getBooleanExtra("is_show_submit", true);
        lastSubmit2ReTime = getIntent().getStringExtra("last_submit_time");
        mAssetsList = new ArrayList<>();
        // The list extra is optional. Without it mAssetsList stays empty and the adapter shows no
        // rows. Items are added to a fresh ArrayList owned by this activity.
        if (getIntent().getSerializableExtra("asset_list") != null) {
            mAssetsList.addAll(((List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_list")));
        }

        editable = getIntent().getIntExtra("editable", 0);

        if (editable == 0) {
            btnClientRequestEditAsset.setVisibility(View.GONE);
        }

        tvRealEstateSubmitTime.setText(lastSubmit2ReTime);

        // The submit button and the submit time label are always shown or hidden together.
        if (isShowSubmitRealEstate) {
            btnSubmit.setVisibility(View.VISIBLE);
            tvRealEstateSubmitTime.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            tvRealEstateSubmitTime.setVisibility(View.GONE);
        }

        // Must run after mAssetsList is filled, because the adapter is built over this same list
        // instance.
        bindAdapter();
    }

    private void bindAdapter() {
        rvAssetsList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetsList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new ClientRequestAssetsRvAdapter(this, mAssetsList, true);
        // The click position indexes mAssetsList directly, so the adapter's rows must stay in the
        // same order as this list.
        adapter.setOnItemClickListener(position -> {
            getAssetDetail(position);
        });

        rvAssetsList.setAdapter(adapter);
    }

    private void getAssetDetail(int position) {
        // Loading, hiding and failure callbacks go to this activity's own handlers. Only a
        // successful response opens the detail screen, using the asset info converted by
        // changeToVerAllAssetsFile.
        mClientPresenter.getAssetSurveyDetail(mRequestId, mAssetsList.get(position).getAssetId(), new IHttpBeanCallback<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean bean) {
                AssetsFileDetailsActivity.launch(ClientRequestEditAssetActivity.this, mMemberId, 0, bean.getAsset_info().changeToVerAllAssetsFile(), 1, 1, 1);
            }

            @Override
            public void onShowing() {
                ClientRequestEditAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestEditAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestEditAssetActivity.this.onFailed(code, msg);
            }
        });

    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_client_request_asset_info, R.id.ll_client_request_asset_images, R.id.ll_client_request_asset_relative, R.id.btn_submit, R.id.btn_client_request_edit_asset})
    public void onViewClicked(View view) {
        // One empty Intent carries the result. The info, images and relative rows each set a
        // different flag (777, 999, 888) with IsFresh 0, set RESULT_OK and finish, so the caller
        // tells them apart by flag alone. The back button finishes without setting any result.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_client_request_asset_info:
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.ll_client_request_asset_images:
                intent.putExtra("flag", 999);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_client_request_asset_relative:
                intent.putExtra("flag", 888);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.btn_submit:
                ClientPresenter clientPresenter = new ClientPresenter();
                clientPresenter.submitAssetToRealEstate(mRequestId, new IHttpBeanCallback<String>() {
                    @Override
                    public void onSuccess(String time) {
                        Toast.makeText(ClientRequestEditAssetActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                        // On success the label text is replaced with "Submit Time: " followed by
                        // the returned time, and the screen stays open.
                        tvRealEstateSubmitTime.setText(String.format("Submit Time: %s", time));
                    }

                    @Override
                    public void onShowing() {
                        ClientRequestEditAssetActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestEditAssetActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestEditAssetActivity.this.onFailed(code, msg);
                    }
                });
                break;
            case R.id.btn_client_request_edit_asset:
                // Only the ids of the current assets go to the selection screen. The ArrayList
                // cast holds because list was created as an ArrayList.
                List<String> list = new ArrayList<>();
                for (IClientRequestAsset asset : mAssetsList) {
                    list.add(asset.getAssetId());
                }
                ClientRequestSelectAssetActivity.launch(this, mMemberId, mRequestId, (ArrayList<String>) list);


                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 1001 is passed on as flag 666 with IsFresh 1, which
        // finishes this screen as well. Any other result is ignored and the screen stays open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("flag", 666);
            intent.putExtra("IsFresh", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
