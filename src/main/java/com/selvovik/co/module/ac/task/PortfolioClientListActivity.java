/*
 * Lists portfolio clients and opens a client's contract list when a row is tapped. onResume clears
 * the list and reloads all clients through TaskPresenter. The search button instead sends the
 * typed account and the two dates picked in DateSelectDialogs, which are kept in fromDateStr and
 * endDateStr. Both requests replace the contents of the clientList instance that the adapter was
 * built with. A parent row launches the contract list with its own ids, and a sub-row launches it
 * with the sub-item's ids and editable set to false.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class PortfolioClientListActivity extends NetworkBaseActivity {

    @BindView(R.id.rv_client_list)
    RecyclerView rvClientList;
    @BindView(R.id.tv_no_context)
    TextView tvNoContext;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.edit_search_account)
    EditText editSearchAccount;
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;

    private PortfolioClientRvAdapter adapter;

    /**
     * Both loads clear and refill this same instance and never assign a new list, so the adapter
     * built over it stays in step.
     */
    private List<IPortfolioClient> clientList = new ArrayList<>();

    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;

    /**
     * An empty string means no date has been picked, and the search then sends empty strings. The
     * values persist across searches and resumes until a new date is chosen.
     */
    private String fromDateStr = "";
    private String endDateStr = "";

    /**
     * 功能页面跳转
     * @param context
     */
    public static void launch(Context context){
        Intent intent=new Intent(context,PortfolioClientListActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top does not
        // stack a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_client_list;
    }

    @Override
    protected void initView() {

        tvTopbarTitle.setText(R.string.pms_client_list);
        adapter = new PortfolioClientRvAdapter(this,clientList);
        // The positions refer to clientList, so they are valid only while the list matches what
        // the adapter shows.
        adapter.setOnItemClickListener(new PortfolioClientRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parent) {
                // The row's getAlertId is passed in the clientId parameter, and getAlertDataID is
                // passed as the alert data id.
                PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this,
                        clientList.get(parent).getAlertId(),clientList.get(parent).getAlertDataID());
            }

            @Override
            public void onSubItemClick(int parent, int child) {
                // The cast requires each sub-item to be a PortfolioClientListSubItem, or a
                // ClassCastException follows. Passing false keeps the contract screen from
                // revealing its action area.
                PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this,
                        ((PortfolioClientListSubItem) clientList.get(parent).getSubItems().get(child)).getAlterId(),
                        ((PortfolioClientListSubItem) clientList.get(parent).getSubItems().get(child)).getAlterDataId(),
                        false);
            }
        });

        rvClientList.setLayoutManager(new LinearLayoutManager(this));
        rvClientList.addItemDecoration(new RvItemDecoration(this,1));
        rvClientList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from the contract screen, replaces any search results
        // with the full list. The picked dates and the typed account stay as they were.
        clientList.clear();
        adapter.notifyDataSetChanged();
        getClientListData();
    }


    private void getClientListData(){

        TaskPresenter presenter = new TaskPresenter();
        presenter.getPortfolioClientInfoList(new IHttpListCallback<IPortfolioClient>() {
            @Override
            public void onShowing() {
                PortfolioClientListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                clientList.clear();
                // The response replaces the old rows rather than being appended to them.
                clientList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 按账号和日期搜索客户列表
     */
    private void searchClientListData(String searchAcc){

        TaskPresenter presenter = new TaskPresenter();
        // The dates go out in the form that DateUtil.format produced when they were picked, or as
        // empty strings.
        presenter.searchPortfolioClientInfoList(searchAcc,fromDateStr,endDateStr,new IHttpListCallback<IPortfolioClient>() {
            @Override
            public void onShowing() {
                PortfolioClientListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                clientList.clear();
                clientList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }




    @OnClick({R.id.btn_topbar_left, R.id.btn_search, R.id.edit_from, R.id.edit_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_search:
                // The text is trimmed, so "  123 " is sent as "123", and a blank field sends an
                // empty string.
                searchClientListData(editSearchAccount.getText().toString().trim());
                break;
            case R.id.edit_from:
                // Each click builds a new dialog and overwrites the field. The lambda reads the
                // field when a date is chosen, so it dismisses the dialog that was just shown.
                fromDialog = new DateSelectDialog(this,false,0);
                fromDialog.setOnSelectDateComplete((date, extra) -> {
                    // Parsing and then formatting turns the dialog's raw date string into
                    // DateUtil's standard format before it is stored and displayed.
                    String selDate = DateUtil.format(DateUtil.parse(date));
                    fromDateStr = selDate;
                    editFrom.setText(selDate);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                // This mirrors the start-date branch, but writes endDateStr and editEnd instead.
                endDialog = new DateSelectDialog(this,false,0);
                endDialog.setOnSelectDateComplete((date, extra) -> {
                    String selDate = DateUtil.format(DateUtil.parse(date));
                    endDateStr = selDate;
                    editEnd.setText(selDate);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
        }
    }
}
