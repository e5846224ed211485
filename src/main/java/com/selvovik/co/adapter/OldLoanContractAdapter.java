/*
 * Shows a returning customer's loan contracts, each with contract number, loan category, principal
 * balance with currency, and a checkbox whose state lives in the bean's is_choose flag (1 chosen,
 * otherwise 0). Flags set through the setters decide, per currency, whether a row's checkbox can
 * be used, and a blocked currency also clears its rows' choice during binding. Each checkbox
 * change rebuilds a comma-joined string of chosen uids from the whole list and hands it to the
 * registered listener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

/**
 * <p>
 *      描    述：老客人复购List适配器
 */
public class OldLoanContractAdapter extends BaseRvAdapter<OldLoanContractBean> {
    /**
     * Scratch buffer that getOldLoanContractUid appends to; it must be emptied before each rebuild
     * or earlier uids stay in front.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private OnItemClickCheckboxListener mOnItemClickCheckboxListener;
    private boolean isEnabledCheckbox = true; //是否可点击
    /**
     * USD and KHR rows become usable only once their flag is set true; rows in any other currency
     * are usable whenever isEnabledCheckbox is true.
     */
    private boolean isUSDEnabledCheckbox = false;//是否可以选USD类型
    private boolean isKHREnabledCheckbox = false;//是否可以选KHR类型

    public OldLoanContractAdapter(Context context, List<OldLoanContractBean> list) {
        super(context, list);
    }

    /**
     * 设置复选框的可点击状态
     */
    public void setEnabledCheckbox(boolean enabled) {
        // Unlike the currency setters this does not call notifyDataSetChanged, so rows show the
        // new state only when they are next bound.
        this.isEnabledCheckbox = enabled;
    }

    public void setKHREnabledCheckbox(boolean enabled) {
        this.isKHREnabledCheckbox = enabled;
        notifyDataSetChanged();
    }

    public void setUSDEnabledCheckbox(boolean enabled) {
        this.isUSDEnabledCheckbox = enabled;
        notifyDataSetChanged();
    }

    public void setOnItemClickCheckboxListener(OnItemClickCheckboxListener listener) {
        mOnItemClickCheckboxListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_old_loan_contract_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OldLoanContractBean oldLoanContractBean = getListData2().get(position);
        //贷款类别
        viewHolder.tvName.setText(getContext().getString(R.string.loan_category) + ": " + oldLoanContractBean.getLoan_category_name());
        //余额
        viewHolder.tvBalance.setText(getContext().getString(R.string.balance) + ": " + oldLoanContractBean.getPrincipal_balance() + " " + oldLoanContractBean.getCurrency());
        //单号
        viewHolder.tvSn.setText(oldLoanContractBean.getContract_sn());
        // The master switch wins: when false every row is disabled whatever its currency, and
        // choice flags are left untouched.
        if (isEnabledCheckbox) {
            switch (oldLoanContractBean.getCurrency()) {
                case "USD":
                    viewHolder.checkBox.setEnabled(isUSDEnabledCheckbox);
                    // A blocked currency also drops any earlier choice, so setChecked below shows
                    // the row unchecked and its uid is left out of the string.
                    if (!isUSDEnabledCheckbox) {
                        oldLoanContractBean.setIs_choose(0);
                    }
                    break;
                case "KHR":
                    viewHolder.checkBox.setEnabled(isKHREnabledCheckbox);
                    if (!isKHREnabledCheckbox) {
                        oldLoanContractBean.setIs_choose(0);
                    }
                    break;
                default:
                    viewHolder.checkBox.setEnabled(true);
                    break;
            }

        } else {
            viewHolder.checkBox.setEnabled(false);
        }
        //设置每次点击时候的监听，在监听里面判断，如果选中将此条UID收入，否则移出
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    oldLoanContractBean.setIs_choose(1);
                } else {
                    oldLoanContractBean.setIs_choose(0);
                }
                //清除一下，否则将会保存两份数据
                stringBuffer.delete(0, stringBuffer.length());
                //调用循环，然后设置新的数据
                String uid = getOldLoanContractUid();
                // A listener has to be registered before any checkbox changes, since it is called
                // without a null check.
                mOnItemClickCheckboxListener.clickCheckbox(uid);
            }
        });
        if (oldLoanContractBean.getIs_choose() == 1) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
    }

    /**
     * 遍历list集合 找到需要的UID
     */
    public String getOldLoanContractUid() {
        // Appends ",uid" for each row with is_choose 1, in list order, then strips the leading
        // comma: for chosen uids 5 and 9 the buffer becomes ",5,9" and the result "5,9". With
        // nothing chosen the result is the empty string.
        String mUid = "";
        for (int i = 0; i < getListData2().size(); i++) {
            OldLoanContractBean contractBean = getListData2().get(i);
            if (1 == contractBean.getIs_choose()) {
                stringBuffer.append("," + contractBean.getUid());
                mUid = stringBuffer.toString().replaceFirst(",", "");
            }
        }
        return mUid;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_old_loan_contract_sn)
        TextView tvSn;
        @BindView(R.id.tv_old_loan_contract_name)
        TextView tvName;
        @BindView(R.id.tv_old_loan_contract_balance)
        TextView tvBalance;
        @BindView(R.id.cb_old_loan_contract)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the comma-joined uids of all chosen contracts after each checkbox change.
     */
    public interface OnItemClickCheckboxListener {
        void clickCheckbox(String mUid);
    }
}
