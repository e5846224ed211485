/*
 * Shows a paged list of falling-due records split into three tabs: pending, promise and done. The
 * tab, the on-screen filters, a lazily built search dialog and a server-supplied multi-select of
 * log and pay states all feed one search() call, whose results replace or extend a shared list.
 * Switching tabs resets every filter and then fetches that tab's multi-select options before the
 * first search, so each tab starts from server defaults. A sequence counter, bumped on every reset
 * and every search, lets a callback tell whether its response is still current and drop it if not.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.adapter.FallingDueAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.LogAndPayStateBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.FallingDueDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FallingDueActivity extends NetworkBaseActivity {

    /**
     * These three values are passed as the type to the list request, the overdue detail request,
     * the adapter and the detail screen, so they must match what those parts expect.
     */
    public static final String FALLING_DUE_TYPE_PENDING = "pending";
    public static final String FALLING_DUE_TYPE_PROMISE = "promise";
    public static final String FALLING_DUE_TYPE_DONE = "done";


    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_done)
    TextView tvDone;

    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.view_done)
    View viewDone;

    @BindView(R.id.rv_falling_due_checking)
    RecyclerView rvChecking;

    @BindView(R.id.cb_falling_due_date)
    CheckBox cbDate;
    @BindView(R.id.ll_falling_due_due_days)
    LinearLayout llDueDays;
    @BindView(R.id.ll_falling_due_from_end_date)
    LinearLayout llFromEndDays;

    @BindView(R.id.tv_falling_due_pro_log_due)
    DownSelectEditor selectProLogDue;
    @BindView(R.id.et_falling_due_due_days)
    EditText etDueDays;
    @BindView(R.id.tv_falling_due_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_falling_due_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_falling_due_last_repayment_behavior)
    DownSelectEditor selectLastRepaymentBehavior;

    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor dseFallingDueFullyPaid;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Kept for the life of the activity and used for every list request; the ClientPresenter calls
     * below create a new presenter each time instead.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    private FallingDueAdapter adapter;
    /**
     * One-based page index. A new search sets it to 1, load-more adds one, and each successful
     * response overwrites it with the page the server reports.
     */
    private int currentPage = 1;
    /**
     * Identifies the newest request. Any response whose captured value no longer equals this is
     * ignored, so a slow reply from an older search or an earlier tab cannot overwrite the list.
     */
    private int searchSeq = 0;
    private final static int countPerPage = 15;
    /**
     * Owned here but shared by reference with the adapter, so it is cleared and filled in place,
     * never reassigned, and notifyDataSetChanged follows each change.
     */
    private List<FallingDueBean> mList = new ArrayList<>();
    /**
     * Filled by getCoList and given to the search dialog when that dialog is first built.
     */
    private List<CoListBean> coList = new ArrayList<>();
    private String type = FALLING_DUE_TYPE_PENDING;
    private String preLogDue = "";
    private String dueDay = "";
    private String fromDate = "";
    private String endDate = "";
    private String lastRepaymentBehavior = "";
    private String creditScoreType = "";
    private String creditScoreStart = "";
    private String creditScoreEnd = "";
    private String availeSettlement = "";
    private String branchId = "";
    private String clientName = "";
    private String coId = "";
    private String phone = "";
    private String clientCid = "";
    private String contractNo = "";
    private String searchText = "";
    private String logAndPayState = "";
    /**
     * Maps a filter key to a comma-joined string of selected values. Only the "falling_due" key is
     * written here, and getLogAndPayStateData turns the map into the request parameter.
     */
    private HashMap<String, String> keyMap = new HashMap<>();
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;

    private List<DownSelectBean> creditScoreList = new ArrayList<>();
    private List<DownSelectBean> availableSettlementList = new ArrayList<>();
    private FallingDueDialog fallingDueDialog;
    private List<DownSelectBean> proLogDueList = new ArrayList<>();
    private List<DownSelectBean> lastRepaymentBehaviorList = new ArrayList<>();

    /**
     * One count badge per tab, plus a separate badge at the promise tab's top-left for the promise
     * number. They are created once in initView and shown or hidden by setNotifyNum.
     */
    private BadgeView notifyViewPromise;
    private BadgeView notifyViewChecking;
    private BadgeView notifyViewDone;
    private BadgeView notifyVieWPromiseNum;

    public static void launch(Context from) {
        Intent intent = new Intent(from, FallingDueActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top of its task reuses that
        // instance instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.falling_due_add_log);
        tvTopbarRight.setText(R.string.search);

        // The null checks create each badge only once, even if initView runs again on the same
        // instance.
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
        if (notifyVieWPromiseNum == null) {
            notifyVieWPromiseNum = new BadgeView(this, tvPromise);
            notifyVieWPromiseNum.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
            notifyVieWPromiseNum.setBadgeBackgroundColor(Color.BLUE);
        }

        // The option lists must be filled before setItems reads them. generateSearchData appends
        // to the lists without clearing them, so calling it a second time would duplicate every
        // option.
        generateSearchData();
        selectProLogDue.setItems(proLogDueList.toArray(new ISelectItem[0]));
        selectLastRepaymentBehavior.setItems(lastRepaymentBehaviorList.toArray(new ISelectItem[0]));

        // The checkbox switches between a due-days field and a from/end date range. The field that
        // gets hidden is cleared, and because search() reads both fields, only the visible one
        // sends a value.
        cbDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llFromEndDays.setVisibility(View.VISIBLE);
                    llDueDays.setVisibility(View.GONE);
                    etDueDays.setText("");
                } else {
                    llFromEndDays.setVisibility(View.GONE);
                    llDueDays.setVisibility(View.VISIBLE);
                    tvFromDate.setText("");
                    tvEndDate.setText("");
                }
            }
        });

        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new FallingDueAdapter(this, mList, this.type);
        rvChecking.setAdapter(adapter);
        // The click reads the current type when it fires, so the detail screen opens with
        // whichever tab is active then.
        adapter.setOnItemClickListener(position -> FallingDueDetailActivity.launch(this, mList.get(position).getUid(), type));


        // Pull-to-refresh is turned off, so load-more is the only gesture. It asks for the next
        // page, and a failed request steps the page back in onFailed.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                search();
            }
        });
        refreshLayout.setEnableRefresh(false);
        // Must come after the adapter is created, because the tab switch calls adapter methods
        // through resetSelectData and setFallingDueType.
        showCheckingFragment();
    }

    /**
     * Every bound click goes through one switch. The top-right search label opens the filter
     * dialog, while the search button runs the on-screen filters from page 1.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_promise, R.id.tv_done, R.id.btn_falling_due_search, R.id.tv_falling_due_from_date, R.id.tv_falling_due_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                showSearchDialog();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            case R.id.btn_falling_due_search:
                currentPage = 1;
                search();
                break;
            case R.id.tv_falling_due_from_date:
                // A new dialog is built on each tap. Parsing the picked date and formatting it
                // again normalises the text that search() later reads from the field.
                fromDialog = new DateSelectDialog(this, false, 0);
                fromDialog.setOnSelectDateComplete((date, time) -> {
                    String dateStr = DateUtil.format(DateUtil.parse(date));
                    tvFromDate.setText(dateStr);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.tv_falling_due_end_date:
                endDialog = new DateSelectDialog(this, false, 0);
                endDialog.setOnSelectDateComplete((date, time) -> {
                    String dateStr = DateUtil.format(DateUtil.parse(date));
                    tvEndDate.setText(dateStr);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
        }
    }

    /**
     * Runs the shared tab switch. The filters are reset first, the tab is highlighted, the adapter
     * gets the new type, and then the options request runs, which starts the first search when it
     * succeeds. The CO list is also reloaded.
     */
    private void showCheckingFragment() {
        this.type = FALLING_DUE_TYPE_PENDING;
        resetSelectData();
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));

        adapter.setFallingDueType(this.type);

        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence as the pending tab, but it sets the promise type and highlights the promise
     * tab.
     */
    private void showPromiseFragment() {
        this.type = FALLING_DUE_TYPE_PROMISE;
        resetSelectData();
        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));

        adapter.setFallingDueType(this.type);

        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence again for the done tab.
     */
    private void showDoneFragment() {
        this.type = FALLING_DUE_TYPE_DONE;
        resetSelectData();
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));


        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));

        adapter.setFallingDueType(this.type);

        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Returns every filter to its starting state. The defaults "1" and "0" match the "include" and
     * "All" entries in generateSearchData. Raising searchSeq here makes any request still running
     * for the old tab stale.
     */
    private void resetSelectData() {
        this.selectProLogDue.setDefaultValue("1");
        this.etDueDays.setText("");
        this.tvFromDate.setText("");
        this.tvEndDate.setText("");
        this.selectLastRepaymentBehavior.setDefaultValue("0");
        this.preLogDue = "1";
        this.dueDay = "";
        this.fromDate = "";
        this.endDate = "";
        this.lastRepaymentBehavior = "0";
        this.creditScoreType = "";
        this.creditScoreStart = "";
        this.creditScoreEnd = "";
        this.availeSettlement = "";
        this.branchId = "";
        this.clientName = "";
        this.coId = "";
        this.phone = "";
        this.clientCid = "";
        this.contractNo = "";
        this.currentPage = 1;
        this.searchText = "";
        this.logAndPayState = "";
        this.mList.clear();
        this.searchSeq++;
        adapter.notifyDataSetChanged();
        // Clearing the map drops the old tab's selection. initOverdueFallingDueData puts the new
        // tab's defaults back before it searches.
        this.keyMap.clear();
    }

    /**
     * Builds a JSON array of every selected value in keyMap, splitting comma-joined entries and
     * skipping empty ones, then URL-encodes the result. For example, {"falling_due": "a,b"}
     * becomes ["a","b"] before encoding, and an empty map gives [].
     */
    public String getLogAndPayStateData() {
        JSONArray logAndPayStateArray = new JSONArray();
        Iterator iterator = keyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            // Splitting on commas puts each selection in as its own array element instead of one
            // joined string.
            if (((String) entry.getValue()).contains(",")) {
                String preCheckBox = (String) entry.getValue();
                String[] preStrs = preCheckBox.split(",");
                for (int i = 0; i < preStrs.length; i++) {
                    logAndPayStateArray.put(preStrs[i]);
                }
            } else {

                if (!TextUtils.isEmpty((String) entry.getValue())) {
                    logAndPayStateArray.put((String) entry.getValue());
                }
            }
        }
        return URLEncoder.encode(logAndPayStateArray.toString());

    }

    /**
     * Asks the server for this tab's log and pay state options and loads them into the
     * multi-select. The items marked as defaults become the starting selection, and search() runs
     * only after this succeeds. If the request fails, no search is made for the tab.
     */
    private void initOverdueFallingDueData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getOverdueFallingDetail("falling_due", type, new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                ISelectItem[] logAndPayStateItems = bean.getLogAndPayStateBeans().toArray(new ISelectItem[]{});
                List<String> logAndPayStateList = new ArrayList<>();
                for (LogAndPayStateBean logAndPayStateBean : bean.getLogAndPayStateBeans()) {
                    // Any isDefault above zero counts as preselected.
                    if (logAndPayStateBean.getIsDefault() > 0) {
                        logAndPayStateList.add(logAndPayStateBean.getValue());
                    }
                }
                // Joins the default values with commas and no trailing comma; for example, "x" and
                // "y" become "x,y". This is the same format getLogAndPayStateData splits.
                String selectedStrFallingDue = "";
                for (int j = 0; j < logAndPayStateList.size(); j++) {
                    if (j < logAndPayStateList.size() - 1) {
                        selectedStrFallingDue +=logAndPayStateList.get(j) + ",";
                    } else {
                        selectedStrFallingDue += logAndPayStateList.get(j);
                    }

                }
                keyMap.put("falling_due", selectedStrFallingDue);
                dseFallingDueFullyPaid.setTitle(getString(R.string.select));
                dseFallingDueFullyPaid.setItems(logAndPayStateItems);
                dseFallingDueFullyPaid.setValueList(logAndPayStateList);
                // Later changes in the multi-select write their joined string back under the same
                // key, so the next search uses what the user picked.
                dseFallingDueFullyPaid.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String key, String selectedStr) {
                        keyMap.put("falling_due", selectedStr);
                    }
                });
                search();
            }

            @Override
            public void onShowing() {
                FallingDueActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FallingDueActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Reads the on-screen filters into fields and adds the dialog filters saved by searchListener.
     * It requests the page held in currentPage and keeps this request's sequence number so the
     * callbacks can tell whether it is still current.
     */
    public void search() {
        //cbDate选中：0     未选中：1
        String preBucketDate = cbDate.isChecked() ? "0" : "1";
        this.preLogDue = this.selectProLogDue.getSelectedValue();
        this.dueDay = this.etDueDays.getText().toString();
        //Due Date开始时间
        this.fromDate = this.tvFromDate.getText().toString();
        //Due Date结束时间
        this.endDate = this.tvEndDate.getText().toString();
        //最后一次还款情况
        this.lastRepaymentBehavior = this.selectLastRepaymentBehavior.getSelectedValue();

        // Both branches yield the same text, so this is the field's content or an empty string.
        this.searchText=(TextUtils.isEmpty(this.etSearch.getText().toString())) ? "" : this.etSearch.getText().toString();

        this.logAndPayState = getLogAndPayStateData();
        // Increments the counter before capturing it, so this request becomes the newest one and
        // any earlier request goes stale.
        final int seq = ++searchSeq;

        mPresenter.getFallingDueList(type, preLogDue,
                preBucketDate, dueDay, fromDate, endDate,
                creditScoreType, creditScoreStart, creditScoreEnd,
                lastRepaymentBehavior, availeSettlement,
                branchId, clientName, coId, phone, clientCid, contractNo,
                searchText, logAndPayState,
                currentPage,
                countPerPage,
                new IHttpBeanCallback<FallingDueListWrapper>() {

                    @Override
                    public void onSuccess(FallingDueListWrapper bean) {
                        // A newer search or a tab reset has begun since this request was sent, so
                        // this response is dropped.
                        if (seq != searchSeq) {
                            return;
                        }
                        // The server's page number decides whether to replace or append. Page 1
                        // clears the list first, and later pages add to the end.
                        currentPage = bean.getCurrentPage();
                        if (currentPage == 1) {
                            FallingDueActivity.this.mList.clear();
                        }
                        if (bean.getFallingDueBeans() != null && bean.getFallingDueBeans().size() > 0) {
                            FallingDueActivity.this.mList.addAll(bean.getFallingDueBeans());
                        } else {
                            // An empty or null page keeps the items already shown and only shows
                            // the toast. The empty-state text is based on the whole list, not on
                            // this page.
                            ToastUtil.messageToast(FallingDueActivity.this, "no more data");
                        }
                        adapter.notifyDataSetChanged();
                        if (FallingDueActivity.this.mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        // The badges are updated on every current response, including empty pages.
                        setNotifyNum(bean.getNotify(), bean.getPromise_number());
                    }

                    @Override
                    public void onShowing() {
                        FallingDueActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueActivity.this.onHideing();
                        // Ends the load-more animation whether or not the response was used.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Puts back the increment from load-more, so the next scroll asks for the
                        // same page again. A stale failure or a failure on page 1 leaves the
                        // counter alone.
                        if (seq == searchSeq && currentPage > 1) {
                            currentPage--;
                        }
                        FallingDueActivity.this.onFailed(code, msg);
                    }
                });
    }


    /**
     * First hides all three tab badges, then shows only the active tab's badge when num is
     * non-empty and not zero. Counts above 9999 show as "..."; for example, "12000" shows "..."
     * and "42" shows "42".
     */
    private void setNotifyNum(String num, String pro_num) {
        notifyViewDone.hide();
        notifyViewPromise.hide();
        notifyViewChecking.hide();
        if (!TextUtils.isEmpty(num) && Integer.parseInt(num) != 0) {
            if (Integer.parseInt(num) > 9999) {
                num = "...";
            }
            if (FALLING_DUE_TYPE_PENDING.equals(type)) {
                notifyViewChecking.show();
                notifyViewChecking.setText(num);
            } else if (FALLING_DUE_TYPE_PROMISE.equals(type)) {
                notifyViewPromise.show();
                notifyViewPromise.setText(num);
            } else if (FALLING_DUE_TYPE_DONE.equals(type)) {
                notifyViewDone.show();
                notifyViewDone.setText(num);
            }
        }

        // The promise count uses its own top-left badge. It is not hidden above, so it is
        // shown or updated here when pro_num is non-zero and hidden otherwise.
        if (!TextUtils.isEmpty(pro_num) && Integer.parseInt(pro_num) != 0) {
            notifyVieWPromiseNum.show();
            notifyVieWPromiseNum.setText(pro_num);
        } else {
            notifyVieWPromiseNum.hide();
        }
    }

    /**
     * Fills the fixed option lists. The credit score entries carry comparison keys that go to the
     * request unchanged. The settlement and include/exclude lists both use "1" and "2", but in
     * separate lists, and the last repayment choices use 0 to 3, with 0 meaning All.
     */
    private void generateSearchData() {
        DownSelectBean equal = new DownSelectBean(getString(R.string.equal), "equal");
        creditScoreList.add(equal);
        DownSelectBean notEqual = new DownSelectBean(getString(R.string.not_equal), "not_equal");
        creditScoreList.add(notEqual);
        DownSelectBean contain = new DownSelectBean(getString(R.string.contain), "contain");
        creditScoreList.add(contain);
        DownSelectBean between = new DownSelectBean(getString(R.string.between), "between");
        creditScoreList.add(between);
        DownSelectBean greater = new DownSelectBean(getString(R.string.greater_than), "greater_than");
        creditScoreList.add(greater);
        DownSelectBean greaterEqual = new DownSelectBean(getString(R.string.greater_than_equal), "greater_than_equal");
        creditScoreList.add(greaterEqual);
        DownSelectBean less = new DownSelectBean(getString(R.string.less_than), "less_than");
        creditScoreList.add(less);
        DownSelectBean lessEqual = new DownSelectBean(getString(R.string.less_than_equal), "less_than_equal");
        creditScoreList.add(lessEqual);

        DownSelectBean adequateSettlementBalance = new DownSelectBean(getString(R.string.adequate_settlement_balance), "1");
        availableSettlementList.add(adequateSettlementBalance);
        DownSelectBean inadequateSettlementBalance = new DownSelectBean(getString(R.string.inadequate_settlement_balance), "2");
        availableSettlementList.add(inadequateSettlementBalance);
        DownSelectBean includeBalance = new DownSelectBean(getString(R.string.include), "1");
        proLogDueList.add(includeBalance);

        DownSelectBean excludeBalance = new DownSelectBean(getString(R.string.exclude), "2");
        proLogDueList.add(excludeBalance);
        DownSelectBean ALl = new DownSelectBean("All", "0");
        lastRepaymentBehaviorList.add(ALl);
        DownSelectBean bad = new DownSelectBean("Bad", "1");
        lastRepaymentBehaviorList.add(bad);
        DownSelectBean good = new DownSelectBean("Good", "2");
        lastRepaymentBehaviorList.add(good);
        DownSelectBean noLate = new DownSelectBean("No Late", "3");
        lastRepaymentBehaviorList.add(noLate);
    }

    /**
     * Reloads the CO list each time the tab changes. The list is cleared and refilled in place, so
     * the reference given to the search dialog stays the same object. A failure is reported
     * through the shared failure handler.
     */
    private void getCoList() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getCoList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> list) {
                coList.clear();
                if (list != null && list.size() > 0) {
                    coList.addAll(list);
                }
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                FallingDueActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * The dialog is built once, on first use, with the option lists and the CO list as they are at
     * that moment. Later calls show that same instance.
     */
    private void showSearchDialog() {
        if (fallingDueDialog == null) {
            fallingDueDialog = new FallingDueDialog(this, creditScoreList, availableSettlementList, coList, searchListener);
        }
        fallingDueDialog.show();
    }


    /**
     * Receives the ten dialog filters, stores them in the fields that search() sends, and starts a
     * new search from page 1. The on-screen filters are read fresh inside search().
     */
    FallingDueDialog.FallingDueSearchDialogListener searchListener = new FallingDueDialog.FallingDueSearchDialogListener() {
        @Override
        public void onResult(String creditScoreType,
                             String creditScoreStart,
                             String creditScoreEnd,
                             String availeSettlement,
                             String branchId,
                             String clientName,
                             String coId,
                             String phone,
                             String clientCid,
                             String contractNo
        ) {
            currentPage = 1;
            FallingDueActivity.this.creditScoreType = creditScoreType;
            FallingDueActivity.this.creditScoreStart = creditScoreStart;
            FallingDueActivity.this.creditScoreEnd = creditScoreEnd;
            FallingDueActivity.this.availeSettlement = availeSettlement;
            FallingDueActivity.this.branchId = branchId;
            FallingDueActivity.this.clientName = clientName;
            FallingDueActivity.this.coId = coId;
            FallingDueActivity.this.phone = phone;
            FallingDueActivity.this.clientCid = clientCid;
            FallingDueActivity.this.contractNo = contractNo;

            search();
        }
    };
}
