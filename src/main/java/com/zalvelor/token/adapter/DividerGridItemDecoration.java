/*
 * Grid divider decoration. getItemOffsets reserves width pixels to the right of and below each
 * item, and onDraw paints that reserved strip with the colour resolved once in the constructor.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws lines of the given width and colour on the right and bottom of every grid cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int width;
    private Paint paint;

    public DividerGridItemDecoration(Context context, int width, int colorRes) {
        this.width = width;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including those in the last column and row, so there is no left
        // or top line and the grid ends in a trailing line.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // right line, then bottom line including the corner
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            // With width 2 and a child spanning x 0..100 and y 0..50, the right line covers x
            // 100..102 and y 0..52, and the bottom line covers x 0..100 and y 50..52.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
