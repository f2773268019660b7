/*
 * Works in two passes per layout: getItemOffsets reserves heightPx below each row but the last,
 * and onDraw paints a rectangle into that gap for every row on screen.
 */
package com.calbetor.tourneymachine_android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and height (in dp) between the rows of a RecyclerView, none
 * after the last row.
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int heightPx;

    /**
     * Example: 1 dp at density 2.0 gives 2 px, while 0.3 dp at density 1.0 rounds to 0 and is
     * raised to 1.
     */
    public SeparatorDecoration(Context context, int color, float heightDp) {
        paint.setColor(color);
        // At least one pixel, so a thin line still shows on a low-density screen.
        heightPx = Math.max(1, Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics())));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and 4 does not; a view with no adapter
        // position, such as one being removed, gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, heightPx);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line under a row while it is animated.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + heightPx, paint);
        }
    }
}
