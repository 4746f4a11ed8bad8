/*
 * Reserves a strip of mHeight pixels after every row, the last one included, and paints it in one
 * anti-aliased colour.
 */
package com.pelmevia.widget.compat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider line of the given thickness and colour after each row: a horizontal line under
 * it for HORIZONTAL, a vertical line beside it for VERTICAL.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.HORIZONTAL is checked for; any other value takes the vertical-line
     * branch.
     */
    private final int mOrientation;
    private final int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        mOrientation = orientation;
        mHeight = height;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The strip goes below the row for HORIZONTAL and to its right otherwise; the drawing
            // code must use the same side.
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The strip starts past the child's margin because decoration offsets lie outside
                // it. For example, bottom 100, bottomMargin 4 and height 2 paint from 104 to 106,
                // across the parent's width less its padding.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Same rule sideways: right edge plus rightMargin, spanning the parent's height
                // less its padding.
                canvas.drawRect(left, parent.getPaddingTop(), left + mHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
