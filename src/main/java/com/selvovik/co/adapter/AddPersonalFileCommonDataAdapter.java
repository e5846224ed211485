/*
 * Shows a list of PersonalFile.InputFieldListBean fields as either a labelled text input or a
 * select row, chosen per position from the field type. In onBindViewHolder, input rows get their
 * label, their value, a transformation method and an enabled state. Each edit is reported to
 * OnCommonDateListener with the row position and the trimmed text. type is set at construction and
 * makes every input read-only when it is 1. Select rows are inflated and bound to their views but
 * receive no data here.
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
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.widget.TransInformation;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.List;

public class AddPersonalFileCommonDataAdapter extends BaseRvAdapter<PersonalFile.InputFieldListBean> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int ADD_ASSET_STRING = 1;
    private final int ADD_ASSET_SELECT = 2;
    private static final String TAG = "AddAssetsCommonDataAdap";
    private OnCommonDateListener mOnCommonDateListener;
    private int type = 0;

    public AddPersonalFileCommonDataAdapter(Context context, List<PersonalFile.InputFieldListBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    public void setOnCommonDateListener(OnCommonDateListener mOnCommonDateListener) {
        this.mOnCommonDateListener = mOnCommonDateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_ASSET_STRING) {
            View view = getLayoutInflater().inflate(R.layout.layout_add_asset_string_item, parent, false);
            return new InputViewHolder(view);
        } else {
            View view = getLayoutInflater().inflate(R.layout.layout_add_asset_select_item, parent, false);
            return new SelectViewHolder(view);
        }

    }

    @Override
    public int getItemCount() {
        return getListData2().size();
    }

    @Override
    public int getItemViewType(int position) {
        String field_type = getListData2().get(position).getField_type();
        // Only the exact value "select" gives a select row; null, empty or any other type falls
        // back to a text input, so "text" gives ADD_ASSET_STRING.
        if (!TextUtils.isEmpty(field_type) && field_type.equals("select")) {
            return ADD_ASSET_SELECT;
        } else {
            return ADD_ASSET_STRING;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonalFile.InputFieldListBean inputFiledListBean = getListData2().get(position);
        // Select rows leave binding here, so their views keep whatever the layout or a previous
        // bind set.
        if (!(holder instanceof InputViewHolder)) {
            return;
        }
        InputViewHolder viewHolder = (InputViewHolder) holder;
        viewHolder.mTvName.setText(inputFiledListBean.getField_label());
        // A field named "field_name" shows its text through TransInformation; every other row
        // resets the method to null so that a recycled holder does not keep it.
        if (inputFiledListBean.getField_name().equals("field_name")) {
            viewHolder.mEtName.setTransformationMethod(new TransInformation());
        } else {
            viewHolder.mEtName.setTransformationMethod(null);
        }
        viewHolder.mTvName.setText(inputFiledListBean.getField_label());
        // A type of 1 disables editing for all input rows; any other value enables it.
        if (type == 1) {
            viewHolder.mEtName.setEnabled(false);
        } else {
            viewHolder.mEtName.setEnabled(true);
        }
        // setText runs last and fires the holder's onTextChanged, so the listener also receives
        // this field's value for the position during binding.
        viewHolder.mEtName.setText(inputFiledListBean.getField_value());
    }

    class InputViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_asset_name)
        TextView mTvName;
        @BindView(R.id.et_add_asset_name)
        EditText mEtName;

        public InputViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnTextChanged(value = R.id.et_add_asset_name,
                callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            // The full trimmed text is reported, not the changed part s.
            if (mOnCommonDateListener != null) {
                mOnCommonDateListener.onInputDateListener(getAdapterPosition(), mEtName.getText().toString().trim());
            }
        }
    }

    class SelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_add_asset_select_type)
        TextView mTvSelectType;
        @BindView(R.id.down_select_type)
        DownSelectEditor downSelectType;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface OnCommonDateListener {
        void onInputDateListener(int position, String string);

        void onSelectDateListener(int position, String string2);
    }

}
