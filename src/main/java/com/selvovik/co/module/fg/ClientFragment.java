/*
 * Shows a paged client list that can be searched by login code, CID, phone (country code plus
 * number) or branch. initData creates the presenter, wires the adapter and the refresh listeners,
 * fires the first fetch, then attaches the keyboard search listeners. Every path that changes a
 * filter or the page ends in getData, which sends currentPage and the five filter strings to
 * ClientPresenter. The filter strings, currentPage, isShowLoadingDialog, finishRefreshing and
 * requestSeq are shared between the listeners and the request callback. A sequence number lets
 * only the newest request change the list, the page counter and the busy flag.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientDetailsAdapter;
import com.selvovik.co.adapter.DialogBranchCodeAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ClientItem;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.BranchDialog;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends NetworkBaseFragment implements ISearch {

    @BindView(R.id.ll_client)
    LinearLayout mLlClient;
    @BindView(R.id.ll_search_account)
    LinearLayout mRlSearchAmount;
    @BindView(R.id.ll_search_phone)
    LinearLayout mRlSearchPhone;
    @BindView(R.id.ll_search_cid)
    LinearLayout mRlSearchCid;
    @BindView(R.id.ll_search_branch_code)
    LinearLayout mRlSearchBranchCode;
    @BindView(R.id.edit_search_account)
    EditText mEditAccount;
    @BindView(R.id.tv_search_phone_code)
    TextView mTvCode;
    @BindView(R.id.edit_search_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_search_cid)
    EditText mEditCid;
    @BindView(R.id.tv_search_branch_code)
    TextView mTvBranchCode;
    @BindView(R.id.tv_fg_client_no_context)
    TextView mTvNoContext;
    @BindView(R.id.rv_fg_client)
    RecyclerView rvClient;
    @BindView(R.id.refresh_layout_fg_client)
    SmartRefreshLayout refreshLayout;

    /**
     * Page count from the last accepted response; it stays 0 until the first success, so a
     * load-more before then only closes the footer.
     */
    private int totalPage;
    /**
     * Read by onShowing of the next request. Searches and resume set it true; pull-to-refresh and
     * load-more set it false because they show their own indicators. onShowing resets it after
     * showing the dialog once.
     */
    private boolean isShowLoadingDialog = true;
    private ClientDetailsAdapter mAdapter;
    private List<ClientItem> mClientDetailsList = new ArrayList<>();
    private ClientPresenter mClientPresenter;
    /**
     * The same list object is handed to the adapter, so it is cleared and filled in place and then
     * announced with notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ClientItem> mSearchlsList = new ArrayList<>();


    /**
     * onClick assigns the raw numbers 1 to 4, which must match these values for switchView to pick
     * the right row.
     */
    private final int SEARCH_TYPE_LOGIN_CODE = 1;
    private final int SEARCH_TYPE_CID = 2;
    private final int SEARCH_TYPE_PHONE = 3;
    private final int SEARCH_TYPE_Branch_Code = 4;
    private int searchType = 1;


    public static ClientFragment getInstance() {
        ClientFragment fragment = new ClientFragment();
        return fragment;
    }

    /**
     * False while any request is in flight; item clicks and load-more are refused then, so a
     * position is never looked up in a list that is about to be cleared.
     */
    private boolean finishRefreshing = true;

    /**
     * 1-based page to request. Load-more increments it; searches, refresh and resume reset it to
     * 1; a failed load-more rolls it back.
     */
    private int currentPage = 1;

    /**
     * Bumped by each getData call; callbacks compare their captured value with it to tell whether
     * a newer request has been sent.
     */
    private int requestSeq;


    private CountryDialog mCountryDialog;
    private BranchDialog mBranchDialog;

    /**
     * An empty string means the filter is not applied, so the first fetch sends all five empty.
     * Each search sets its own filter and blanks the others, so after any search at most one
     * filter group is set.
     */
    private String phoneCountry = "", phoneNumber = "", objGuid = "", loginCode = "", branchId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_client;
    }

    @Override
    protected void initData() {
        // The presenter and adapter must exist before getData, because the callback calls
        // mAdapter.notifyDataSetChanged when the response arrives.
        mClientPresenter = new ClientPresenter();
        initAdapter();
        getData();
        initListener();
    }

    private void initListener() {
        // The keyboard search action uses the trimmed account text as loginCode, clears every
        // other filter and reloads page 1 with the dialog; empty text gives an unfiltered fetch.
        mEditAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditAccount);
                    loginCode = account();
                    objGuid = "";
                    phoneCountry = "";
                    phoneNumber = "";
                    branchId = "";
                    currentPage = 1;
                    isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });

        // Same flow as the account search, but the trimmed CID text becomes objGuid.
        mEditCid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditCid);
                    loginCode = "";
                    objGuid = cid();
                    phoneCountry = "";
                    phoneNumber = "";
                    branchId = "";
                    currentPage = 1;
                    isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });

        // A phone search sends both parts: the picked country code without its "+" and the typed
        // number.
        mEditPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditPhone);
                    loginCode = "";
                    objGuid = "";
                    phoneCountry = phoneCode();
                    phoneNumber = phone();
                    branchId = "";
                    currentPage = 1;
                    isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs after a branch is picked. branchId has already been set by the caller and is kept,
     * while the other filters are cleared and page 1 is reloaded with the dialog.
     */
    private void initBranch() {
        loginCode = "";
        objGuid = "";
        phoneCountry = "";
        phoneNumber = "";
        currentPage = 1;
        isShowLoadingDialog = true;
        getData();
    }

    private void initAdapter() {
        rvClient.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClientDetailsAdapter(getActivity(), mSearchlsList);
        rvClient.setAdapter(mAdapter);

        // The tap is ignored while a request is in flight; otherwise the clicked item's uid opens
        // the detail screen.
        mAdapter.setOnItemClickListener(position -> {
            if (finishRefreshing){
                ClientDetailInfoActivity.launch(getActivity(), mSearchlsList.get(position).getUid());
            }
        });
        // Example: currentPage 2 and totalPage 3 fetch page 3; at currentPage 3 the footer is
        // closed without a request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载下一页数据
                if (finishRefreshing && currentPage < totalPage) {
                    isShowLoadingDialog = false;
                    currentPage++;
                    getData();
                } else
                    finishLoadMore();

            }
        });
        // Reloads page 1 with the current filters; onSuccess then clears the list because the
        // request page is 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isShowLoadingDialog = false;
                currentPage = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 1 with the current filters each time the fragment resumes while
        // visible, showing the loading dialog.
        if (isVisible()) {
            isShowLoadingDialog = true;
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The four icons step through the search rows: account icon gives type 2 and shows the branch
     * row; branch icon gives 4 and shows the CID row; CID icon gives 3 and shows the phone row;
     * phone icon gives 1 and shows the account row. The row being left has its text cleared,
     * except the branch row, and no filter is changed or fetched here. The two code labels open
     * pickers.
     */
    @OnClick({R.id.iv_search_account, R.id.iv_search_phone, R.id.iv_search_cid, R.id.tv_search_phone_code,
            R.id.iv_search_branch_code, R.id.tv_search_branch_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_account:
                mEditAccount.setText("");
                searchType = 2;
                switchView();
                break;
            case R.id.iv_search_phone:
                mEditPhone.setText("");
                searchType = 1;
                switchView();
                break;
            case R.id.iv_search_branch_code:
                searchType = 4;
                switchView();
                break;
            case R.id.iv_search_cid:
                mEditCid.setText("");
                searchType = 3;
                switchView();
                break;
            case R.id.tv_search_phone_code:
                selectPhoneCode();
                break;
            case R.id.tv_search_branch_code:
                selectBranchCode();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // Page and sequence are captured when the request is sent, so the callbacks refer to this
        // request even after the fields change.
        final int requestPage = currentPage;
        final int requestNo = ++requestSeq;
        mClientPresenter.getClientHomeList(String.valueOf(currentPage)
                , phoneCountry, phoneNumber, objGuid, loginCode, branchId
                , new IHttpBeanCallback<ClientWrapper>() {
                    @Override
                    public void onSuccess(ClientWrapper clientWrapper) {
                        // Example: a search sends request 3 while load-more request 2 is still
                        // pending; when request 2 answers, 2 != 3 and its data is dropped.
                        if (requestNo != requestSeq) return;
                        totalPage = clientWrapper.getTotalPage();
                        Log.e("TAG", "onSuccess: ================" + totalPage);
                        // Page 1 replaces the list; later pages append to it.
                        if (requestPage == 1) mSearchlsList.clear();
                        if (clientWrapper.getClientList() != null && clientWrapper.getClientList().size() > 0) {
                            mSearchlsList.addAll(clientWrapper.getClientList());
                        } else {
                            // A null or empty page leaves the existing items in place and only
                            // shows the toast.
                            ToastUtil.messageToast(getActivity(), "no more data");
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty-state text is shown only when the list holds nothing after
                        // this response.
                        if (mSearchlsList.size() > 0) {
                            mTvNoContext.setVisibility(View.GONE);
                        } else {
                            mTvNoContext.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onShowing() {
                        finishRefreshing = false;
                        if (isShowLoadingDialog) {
                            ClientFragment.this.onShowing();
                            isShowLoadingDialog = false;
                        }
                    }

                    @Override
                    public void onHideing() {
                        // Only the newest request clears the busy state, so an older request
                        // finishing cannot unlock clicks while a newer one is pending.
                        if (requestNo == requestSeq) finishRefreshing = true;
                        // A requested page above 1 means this request came from load-more, so the
                        // footer is closed. Otherwise the pull-to-refresh header is closed.
                        if (requestPage > 1){
                            finishLoadMore();
                        } else {
                            finishRefresh();
                        }
                        ClientFragment.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Example: load-more raised currentPage to 4 and the request failed, so it
                        // returns to 3 and the next load-more asks for page 4 again. Page 1
                        // requests and stale requests leave the counter alone.
                        if (requestNo == requestSeq && requestPage > 1) currentPage = requestPage - 1;
                        AppUtil.errorHint(getActivity(), code, message, mLlClient);
                    }
                });

    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim();
    }

    @Override
    public String cid() {
        return mEditCid.getText().toString().trim();
    }

    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        return mTvCode.getText().toString().trim().replace("+", "");
    }

    /**
     * The dialog is created on first use and reused. The chosen code only updates the label; it is
     * read at the next phone search and triggers no fetch here.
     */
    private void selectPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String country) {
                    mTvCode.setText(country);
                }
            });
        }
        mCountryDialog.show();
    }

    /**
     * The dialog is created on first use and reused. Picking a branch shows its code, stores its
     * uid as branchId and fetches at once through initBranch.
     */
    private void selectBranchCode() {
        if (mBranchDialog == null) {
            mBranchDialog = new BranchDialog(getActivity());
            mBranchDialog.setOnBranchListener(new DialogBranchCodeAdapter.BranchListener() {
                @Override
                public void BranchCode(Branch branch) {
                    mTvBranchCode.setText(branch.getBranch_code());
                    branchId = branch.getUid();
                    initBranch();
                }
            });
        }
        mBranchDialog.show();
    }

    /**
     * Each search type leaves exactly one row visible: phone shows the phone row, login code the
     * account row, branch code the CID row, and any other value, here only CID, the branch row.
     */
    private void switchView() {
        if (searchType == SEARCH_TYPE_PHONE) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.VISIBLE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        } else if (searchType == SEARCH_TYPE_LOGIN_CODE) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.VISIBLE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        } else if (searchType == SEARCH_TYPE_Branch_Code) {
            mRlSearchCid.setVisibility(View.VISIBLE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        } else {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the load-more footer.
     */
    public void finishLoadMore(){
        refreshLayout.finishLoadMore();
    }

    /**
     * Closes the pull-to-refresh header after a 50 ms delay.
     */
    public void finishRefresh(){
        refreshLayout.finishRefresh(50);
    }

}
