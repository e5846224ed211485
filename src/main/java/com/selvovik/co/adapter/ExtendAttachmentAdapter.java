/*
 * Supplies ExtendAttachment rows to an AdapterView. Each row shows a title resolved against the
 * attachment's own title list, a type label from ext_type, an amount for non-zero types, and the
 * remark. Row views are recycled with a ViewHolder stored as the convertView tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Rows of the extend attachment list: title, type (file/photo, income, expense), amount and remark.
 */
public class ExtendAttachmentAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ExtendAttachment> mList;

    public ExtendAttachmentAdapter(Context context, List<ExtendAttachment> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_extend_attachment, parent, false);
            holder = new ViewHolder(convertView);
            // The tag is how a reused convertView hands back its holder in the else branch, and
            // every row this adapter inflates gets one.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExtendAttachment attachment = mList.get(position);
        holder.tvTitle.setText(titleOf(attachment));
        holder.tvType.setText(typeOf(attachment.getExt_type()));
        // File/photo entries carry no amount.
        if (attachment.getExt_type() == 0) {
            holder.tvAmount.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may have hidden the amount
            // for a file entry. Any non-zero type, including unknown ones, shows the amount
            // formatted by AppUtil.formatAmountString.
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvAmount.setText(AppUtil.formatAmountString(attachment.getExt_amount()));
        }
        holder.tvRemark.setText(attachment.getRemark());
        return convertView;
    }

    /** The title whose uid is the attachment's title_id, else the id itself. */
    private String titleOf(ExtendAttachment attachment) {
        // A null title list, or no uid match, falls back to the raw title_id. Entries with a null
        // uid are skipped and the first match wins; for title_id "5" and a list holding uid "5",
        // that entry's text is shown.
        if (attachment.getTitle_list() != null) {
            for (ExtendAttachmentTitleListBean bean : attachment.getTitle_list()) {
                if (bean.getUid() != null && bean.getUid().equals(attachment.getTitle_id())) {
                    return bean.getText(mContext);
                }
            }
        }
        return attachment.getTitle_id();
    }

    /** The same order as the type selector of the edit screen. */
    private String typeOf(int extType) {
        switch (extType) {
            case 0:
                return mContext.getString(R.string.file_photo);
            case 1:
                return mContext.getString(R.string.income);
            case 2:
                return mContext.getString(R.string.expense);
            // Types other than 0, 1 and 2 show an empty label.
            default:
                return "";
        }
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvAmount;
        TextView tvRemark;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_item_extend_attachment_title);
            tvType = view.findViewById(R.id.tv_item_extend_attachment_type);
            tvAmount = view.findViewById(R.id.tv_item_extend_attachment_amount);
            tvRemark = view.findViewById(R.id.tv_item_extend_attachment_remark);
        }
    }
}
