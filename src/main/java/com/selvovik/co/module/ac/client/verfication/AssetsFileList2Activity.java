/*
 * Shows a member's assets as an expandable list of groups, each holding asset entries. The list is
 * loaded page by page through the upload-file presenter and filtered by the text in the search
 * box. getDate is the one loader: resume, pull-to-refresh, load-more, search, and a successful
 * delete or state change each set currentPage and the load flags, then call it. Its success
 * callback replaces the list on page 1, or merges later pages into existing groups by asset type,
 * then expands every group. isLoading blocks overlapping requests, and isInitialLoad decides
 * whether the list hides behind the loader; clicks open detail, add, rental or web pages, or
 * confirm and send a delete or state update.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AllAssetsAdapter;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AssetsFileList2Activity extends NetworkBaseActivity {
    private static final String TAG = "AssetsFileList2Activity";

    /**
     * Its text is read as the keyword on every getDate call, so refresh and load-more keep the
     * typed filter even if search was never pressed.
     */
    @BindView(R.id.et_assets_search)
    EditText etSearch;

    @BindView(R.id.rl_assets_file_list)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_main_load)
    TextView mTvLoad;
    @BindView(R.id.pb_main_load)
    ProgressBar mPbLoad;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.refresh_assets_file_list)
    SmartRefreshLayout refreshLayout;

    private ClientPresenter mClientPresenter;
    private UpLoadFilePresenter mUpLoadFilePresenter;

    private PromptDialog mStateOverPromptDialog;
    private PromptDialog mStateUnOverPromptDialog;
    private PromptDialog mDeletePromptDialog;

    /**
     * The adapter is built on this same list object, so edits here show only after
     * notifyDataSetChanged. Group and child positions from the click listeners index straight into
     * it.
     */
    private List<AllAssetsBeam> mList;
    private AllAssetsAdapter mAdapter;

    private String mMemberId;

    /**
     * Page to request next. A successful load overwrites it with the page number the server
     * returns, and a failed load of a later page steps it back by one.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response. Starting at 1 makes load-more finish with no more data
     * until a response reports more pages.
     */
    private int totalPage = 1;
    /**
     * Set true before each request and cleared in onSuccess and onFailed. While true, getDate and
     * resetPaginationAndSearch return at once and load-more only closes its footer.
     */
    private boolean isLoading = false;
    private boolean isSearching = false;
    /**
     * Read only by showLoading, to decide whether the list is hidden while the loader shows.
     */
    private boolean isInitialLoad = true; // 标记是否是首次加载

    /**
     * 打开会员资产列表页
     */
    public static void launch(Context context,
                              String memberId) {
        // A null context returns silently and nothing opens.
        if (context == null) {
            return;
        }

        try {
            Intent intent = new Intent(context, AssetsFileList2Activity.class);
            // With this flag, an instance already at the top of the task is reused instead of a
            // second one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The key must match the one initData reads back with getStringExtra.
            intent.putExtra("memberId", memberId);

            context.startActivity(intent);
        } catch (Exception e) {
            // A failure to start is printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_credit_assets_file_list2;
    }

    @OnClick(R.id.iv_assets_search_btn)
    public void Onclick(View view) {

        int id = view.getId();

        if (id == R.id.iv_assets_search_btn) {
            // 点击搜索按钮，恢复加载更多功能
            resetPaginationAndSearch();
        }
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mClientPresenter = new ClientPresenter();
        mUpLoadFilePresenter = new UpLoadFilePresenter();

        // Null when the page is started without the extra; the value is passed on unchanged to
        // every request and launched page.
        mMemberId = getIntent().getStringExtra("memberId");

        mTvTitle.setText(getString(R.string.assets));

        mAdapter = new AllAssetsAdapter(AssetsFileList2Activity.this, mList);
        expandableLv.setAdapter(mAdapter);

        setListener();

        // Refresh and load-more listeners are set here so they are in place before any load
        // finishes.
        initRefreshLayout();

        // 首次加载显示全局loading
        showInitialLoading();

        // 设置搜索框回车监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the search action, or on an unspecified action that comes with a
                // KeyEvent. Returning true consumes it, so the editor does no default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    // 回车键，触发搜索
                    resetPaginationAndSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs on first show and on every return to this page. currentPage is reset, so the list is
     * reloaded from page 1. Setting isInitialLoad hides the list behind the loader
     * while it loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 重置为首次加载状态
        currentPage = 1;
        isInitialLoad = true;
        isSearching = false;
        getDate();
    }

    /**
     * 初始化刷新和加载更多
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 with the current search text. isInitialLoad is false, so
        // the list stays visible while the loader runs.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            isSearching = false;
            isInitialLoad = false;
            getDate();
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only if the server reported more pages and nothing is
                // loading. While loading the footer just finishes; with no more pages it switches
                // to no-more-data so it stops asking.
                if (isLoading) {
                    refreshLayout.finishLoadMore();
                } else if (currentPage < totalPage) {
                    // The increment happens before the request. onFailed undoes it, and onSuccess
                    // replaces it with the server's page number.
                    currentPage++;
                    isSearching = false;
                    isInitialLoad = false;
                    getDate();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 首次加载时显示全局loading
     */
    private void showInitialLoading() {
        // Hides both the list and the refresh layout, so only the loader shows until hideLoading
        // brings them back.
        mPbLoad.setVisibility(View.VISIBLE);
        mTvLoad.setVisibility(View.VISIBLE);
        mTvLoad.setText(getString(R.string.dialog_loading));
        expandableLv.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        mPbLoad.setVisibility(View.VISIBLE);
        mTvLoad.setVisibility(View.VISIBLE);
        mTvLoad.setText(getString(R.string.dialog_loading));

        // Only an initial load hides the list. For refresh, load-more and search the list stays
        // visible beside the loader.
        if (isInitialLoad) {
            expandableLv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call sets the same visibilities, so it is harmless when both the presenter's hide hook
     * and the result callbacks call it.
     */
    private void hideLoading() {
        mPbLoad.setVisibility(View.GONE);
        mTvLoad.setVisibility(View.GONE);
        expandableLv.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void getDate() {
        // The call is dropped, not queued, so a trigger that arrives during a request never loads.
        if (isLoading) {
            return;
        }

        isLoading = true;
        // An empty box sends an empty keyword.
        String keyword = etSearch.getText().toString();

        // The page number and page size go to the presenter as strings; results come back to the
        // callback below.
        mUpLoadFilePresenter.getAssetsListPage(mMemberId, keyword,
                String.valueOf(currentPage),
                String.valueOf(pageSize),
                new IHttpBeanCallback<AssetListWrapper>() {
                    @Override
                    public void onSuccess(AssetListWrapper bean) {
                        isLoading = false;

                        if (bean != null) {
                            // The page number in the response, not the one requested, decides
                            // below whether the list is replaced or merged. Example: page 3 comes
                            // back with a page total of 5, so it is merged and load-more stays on.
                            currentPage = bean.getPageNumber();
                            totalPage = bean.getPageTotal();

                            if (currentPage == 1) {
                                // Page 1 replaces the whole list. A null or empty response list
                                // leaves the list empty.
                                mList.clear();

                                if (bean.getList() != null && !bean.getList().isEmpty()) {
                                    mList.addAll(bean.getList());
                                }
                            } else {
                                if (bean.getList() != null && !bean.getList().isEmpty()) {
                                    // Each incoming group is matched by a linear scan on asset
                                    // type. On a match its entries are added to the existing
                                    // group; otherwise the group goes at the end. Example: A(3
                                    // items), B(2), then a page with B(2), C(1), gives A(3), B(4),
                                    // C(1).
                                    for (int i = 0; i < bean.getList().size(); i++) {
                                        AllAssetsBeam newItem = bean.getList().get(i);
                                        AllAssetsBeam existingItem = null;

                                        for (AllAssetsBeam item : mList) {
                                            if (item.getAsset_type().equals(newItem.getAsset_type())) {
                                                existingItem = item;
                                                break;
                                            }
                                        }

                                        if (existingItem != null) {
                                            // An incoming group with no entries adds nothing, and
                                            // the existing group keeps its own other fields.
                                            if (newItem.getMember_asset_list() != null && !newItem.getMember_asset_list().isEmpty()) {
                                                if (existingItem.getMember_asset_list() == null) {
                                                    // Creates the list when the existing group has none,
                                                    // so the addAll below always has a list to add to.
                                                    existingItem.setMember_asset_list(new ArrayList<>());
                                                }
                                                existingItem.getMember_asset_list().addAll(newItem.getMember_asset_list());
                                            }
                                        } else {
                                            mList.add(newItem);
                                        }
                                    }
                                }
                            }

                            mAdapter.notifyDataSetChanged();

                            // Every group is expanded after each load, so groups the user
                            // collapsed open again.
                            int groupCount = mAdapter.getGroupCount();
                            if (groupCount > 0) {
                                for (int i = 0; i < groupCount; i++) {
                                    expandableLv.expandGroup(i);
                                }
                            }
                        }

                        // Runs even when the response is null: the loader and footers close while
                        // currentPage and totalPage keep their old values.
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Once the last page is reached, load-more stays disabled until a
                        // load ends before the last page again (resume, refresh or search).
                        if (currentPage >= totalPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onShowing() {
                        // The presenter's show and hide hooks drive this page's loader, not the
                        // activity-wide one used by the other calls.
                        showLoading();
                    }

                    @Override
                    public void onHideing() {
                        hideLoading();
                    }

                    @Override
                    public void onFailed(int errorNo, String strMsg) {
                        isLoading = false;
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. Example: a load from page 2 to 3 fails, so currentPage goes back
                        // to 2; page 1 stays 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        hideLoading();
                        // The error hint is shown against the root layout.
                        AppUtil.errorHint(AssetsFileList2Activity.this, errorNo, strMsg, mRelativeLayout);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 重置分页并执行搜索
     */
    private void resetPaginationAndSearch() {
        // A search started during a request is ignored; the user must search again.
        if (isLoading) {
            return;
        }

        currentPage = 1;
        // totalPage is reset until the response sets it again, so load-more ends with no more data
        // in the meantime.
        totalPage = 1;
        isSearching = true;
        isInitialLoad = false; // 搜索时不是首次加载

        // Turns the footer back on after an earlier load reached the last page.
        refreshLayout.resetNoMoreData();

        getDate();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_topbar_left) {
            finish();
        }
    }

    private void setListener() {
        // The click finds the group by groupPosition and the entry by childPosition in mList. If
        // the group has no entry list, nothing opens. A non-empty grade list picks the launch form
        // that also takes the grades and the entry's grade. Returning true consumes the click.
        expandableLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                AllAssetsBeam assetsBean = mList.get(groupPosition);

                if (assetsBean.getMember_asset_list() != null) {
                    VerAllAssetsFile asset = mList.get(groupPosition).getMember_asset_list().get(childPosition);
                    int is_need_map = mList.get(groupPosition).getIs_need_map();

                    if (mList.get(groupPosition).getAssets_grade_list() != null && !mList.get(groupPosition).getAssets_grade_list().isEmpty()) {
                        List<AssetsGradeBean> assets_grade_list = mList.get(groupPosition).getAssets_grade_list();
                        if (asset != null) {
                            AssetsFileDetailsActivity.launch(AssetsFileList2Activity.this, mMemberId, asset.getAsset_type(), asset, is_need_map, assetsBean.getIs_no_need_value(), assetsBean.getIs_need_evaluate(), assets_grade_list,asset.getGrade());
                        }
                    } else {
                        if (asset != null) {
                            AssetsFileDetailsActivity.launch(AssetsFileList2Activity.this, mMemberId, asset.getAsset_type(), asset, is_need_map, assetsBean.getIs_no_need_value(), assetsBean.getIs_need_evaluate());
                        }
                    }
                }
                return true;
            }
        });
        mAdapter.setOnAllAssetListener(new AllAssetsAdapter.OnAllAssetListener() {
            @Override
            public void onAddAssetListener(int i) {
                AllAssetsBeam assetsBean = mList.get(i);
                // Passes the group object and its index, with an empty string in the third
                // argument.
                AssetsAddActivity.launch(AssetsFileList2Activity.this, mMemberId, "", assetsBean, i);
            }

            @Override
            public void onAssetEvaluateListener(int i, int j) {
                // Entries are looked up by group i and child j in mList, and null entries are
                // ignored.
                VerAllAssetsFile asset = mList.get(i).getMember_asset_list().get(j);
                if (asset != null) {
                    String typeName = mList.get(i).getType_name();
                    itemEvaluate(asset, typeName);
                }
            }

            @Override
            public void onAssetRentalListener(int i, int j) {
                VerAllAssetsFile asset = mList.get(i).getMember_asset_list().get(j);
                if (asset != null) {
                    itemRentals(asset);
                }
            }

            @Override
            public void onAssetDeleteListener(int i, int j) {
                VerAllAssetsFile asset = mList.get(i).getMember_asset_list().get(j);
                if (asset != null) {
                    itemDelete(asset);
                }
            }

            @Override
            public void onAssetStateListener(int i, int j) {
                VerAllAssetsFile asset = mList.get(i).getMember_asset_list().get(j);
                if (asset != null) {
                    itemState(asset);
                }
            }

            @Override
            public void onAssetOtherSameListener(int i, int j) {
                VerAllAssetsFile asset = mList.get(i).getMember_asset_list().get(j);
                if (asset != null) {
                    // Builds a page address by appending the entry's serial number to a fixed
                    // query, then opens it in the web view page with empty titles and 0.
                    String moreUrl = "http://operator.example/microbank/wap_operator/index.php?act=report&op=showSameAssetSnList&asset_sn="+asset.getAsset_sn();

                    WebViewActivity.launch(AssetsFileList2Activity.this
                            , moreUrl
                            , ""
                            , ""
                            , 0);
                }
            }
        });
    }

    private void itemEvaluate(VerAllAssetsFile asset, String typeName) {
    }

    private void itemRentals(VerAllAssetsFile asset) {
        if (asset == null) {
            return;
        }

        // The uid is turned into a string for the request. A null rental opens the new-rental page
        // with the entry; otherwise the edit page opens with the returned rental. Both get the
        // entry's cert id as a string.
        mClientPresenter.getClientAssetsRental("" + asset.getUid(), new IHttpBeanCallback<AssetsRental>() {
            @Override
            public void onSuccess(AssetsRental bean) {
                if (bean == null) {
                    AssetsRentalSubActivity.launch(AssetsFileList2Activity.this, asset, "", String.valueOf(asset.getCert_id()));
                } else {
                    AssetsRentalEditActivity.launch(AssetsFileList2Activity.this, bean, "", String.valueOf(asset.getCert_id()));
                }
            }

            @Override
            public void onShowing() {
                // The rental lookup uses the activity's own onShowing and onHideing, not this
                // list's loader.
                AssetsFileList2Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileList2Activity.this.onHideing();
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                AppUtil.errorHint(AssetsFileList2Activity.this, errorNo, strMsg, mRelativeLayout);
            }
        });
    }

    private void itemDelete(VerAllAssetsFile asset) {
        if (asset == null) {
            return;
        }

        // Only which == 1 sends the delete, and the dialog stays open while it runs; any other
        // button just closes it.
        mDeletePromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int which) {
                if (which == 1) {
                    mUpLoadFilePresenter.deleteMemberAssetsFile("" + asset.getUid(), deleteAssetsCallback);
                } else {
                    mDeletePromptDialog.dismiss();
                }
            }
        });
        mDeletePromptDialog.show();
    }

    /**
     * A single field shared by all deletes. On success it closes the dialog only if it is showing,
     * then shows a toast and reloads page 1 with the list visible. On failure the dialog stays
     * open after the error hint.
     */
    private IHttpEmptyCallback deleteAssetsCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            if (mDeletePromptDialog != null) {
                if (mDeletePromptDialog.isShowing()) {
                    mDeletePromptDialog.dismiss();
                    mDeletePromptDialog = null;
                }
            }
            ToastUtil.messageToast(AssetsFileList2Activity.this, getString(R.string.success));

            currentPage = 1;
            isSearching = false;
            isInitialLoad = false;

            getDate();
        }

        @Override
        public void onShowing() {
            AssetsFileList2Activity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileList2Activity.this.onHideing();
        }

        @Override
        public void onFailed(int errorNo, String strMsg) {
            AppUtil.errorHint(AssetsFileList2Activity.this, errorNo, strMsg, mRelativeLayout);
        }
    };

    private void itemState(VerAllAssetsFile asset) {
        if (asset == null) {
            return;
        }

        // Any state other than -1 and 11 shows the first prompt, whose confirm sends 1. States -1
        // and 11 show the second prompt, whose confirm sends 0.
        if (asset.getAsset_state() != -1 && asset.getAsset_state() != 11) {

            mStateOverPromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.assets_overdue_hint), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    if (which == 1) {
                        mClientPresenter.updateMemberAssetsState("" + asset.getUid(), 1, updateAssetsStateCallback);
                    } else {
                        mStateOverPromptDialog.dismiss();
                    }
                }
            });
            mStateOverPromptDialog.show();
        } else {
            mStateUnOverPromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.assets_un_overdue_hint), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    if (which == 1) {
                        mClientPresenter.updateMemberAssetsState("" + asset.getUid(), 0, updateAssetsStateCallback);
                    } else {
                        mStateUnOverPromptDialog.dismiss();
                    }
                }
            });
            mStateUnOverPromptDialog.show();
        }
    }

    /**
     * One callback serves both directions, so on success it checks and closes whichever of the two
     * dialogs is showing before the toast and reload.
     */
    private IHttpEmptyCallback updateAssetsStateCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            if (mStateOverPromptDialog != null) {
                if (mStateOverPromptDialog.isShowing()) {
                    mStateOverPromptDialog.dismiss();
                    mStateOverPromptDialog = null;
                }
            }

            if (mStateUnOverPromptDialog != null) {
                if (mStateUnOverPromptDialog.isShowing()) {
                    mStateUnOverPromptDialog.dismiss();
                    mStateUnOverPromptDialog = null;
                }
            }

            ToastUtil.messageToast(AssetsFileList2Activity.this, getString(R.string.update_success));

            // Reloads from page 1 so the new state shows; the list stays visible because
            // isInitialLoad is false.
            currentPage = 1;
            isSearching = false;
            isInitialLoad = false;

            getDate();
        }

        @Override
        public void onShowing() {
            AssetsFileList2Activity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileList2Activity.this.onHideing();
        }

        @Override
        public void onFailed(int errorNo, String strMsg) {
            AppUtil.errorHint(AssetsFileList2Activity.this, errorNo, strMsg, mRelativeLayout);
        }
    };
}
