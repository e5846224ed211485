/*
 * A bottom-anchored list dialog that shows a title and a list of strings and reports the tapped
 * item, either as its text through ItemListener or as its position in the full list through
 * ItemIndexListener. The constructors copy the items into mNameList and set up the window;
 * onCreate mirrors them into mResultList, which the adapter displays. When search is enabled,
 * typing refilters mResultList from mNameList, and a click maps the filtered item back to its
 * index in mNameList.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DownDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DownDialog extends Dialog {

    private Context mContext;
    private String mTitle;
    private ItemListener mListener;
    private ItemIndexListener mItemIndexListener;
    //设置条目在右边还是左边
    private int mItemShowLocation = Gravity.CENTER_VERTICAL;
    /**
     * Full list of items; the source for search filtering and for click-to-index mapping.
     */
    private List<String> mNameList = new ArrayList<>();
    /**
     * The list the adapter shows: a copy of mNameList, or the search matches.
     */
    private List<String> mResultList = new ArrayList<>();
    private DownDialogAdapter adapter;
    /**
     * Only the six-argument constructor sets this, and onCreate reads it, so it must be set before
     * the dialog is first shown.
     */
    private boolean searchable = false;//which determine whether to show the search function
    private boolean searchAreaShowing = false;//which determine the search area showstate

    /**
     * The list must be non-null because its items are copied with addAll; later changes to the
     * caller's list are not seen.
     */
    public DownDialog(Context context, String title, List<String> list, boolean cancleableOutSide, ItemListener listener) {
        super(context, R.style.style_down_dialog);
        mContext = context;
        mTitle = title;
        mListener = listener;

        mNameList.clear();
        mNameList.addAll(list);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        setCancelable(cancleableOutSide);
        setCanceledOnTouchOutside(cancleableOutSide);
    }

    public void setItemIndexListener(ItemIndexListener itemIndexListener) {
        this.mItemIndexListener = itemIndexListener;
    }

    /**
     * The adapter receives this value once in onCreate, so it only takes effect when set before
     * the dialog is first shown.
     */
    public void setItemShowLocation(int mItemShowLocation) {
        this.mItemShowLocation = mItemShowLocation;
    }

    public int getItemShowLocation() {
        return mItemShowLocation;
    }

    public DownDialog(Context context, String title, List<String> list, boolean cancleableOutSide, ItemIndexListener mItemIndexListener) {
        // Chains with a null ItemListener so item clicks go to the index listener.
        this(context, title, list, cancleableOutSide, (ItemListener) null);
        this.mItemIndexListener = mItemIndexListener;
        setCancelable(cancleableOutSide);
        setCanceledOnTouchOutside(cancleableOutSide);
    }

    public DownDialog(Context context, String title, List<String> list, boolean cancleableOutSide) {
        this(context, title, list, cancleableOutSide, (ItemListener) null);
        setCancelable(cancleableOutSide);
        setCanceledOnTouchOutside(cancleableOutSide);
    }

    public DownDialog(Context context, String title, List<String> list, boolean cancleableOutSide, ItemIndexListener mItemIndexListener, boolean showSearch) {
        this(context, title, list, cancleableOutSide, (ItemListener) null);
        this.mItemIndexListener = mItemIndexListener;
        setCancelable(cancleableOutSide);
        setCanceledOnTouchOutside(cancleableOutSide);
        searchable = showSearch;
    }

    /**
     * Replaces the full list in place; null empties it. mResultList is refilled from it in
     * onCreate and on each search change.
     */
    public void setData(List<String> data) {
        mNameList.clear();
        if (data != null) {
            mNameList.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_layout);

        final ListView listView = (ListView) findViewById(R.id.lv_down_listView);
        LinearLayout llTitle = (LinearLayout) findViewById(R.id.ll_down_title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_down_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_down_title);
        TextView tvNoData = (TextView) findViewById(R.id.tv_down_no_data);
        ImageView ivExtends = (ImageView) findViewById(R.id.iv_extends);
        final LinearLayout searchArea = (LinearLayout) findViewById(R.id.ll_search_input_area);
        final EditText editSearchText = (EditText) findViewById(R.id.edit_search);

        //设置标题
        tvTitle.setText(mTitle);
        // A title that is empty or the literal text "null" hides the whole title bar.
        if (TextUtils.isEmpty(mTitle) || "null".equals(mTitle)) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The "no data" label reflects mNameList at creation time only.
        if (mNameList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        mResultList.clear();
        mResultList.addAll(mNameList);
        // The adapter holds mResultList itself, so later clear/addAll calls on it followed by
        // notifyDataSetChanged update the shown rows.
        adapter = new DownDialogAdapter(mContext, mResultList, getItemShowLocation());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The position refers to the filtered list; the item text is looked up in
                // mNameList to get its original index, e.g. item "c" shown first in a filtered
                // view of [a, b, c] reports 2. Duplicate texts map to the first occurrence, and 0
                // stays the default when the text is not found.
                String resultStr = mResultList.get(position);

                int realIndex = 0;

                if(mNameList.contains(resultStr)){
                    realIndex = mNameList.indexOf(resultStr);
                }

                // An ItemListener takes precedence; otherwise the index listener is called.
                if (mListener != null) {
                    mListener.onResult(resultStr);
                } else {
                    mItemIndexListener.onResult(realIndex);
                }
                dismiss();
            }
        });

        if (searchable) {
            ivExtends.setImageDrawable(getContext().getResources().getDrawable(R.drawable.search_gay));
            ivExtends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon toggles the search row; hiding it restores the full list and clears
                    // the input.
                    if (!searchAreaShowing) {
                        searchArea.setVisibility(View.VISIBLE);
                        searchAreaShowing = true;
                    } else {
                        mResultList.clear();
                        mResultList.addAll(mNameList);
                        adapter.notifyDataSetChanged();
                        searchArea.setVisibility(View.GONE);
                        searchAreaShowing = false;
                        editSearchText.setText("");
                    }
                }
            });
            editSearchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An item matches when it contains the input, ignoring case, or when it wholly
                    // matches the trimmed input followed by "*". That star repeats only the last
                    // typed character, so "ab" matches "a", "ab" and "abbb". Empty input matches
                    // every item.
                    mResultList.clear();
                    for (String item : mNameList) {
                        if (item.toLowerCase().contains(s.toString().toLowerCase())) {
                            mResultList.add(item);
                        } else {
                            try {
                                if (Pattern.matches(s.toString().trim() + "*", item)) {
                                    mResultList.add(item);
                                }
                            } catch (PatternSyntaxException e) {
                                // input is not a valid pattern, only the plain match applies
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            editSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On losing focus the soft keyboard is hidden for the field's window.
                    if (!hasFocus) {
                        InputMethodManager imn = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imn.isActive()) {
                            imn.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Gets the tapped item's text as shown.
     */
    public interface ItemListener {
        void onResult(String result);
    }

    /**
     * Gets the tapped item's position in the full list, even when a search filter is active.
     */
    public interface ItemIndexListener {
        void onResult(int index);
    }
}
