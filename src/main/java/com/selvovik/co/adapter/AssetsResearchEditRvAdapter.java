/*
 * Turns a list of research items into editable rows and writes the typed text back into the items,
 * so the list keeps the values while rows are recycled. Each view holder owns one TextWatcher.
 * Bind detaches it, loads the item's stored text and reattaches it. The watcher then writes every
 * edit to the item at the holder's current position and forwards it to the screen's listener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;

import java.util.List;

/**
 * Research rows of an asset: each row's label and an editor for its value. Typing stores the text
 * in the row (setEdit) and reports it with the row position.
 */
public class AssetsResearchEditRvAdapter extends BaseRvAdapter<IndustryInfo> {

    public interface OnRvItemAmountListeners {
        /**
         * Called after each change with the row's full current text and its position.
         */
        void OnItemDescriptionClickListener(String amount, int position);
    }

    private OnRvItemAmountListeners mOnRvItemAmountListeners;

    public AssetsResearchEditRvAdapter(Context context, List<IndustryInfo> list) {
        super(context, list);
    }

    public void setmOnRvItemAmountListeners(OnRvItemAmountListeners listeners) {
        mOnRvItemAmountListeners = listeners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_research_edit_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IndustryInfo info = getListData2().get(position);
        viewHolder.mTvName.setText(info.getName());
        // The watcher is off while the stored value is put back, so a rebind reports nothing.
        viewHolder.mEditValue.removeTextChangedListener(viewHolder.mWatcher);
        viewHolder.mEditValue.setText(info.getEdit());
        viewHolder.mEditValue.addTextChangedListener(viewHolder.mWatcher);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        EditText mEditValue;
        /**
         * One watcher per holder, kept in a field, so the remove and add in bind always refer to
         * the same object and watchers never pile up on a recycled EditText.
         */
        final TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read at edit time, not captured at bind, so a recycled holder
                // writes to the item it now shows.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String value = s.toString();
                // Each change stores the whole text. Typing "12" into row 3 calls setEdit("1") and
                // then setEdit("12"), and the listener gets ("1", 3) and then ("12", 3).
                getListData2().get(position).setEdit(value);
                if (mOnRvItemAmountListeners != null) {
                    mOnRvItemAmountListeners.OnItemDescriptionClickListener(value, position);
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_assets_research_edit_name);
            mEditValue = itemView.findViewById(R.id.edit_assets_research_edit_value);
        }
    }
}
