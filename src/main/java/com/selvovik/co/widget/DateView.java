/*
 * Keeps a list of strings as fixed-height TextView rows in a vertical LinearLayout inside the
 * ScrollView, with blank padding rows around them, and maps the scroll offset to an index by
 * dividing by the row height. setItems rebuilds the rows and sets the view three rows tall.
 * setSeletion stores the index, recolours the rows and scrolls; select does the same and adds the
 * listener call. Lifting a finger schedules snap, which rounds the resting offset to a row and
 * then either selects that row or realigns the wheel.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts with three visible rows; the middle row is the selection. A scroll that
 * comes to rest, or a tap on a row, selects that row and reports it to the listener.
 * setSeletion moves the wheel without reporting.
 */
public class DateView extends ScrollView {

    /**
     * Number of blank rows above and below the items; because of them, child i of the container
     * shows item i - OFFSET.
     */
    private static final int OFFSET = 1;
    private final List<String> mItems = new ArrayList<>();
    private LinearLayout mContainer;
    /**
     * Row height in pixels: 40dp converted with the display density, e.g. 80 px at density 2.
     * Every row, all the scroll math and the view height use it.
     */
    private int mItemHeight;
    private int mSelectedIndex;
    private OnDateViewListener mListener;

    public interface OnDateViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnWheelViewListener(OnDateViewListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the items and rebuilds every row; a null list leaves only the two blank rows.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mContainer.removeAllViews();
        // Empty rows above and below let the first and last items reach the middle row.
        for (int i = 0; i < OFFSET; i++) {
            mContainer.addView(createRow("", -1));
        }
        for (int i = 0; i < mItems.size(); i++) {
            mContainer.addView(createRow(mItems.get(i), i));
        }
        for (int i = 0; i < OFFSET; i++) {
            mContainer.addView(createRow("", -1));
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Three rows tall (OFFSET * 2 + 1). This only happens when the view already has layout
            // params, so calling setItems before the view is in a parent leaves its height
            // unchanged.
            lp.height = mItemHeight * (OFFSET * 2 + 1);
            setLayoutParams(lp);
        }
        // Pulls a selection the shorter list no longer holds back to the last item, e.g. index 7
        // with 5 items becomes 4; an empty list gives 0.
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = Math.max(0, mItems.size() - 1);
        }
        refreshRows();
    }

    private TextView createRow(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Blank rows get index -1 and no click listener, so tapping them selects nothing.
        if (index >= 0) {
            tv.setOnClickListener(v -> select(index));
        }
        return tv;
    }

    /**
     * Ignores positions outside the item range, which means every position when the list is empty.
     */
    public void setSeletion(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mSelectedIndex = position;
        refreshRows();
        // An offset of position * rowHeight puts that item in the middle row, because one blank
        // row sits above it. The call is posted so it runs after the new rows are laid out, since
        // ScrollView limits scrollTo by its child's size.
        post(() -> scrollTo(0, mSelectedIndex * mItemHeight));
    }

    private void select(int index) {
        setSeletion(index);
        if (mListener != null && index >= 0 && index < mItems.size()) {
            mListener.onSelected(index, mItems.get(index));
        }
    }

    private void refreshRows() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(i);
            // Blank rows map to -1 and to the item count, so only the selected item's row gets the
            // highlight colour.
            tv.setTextColor(i - OFFSET == mSelectedIndex ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Snaps to the nearest row once the fling has settled.
            postDelayed(this::snap, 200);
        }
        return handled;
    }

    private void snap() {
        if (mItems.isEmpty()) {
            return;
        }
        // Example with 80 px rows: a resting scrollY of 130 gives 1.625, which rounds to row 2.
        // The clamp below keeps overscroll from picking a row past either end.
        int index = Math.round(getScrollY() / (float) mItemHeight);
        index = Math.max(0, Math.min(mItems.size() - 1, index));
        if (index != mSelectedIndex) {
            select(index);
        } else {
            // The same row as before, so this only realigns a partly scrolled wheel and makes no
            // listener call.
            scrollTo(0, index * mItemHeight);
        }
    }
}
