package com.caltenor.yuegan.module.game.base;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltenor.base.utils.common.CommonDrawables;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int spanCount;

    public DividerDecoration(int spanCount) {
        this.divider = CommonDrawables.divider;
        this.spanCount = spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawDividers(canvas, parent);
    }

    public void drawDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // One divider per row; a partly filled last row still counts as a row
        int mod = childCount % spanCount != 0 ? 1 : 0;
        // For example, 7 children with spanCount 3 give 2 + 1 = 3 rows, starting at children 0, 3
        // and 6. spanCount must not be zero or the modulo above throws.
        int rows = childCount / spanCount + mod;
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            View child = parent.getChildAt(rowIndex * spanCount);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider spans the padded width and sits just below the first child of the row,
            // offset by that child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin + 0;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
