/*
 * Lets the user edit which of a member's assets belong to a client request. The caller passes the
 * member id, the request id and the ids already selected; initData copies them and attaches the
 * adapter. Each onResume reloads the member's selectable assets into the shared list, and checkbox
 * taps toggle ids in mSelectedAssets. Submit sends that list for the request and closes the screen
 * on success, while tapping a row opens that asset's detail screen instead.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsEditActivity extends NetworkBaseActivity {

    /**
     * selected must not be null, because initData adds every element of the asset_ids extra with
     * no null check. With FLAG_ACTIVITY_SINGLE_TOP, launching while this activity is already on
     * top reuses it instead of starting a second copy.
     */
    public static void launch(Context context, String memberId, String requestId, ArrayList<String> selected) {
        Intent intent = new Intent(context, ClientRequestAssetsEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        intent.putStringArrayListExtra("asset_ids", selected);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    /**
     * Both lists are created once in initData and only mutated in place afterwards, since these
     * same objects are handed to the adapter and read by the click handlers.
     */
    private List<IClientRequestAsset> mAssetList;
    private List<String> mSelectedAssets;

    private ClientRequestAssetSelectRvAdapter adapter;
    private ClientPresenter clientPresenter = new ClientPresenter();

    private String mMemberId;
    private String mRequestId;

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.asset_edit);
        // Extras are read under the same keys that launch writes; a missing id comes back as null
        // and is passed on unchanged.
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetList = new ArrayList<>();
        mSelectedAssets = new ArrayList<>();
        // The ids are added into a fresh list, so toggling the selection never changes the
        // ArrayList carried by the intent.
        mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));
        bindAdapter();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after initData and each return from the
        // detail screen; the selection survives these reloads because only mAssetList is refilled.
        getAssetSelectList();
        super.onResume();
    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(this, mAssetList, mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int pos) {
                // A row tap opens the detail screen for the asset at pos; the arguments are passed
                // in the order request id, asset id, member id.
                ClientRequestAssetsDetailActivity.launch(ClientRequestAssetsEditActivity.this, mRequestId, mAssetList.get(pos).getAssetId(), mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int pos) {
                // Toggle: an id already in the adapter's selection is removed, otherwise it is
                // added. Example: with the selection [a1], tapping a1 leaves [] and tapping a2
                // gives [a1, a2]; remove(Object) drops only the first equal id.
                if (adapter.getSelectedAssets().contains(mAssetList.get(pos).getAssetId())) {
                    adapter.getSelectedAssets().remove(mAssetList.get(pos).getAssetId());
                } else {
                    adapter.getSelectedAssets().add(mAssetList.get(pos).getAssetId());
                }
                // The same toggle is applied to mSelectedAssets, which is the list that submit
                // sends.
                if (mSelectedAssets.contains(mAssetList.get(pos).getAssetId())) {
                    mSelectedAssets.remove(mAssetList.get(pos).getAssetId());
                } else {
                    mSelectedAssets.add(mAssetList.get(pos).getAssetId());
                }
            }
        });
        rvAssetSelectList.setAdapter(adapter);
    }

    private void getAssetSelectList() {
        clientPresenter.getRequestAssetSelectList(mMemberId, "", new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> obj) {
                // The list is cleared and refilled in place, then the adapter is told the whole
                // data set changed; an empty result leaves the list empty.
                mAssetList.clear();
                mAssetList.addAll(obj);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // The loading and failure callbacks are forwarded to the base activity's handlers
                // of the same names.
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAssetsEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void submit() {
        // Sends mSelectedAssets as it stands, including ids that came in through the intent even
        // if they are absent from the fetched list.
        clientPresenter.submitAssetSelectResult(mRequestId, mSelectedAssets, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // Only success closes the screen; on failure the activity stays open with the
                // selection intact.
                ToastUtil.messageToastLong(ClientRequestAssetsEditActivity.this, "Success");
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAssetsEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the two bound ids are handled; any other view is ignored.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets_edit;
    }
}
