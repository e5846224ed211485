/*
 * Lists the contracts of the given list below one header row, which shows the hit-by and
 * query-status texts set on the adapter. The header takes position 0, so every contract is shifted
 * by one: position 3 shows the bean at index 2. The header texts are read only when the header is
 * bound, so a change made through the setters shows once that row is bound again.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;

import java.util.List;

/**
 * Contracts that an enquiry found for one client, under a header with the enquiry's hit-by and
 * query status.
 */
public class PortfolioClientContractListRvAdapter extends BaseRvAdapter<IPortfolioDetail> {

    /**
     * Separate view types keep header and contract holders apart, so a recycled header holder is
     * never handed a contract.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTRACT = 1;

    /**
     * Both may stay null; the header then shows its labels alone.
     */
    private String hitByAll;
    private String queryStatusAll;

    public PortfolioClientContractListRvAdapter(Context context, List<IPortfolioDetail> list) {
        super(context, list);
    }

    public void setHitByAll(String hitByAll) {
        this.hitByAll = hitByAll;
    }

    public void setQueryStatusAll(String queryStatusAll) {
        this.queryStatusAll = queryStatusAll;
    }

    @Override
    public int getItemCount() {
        // the header is shown only above contracts
        return getListData2().isEmpty() ? 0 : getListData2().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. This holds together only because getItemCount adds the
        // header row only when there are contracts.
        return position == 0 ? TYPE_HEADER : TYPE_CONTRACT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.item_portfolio_client_contract_header, parent, false));
        }
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_portfolio_client_contract_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = getContext();
        // Branches on the holder class rather than the view type. The two agree because
        // onCreateViewHolder picks the class from the type.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // Each line is a localized label followed by a value; a null value is swapped for ""
            // so the line doesn't read "null".
            header.mTvHitBy.setText(context.getString(R.string.tasks1_hit_by) + (hitByAll == null ? "" : hitByAll));
            header.mTvQueryStatus.setText(context.getString(R.string.tasks1_query_status) + (queryStatusAll == null ? "" : queryStatusAll));
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Subtracting 1 undoes the header offset, so position 1 reads index 0.
        IPortfolioDetail detail = getListData2().get(position - 1);
        viewHolder.mTvInstitution.setText(context.getString(R.string.tasks1_institution) + detail.getInstitutionName());
        viewHolder.mTvContract.setText(context.getString(R.string.tasks1_contract) + detail.getContractSn());
        // Amount and currency are joined by one space, e.g. the amount label followed by "1500
        // USD".
        viewHolder.mTvAmount.setText(context.getString(R.string.amount_) + detail.getLoanAmount() + " " + detail.getCurrency());
        viewHolder.mTvStatus.setText(context.getString(R.string.tasks1_status) + detail.getStatus());
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHitBy;
        TextView mTvQueryStatus;

        HeaderViewHolder(View itemView) {
            super(itemView);
            mTvHitBy = itemView.findViewById(R.id.tv_item_portfolio_hit_by);
            mTvQueryStatus = itemView.findViewById(R.id.tv_item_portfolio_query_status);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvInstitution;
        TextView mTvContract;
        TextView mTvAmount;
        TextView mTvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            mTvInstitution = itemView.findViewById(R.id.tv_item_portfolio_contract_institution);
            mTvContract = itemView.findViewById(R.id.tv_item_portfolio_contract_sn);
            mTvAmount = itemView.findViewById(R.id.tv_item_portfolio_contract_amount);
            mTvStatus = itemView.findViewById(R.id.tv_item_portfolio_contract_status);
        }
    }
}
