/*
 * A text view that opens a multi-choice dialog when tapped and shows the chosen names joined by
 * commas. The selection is held as values in valueList, and names are derived by matching each
 * value against items. setValue and setValueList replace the values and refresh the text. A dialog
 * result replaces both names and values and notifies the single change listener. setItems does not
 * redraw the text, so items must be set before values for names to appear.
 */
package com.selvovik.co.widget.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvovik.co.R;
import com.selvovik.co.widget.dialog.DownMultiSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class DownMultiSelectEditor extends AppCompatTextView {
    private String TAG = "DownMultiSelectEditor";

    private String title;                   //标题
    private boolean mCancelable = true;     //是否能取消
    /**
     * Position of the last ACTION_DOWN, used to tell a tap from a drag.
     */
    private int eventX = 0;                 //手势起点
    private int eventY = 0;

    private ISelectItem[] items;

    /**
     * Decides only whether a tap opens the dialog. Both setClickable and setIsClickable write it.
     */
    private boolean isClickable = true;     //显示框是否可点击

    private boolean isShowSearch;

    private List<String> nameList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();

    public DownMultiSelectEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public DownMultiSelectEditor(Context context) {
        this(context, null);
    }

    public void initialize(Context context, AttributeSet attrs) {
        // Attribute index 0 of the DownDialog styleable is read as the cancelable flag, which
        // defaults to true.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DownDialog);
        mCancelable = array.getBoolean(0, mCancelable);
        array.recycle();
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
            // An up event counts as a tap when it is within 49 pixels of the down point on both
            // axes. Down at (100, 40) and up at (140, 80) opens the dialog; up at (150, 40) does
            // not.
            if ((Math.abs(x - eventX) < 50) && (Math.abs(y - eventY) < 50)) {
                if (isClickable) {
                    // The dialog receives the live valueList along with the items, title,
                    // cancelable flag and search flag.
                    DownMultiSelectDialog dialog = new DownMultiSelectDialog(getContext(), title, items, valueList, mCancelable, isShowSearch);
                    // The result replaces both lists wholesale, so these names come straight from
                    // the dialog rather than from matching against items.
                    dialog.setListener((strName, strValue) -> {
                        nameList.clear();
                        valueList.clear();

                        nameList.addAll(strName);
                        valueList.addAll(strValue);
                        String nameStr = getNameStr();
                        setText(nameStr);

                        if (mChangedListeners != null) {
                            String value = getValue();
                            mChangedListeners.onChanged(nameStr, value);
                        }
                    });
                    dialog.show();
                }
            }
        }
        // Returning true consumes every event, which keeps the up event arriving after the down.
        return true;
    }

    public void setValueList(List<String> values) {
        valueList.clear();
        valueList.addAll(values);
        setName();
    }

    public void setValue(String value) {
        valueList.clear();
        if (!TextUtils.isEmpty(value)) {
            // Empty pieces are dropped, so "a,,b" gives the values a and b, and a null or empty
            // string clears the selection.
            String[] strings = value.split(",");
            for (String string : strings) {
                if (!TextUtils.isEmpty(string))
                    valueList.add(string);
            }
        }
        setName();
    }

    private void setName() {
        nameList.clear();
        // With no values or no items, the text is cleared and the name list stays empty.
        if (valueList.size() == 0 || items == null) {
            setText("");
            return;
        }
        // Each value takes the text of the first item with an equal value. Values with no match
        // add no name, so there can be fewer names than values.
        for (String item : valueList) {
            for (ISelectItem i : items) {
                if (item.equals(i.getValue())) {
                    nameList.add(i.getText(getContext()));
                    break;
                }
            }
        }
        String nameStr = getNameStr();
        setText(nameStr);
    }

    private String getNameStr() {
        StringBuilder str = new StringBuilder();
        for (String item : nameList) {
            str.append(",").append(item);
        }
        String txt = str.toString();
        // Each name gets a leading comma and the first comma is then cut off: names x and y give
        // ",x,y" and then "x,y".
        return txt.isEmpty() ? txt : txt.substring(1);
    }

    public String getValue() {
        StringBuilder str = new StringBuilder();
        for (String item : valueList) {
            str.append(",").append(item);
        }
        String txt = str.toString();
        // replaceFirst takes a regular expression, but a lone comma matches itself, so only the
        // leading comma is removed.
        return txt.isEmpty() ? "" : txt.replaceFirst(",", "");
    }

    public List<String> getValueList() {
        // Returns the field itself, so changes made through it alter the selection without
        // updating the shown text.
        return valueList;
    }

    public void setItems(ISelectItem[] items) {
        this.items = items;
    }

    @Override
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setIsShowSearch(boolean isShowSearch) {
        this.isShowSearch = isShowSearch;
    }

    private ChangedListener mChangedListeners;

    public void addChangedListener(ChangedListener listener) {
        // Only one listener is kept, so a second call replaces the first.
        this.mChangedListeners = listener;
    }

    public void clearChangedListener() {
        mChangedListeners = null;
    }

    public interface ChangedListener {
        void onChanged(String name, String value);
    }
}
