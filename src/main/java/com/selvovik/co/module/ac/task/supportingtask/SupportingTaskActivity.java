/*
 * Shows a filterable, paged list of supporting tasks and opens a detail screen for the tapped
 * task. Each onResume fetches the filter options (main branches, branches, task types, statuses)
 * and fills four multi-select editors, preselecting the default types and statuses. It then runs
 * the first search at page 1. search reads the editors' selections and the keyword and requests
 * one page; the result replaces or extends the adapter's rows depending on the page that request
 * asked for. Pull-to-refresh resets pageNo to 1 and load-more increments it, so pageNo is the
 * state that refresh, load-more, search and its callbacks all share. Tapping a row fetches detail
 * parameters and launches the screen that matches the row's type string.
 */
package com.selvovik.co.module.ac.task.supportingtask;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.adapter.task.SupportingTaskAdapter;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.PortfolioClientContractListActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupportingTaskActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.ll_supporting_task_branch)
    LinearLayout llBranch;
    @BindView(R.id.ll_body_supporting_task_main_branch)
    LinearLayout llMainBranch;
    @BindView(R.id.dmse_supporting_task_main_branch)
    DownMultiSelectEditor dmseMainBranch;
    @BindView(R.id.ll_supporting_task_sub_branch)
    LinearLayout llSubBranch;
    @BindView(R.id.tv_supporting_task_sub_branch)
    TextView tvSubBranch;
    @BindView(R.id.dmse_supporting_task_sub_branch)
    DownMultiSelectEditor dmseSubBranch;
    @BindView(R.id.ll_supporting_task_type)
    LinearLayout llTaskType;
    @BindView(R.id.dmse_supporting_task_type)
    DownMultiSelectEditor dmseTaskType;
    @BindView(R.id.ll_supporting_task_status)
    LinearLayout llTaskStatus;
    @BindView(R.id.dmse_supporting_task_status)
    DownMultiSelectEditor dmseTaskStatus;
    @BindView(R.id.tv_total_client)
    TextView tvTotalClient;
    @BindView(R.id.tv_total_acc)
    TextView tvTotalAcc;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_supporting_task)
    RecyclerView rvSupportingTask;
    /**
     * Requests ask for 20 rows each. pageNo is 1-based, and page 1 tells the search callback to
     * replace rows instead of appending them.
     */
    int pageSize=20;
    int pageNo=1;
    /**
     * The option lists are filled in onResume. They are cleared only when the server sends a
     * non-empty replacement, so a null or empty response keeps the previous options.
     */
    List<SupportingTaskSearchItemBean.MainBranchList> mainBranchList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.BranchList> branchList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.TaskTypeList> taskTypeList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.StatusList> statusList = new ArrayList<>();
    SupportingTaskAdapter adapter;
    /**
     * The selected-id lists are overwritten by the editor listeners and again by search(), so the
     * editors' values at request time are what is actually sent.
     */
    List<String> selectedMainBranchIds = new ArrayList<>();
    List<String> selectedBranchIds = new ArrayList<>();
    List<String> selectedStatusIds = new ArrayList<>();
    List<String> selectedTaskTypeIds = new ArrayList<>();
    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top reuses that
     * instance instead of stacking a second copy.
     */
    public static void launch(Context c){
        Intent intent = new Intent(c,SupportingTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        c.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_supporting_task;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.supporting_task);
        dmseMainBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String key, String value) {
                // The editor reports the selection as comma-separated ids, so "3,7" becomes
                // ["3","7"]; an empty value splits to [""], which selects no main branch.
                List<String> sValue = Arrays.asList(value.split(","));
                selectedMainBranchIds = sValue;
                List<SupportingTaskSearchItemBean.MainBranchList> mbl = new ArrayList<>();

                // Keeps the main branches whose uid is in the selection, in the order of
                // mainBranchList; an id listed twice adds the same branch twice.
                for (int i = 0; i < mainBranchList.size(); i++) {
                    for (int l = 0; l < sValue.size(); l++) {
                        if (mainBranchList.get(i).getUid().equals(sValue.get(l))) {
                            mbl.add(mainBranchList.get(i));
                        }
                    }
                }

                // limit sub branches to those under the selected main branches
                List<SupportingTaskSearchItemBean.BranchList> bl = new ArrayList<>();
                for (int i = 0; i < branchList.size(); i++) {
                    for (int l = 0; l < mbl.size(); l++) {
                        if (branchList.get(i).getMain_branch_id().equals(mbl.get(l).getUid())) {
                            bl.add(branchList.get(i));
                        }
                    }
                }
                // If nothing matched, because no main branch is selected or the selected ones have
                // no branches, the editor gets the full branch list instead of an empty one.
                if (bl.size() > 0) {
                    ISelectItem[] selectItems = bl.toArray(new ISelectItem[0]);
                    dmseSubBranch.setItems(selectItems);
                } else {
                    ISelectItem[] selectItems = branchList.toArray(new ISelectItem[0]);
                    dmseSubBranch.setItems(selectItems);
                }
            }
        });
        dmseSubBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String key, String value) {
                // These three listeners only record the split ids, and search() reads the editors
                // again before each request.
                List<String> sValue = Arrays.asList(value.split(","));
                selectedBranchIds = sValue;
            }
        });
        dmseTaskType.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String key, String value) {
                List<String> sValue = Arrays.asList(value.split(","));
                selectedTaskTypeIds = sValue;
            }
        });
        dmseTaskStatus.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String key, String value) {
                List<String> sValue = Arrays.asList(value.split(","));
                selectedStatusIds = sValue;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the search callback replace the current rows rather than append to
                // them.
                pageNo=1;
               search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onFailed steps it back.
                pageNo++;
                search();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSupportingTask.setLayoutManager(layoutManager);
        adapter = new SupportingTaskAdapter(this);
        rvSupportingTask.setAdapter(adapter);
        // A row tap passes the row's type and support id to getSupportingTaskDetailParams, which
        // chooses the detail screen.
        adapter.setOnClickListener(new ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList>() {
            @Override
            public void callback(SupportingTaskListBean.Data.TaskTypeList taskTypeList) {
                getSupportingTaskDetailParams(taskTypeList.getType(),taskTypeList.getSupport_id());
            }
        });
        // The first list is loaded in onResume's callback, after the default task types and
        // statuses are applied.
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground. The options are reloaded, the default task types
        // and statuses are set on the editors again, and the list restarts from page 1.
        super.onResume();
        new TaskPresenter().getSupportingTaskSearchItem(new IHttpBeanCallback<SupportingTaskSearchItemBean>() {
            @Override
            public void onSuccess(SupportingTaskSearchItemBean bean) {
                List<SupportingTaskSearchItemBean.BranchList> branch_list = bean.getBranch_list();
                List<SupportingTaskSearchItemBean.MainBranchList> main_branch_list = bean.getMain_branch_list();
                List<SupportingTaskSearchItemBean.TaskTypeList> task_type_list = bean.getTask_type_list();
                List<SupportingTaskSearchItemBean.StatusList> status_list = bean.getStatus_list();

                // Each list is replaced only when the response carries items for it, so the checks
                // below can rely on the stored lists.
                if (main_branch_list != null && main_branch_list.size() > 0) {
                    mainBranchList.clear();
                    mainBranchList.addAll(main_branch_list);
                }

                if (branch_list != null && branch_list.size() > 0) {
                    branchList.clear();
                    branchList.addAll(branch_list);
                }
                if(task_type_list != null && task_type_list.size() >0){
                    taskTypeList.clear();
                    taskTypeList.addAll(task_type_list);
                }
                if (status_list != null && status_list.size() > 0){
                    statusList.clear();
                    statusList.addAll(status_list);
                }

                // When main branches exist, the branch editor is labelled as a sub branch under
                // them; otherwise the main-branch row is hidden and the label reads plain branch.
                if (mainBranchList.size() > 0) {
                    ISelectItem[] selectItems = mainBranchList.toArray(new ISelectItem[0]);
                    dmseMainBranch.setTitle(getString(R.string.main_branch_));
                    dmseMainBranch.setItems(selectItems);
                    llMainBranch.setVisibility(View.VISIBLE);
                    tvSubBranch.setText(getString(R.string.sub_branch_));
                } else {
                    llMainBranch.setVisibility(View.GONE);
                    tvSubBranch.setText(getString(R.string.branch_));
                }

                if (branchList.size() > 0) {
                    ISelectItem[] selectItems = branchList.toArray(new ISelectItem[0]);
                    dmseSubBranch.setTitle(getString(R.string.sub_branch));
                    dmseSubBranch.setItems(selectItems);
                    llSubBranch.setVisibility(View.VISIBLE);
                } else {
                    llSubBranch.setVisibility(View.GONE);
                }

                // Preselects the task types flagged is_default == 1. For example, types A(1),
                // B(0), C(1) give setValueList ["A","C"].
                if(taskTypeList.size() > 0){
                    List<String> defaultTaskTyoe = new ArrayList<>();
                    for( int i = 0 ;i < taskTypeList.size();i++){
                        if(taskTypeList.get(i).getIs_default() == 1){
                            defaultTaskTyoe.add(taskTypeList.get(i).getValue());
                        }
                    }
                    ISelectItem[] selectItems = taskTypeList.toArray(new ISelectItem[0]);
                    dmseTaskType.setTitle(getString(R.string.task_type));
                    dmseTaskType.setItems(selectItems);
                    dmseTaskType.setValueList(defaultTaskTyoe);
                    llTaskType.setVisibility(View.VISIBLE);
                }else{
                    llTaskType.setVisibility(View.GONE);
                }

                // Statuses get their defaults the same way, from items whose is_default is 1.
                if (statusList.size() >0){
                    List<String> defaultStatus = new ArrayList<>();
                    for (int i = 0; i < statusList.size();i++){
                        if(statusList.get(i).getIs_default() == 1){
                            defaultStatus.add(statusList.get(i).getValue());
                        }
                    }
                    ISelectItem[] selectItems = statusList.toArray(new ISelectItem[0]);
                    dmseTaskStatus.setTitle(getString(R.string.status));
                    dmseTaskStatus.setItems(selectItems);
                    dmseTaskStatus.setValueList(defaultStatus);
                    llTaskStatus.setVisibility(View.VISIBLE);
                }else{
                    llTaskStatus.setVisibility(View.GONE);
                }

                // Hides the whole branch block only when neither branch list has items.
                if (mainBranchList.size() == 0 && branchList.size() == 0) {
                    llBranch.setVisibility(View.GONE);
                }
                // The first page is requested only here, after the defaults above have been
                // applied, so the initial list is already filtered by them.
                pageNo=1;
                search();
            }

            @Override
            public void onShowing() {
               SupportingTaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SupportingTaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                SupportingTaskActivity.this.onFailed(code, message);
            }
        });
    }

    public void search(){
        // Selections are read from the editors at send time, so they also include values set
        // through setValueList, not only changes reported to the listeners.
        selectedMainBranchIds = dmseMainBranch.getValueList();
        selectedBranchIds = dmseSubBranch.getValueList();
        selectedTaskTypeIds = dmseTaskType.getValueList();
        selectedStatusIds = dmseTaskStatus.getValueList();
        // A blank search field is sent as an empty keyword.
        String keyword = "";
        if(!TextUtils.isEmpty(etSearch.getText().toString())){
            keyword = etSearch.getText().toString();
        }
        // The page is captured when the request is sent because pageNo can change before the
        // response arrives, for example when a refresh starts during a load-more.
        final int requestPageNo = pageNo;
        new TaskPresenter().getSupportingTaskList(pageSize, pageNo, selectedMainBranchIds, selectedBranchIds, selectedStatusIds, selectedTaskTypeIds,
                keyword, new IHttpBeanCallback<SupportingTaskListBean>() {
            @Override
            public void onSuccess(SupportingTaskListBean bean) {
                // An empty page 1 clears the list. An empty later page only ends the load-more
                // spinner, and the rows already shown stay.
                if(bean.getData() == null || bean.getData().size() <= 0){
                    if(requestPageNo == 1){
                        adapter.removeData();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    refreshLayout.finishRefresh();
                }else {
                    // Page 1 replaces the adapter's rows and each later page appends to them.
                    if(requestPageNo == 1){
                        refreshLayout.finishRefresh();
                        adapter.setData(bean.getData());
                    }else{
                        refreshLayout.finishLoadMore();
                        adapter.addData(bean.getData());
                    }
                }

                // The totals are updated from every successful response, including empty ones.
                tvTotalClient.setText(bean.getTotal_member());
                tvTotalAcc.setText(bean.getTotal_loan());
            }

            @Override
            public void onShowing() {
                SupportingTaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SupportingTaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                SupportingTaskActivity.this.onFailed(code, message);
                // Undoes the increment from onLoadMore only when this was a load-more and no newer
                // request has moved pageNo. For example, pageNo goes 2→3, the request fails, and
                // pageNo returns to 2, so the next load-more asks for page 3 again. If a refresh
                // has already reset pageNo to 1, it is left alone.
                if(requestPageNo > 1 && pageNo == requestPageNo){
                    pageNo--;
                }
                // Both indicators are stopped because the failure may belong to either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Looks up the ids needed by the detail screen for this support record. type comes from the
     * tapped row and selects the target screen.
     */
    public void getSupportingTaskDetailParams(String type,String supportId){
        new TaskPresenter().getSupportingTaskDetailParams(supportId, new IHttpBeanCallback<SupportingTaskDetailParamsBean>() {
            @Override
            public void onSuccess(SupportingTaskDetailParamsBean bean) {
                // Each case first checks that the ids its screen needs are non-empty, and
                // otherwise shows a toast and opens nothing. A type matching no case does nothing.
                switch (type){
                    case "pms":
                        if(TextUtils.isEmpty(bean.getAlert_data_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"Invalid Alert Data Id");
                            return;
                        }
                        PortfolioClientContractListActivity.launch(SupportingTaskActivity.this,"",bean.getAlert_data_id(),true);
                        break;
                    case "falling_due":
                        if(TextUtils.isEmpty(bean.getScheme_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"Invalid SchemeId Id");
                            return;
                        }
                        // Falling-due details always open with the literal status "pending".
                        FallingDueDetailActivity.launch(SupportingTaskActivity.this,bean.getScheme_id(),"pending");
                        break;
                    case "overdue":
                        if(TextUtils.isEmpty(bean.getTask_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"Invalid Task Id");
                            return;
                        }
                        // The overdue screen is always opened with the fixed argument 1.
                        OverdueDetailActivity.launch(SupportingTaskActivity.this,bean.getTask_id(),1);
                        break;
                    case "write_off":
                        if(TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"Invalid Contract Id");
                            return;
                        }
                        WriteOffDetailActivity.launch(SupportingTaskActivity.this,String.valueOf(bean.getContract_id()),true);
                        break;
                    case "vehicle":
                        // Vehicle tracking needs both the asset id and the contract id, and fails
                        // if either is empty.
                        if(TextUtils.isEmpty(bean.getAsset_id()) || TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"The asset id or contract id does not exist");
                            return;
                        }
                        VehicleTrackingDetailActivity.launch(SupportingTaskActivity.this,bean.getAsset_id(),bean.getContract_id());
                        break;
                    case "write_off_old":
                        if(TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this,"Invalid Contract Id");
                            return;
                        }
                        OldWriteOffDetailActivity.launch(SupportingTaskActivity.this,String.valueOf(bean.getContract_id()),true);
                        break;
                }
            }

            @Override
            public void onShowing() {
                SupportingTaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SupportingTaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                SupportingTaskActivity.this.onFailed(code, message);
            }
        });
    }

    /**
     * Bound to the top-bar left button, which closes the screen, and the search button. A button
     * search restarts at page 1 so the results replace the current list.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_search:
                pageNo=1;
                search();
                break;
        }
    }
}
