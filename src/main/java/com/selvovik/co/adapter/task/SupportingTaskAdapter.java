/*
 * Binds a list of supporting-task records into rows. Each row shows client and contract text
 * fields and a nested three-column grid of that record's task types. Callers feed data through
 * setData, addData and removeData, and each of these refreshes the whole list. The listener stored
 * by setOnClickListener is handed to every nested grid adapter when a row binds, so it should be
 * set before rows appear. Tapping a row's display name opens a web page built from the record's
 * detail path plus the current user's id and token.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SupportingTaskAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Starts as an empty mutable list so addData and getItemCount work before any setData call.
     * After setData it is the caller's own list object, so later addData and removeData change
     * that same list.
     */
    List<SupportingTaskListBean.Data> dataList = new ArrayList<>();

    ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> taskTypeClickListener;

    public SupportingTaskAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> listener) {
        taskTypeClickListener = listener;
    }

    /**
     * listData must not be null, because getItemCount calls size() on it and addData appends to
     * it. The reference is kept as given, not copied.
     */
    public void setData(List<SupportingTaskListBean.Data> listData) {
        this.dataList = listData;
        notifyDataSetChanged();

    }

    public void addData(List<SupportingTaskListBean.Data> listData) {
        dataList.addAll(listData);
        notifyDataSetChanged();

    }

    /**
     * Empties the current list in place, which also empties a list that was passed in through
     * setData.
     */
    public void removeData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_supporting_task, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The branch code view is hidden when the code is null or empty and shown otherwise; its
        // text is set a few lines below.
        viewHolder.tvListBranchCode.setVisibility(TextUtils.isEmpty(dataList.get(position).getList_branch_code()) ? View.GONE :View.VISIBLE );
        viewHolder.tvDisplayName.setText(TextUtils.isEmpty(dataList.get(position).getDisplay_name()) ? "": dataList.get(position).getDisplay_name());
        viewHolder.tvPhoneID.setText(context.getString(R.string.phone_colon) + (TextUtils.isEmpty(dataList.get(position).getPhone_id()) ? "" : dataList.get(position).getPhone_id()));
        viewHolder.tvListBranchCode.setText(TextUtils.isEmpty(dataList.get(position).getList_branch_code()) ? "" : dataList.get(position).getList_branch_code());

        viewHolder.tvContractSn.setText(TextUtils.isEmpty(dataList.get(position).getContract_sn()) ? "" : dataList.get(position).getContract_sn());
        // Currency and balance are joined with no empty check, so currency "USD" and balance
        // "120.50" give the label text followed by "USD 120.50", and a null value shows as the
        // text null.
        viewHolder.tvSettlementBalance.setText(context.getString(R.string.settlement_balance_) + dataList.get(position).getCurrency() + " " + dataList.get(position).getSettlement_balance());

        viewHolder.tvPrimaryCo.setText(context.getString(R.string.primary_co_) + (TextUtils.isEmpty(dataList.get(position).getPrimary_user_code_name()) ? "" : dataList.get(position).getPrimary_user_code_name()));
        viewHolder.tvSupportStaff.setText(context.getString(R.string.support_staff_) + (TextUtils.isEmpty(dataList.get(position).getTo_user_code_name()) ? "" : dataList.get(position).getTo_user_code_name()));

        viewHolder.tvSupportExpire.setText(!TextUtils.isEmpty(dataList.get(position).getDate_end()) ? dataList.get(position).getDate_end() :  "");


        // A new grid manager and adapter are created on every bind, so a recycled row never keeps
        // the previous record's task types. Items fill three per row, top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewHolder.crvTaskTypeList.setLayoutManager(layoutManager);

        TaskTypeListAdapter taskTypeListAdapter = new TaskTypeListAdapter(context);
        viewHolder.crvTaskTypeList.setAdapter(taskTypeListAdapter);
        // Passes whichever listener is stored at bind time. Rows bound before a later
        // setOnClickListener call keep the old listener until they are bound again.
        taskTypeListAdapter.setOnClickListener(taskTypeClickListener);

        taskTypeListAdapter.setData(dataList.get(position).getTask_type_list());


        // The position is captured when the row binds. The page opens only when the record's
        // detail path is non-empty, and officer_id and token query values are appended from the
        // current user held by GlobalModel.
        viewHolder.tvDisplayName.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(dataList.get(position).getClient_detail_url())) {
                WebViewActivity.launch(context, "https://backend.example/" + dataList.get(position).getClient_detail_url() + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the views of one item_supporting_task row. ButterKnife fills the annotated fields from
     * itemView in the constructor, so every bound id must exist in that layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_display_name)
        TextView tvDisplayName;

        @BindView(R.id.tv_phone)
        TextView tvPhoneID;

        @BindView(R.id.tv_list_branch_code)
        TextView tvListBranchCode;
        @BindView(R.id.tv_contract_sn)
        TextView tvContractSn;

        @BindView(R.id.tv_settlement_balance)
        TextView tvSettlementBalance;

        @BindView(R.id.tv_primary_co)
        TextView tvPrimaryCo;

        @BindView(R.id.tv_support_staff)
        TextView tvSupportStaff;

        @BindView(R.id.tv_support_expire)
        TextView tvSupportExpire;

        @BindView(R.id.crv_task_type_list)
        CustomRecyclerView crvTaskTypeList;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
