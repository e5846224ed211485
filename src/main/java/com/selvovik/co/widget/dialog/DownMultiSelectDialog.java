/*
 * Shows a bottom-anchored, full-width multi-select list built from ISelectItem options, with
 * optional search filtering, and passes the chosen names and values to a listener on confirm. The
 * constructor turns each option into a SelectItem and marks it selected when its value appears in
 * the preselected list, storing the items in originList. adapterList starts as a copy holding the
 * same SelectItem objects and is what the RecyclerView shows. Taps toggle items in adapterList,
 * search rebuilds adapterList from originList, and confirm reads adapterList. Because both lists
 * share the items, selections made before a search survive it.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DownMultiSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下方多选弹窗
 */
public class DownMultiSelectDialog extends Dialog {
    private Context mContext;
    private String mTitle;
    private boolean isShowSearch;
    /**
     * Full option list in input order; it is not changed after construction and is the source for
     * every search.
     */
    private List<SelectItem> originList;
    /**
     * Items currently displayed; the adapter holds this same list instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<SelectItem> adapterList;

    /**
     * 构造方法
     *
     * @param context
     * @param title      可自己传，从后台取到的数据 也可以，当为null时，标题隐藏
     * @param data       list数据
     * @param experts    选中项的值的集合
     * @param isShowSearch 是否显示搜索
     */
    public DownMultiSelectDialog(Context context,  String title, ISelectItem[] data,List<String> experts, boolean isCancel, boolean isShowSearch) {
        super(context, R.style.style_down_dialog);
        this.mContext = context;
        this.mTitle = title;
        this.isShowSearch = isShowSearch;

        // 将选项放到原始list及适配list
        originList = new ArrayList<>();
        adapterList = new ArrayList<>();
        // Example: options with values a, b, c and experts [b] give SelectItems flagged false,
        // true, false; each value is compared with every entry in experts, so duplicate entries do
        // no harm.
        for (ISelectItem item : data) {
            boolean flag = false;

            // 判断是是选中状态
            for (String s : experts) {
                if (item.getValue().equals(s)) {
                    flag = true;
                }
            }

            SelectItem selectItem = new SelectItem(item.getText(getContext()), flag, item.getValue());

            originList.add(selectItem);
        }
        adapterList.addAll(originList);

        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);//设置窗口显示位置
        win.setBackgroundDrawableResource(android.R.color.transparent);
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges, while
        // the height follows the content.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        // isCancel controls both back-key cancelling and dismissal by touching outside.
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_multi_select);

        LinearLayout llDownTitle = (LinearLayout) findViewById(R.id.ll_down_title);
        TextView tvMultiSelectCancel = (TextView) findViewById(R.id.tv_multi_select_cancel);
        TextView tvMultiSelectTitle = (TextView) findViewById(R.id.tv_multi_select_title);
        TextView tvMultiSelectConfirm = (TextView) findViewById(R.id.tv_multi_select_confirm);
        tvNoData = (TextView) findViewById(R.id.tv_multi_select_no_data);

        // 搜索框
        LinearLayout llInputArea = (LinearLayout) findViewById(R.id.ll_search_input_area);
        EditText edit = (EditText) findViewById(R.id.edit_search);
        ImageButton imgbtnSearch = findViewById(R.id.imgbtn_search);

        tvMultiSelectTitle.setText(mTitle);
        // The title bar is hidden when the title is null, empty or the literal text "null";
        // INVISIBLE keeps its space in the layout.
        if (TextUtils.isEmpty(mTitle) || "null".equals(mTitle)) {
            llDownTitle.setVisibility(View.INVISIBLE);
        } else {
            llDownTitle.setVisibility(View.VISIBLE);
        }

        // 取消
        tvMultiSelectCancel.setOnClickListener(v -> {
            dismiss();
        });

        // 完成
        tvMultiSelectConfirm.setOnClickListener(v -> {
            List<String> selectNameList = new ArrayList<>();
            List<String> selectValueList = new ArrayList<>();

            // Only items in the current filtered list are gathered, so a selected item hidden by
            // the last search is left out of the result.
            for (SelectItem item : adapterList) {
                if (item.isSelect()) {
                    selectNameList.add(item.getName());
                    selectValueList.add(item.getValue());
                }
            }

            // With no listener set, the confirm button just closes the dialog.
            if (listener != null) {
                listener.onConfirmListener(selectNameList, selectValueList);
            }

            dismiss();
        });

        RecyclerView rv = findViewById(R.id.rv_item);
        DownMultiSelectRvAdapter downRvAdapter = new DownMultiSelectRvAdapter(getContext(), adapterList);
        rv.setAdapter(downRvAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new RvItemDecoration(mContext, 1));

        // 设置选项的状态变化监听
        downRvAdapter.setListener(new DownMultiSelectRvAdapter.SelectListChangedListener() {
            @Override
            public void OnChanged(int position) {
                // position indexes the filtered adapterList; flipping the shared SelectItem also
                // changes the same entry in originList.
                adapterList.get(position).setSelect(!adapterList.get(position).isSelect());
                downRvAdapter.notifyDataSetChanged();
            }
        });

        // Must run after tvNoData is looked up above, since the method dereferences it.
        setNoDateIsShow();

        if (isShowSearch) {
            llInputArea.setVisibility(View.VISIBLE);
            imgbtnSearch.setOnClickListener(v -> {
                String editStr = edit.getText().toString();

                // Cleared in place because the adapter holds this list object.
                adapterList.clear();
                if (TextUtils.isEmpty(editStr)) {
                    adapterList.addAll(originList);
                } else {
                    for (SelectItem item : originList) {
                        // Case-insensitive substring match on the display name; for example the
                        // query "AB" matches the name "cab". An empty query restores every option.
                        if (item.name.toLowerCase().contains(editStr.toLowerCase())) {
                            adapterList.add(item);
                        }
                    }
                }

                downRvAdapter.notifyDataSetChanged();
                // Rechecks emptiness so the no-data text appears when nothing matches.
                setNoDateIsShow();
            });
        }
    }

    private TextView tvNoData;

    /**
     * Shows the no-data text exactly when adapterList is empty, otherwise removes it from the
     * layout.
     */
    private void setNoDateIsShow() {
        if (adapterList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    private OnConfirmListener listener;

    /**
     * Names and values arrive as parallel lists in the same order, one pair per selected item.
     */
    public interface OnConfirmListener {
        /**
         * 点击完成时的回调
         *
         * @param selectNameList 选中项的名字集合
         * @param selectValueList 选中项的值的集合
         */
        void onConfirmListener(List<String> selectNameList, List<String> selectValueList);
    }

    /**
     * 点击完成按钮的回调
     *
     * @param listener
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    // 定义选项类
    public class SelectItem {
        private String name;
        private boolean isSelect;
        private String value;

        public SelectItem(String name, boolean isSelect, String value) {
            this.name = name;
            this.isSelect = isSelect;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "SelectItem{" +
                    "name='" + name + '\'' +
                    ", isSelect=" + isSelect +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
