/*
 * Shows overdue collection tasks in three tabs, promise, pending and done, with filters, paging
 * and count badges. Switching tab sets type, clears every criterion, then asks the server for that
 * tab's filter options; when they arrive the branch, day-late and multi-select widgets are filled
 * with defaults and page 1 of the list is fetched. The list request reads the widgets, the fields
 * set by the search dialog and keyMap, and its reply appends or replaces rows in mList, which the
 * adapter shares. searchSeq is bumped on every reset and request, so replies to superseded
 * requests are ignored.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueRvAdaper;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DayLateBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.LogAndPayStateBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.SearchOverdueDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class OverdueCheckActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.rv_overdue_checking)
    RecyclerView rvOverdue;
    @BindView(R.id.edit_from)
    TextView editFromDate;
    @BindView(R.id.edit_end)
    TextView editEndDate;
    @BindView(R.id.ll_overdue_date_search)
    LinearLayout llDateSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.dse_branch)
    DownSelectEditor dseBranch;
    @BindView(R.id.dse_day_late)
    DownSelectEditor dseDayLate;
    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor dseFallingDueFullyPaid;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Tab keys: the same strings are stored in type, passed to the adapter and sent as the list
     * request's type, so each tab selects its own server list and filter options.
     */
    public final static String OVERDUE_TYPE_PROMISE = "promise";
    private final static String OVERDUE_TYPE_PENDING = "pending";
    private final static String OVERDUE_TYPE_DONE = "done";

    /**
     * Starts on pending because initView opens that tab; each show*Fragment method assigns it
     * before any request reads it.
     */
    private String type = OVERDUE_TYPE_PENDING;

    /**
     * Query parameters for the list request; an empty string means the criterion is not set, and
     * resetSelectInfo returns all of them to that state.
     */
    private String fromDate = "";
    private String endDate = "";
    private String dayLateType = "";
    private String dayLateStart = "";
    private String dayLateEnd = "";
    private String branchId = "";
    private String clientName = "";
    private String coId = "";
    private String phone = "";
    private String clientCid = "";
    private String contractNo = "";
    private String searchText = "";
    private String dayLateText = "";
    private String logAndPayState = "";

    private ClientPresenter mClientPresenter = new ClientPresenter();
    private OverdueRvAdaper adatper;
    private List<OverdueListBean> mList = new ArrayList<>();
    /**
     * One-based page of the list; load-more raises it before requesting, and a successful reply
     * overwrites it with the page the server reports.
     */
    private int currentPage = 1;

    private List<Branch> branchList = new ArrayList<>();
    private List<CoListBean> coList = new ArrayList<>();

    private SearchOverdueDialog overdueDialog;
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Red count badges on the top-right of each tab label, plus a blue badge on the top-left of
     * the promise label for the promise number; setNotifyNum drives all four.
     */
    private BadgeView notifyViewPromise;
    private BadgeView notifyViewChecking;
    private BadgeView notifyViewDone;
    private BadgeView notifyVieWPromiseNum;
    /**
     * Request generation counter: each list request captures its incremented value and its
     * callbacks act only while it is still the latest, so an older reply cannot mix rows into a
     * newer search.
     */
    private int searchSeq = 0;

    /**
     * Stores the dialog's criteria and starts again at page 1. The branch is also pushed into the
     * branch widget because getCheckingData reads the branch from that widget, not from the field.
     */
    SearchOverdueDialog.SearchDialogListener searchListener = new SearchOverdueDialog.SearchDialogListener() {
        @Override
        public void onResult(String branchId, String coId, String clientName, String phone, String clientCid, String contractNo, String dayLateType, String dayLateStart, String dayLateEnd) {
            OverdueCheckActivity.this.dayLateType = dayLateType;
            OverdueCheckActivity.this.dayLateStart = dayLateStart;
            OverdueCheckActivity.this.dayLateEnd = dayLateEnd;
            OverdueCheckActivity.this.branchId = branchId;
            dseBranch.setDefaultValue(branchId, false);
            OverdueCheckActivity.this.clientName = clientName;
            OverdueCheckActivity.this.coId = coId;
            OverdueCheckActivity.this.phone = phone;
            OverdueCheckActivity.this.clientCid = clientCid;
            OverdueCheckActivity.this.contractNo = contractNo;
            currentPage = 1;
            getCheckingData();
        }
    };

    /**
     * Comparison operators offered for the day-late criterion in the search dialog; filled once by
     * generateSearchData.
     */
    private List<DownSelectBean> dayLateTypeList = new ArrayList<>();
    /**
     * Multi-select values keyed by filter name; only "falling_due" is written, holding a
     * comma-joined value string that getLogAndPayStateData turns into the request's JSON array.
     */
    private HashMap<String, String> keyMap = new HashMap<>();

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top reuses it
     * instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OverdueCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_check;
    }


    /**
     * Order matters here: initAdapter must run before showCheckingFragment, because the reset
     * inside it calls the adapter, and generateSearchData fills the operator list before the
     * search dialog can be built from it.
     */
    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.overdue_add_log);
        tvTopbarRight.setText(R.string.search);

        if (notifyViewPromise == null) {
            notifyViewPromise = new BadgeView(this, tvPromise);
            notifyViewPromise.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewPromise.setBadgeBackgroundColor(Color.RED);

        }
        if (notifyViewChecking == null) {
            notifyViewChecking = new BadgeView(this, tvChecking);
            notifyViewChecking.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewChecking.setBadgeBackgroundColor(Color.RED);
        }

        if (notifyViewDone == null) {
            notifyViewDone = new BadgeView(this, tvDone);
            notifyViewDone.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewDone.setBadgeBackgroundColor(Color.RED);
        }

        // A second badge on the same promise label, kept apart from notifyViewPromise so the
        // promise number and the tab count can show at once in opposite corners.
        if (notifyVieWPromiseNum == null) {
            notifyVieWPromiseNum = new BadgeView(this, tvPromise);
            notifyVieWPromiseNum.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
            notifyVieWPromiseNum.setBadgeBackgroundColor(Color.BLUE);
        }

        initAdapter();

        generateSearchData();
        showCheckingFragment();
    }

    /**
     * Wires the list to mList by reference, so every change to mList needs a notifyDataSetChanged
     * to appear.
     */
    private void initAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvOverdue.setLayoutManager(linearLayoutManager);
        rvOverdue.addItemDecoration(new RvItemDecoration(this, 1));
        adatper = new OverdueRvAdaper(this, mList, type);
        rvOverdue.setAdapter(adatper);
        adatper.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The row index maps straight into mList, the same list the adapter draws; the
                // current tab decides where the tap leads, with the detail screen opened in mode 1
                // for pending and 2 for done.
                OverdueListBean bean = mList.get(position);
                if (OVERDUE_TYPE_PENDING.equals(type)) {
                    OverdueDetailActivity.launch(OverdueCheckActivity.this, bean.getTask_id(), 1);
                } else if (OVERDUE_TYPE_PROMISE.equals(type)) {
                    OverduePromiseListActivity.launch(OverdueCheckActivity.this, bean.getTask_id());
                } else if (OVERDUE_TYPE_DONE.equals(type)) {
                    OverdueDetailActivity.launch(OverdueCheckActivity.this, bean.getTask_id(), 2);
                }
            }
        });
        // Paging step: raise the page, then fetch; the criteria are re-read from the widgets, so
        // widget edits made since the last search apply to the next page too.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getCheckingData();
            }
        });
        // Pull-down refresh is off; a fresh page 1 comes only from a tab switch, the search button
        // or the search dialog.
        refreshLayout.setEnableRefresh(false);
    }


    /**
     * The type is set first because the reset, the adapter and both requests read it; the list
     * itself loads only after the filter options arrive.
     */
    private void showCheckingFragment() {
        type = OVERDUE_TYPE_PENDING;
        llDateSearch.setVisibility(View.GONE);
        resetSelectInfo();
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
        adatper.setFallingDueType(OVERDUE_TYPE_PENDING);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence as the pending tab, but the date range row is shown, since only this tab
     * exposes the from and end date fields.
     */
    private void showPromiseFragment() {
        type = OVERDUE_TYPE_PROMISE;
        llDateSearch.setVisibility(View.VISIBLE);
        resetSelectInfo();
        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        adatper.setFallingDueType(OVERDUE_TYPE_PROMISE);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence as the pending tab, with the date row hidden and the done styling.
     */
    private void showDoneFragment() {
        type = OVERDUE_TYPE_DONE;
        llDateSearch.setVisibility(View.GONE);
        resetSelectInfo();
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
        adatper.setFallingDueType(OVERDUE_TYPE_DONE);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Returns every search criterion to empty and paging to page 1. The cleared list is redrawn
     * at once, so no stale row stays on screen.
     */
    private void resetSelectInfo() {
        editFromDate.setText("");
        editEndDate.setText("");
        fromDate = "";
        endDate = "";

        dayLateType = "";
        dayLateStart = "";
        dayLateEnd = "";
        branchId = "";
        clientName = "";
        coId = "";
        phone = "";
        clientCid = "";
        contractNo = "";
        searchText = "";
        dayLateText = "";
        logAndPayState = "";

        currentPage = 1;
        mList.clear();
        // Bumping the counter makes any list reply still in flight fail its seq check, so it can
        // neither refill the cleared list nor roll back the page.
        searchSeq++;
        adatper.notifyDataSetChanged();
        // The multi-select value is refilled from the server defaults when
        // initOverdueFallingDueData succeeds for the new tab.
        keyMap.clear();
    }

    /**
     * Buttons of the top bar, tab labels, date fields, search controls and the jump-to-top and
     * jump-to-end buttons all route through this one handler.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_promise, R.id.tv_checking, R.id.tv_done, R.id.edit_from, R.id.edit_end, R.id.tv_topbar_right, R.id.btn_overdue_search, R.id.btn_back,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            // Picking a date only fills the text field; nothing is fetched until a search or
            // load-more reads the field in getCheckingData. A new dialog is built on each tap.
            case R.id.edit_from:
                fromDialog = new DateSelectDialog(this, false, 0);
                fromDialog.setOnSelectDateComplete((date, lunarDate) -> {
                    String dateStr = DateUtil.format(DateUtil.parse(date));
                    editFromDate.setText(dateStr);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(this, false, 0);
                endDialog.setOnSelectDateComplete((date, lunarDate) -> {
                    String dateStr = DateUtil.format(DateUtil.parse(date));
                    editEndDate.setText(dateStr);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            case R.id.tv_topbar_right:
                searchClient();
                break;
            // Re-queries from page 1 with the current widgets while keeping the criteria set by
            // the search dialog.
            case R.id.btn_overdue_search:
                currentPage = 1;
                getCheckingData();
                break;
            case R.id.btn_back:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                break;
            // Jumps to the last row loaded so far, not the last row on the server.
            case R.id.btn_next:
                linearLayoutManager.scrollToPositionWithOffset(mList.size() - 1, 0);
                break;

        }
    }

    /**
     * Built on first use with the branch, CO and operator lists, then reused on later opens.
     */
    private void searchClient() {
        if (overdueDialog == null) {
            overdueDialog = new SearchOverdueDialog(this, branchList, coList, dayLateTypeList, searchListener);
        }
        overdueDialog.show();
    }

    /**
     * Each entry pairs a localized label with the key sent as dayLateType; calling this again
     * would add duplicates, so it runs only from initView.
     */
    private void generateSearchData() {
        dayLateTypeList.add(new DownSelectBean(getString(R.string.equal), "equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.not_equal), "not_equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.contain), "contain"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.between), "between"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.greater_than), "greater_than"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.greater_than_equal), "greater_than_equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.less_than), "less_than"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.less_than_equal), "less_than_equal"));
    }

    /**
     * Fetched on every tab switch; the CO list feeds the search dialog's CO choices.
     */
    private void getCoList() {

        mClientPresenter.getCoList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> list) {
                // A null or empty reply leaves the previous list in place, so the dialog never
                // loses its choices on an empty answer.
                if (list != null && list.size() > 0) {
                    coList.clear();
                    coList.addAll(list);
                }
            }

            @Override
            public void onShowing() {
                OverdueCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                OverdueCheckActivity.this.onFailed(errCode, message);
            }
        });
    }


    /**
     * Flattens every keyMap value into one JSON array of strings and URL-encodes it. For example
     * keyMap {falling_due: "a,b"} gives ["a","b"], encoded as %5B%22a%22%2C%22b%22%5D; an empty
     * value adds nothing, so an empty map gives %5B%5D.
     */
    public String getLogAndPayStateData() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : keyMap.entrySet()) {
            // A comma marks several selected values in one entry, so each piece becomes its own
            // array element; split drops trailing empty pieces, so "a," yields just "a".
            if (entry.getValue().contains(",")) {
                String[] values = entry.getValue().split(",");
                for (int i = 0; i < values.length; i++) {
                    jsonArray.put(values[i]);
                }
            } else if (!TextUtils.isEmpty(entry.getValue())) {
                jsonArray.put(entry.getValue());
            }
        }
        return URLEncoder.encode(jsonArray.toString());
    }


    /**
     * Loads the filter options for the current tab; its success is what starts the first list
     * fetch, so the list is always requested with the tab's default filters in place.
     */
    private void initOverdueFallingDueData() {
        mClientPresenter.getOverdueFallingDetail("overdue", type, new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                // "ALL" with id "0" is put first and chosen by default, so an unfiltered branch is
                // sent as "0".
                branchList = bean.getBranchList();
                branchList.add(0, new Branch("0", "ALL"));
                ISelectItem[] branches = branchList.toArray(new ISelectItem[0]);
                dseBranch.setItems(branches);
                dseBranch.setDefaultValue("0", false);

                ISelectItem[] dayLateList = bean.getDayLateBeans().toArray(new ISelectItem[0]);
                String currentDelayDay = "";
                dseDayLate.setItems(dayLateList);
                // Every entry with isDefault above zero overwrites the previous one, so the last
                // default wins; with none the selection is set to an empty value.
                for (DayLateBean dayBean : bean.getDayLateBeans()) {
                    if (dayBean.getIsDefault() > 0) {
                        currentDelayDay = dayBean.getValue();
                    }
                }
                dseDayLate.setDefaultValue(currentDelayDay, false);


                // Unlike the day-late list, all defaults are kept here and joined with commas;
                // defaults "a" and "b" give "a,b", and none gives "".
                ISelectItem[] logAndPayStateList = bean.getLogAndPayStateBeans().toArray(new ISelectItem[0]);
                List<String> currentLogAndPayStateArr = new ArrayList<>();
                for (LogAndPayStateBean logBean : bean.getLogAndPayStateBeans()) {
                    if (logBean.getIsDefault() > 0) {
                        currentLogAndPayStateArr.add(logBean.getValue());
                    }
                }
                String currentLogAndPayState = "";
                for (int i = 0; i < currentLogAndPayStateArr.size(); i++) {
                    if (i < currentLogAndPayStateArr.size() - 1) {
                        currentLogAndPayState += currentLogAndPayStateArr.get(i) + ",";
                    } else {
                        currentLogAndPayState += currentLogAndPayStateArr.get(i);
                    }
                }
                // Written before the first list fetch so getLogAndPayStateData sends the defaults
                // even if the user never opens the multi-select.
                keyMap.put("falling_due", currentLogAndPayState);

                dseFallingDueFullyPaid.setTitle(getString(R.string.select));
                dseFallingDueFullyPaid.setItems(logAndPayStateList);
                dseFallingDueFullyPaid.setValueList(currentLogAndPayStateArr);
                // Later selections replace the stored string, which getCheckingData reads on the
                // next search or page.
                dseFallingDueFullyPaid.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String oldValues, String newValues) {
                        keyMap.put("falling_due", newValues);
                    }
                });

                getCheckingData();
            }

            @Override
            public void onShowing() {
                OverdueCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                OverdueCheckActivity.this.onFailed(errCode, message);
            }
        });
    }

    /**
     * Dates, branch, search text and day-late value are read from the widgets on every call, so
     * the widgets decide what is sent; a branch picked in the search dialog is first set on the
     * branch widget. The day-late type and range, client, CO, phone, CID and contract come from
     * the search dialog and stay set until resetSelectInfo clears them.
     */
    private void getCheckingData() {
        // The widgets are the source of truth for these values; the fields only mirror them for
        // the request.
        fromDate = editFromDate.getText().toString();
        endDate = editEndDate.getText().toString();
        branchId = dseBranch.getSelectedValue();
        searchText = TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
        dayLateText = dseDayLate.getSelectedValue();

        logAndPayState = getLogAndPayStateData();
        // Captured by the callbacks below; compared with searchSeq to tell whether this request is
        // still the latest.
        final int seq = ++searchSeq;

        mClientPresenter.getOverdueListWithDate(type, currentPage, fromDate, endDate, dayLateType, dayLateStart, dayLateEnd
                , branchId, clientName, coId, phone, clientCid, contractNo, searchText, dayLateText, logAndPayState, new IHttpBeanCallback<OverdueListWrapper>() {
                    @Override
                    public void onSuccess(OverdueListWrapper bean) {
                        // A newer request or a reset has happened since this one started, so its
                        // rows would belong to another search.
                        if (seq != searchSeq) {
                            return;
                        }
                        // The server's page number replaces the local one; page 1 means a new
                        // result set, so old rows are dropped before adding.
                        currentPage = bean.getCurrentPage();
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        // An empty page leaves the rows unchanged and only shows a toast, so a
                        // load-more past the end keeps what is already listed.
                        if (bean.getOverdueList() == null || bean.getOverdueList().size() <= 0) {
                            ToastUtil.messageToast(OverdueCheckActivity.this, "no more data");
                        } else {
                            mList.addAll(bean.getOverdueList());
                        }
                        adatper.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        setNotifyNum(bean.getNotify(), bean.getPromise_number());
                    }

                    @Override
                    public void onShowing() {
                        OverdueCheckActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueCheckActivity.this.onHideing();
                        // Ends the load-more spinner whether the request succeeded or failed,
                        // since this runs when the loading indicator is hidden.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        // Undoes the load-more increment so the next pull asks for the same page
                        // again: page 3 failing sets it back to 2, and the next load-more requests
                        // 3. Stale requests or page 1 leave it unchanged.
                        if (seq == searchSeq && currentPage > 1) {
                            currentPage--;
                        }
                        OverdueCheckActivity.this.onFailed(errCode, message);
                    }
                });
    }


    /**
     * All three tab badges are hidden first, then only the current tab's badge is shown, so a
     * count never lingers on a tab it does not belong to. Non-empty inputs are parsed with
     * Integer.parseInt, so they are expected to be decimal integers.
     */
    private void setNotifyNum(String num, String promise_number) {

        notifyViewDone.hide();
        notifyViewPromise.hide();
        notifyViewChecking.hide();

        // A count of zero or an empty string leaves the tab badge hidden.
        if (!TextUtils.isEmpty(num) && Integer.parseInt(num) != 0) {
            // Counts above 9999 show "..." instead, so 12000 displays "..." while 9999 displays as
            // is.
            if (Integer.parseInt(num) > 9999) {
                num = "...";
            }
            if (OVERDUE_TYPE_PENDING.equals(type)) {
                notifyViewChecking.show();
                notifyViewChecking.setText(num);
            } else if (OVERDUE_TYPE_PROMISE.equals(type)) {
                notifyViewPromise.show();
                notifyViewPromise.setText(num);
            } else if (OVERDUE_TYPE_DONE.equals(type)) {
                notifyViewDone.show();
                notifyViewDone.setText(num);
            }
        }
        // The promise number badge is independent of the selected tab: it is shown on the promise
        // label whenever the value is non-zero and hidden otherwise.
        if (!TextUtils.isEmpty(promise_number) && Integer.parseInt(promise_number) != 0) {
            notifyVieWPromiseNum.show();
            notifyVieWPromiseNum.setText(promise_number);
        } else {
            notifyVieWPromiseNum.hide();
        }
    }
}
