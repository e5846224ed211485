/*
 * Lists CustomDataBean fields, each as a label and an EditText whose edits are written straight
 * back into the bean, so mList itself holds the current input. The constructor keeps the caller's
 * list reference. valueCheck and generateSubmit read that same list: the first rejects any
 * required field left empty, and the second serialises every field's name and value. setOnlyShow
 * disables all inputs by rebinding the whole list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovik.co.R;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * Custom (extra) fields of a contract, log or attachment: a label and an input per field, or the
 * value as text when only shown. generateSubmit gives the entered values as the JSON array that
 * the submit calls send.
 */
public class CustomContractInfoRvAdapter extends RecyclerView.Adapter<CustomContractInfoRvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CustomDataBean> mList;
    /**
     * When true, every bound EditText is disabled, so values are shown but cannot be edited.
     */
    private boolean mOnlyShow;

    public CustomContractInfoRvAdapter(Context context, List<CustomDataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnlyShow(boolean onlyShow) {
        mOnlyShow = onlyShow;
        notifyDataSetChanged();
    }

    /** False when a required field is empty. */
    public boolean valueCheck() {
        for (CustomDataBean bean : mList) {
            // Only is_required 1 counts as required. The first required field whose value is null
            // or "" ends the scan with false, and an empty list passes.
            if (bean.getIs_required() == 1 && TextUtils.isEmpty(bean.getField_value())) {
                return false;
            }
        }
        return true;
    }

    /** [{"field_name": ..., "field_value": ...}, ...] */
    public String generateSubmit() {
        JsonArray array = new JsonArray();
        for (CustomDataBean bean : mList) {
            JsonObject object = new JsonObject();
            object.addProperty("field_name", bean.getField_name());
            // A null value is sent as "" so every object carries both keys; for example, name
            // "color" with no input gives {"field_name":"color","field_value":""}.
            object.addProperty("field_value", bean.getField_value() == null ? "" : bean.getField_value());
            array.add(object);
        }
        return new Gson().toJson(array);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_item_custom_field, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomDataBean bean = mList.get(position);
        // Required fields get " *" appended, so "Income" becomes "Income *".
        holder.tvLabel.setText(bean.getIs_required() == 1 ? bean.getField_label() + " *" : bean.getField_label());
        // The previous bean's watcher must come off before setText. Otherwise setting this row's
        // value would fire it and overwrite the earlier bean with this bean's text.
        if (holder.watcher != null) {
            holder.etValue.removeTextChangedListener(holder.watcher);
        }
        holder.etValue.setText(bean.getField_value());
        holder.etValue.setEnabled(!mOnlyShow);
        // The new watcher captures this row's bean, so typing updates only the field now bound to
        // the holder.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setField_value(s.toString());
            }
        };
        holder.etValue.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        EditText etValue;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_widget_custom_field_label);
            etValue = itemView.findViewById(R.id.et_widget_custom_field_value);
        }
    }
}
