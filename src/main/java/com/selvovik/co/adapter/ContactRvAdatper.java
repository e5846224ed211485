/*
 * Shows contracts as rows with amount, phone, overdue days, product, start date, state and a
 * currency label, and opens a contract detail web page in WebViewActivity when a row is tapped.
 * The adapter keeps its own reference to the list, and both binding and clicks read rows through
 * it. The phone row and its view are shown only when the overdue day count parses to a number
 * above zero. The detail URL's query carries the contract id plus the current user's uid and
 * token, read from GlobalModel at click time.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ContactRvAdatper extends BaseRvAdapter {
    private String TAG = "ContactRvAdapter";
    /**
     * The same list object that was handed to the base adapter; rows are read from this field, not
     * through getListData2.
     */
    private List<ContactBean> mListData;

    public ContactRvAdatper(@NonNull Context context, List<ContactBean> listData) {
        super(context, listData);
        this.mListData = listData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = getLayoutInflater().inflate(R.layout.layout_contact_item, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        ContactBean bean = mListData.get(position);
        hodler.mTvAmount.setText(AppUtil.formatAmountString(bean.getAmount()));
        hodler.mTvPhone.setText(bean.getPhone());
        hodler.mTvOverDays.setText(bean.getOverdue_days());
        hodler.mTvProduct.setText(bean.getCategory_name());
        hodler.mTvStartdate.setText(bean.getStart_date());
        hodler.mTvState.setText(bean.getState_des());
        // A currency of "USD" gives "Amount(USD)".
        hodler.mTvAmountTips.setText("Amount(" + bean.getCurrency() + ")");
        //if overday is >0,then the phone and view-phone will show
        if (Integer.parseInt(bean.getOverdue_days()) <= 0) {
            hodler.mLayoutPhone.setVisibility(View.GONE);
            hodler.mViewPhone.setVisibility(View.GONE);
        } else {
            hodler.mLayoutPhone.setVisibility(View.VISIBLE);
            hodler.mViewPhone.setVisibility(View.VISIBLE);
        }


    }

    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_phone_number)
        TextView mTvPhone;
        @BindView(R.id.ll_phone_number)
        LinearLayout mLayoutPhone;
        @BindView(R.id.tv_over_days)
        TextView mTvOverDays;
        @BindView(R.id.view_phone_number)
        View mViewPhone;
        @BindView(R.id.tv_contact_start_date)
        TextView mTvStartdate;
        @BindView(R.id.tv_product)
        TextView mTvProduct;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_amount_tips)
        TextView mTvAmountTips;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, not a single child view.
            view.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // The tapped row's contract id is taken from the adapter's list at the holder's
            // current position.
            String contract_id = mListData.get(getAdapterPosition()).getContract_id();

            WebViewActivity.launch(getContext(), "http://api.example/microbank/wap_operator/index.php?" + urlParameter(contract_id), "", "", 1);
        }

        private String urlParameter(String contract_id) {
            // Builds the query as act=report, op=showContractDetail, contract_id, officer_id from
            // the current user's uid and token from the same user, joined with '&' in that order
            // and without encoding.
            return "act=report&op=showContractDetail&contract_id=" + contract_id + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken();

        }
    }
}
