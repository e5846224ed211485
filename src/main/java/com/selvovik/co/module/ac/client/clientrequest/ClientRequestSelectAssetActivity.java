/*
 * Lets the user pick assets of a member for a client request and submit the chosen asset ids. The
 * caller starts it for a result with the ids already chosen; initView copies them into
 * mSelectedAssets, which checkbox taps toggle and submit sends. The asset list is fetched on every
 * resume, on the search button and on the keyboard search action, each time filtered by the search
 * box text. A successful submit returns RESULT_OK and closes the screen, while a failure leaves it
 * open.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestSelectAssetActivity extends NetworkBaseActivity {
    @BindView(R.id.et_select_assets_search)
    EditText etSelectAssets;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One presenter serves both the list fetch and the submit call.
     */
    private ClientPresenter clientPresenter = new ClientPresenter();

    private ClientRequestAssetSelectRvAdapter adapter;
    /**
     * Rows shown by the adapter; getAssetSelectList clears and refills it in place.
     */
    private List<IClientRequestAsset> mAssetList;
    private String mMemberId;
    private String mRequestId;
    /**
     * Asset ids that submit sends; starts as a copy of the asset_ids extra, or empty if none was
     * passed.
     */
    private List<String> mSelectedAssets;

    /**
     * The caller gets the result in onActivityResult with request code 1001 and RESULT_OK after a
     * successful submit. SINGLE_TOP keeps a second copy from stacking when this screen is already
     * on top.
     */
    public static void launch(Activity activity,String id,String requestId, ArrayList<String> alreadySelectedAssets){
        Intent intent = new Intent(activity, ClientRequestSelectAssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", id);
        intent.putExtra("request_id", requestId);
        intent.putStringArrayListExtra("asset_ids", alreadySelectedAssets);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_select_asset;
    }

    @Override
    protected void initView() {
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetList = new ArrayList<>();
        mSelectedAssets = new ArrayList<>();
        // The extra may be absent, so it is checked for null before its ids are copied.
        if (getIntent().getStringArrayListExtra("asset_ids") != null) {
            mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));
        }

        bindAdapter();


        etSelectAssets.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
                // The keyboard search action always fetches. IME_NULL fetches only when it comes
                // with a KeyEvent, as from a hardware Enter key; IME_NULL with no event is left
                // unhandled.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    getAssetSelectList();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(ClientRequestSelectAssetActivity.this, mAssetList, mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(ClientRequestSelectAssetActivity.this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(ClientRequestSelectAssetActivity.this, 1));
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a row, not its checkbox, opens that asset's detail for the current
                // request and member.
                ClientRequestAssetsDetailActivity.launch(ClientRequestSelectAssetActivity.this, mRequestId, mAssetList.get(position).getAssetId(), mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // A checkbox tap toggles the asset id in the adapter's selection and then in
                // mSelectedAssets, which is the list submit uses.
                if (adapter.getSelectedAssets().contains(mAssetList.get(position).getAssetId())) {
                    adapter.getSelectedAssets().remove(mAssetList.get(position).getAssetId());
                } else {
                    adapter.getSelectedAssets().add(mAssetList.get(position).getAssetId());
                }
                if (mSelectedAssets.contains(mAssetList.get(position).getAssetId())) {
                    mSelectedAssets.remove(mAssetList.get(position).getAssetId());
                } else {
                    mSelectedAssets.add(mAssetList.get(position).getAssetId());
                }

            }
        });
        rvAssetSelectList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs on each return to this screen, including from the asset detail screen, and keeps
        // the current search text.
        getAssetSelectList();
        super.onResume();
    }

    private void getAssetSelectList() {
        String searchContent = "";
        // An empty search box sends an empty search string.
        if (etSelectAssets.getText().toString().length() > 0) {
            searchContent = etSelectAssets.getText().toString() ;
        }
        clientPresenter.getRequestAssetSelectList(mMemberId, searchContent, new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> list) {
                // Old rows are cleared before the result is checked, so an empty or null result
                // shows the no-data text over an empty list.
                mAssetList.clear();
                if (list != null && list.size() > 0) {
                    rvAssetSelectList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    mAssetList.addAll(list);
                } else {
                    rvAssetSelectList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Loading and failure handling go to the base activity's shared handlers.
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                ClientRequestSelectAssetActivity.this.onFailed(errorCode, error);
            }
        });
    }

    private void submit() {
        // Sends mSelectedAssets as it stands, which may be empty.
        clientPresenter.submitAssetSelectResult(mRequestId, mSelectedAssets, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestSelectAssetActivity.this, "Success");
                // RESULT_OK is set before finish so the caller's onActivityResult receives it.
                ClientRequestSelectAssetActivity.this.setResult(RESULT_OK);
                ClientRequestSelectAssetActivity.this.finish();
            }

            @Override
            public void onShowing() {
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                ClientRequestSelectAssetActivity.this.onFailed(errorCode, error);
            }
        });
    }



    @OnClick({R.id.btn_submit, R.id.btn_back, R.id.iv_select_assets_search_btn})
    public void onViewClicked(View view) {
        // Submit, back and the search icon all go through this one handler, told apart by view id.
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.iv_select_assets_search_btn:
                getAssetSelectList();
                break;
        }
    }
}
