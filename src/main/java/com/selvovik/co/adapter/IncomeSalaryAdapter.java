/*
 * A ListView adapter that shows each IncomeSalary as one row with company, position, relative name
 * and a formatted salary. Row views are recycled, and a ViewHolder stored in each view's tag
 * caches its text views so they are found only once.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Rows of the income salary list: company, position, relative and salary.
 */
public class IncomeSalaryAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept as passed in; callers that change it refresh the list through the adapter's change
     * notification.
     */
    private final List<IncomeSalary> mList;

    public IncomeSalaryAdapter(Context context, List<IncomeSalary> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when rows are added or removed above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is set only on views this adapter inflates, so the cast below holds for any
        // convertView it receives.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_salary, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IncomeSalary salary = mList.get(position);
        holder.tvCompany.setText(salary.getCompany_name());
        holder.tvPosition.setText(salary.getPosition());
        holder.tvRelative.setText(salary.getRelative_name());
        // The salary passes through AppUtil.formatAmountString before display.
        holder.tvSalary.setText(AppUtil.formatAmountString(salary.getSalary()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvCompany;
        TextView tvPosition;
        TextView tvRelative;
        TextView tvSalary;

        ViewHolder(View view) {
            tvCompany = view.findViewById(R.id.tv_item_income_salary_company);
            tvPosition = view.findViewById(R.id.tv_item_income_salary_position);
            tvRelative = view.findViewById(R.id.tv_item_income_salary_relative);
            tvSalary = view.findViewById(R.id.tv_item_income_salary_amount);
        }
    }
}
