/*
 * Shows slave loan product rows in one of two modes, chosen by isEdit when a holder is created.
 * Edit mode gives a product selector and a credit EditText; otherwise the row is read-only with
 * two text views. In edit mode the holder writes back into the list's LoanSlaveProductBean
 * objects: typing in the credit field calls setCredit, and picking a product calls
 * setMember_category_id with the selector's value. The caller therefore reads edited values from
 * the same bean list. onBindViewHolder chooses its binding by the holder's class rather than by
 * isEdit.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class LoanSlaveProductRvAdapter extends BaseRvAdapter<LoanSlaveProductBean> {

    private String TAG = "LoanSlaveProductRvAdapter";
    /**
     * Read in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    private boolean isEdit = true;


    public LoanSlaveProductRvAdapter(Context context, List<LoanSlaveProductBean> listData) {
        super(context, listData);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean getIsEdit() {
        return isEdit;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; each holder takes whichever mode is in force
        // when it is created.
        if (getIsEdit()) {
            View view = getLayoutInflater().inflate(R.layout.layout_loan_slave_product_edit_rv_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = getLayoutInflater().inflate(R.layout.layout_loan_slave_product_show_rv_item, parent, false);
            ViewHolder1 viewHolder = new ViewHolder1(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoanSlaveProductBean bean = getListData2().get(position);
        // Dispatching on the holder's class keeps the binding consistent with the layout the
        // holder was inflated from, even if isEdit has changed since.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.mTvLoanSPProduct.setText(bean.getCategory_name());
            viewHolder1.mTvLoanSPCredit.setText(bean.getCredit());
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;

            List<? extends ISelectItem> loanProductBeanList = bean.getLoanProductBeanList();
            // A null product list skips both title and items. An empty list sets the title but no
            // items, since items are set only when the size is above 0.
            if (loanProductBeanList != null) {
                // Passing a zero-length array lets toArray allocate an ISelectItem array of the
                // right size.
                ISelectItem[] items = loanProductBeanList.toArray(new ISelectItem[0]);
                viewHolder.mDownLoanSPProduct.setTitle(getContext().getString(R.string.loan_product));
                if (loanProductBeanList.size()>0)
                viewHolder.mDownLoanSPProduct.setItems(items);
            }
            viewHolder.mDownLoanSPProduct.setText(bean.getCategory_name());

            // setText fires the credit watcher. When the holder has a known position, the watcher
            // writes the trimmed text back to the bean at that position.
            viewHolder.mEditSPCredit.setText(bean.getCredit());
            // The listener captures this bean, so a later product selection writes to the item
            // that was bound at this moment.
            viewHolder.mDownLoanSPProduct.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int selectPos, int productId) {
                    bean.setMember_category_id(viewHolder.mDownLoanSPProduct.getSelectedValue());
                }
            });
        }
    }

    public interface OnRvItemAmountListeners {
        void OnItemIncomeClickListener(String incomeValue);

        void OnItemExpenseClickListener(String expenseValue);

        void OnItemDescriptionClickListener(String description, int mSelectedTextPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_client_request_add_sp_loan_product_item)
        DownSelectEditor mDownLoanSPProduct;
        @BindView(R.id.edit_client_request_sp_add_credit_item)
        EditText mEditSPCredit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every change to the credit field and reads the whole trimmed text. For example,
         * " 5000 " is stored as "5000". Empty text or the literal "null" leaves the bean's
         * previous credit, so clearing the field does not clear the stored value.
         */
        @OnTextChanged(value = R.id.edit_client_request_sp_add_credit_item, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            int pos = getAdapterPosition();
            // Skipped when the holder has no adapter position, such as during removal, since there
            // is no bean to update.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            LoanSlaveProductBean bean = getListData2().get(pos);
            String credit = mEditSPCredit.getText().toString().trim();
            if (!TextUtils.isEmpty(credit) && !"null".equals(credit)) {
                bean.setCredit(credit);
            }
        }

    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_client_request_sp_loan_item)
        TextView mTvLoanSPProduct;
        @BindView(R.id.tv_client_request_sp_credit_item)
        TextView mTvLoanSPCredit;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
