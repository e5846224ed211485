/*
 * Draws 1px dividers after each visible RecyclerView child and reserves 1px of space for them. In
 * VERTICAL_LIST mode each divider is a horizontal line under a child, spanning the padded width.
 * In HORIZONTAL_LIST mode each divider is a vertical line right of a child, spanning the padded
 * height. The divider comes either from a shape resource or from a solid colour passed in.
 * getItemOffsets reserves the same 1px on the bottom or right edge of each item.
 */
package com.selvovik.co.adapter.rvdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.R;

/**
 * recycleview分割线
 */

public class RvItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable is reused for every divider, and its bounds are reset before each draw.
     */
    private Drawable mDivider;

    /**
     * setOrientation accepts only this value and VERTICAL_LIST.
     */
    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private int mOrientation;

    private Context mContext;

    public RvItemDecoration(Context context, int orientation) {
        this.mContext = context;
        // The default divider comes from the shape resource; the other constructor uses a colour
        // instead.
        mDivider = mContext.getResources().getDrawable(R.drawable.shape_recyclerview_divider);
        setOrientation(orientation);
    }

    /**
     * Custom divider will be used
     */
    public RvItemDecoration(Context context, int orientation, int color) {
        this.mContext = context;
        //可以动态设置颜色 ，只可设置一种颜色，若要设置样式，应另外继承 Drawable
        mDivider = new ColorDrawable(color);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any other value throws, so mOrientation is always one of the two constants.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * The support library's three-argument onDraw calls this two-argument form, which picks the
     * drawing direction.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the content area between the left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView itemView = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Example: a child bottom of 200 with a bottomMargin of 8 gives a divider from y=208
            // to y=209.
            final int top = child.getBottom() + params.bottomMargin;
            // 分割线高度固定为1px
            final int bottom = top + 1;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The divider spans the content area between the top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The vertical divider starts past the child's right margin and is 1px wide.
            final int left = child.getRight() + params.rightMargin;
            // 分割线宽度固定为1px
            final int right = left + 1;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Value 1 is VERTICAL_LIST, so 1px is reserved below each item; otherwise 1px is reserved
        // to its right.
        if (mOrientation == 1) {
            //为表格水平间隔
            outRect.set(0, 0, 0, 1);
        } else {
            //为表格垂直间隔
            outRect.set(0, 0, 1, 0);
        }
    }


}
