// Stand-in for TimelineView: a vertical timeline cell that draws its marker in the middle with a
// line above it (to the previous row) and below it (to the next row); the first, last and only row
// leave out the line that has no neighbour.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private Drawable mMarker;
    private final int mMarkerSize;
    private final Paint mLinePaint = new Paint();
    private boolean mDrawStartLine = true;
    private boolean mDrawEndLine = true;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMarkerSize = (int) (20 * density);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(2 * density);
    }

    /** The row's place in a list of total rows: START, END, ONLYONE or NORMAL. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        mDrawStartLine = viewType != START && viewType != ONLYONE;
        mDrawEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public Drawable getMarker() {
        return mMarker;
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mMarkerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mMarkerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int half = mMarkerSize / 2;
        if (mDrawStartLine) canvas.drawLine(cx, 0, cx, cy - half, mLinePaint);
        if (mDrawEndLine) canvas.drawLine(cx, cy + half, cx, getHeight(), mLinePaint);
        if (mMarker != null) {
            mMarker.setBounds(cx - half, cy - half, cx + half, cy + half);
            mMarker.draw(canvas);
        }
    }
}
