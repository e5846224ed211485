/*
 * Binds an industry's research items as rows with a label and two editable values, one for the
 * officer and one for the client. Typed text is written back into the IndustryInfo beans through
 * TextWatchers, and edits on rows of type income or expense are also sent to
 * OnRvItemAmountListeners. setResult and setResearchTextSrc fill values from saved JSON. Each bind
 * detaches the holder's previous watchers before setting text and then attaches new ones tied to
 * the current bean.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * The research items of an industry: a label, the officer's value and the client's value. Edits are
 * written back into the IndustryInfo beans; a change of an income or expense row is reported so
 * the screen can total them.
 */
public class IndustryInfoRvAdapter extends BaseRvAdapter<IndustryInfo> {

    /**
     * Only rows with these type strings get a numeric keyboard and report edits.
     */
    private static final String TYPE_INCOME = "income";
    private static final String TYPE_EXPENSE = "expense";

    /**
     * May be null; edits are then saved into the beans but not reported.
     */
    private final OnRvItemAmountListeners mListeners;

    /**
     * Each callback gets the full new text of the edited field, not a difference.
     */
    public interface OnRvItemAmountListeners {
        void OnItemIncomeClickListener(String value);

        void OnItemExpenseClickListener(String value);
    }

    public IndustryInfoRvAdapter(Context context, List<IndustryInfo> list, OnRvItemAmountListeners listeners) {
        super(context, list);
        mListeners = listeners;
    }

    /** The saved officer values (JSON of item key to text) fill the rows that have none. */
    public void setResult(String researchText) {
        // Malformed or null text gives an empty object, and optString returns "" for a missing
        // key. Example: with {"rent":"300"}, a row with key "rent" and an empty value gets "300",
        // while a row already holding "250" keeps it.
        JSONObject json = toJson(researchText);
        for (IndustryInfo info : getListData2()) {
            if (TextUtils.isEmpty(info.getEdit())) {
                info.setEdit(json.optString(info.getKey()));
            }
        }
        // The beans change in place, so the rows are redrawn to show the new values.
        notifyDataSetChanged();
    }

    /** The saved client values, as setResult. */
    public void setResearchTextSrc(String researchTextSrc) {
        JSONObject json = toJson(researchTextSrc);
        for (IndustryInfo info : getListData2()) {
            // Only empty client values are filled, so text already typed is kept.
            if (TextUtils.isEmpty(info.getEditClient())) {
                info.setEditClient(json.optString(info.getKey()));
            }
        }
        notifyDataSetChanged();
    }

    private static JSONObject toJson(String text) {
        try {
            // Any parse failure is caught, including one caused by null text.
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_industry_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IndustryInfo info = getListData2().get(position);
        viewHolder.tvName.setText(info.getName());

        // Income and expense rows accept decimal numbers; every other type gets a plain text
        // keyboard.
        boolean isAmount = TYPE_INCOME.equals(info.getType()) || TYPE_EXPENSE.equals(info.getType());
        int inputType = isAmount ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT;

        // The old watchers belong to the bean this holder showed before, so they go first.
        viewHolder.etEdit.removeTextChangedListener(viewHolder.editWatcher);
        // Both removals come before setText. Otherwise setText would fire the old watcher and
        // write this bean's text into the bean shown before.
        viewHolder.etEditClient.removeTextChangedListener(viewHolder.clientWatcher);
        viewHolder.etEdit.setInputType(inputType);
        viewHolder.etEditClient.setInputType(inputType);
        // The text is set while no watcher is attached, so binding does not write the beans back
        // or report to the listeners.
        viewHolder.etEdit.setText(info.getEdit());
        viewHolder.etEditClient.setText(info.getEditClient());

        // Captures the bean of this bind, so typing updates only the row the holder now shows.
        viewHolder.editWatcher = new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                info.setEdit(value);
                // The value is stored before this check, so it is saved even with no listener.
                if (mListeners == null) {
                    return;
                }
                // The type is checked again when text changes, and rows of other types only store
                // their text.
                if (TYPE_INCOME.equals(info.getType())) {
                    mListeners.OnItemIncomeClickListener(value);
                } else if (TYPE_EXPENSE.equals(info.getType())) {
                    mListeners.OnItemExpenseClickListener(value);
                }
            }
        };
        viewHolder.clientWatcher = new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                info.setEditClient(s.toString());
            }
        };
        viewHolder.etEdit.addTextChangedListener(viewHolder.editWatcher);
        viewHolder.etEditClient.addTextChangedListener(viewHolder.clientWatcher);
    }

    /**
     * Leaves only afterTextChanged for subclasses to write.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etEdit;
        EditText etEditClient;
        /**
         * Kept on the holder so the next bind can detach exactly these instances.
         */
        TextWatcher editWatcher;
        TextWatcher clientWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_industry_info_name);
            etEdit = itemView.findViewById(R.id.et_item_industry_info_edit);
            etEditClient = itemView.findViewById(R.id.et_item_industry_info_edit_client);
        }
    }
}
