package com.selvovik.co.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * A three-column table of the family survey screens: a header row of column titles at position 0,
 * then one row per item. A row tap reports its adapter position, so item index = position - 1.
 * An empty list shows no header either.
 */
abstract class SurveyTableAdapter<T> extends BaseRvAdapter<T> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    SurveyTableAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /** The string resources of the three column titles. */
    protected abstract int[] getColumnTitles();

    /** The three cells of an item's row. */
    protected abstract String[] getColumns(T item);

    /** The text of the choice whose value is the given one, else the value itself. */
    protected String labelOf(List<? extends ISelectItem> items, String value) {
        if (items != null && value != null) {
            for (ISelectItem item : items) {
                if (value.equals(item.getValue())) {
                    return item.getText(getContext());
                }
            }
        }
        return value;
    }

    @Override
    public int getItemCount() {
        int size = getListData2().size();
        return size == 0 ? 0 : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_survey_table, parent, false);
        return new ViewHolder(view, viewType == TYPE_ROW);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == 0) {
            int[] titles = getColumnTitles();
            for (int i = 0; i < viewHolder.columns.length; i++) {
                viewHolder.columns[i].setText(titles[i]);
                viewHolder.columns[i].setTypeface(null, Typeface.BOLD);
            }
        } else {
            String[] cells = getColumns(getListData2().get(position - 1));
            for (int i = 0; i < viewHolder.columns.length; i++) {
                viewHolder.columns[i].setText(cells[i]);
                viewHolder.columns[i].setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView[] columns;

        ViewHolder(View itemView, boolean clickable) {
            super(itemView);
            columns = new TextView[]{
                    itemView.findViewById(R.id.tv_item_survey_table_column1),
                    itemView.findViewById(R.id.tv_item_survey_table_column2),
                    itemView.findViewById(R.id.tv_item_survey_table_column3)};
            if (clickable) {
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position > 0) {
                        mOnItemClickListener.OnItemClickListener(position);
                    }
                });
            }
        }
    }
}
