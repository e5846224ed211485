/*
 * Lists AddBusiness entries as rows showing a business name and formatted income, with an optional
 * trailing row that holds only an add icon. isShowAdd decides whether that extra row exists:
 * getItemCount adds one to the list size, and onBindViewHolder treats the position equal to the
 * list size as the add row. mType is fixed at construction and hides the delete icon when it is
 * BUSINESS_DETAIL. Taps on the add icon go to OnAddOccupationListener and taps on delete go to the
 * base adapter's item click listener, both with the holder's adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class AddBusinessAdapter extends BaseRvAdapter<AddBusiness> {

    private boolean isShowAdd;
    private String mType;
    public static final String BUSINESS_ADD = "add";
    public static final String BUSINESS_DETAIL = "detail";
    private OnAddOccupationListener onAddOccupationListener;

    public AddBusinessAdapter(Context context, List<AddBusiness> list, String type) {
        super(context, list);
        isShowAdd = false;
        this.mType = type;
    }

    /**
     * Changing this does not notify the RecyclerView, so the adapter must be refreshed for the add
     * row to appear or vanish.
     */
    public void setIsShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public void setOnAddOccupationListener(OnAddOccupationListener onAddOccupationListener) {
        this.onAddOccupationListener = onAddOccupationListener;
    }

    /**
     * Example: three businesses with isShowAdd true give a count of 4, and position 3 is the add
     * row.
     */
    @Override
    public int getItemCount() {
        if (isShowAdd) {
            return getListData2().size() + 1;
        } else {
            return getListData2().size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_add_business_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The add row reuses the same layout and only swaps visibility, so both branches set both
        // views; otherwise a recycled holder would keep the other row's state.
        if (isShowAdd && position == getListData2().size()) {
            viewHolder.ivAdd.setVisibility(View.VISIBLE);
            viewHolder.llAddBusiness.setVisibility(View.GONE);
        } else {
            viewHolder.ivAdd.setVisibility(View.GONE);
            viewHolder.llAddBusiness.setVisibility(View.VISIBLE);

            AddBusiness addBusiness = getListData2().get(position);
            if (BUSINESS_DETAIL.equals(mType)) {
                viewHolder.mIvDetele.setVisibility(View.GONE);
            } else {
                viewHolder.mIvDetele.setVisibility(View.VISIBLE);
            }
            viewHolder.mTvName.setText(addBusiness.getBusiness_name());
            viewHolder.mTvAmount.setText(AppUtil.formatAmountString(addBusiness.getBusiness_income()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_add_income_name)
        TextView mTvName;
        @BindView(R.id.tv_add_business_income)
        TextView mTvAmount;
        @BindView(R.id.iv_add_income_delete)
        ImageView mIvDetele;
        @BindView(R.id.ll_add_business)
        LinearLayout llAddBusiness;
        @BindView(R.id.iv_add_business)
        ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.iv_add_income_delete, R.id.iv_add_business})
        public void onClick(View v) {
            // Both icons share this handler and are told apart by id; for the add icon the adapter
            // position equals the list size.
            switch (v.getId()) {
                case R.id.iv_add_business:
                    if (onAddOccupationListener != null) {
                        onAddOccupationListener.onAddOccupationListener(getAdapterPosition());
                    }
                    break;
                case R.id.iv_add_income_delete:
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    public interface OnAddOccupationListener {
        void onAddOccupationListener(int position);
    }
}
