/*
 * A text view that opens a single-choice dialog when tapped and shows the chosen item's text. It
 * keeps the items, a matching list of display names, and selectedIndex, which is -1 when nothing
 * is selected. When a default value is set, the first item whose value equals it is selected.
 * Index changes go to one ChangedListener, and picks made in the dialog also go to one
 * ClickListener.
 */
package com.selvovik.co.widget.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.widget.dialog.DownDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class DownSelectEditor extends TextView {
    private String TAG = "DownSelectEditor";

    private String title;   //标题
    private boolean mCancelable = true;   //是否能取消
    private ChangedListener mChangedListener;    //选择改变监听接口
    private ClickListener mClickListener;        //选择点击监听接口

    /**
     * Either -1 or an index into items, because setItems resets any index past the end.
     */
    private int selectedIndex;  //已选择的 index
    private ISelectItem[] items;
    /**
     * setItems builds this from each item's text in the same order as items, and the dialog shows
     * it as the choices.
     */
    private List<String> names; //供显示的名称
    /**
     * Preselected by showDefaultText, and returned by getSelectedValue when nothing is selected.
     */
    private String defaultValue;

    private ArrayList<Rect> rects = new ArrayList<>();
    private int eventX = 0;
    private int eventY = 0;

    private boolean isClickable = true;
    private boolean searchable = false;


    public DownSelectEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public DownSelectEditor(Context context) {
        this(context, null);
    }

    private void initialize(Context context, AttributeSet attrs) {
        selectedIndex = -1;
        items = new ISelectItem[]{};
        names = new ArrayList<>();
        defaultValue = null;
        title = null;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DownDialog);
        mCancelable = array.getBoolean(0, mCancelable);
        array.recycle();
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public boolean getIsClickable() {
        return this.isClickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            eventX = (int) event.getX();
            eventY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Movement under 50 pixels on both axes between down and up counts as a tap that opens
            // the dialog.
            if ((Math.abs(x - eventX) < 50) && (Math.abs(y - eventY) < 50)) {
                if (isClickable) {
                    DownDialog dialog = new DownDialog(getContext(), title, names, mCancelable, new DownDialog.ItemIndexListener() {
                        @Override
                        public void onResult(final int index) {
                            // The dialog index refers to names, which follows the order of items,
                            // so it indexes items directly. The change listener fires here, before
                            // the text is set and before the click listener runs.
                            setSelectedIndex(index);
                            setText(items[selectedIndex].getText(getContext()));

                            if (mClickListener != null) {
                                mClickListener.onClick(index);
                            }
                        }
                    }, searchable);
                    dialog.show();
                }
            }
        }
        // Consuming every event keeps the up event that opens the dialog arriving after the down.
        return true;
    }

    private void showDefaultText(boolean notify) {
        // With no default value the text is cleared, but selectedIndex is left unchanged.
        if (defaultValue == null || items == null) {
            this.setText("");
        } else {
            for (int i = 0; i < items.length; i++) {
                ISelectItem item = items[i];
                // Only the first match is used. If no item matches, neither the text nor the index
                // changes.
                if (defaultValue.equals(item.getValue())) {
                    this.setText(item.getText(getContext()));
                    this.setSelectedIndex(i, notify);
                    break;
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ISelectItem[] getItems() {
        return items;
    }

    public void setItems(ISelectItem[] items) {
        this.items = items;

        names = new ArrayList<>();
        for (ISelectItem item : items) {
            names.add(item.getText(getContext()));
        }
        // An index past the end of the new items becomes -1 without notifying the change listener.
        // A smaller index is kept and may now point at a different item.
        if (selectedIndex >= items.length) {
            selectedIndex = -1;
        }
        // Reapplies the default value to the new items, notifying the change listener if an item
        // matches.
        showDefaultText(true);
    }

    public void setItems(List<FeeType> items) {
        ISelectItem[] isItems = new ISelectItem[items.size()];
        // toArray stores each element in an ISelectItem array, so any FeeType element that is not
        // an ISelectItem causes an ArrayStoreException.
        items.toArray(isItems);
        setItems(isItems);
    }

    public void setItems(String[] items) {
        // A null array is treated as an empty set of items.
        if (items != null) {
            DownSelectEditorSelectItem[] isItems = new DownSelectEditorSelectItem[items.length];
            for (int i = 0; i < items.length; i++) {
                isItems[i] = new DownSelectEditorSelectItem(items[i]);
            }
            setItems(isItems);
        } else {
            setItems(new ISelectItem[]{});
        }
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        showDefaultText(true);
    }

    public void setDefaultValue(String defaultValue, boolean notify) {
        this.defaultValue = defaultValue;
        showDefaultText(notify);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // The listener fires on every call, even when the index has not changed.
        if (mChangedListener != null) {
            mChangedListener.onChanged(oldIndex, this.selectedIndex);
        }
    }

    public void setSelectedIndex(int selectedIndex, boolean notify) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Notifies only when notify is true.
        if (mChangedListener != null && notify) {
            mChangedListener.onChanged(oldIndex, this.selectedIndex);
        }
    }

    public ISelectItem getSelectedItem() {
        if (selectedIndex == -1) {
            return null;
        } else {
            return items[selectedIndex];
        }
    }

    public String getSelectedValue() { //返回值
        if (selectedIndex == -1) {
            // With no selection the default value is returned, which is null if none was set.
            return defaultValue;
        } else {
            return items[selectedIndex].getValue();
        }
    }

    public void reset() {
        // Clears only the index. The shown text stays and no listener is told.
        selectedIndex = -1;
    }

    public void addChangedListener(ChangedListener listener) {
        // Replaces any earlier listener, so only one is kept.
        this.mChangedListener = listener;
    }

    public void clearChangedListener() {
        mChangedListener = null;
    }

    public void addClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public interface ChangedListener {
        void onChanged(int oldIndex, int newIndex);
    }

    public interface ClickListener {
        void onClick(int index);
    }
}
