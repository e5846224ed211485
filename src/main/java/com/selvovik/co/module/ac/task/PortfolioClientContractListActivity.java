/*
 * Shows one client's contract list and leads on to adding or viewing a visit result. The launch
 * overloads put the client id, the alert data id and optionally an editable flag into the Intent,
 * and initView reads them back and attaches an adapter built over contractList. Every onResume
 * clears that list and requests it again through TaskPresenter. The success callback refills the
 * list, stores the visit fields and switches the buttons. onViewClicked forwards the stored
 * hitByAll, queryStatusAll and visitId to the next screens, so those values carry data only after
 * a load has succeeded.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientContractListRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class PortfolioClientContractListActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right2)
    ImageButton btnTopbarRight2;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.rv_contact_list)
    RecyclerView rvContactList;
    @BindView(R.id.btn_add_result)
    TextView btnAddResult;
    @BindView(R.id.btn_result_detail)
    TextView btnResultDetail;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;

    /**
     * 功能页面跳转
     * @param context
     */
    public static void launch(Context context, String clientId , String alertDataId){
        // The extra keys "client_id" and "alert_data_id" must match the keys that initView reads.
        Intent intent=new Intent(context,PortfolioClientContractListActivity.class);
        intent.putExtra("client_id",clientId);
        intent.putExtra("alert_data_id",alertDataId);
        context.startActivity(intent);
    }

    /**
     * 功能页面跳转
     * @param context
     */
    public static void launch(Context context, String clientId , String alertDataId,boolean editable){
        // Unlike the other overload, this one sets "editable". initView treats a missing value as
        // true, so only passing false changes behaviour: onSuccess then never makes rlArea
        // visible.
        Intent intent=new Intent(context,PortfolioClientContractListActivity.class);
        intent.putExtra("client_id",clientId);
        intent.putExtra("alert_data_id",alertDataId);
        intent.putExtra("editable",editable);
        context.startActivity(intent);
    }

    private String clientID;
    private String alertDataId;
    private PortfolioClientContractListRvAdapter ptAdapter;
    /**
     * The adapter is built with this list instance, and the code only clears and refills it and
     * then calls notifyDataSetChanged. It never assigns a new list, so the adapter keeps showing
     * this same instance.
     */
    private List<IPortfolioDetail> contractList = new ArrayList<>();
    /**
     * This is 0 until a load succeeds. onSuccess shows the add button when it is 0 and the detail
     * button otherwise.
     */
    private int visitState = 0;
    private boolean editable;

    /**
     * This is 0 until a load succeeds, so a detail click before that would pass the string "0".
     */
    private int visitId = 0;

    /**
     * Both values are null until the first successful load. They are pushed into the adapter and
     * passed on to the add-result screen.
     */
    private String hitByAll;
    private String queryStatusAll;

    @Override
    protected void initView() {

        tvTopbarTitle.setText(R.string.pms_client_detail);

        clientID = getIntent().getStringExtra("client_id");
        alertDataId = getIntent().getStringExtra("alert_data_id");
        // A missing extra defaults to true, so callers of the three-argument launch get the
        // editable screen.
        editable = getIntent().getBooleanExtra("editable",true);


        ptAdapter = new PortfolioClientContractListRvAdapter(this,contractList);
        rvContactList.setLayoutManager(new LinearLayoutManager(this));
        rvContactList.addItemDecoration(new RvItemDecoration(this,1));
        rvContactList.setAdapter(ptAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_client_contract_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the fetch stops stale rows from showing while the request runs. Because
        // this runs on every resume, coming back from a result screen reloads the list.
        contractList.clear();
        ptAdapter.notifyDataSetChanged();
        getContractList();
    }

    private void getContractList(){

        TaskPresenter presenter = new TaskPresenter();
        // The show, hide and failure callbacks forward to the activity's own handlers. Only
        // onSuccess touches the list and the views.
        presenter.getContractList(clientID, alertDataId, new IHttpBeanCallback<PortfolioContact>() {
            @Override
            public void onShowing() {
                PortfolioClientContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientContractListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(PortfolioContact portfolioContact) {
                // Clearing again here keeps the list to this response's rows, even if it was
                // filled after onResume cleared it.
                contractList.clear();
                hitByAll = portfolioContact.getVisitInfo().getHitByAll();
                queryStatusAll = portfolioContact.getVisitInfo().getQueryStatusAll();

                ptAdapter.setHitByAll(hitByAll);
                ptAdapter.setQueryStatusAll(queryStatusAll);

                // A null or empty detail list leaves the list empty. The adapter is still notified
                // below, so the screen shows no rows.
                if(portfolioContact.getDetailList() != null && portfolioContact.getDetailList().size() > 0){
                    contractList.addAll(portfolioContact.getDetailList());
                }
                ptAdapter.notifyDataSetChanged();
                visitId = portfolioContact.getVisitInfo().getCbcVisitId();
                visitState = portfolioContact.getVisitInfo().getVisitState();
                // This only ever shows rlArea and never hides it. A non-editable screen keeps
                // whatever visibility the layout gives it.
                if(editable)
                    rlArea.setVisibility(View.VISIBLE);
                // For example, visitState 2 hides the add button and shows the detail button,
                // while 0 does the reverse.
                if(visitState != 0){
                    btnAddResult.setVisibility(View.GONE);
                    btnResultDetail.setVisibility(View.VISIBLE);
                }
                else{
                    btnResultDetail.setVisibility(View.GONE);
                    btnAddResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    @OnClick({R.id.btn_topbar_left, R.id.btn_add_result,R.id.btn_result_detail})
    public void onViewClicked(View view) {
        // The three ids here are the ones whose listeners the binding class installs.
        switch (view.getId()) {
            case R.id.btn_add_result:
                PortfolioChangeVisitResultActivity.LaunchAdd(this, clientID, alertDataId, hitByAll, queryStatusAll);
                break;
            case R.id.btn_result_detail:
                // Concatenating with "" turns the int into a string, so visitId 57 becomes "57".
                PortfolioVisitDetailActivity.launch(this,visitId + "",alertDataId);
                break;
            case R.id.btn_topbar_left:
                finish();
               break;
        }
    }
}
