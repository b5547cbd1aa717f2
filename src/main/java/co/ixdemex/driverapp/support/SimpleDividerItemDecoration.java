/*
 * The constructor fixes the line thickness from the screen density and uses a light grey paint.
 * onDrawOver runs after the rows are drawn and paints one line under each attached row.
 */
package co.ixdemex.driverapp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin grey line under each row of a RecyclerView.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int height;

    public SimpleDividerItemDecoration(Context context) {
        // Density 1.0 gives 1 px, 2.0 gives 2 and 2.625 gives 3. max keeps at least 1 px when
        // rounding gives 0, e.g. density 0.4.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint = new Paint();
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the width inside the list's left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children, the rows on screen, are drawn over, including the last one.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin, so the line sits in the gap rather than over the
            // row.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
