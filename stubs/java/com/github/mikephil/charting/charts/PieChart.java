// Stand-in for MPAndroidChart's PieChart: a View that draws its PieData's slices in their colours
// (with gaps, an optional hole and a see-through ring around it), each slice's value outside it on a
// two-part line, and a legend below the chart. It grows in with animateX/animateY and turns by
// dragging (slowing down after release by the friction coefficient). Sizes given in dp, as in the
// library. The app turns centre text, percent values, tap highlight and slice labels off, so those
// setters keep nothing.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    private PieData mData;
    private final float[] mExtraOffsets = new float[4];
    private float mFriction = 0.9f;
    private boolean mDrawHole = true;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private float mCenterX, mCenterY, mRadius;
    private float mDownX, mDownY, mLastAngle, mVelocity;
    private boolean mMoved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /**
     * This setter ignores its flag, so values are always shown as given. In MPAndroidChart it
     * shows each value as its share of the total.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** How much of the turning speed is kept per frame after a drag (0 stops at once, below 1). */
    public void setDragDecelerationFrictionCoef(float coefficient) {
        mFriction = Math.max(0f, Math.min(coefficient, 0.999f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * This setter keeps nothing, so no centre text is ever drawn, whatever is passed.
     * MPAndroidChart draws the chart's centre text inside the hole when this is enabled.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float degrees) {
        mRotationAngle = degrees;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Taps never select a slice in this stub, whatever is passed. In MPAndroidChart tap
     * highlighting is on by default and pushes the tapped slice outward.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void highlightValues(int[] indexes) {
    }

    /**
     * Slice labels are never drawn over the slices here, whatever is passed. MPAndroidChart draws
     * each entry's label on its slice unless this is turned off.
     */
    public void setDrawSliceText(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (Float) a.getAnimatedValue();
            else mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data set, nothing at all is drawn here. MPAndroidChart writes its no-data
        // message in the chart instead.
        if (mData == null || mData.getDataSet().getEntryCount() == 0) return;
        PieDataSet set = mData.getDataSet();
        float left = getPaddingLeft() + mExtraOffsets[0] * mDensity;
        float top = getPaddingTop() + mExtraOffsets[1] * mDensity;
        float right = getWidth() - getPaddingRight() - mExtraOffsets[2] * mDensity;
        float bottom = getHeight() - getPaddingBottom() - mExtraOffsets[3] * mDensity;
        if (mLegend.isEnabled()) bottom = drawLegend(canvas, set, left, right, bottom);

        float halfW = (right - left) / 2, halfH = (bottom - top) / 2;
        float radius = Math.min(halfW / (1.3f + set.getValueLinePart1Length() + set.getValueLinePart2Length()),
                halfH / (1.1f + set.getValueLinePart1Length()));
        radius -= set.getSelectionShift() * mDensity;
        if (radius <= 0) return;
        mCenterX = left + halfW;
        mCenterY = top + halfH;
        mRadius = radius;

        float total = mData.getYValueSum();
        int count = set.getEntryCount();
        float[] sweeps = new float[count];
        float angle = mRotationAngle;
        float space = (float) Math.toDegrees(set.getSliceSpace() * mDensity / radius);
        mPaint.setStyle(Paint.Style.FILL);
        mOval.set(mCenterX - radius, mCenterY - radius, mCenterX + radius, mCenterY + radius);
        for (int i = 0; i < count; i++) {
            float sweep = sweeps[i] = total == 0 ? 0 : set.getEntryForIndex(i).getValue() / total * 360f * mPhaseX * mPhaseY;
            mPaint.setColor(set.getColor(i));
            if (sweep > 0) canvas.drawArc(mOval, angle + (sweep > space ? space / 2 : 0),
                    sweep > space ? sweep - space : sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(mCenterX, mCenterY, radius * mHoleRadius / 100f, mPaint);
        }
        // Values go on top.
        mTextPaint.setTextSize(mData.getValueTextSize() * mDensity);
        angle = mRotationAngle;
        for (int i = 0; i < count; i++) {
            drawValue(canvas, set, i, (float) Math.toRadians(angle + sweeps[i] / 2), radius);
            angle += sweeps[i];
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, int i, float mid, float radius) {
        String text = mData.getFormattedValue(set.getEntryForIndex(i).getValue());
        mTextPaint.setColor(set.getValueTextColor());
        float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
        float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
        float r2 = radius * (1 + set.getValueLinePart1Length());
        float x2 = mCenterX + r2 * cos, y2 = mCenterY + r2 * sin;
        float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
        mPaint.setColor(set.getValueTextColor());
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(mCenterX + r1 * cos, mCenterY + r1 * sin, x2, y2, mPaint);
        canvas.drawLine(x2, y2, x3, y2, mPaint);
        mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x3 + (cos >= 0 ? 1 : -1) * 2 * mDensity, y2 + mTextPaint.getTextSize() / 3, mTextPaint);
    }

    /** Draws the legend rows at the bottom of the area and returns the bottom left for the pie. */
    private float drawLegend(Canvas canvas, PieDataSet set, float left, float right, float bottom) {
        float form = mLegend.getFormSize() * mDensity, gap = 3 * mDensity;
        float xSpace = mLegend.getXEntrySpace() * mDensity, ySpace = mLegend.getYEntrySpace() * mDensity;
        mTextPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing());
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        float width = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float w = form + gap + (label == null ? 0 : mTextPaint.measureText(label));
            if (rows.isEmpty() || width + xSpace + w > right - left) {
                rows.add(new ArrayList<>());
                widths.add(0f);
                width = -xSpace;
            }
            width += xSpace + w;
            rows.get(rows.size() - 1).add(i);
            widths.set(rows.size() - 1, width);
        }
        float y = bottom - rows.size() * lineHeight - (rows.size() - 1) * ySpace;
        float pieBottom = y - 4 * mDensity;
        for (int r = 0; r < rows.size(); r++, y += lineHeight + ySpace) {
            float x = mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_CENTER
                    ? left + (right - left - widths.get(r)) / 2 : left;
            float cy = y + lineHeight / 2;
            for (int i : rows.get(r)) {
                mPaint.setColor(set.getColor(i));
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + form / 2, cy, form / 2, mPaint);
                String label = set.getEntryForIndex(i).getLabel();
                mTextPaint.setColor(mLegend.getTextColor());
                if (label != null) canvas.drawText(label, x + form + gap, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                x += form + gap + (label == null ? 0 : mTextPaint.measureText(label)) + xSpace;
            }
        }
        return pieBottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mRadius <= 0 || !mRotationEnabled) return super.onTouchEvent(event);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - mCenterY, event.getX() - mCenterX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastAngle = angle;
                mVelocity = 0;
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) mMoved = true;
                if (mMoved) {
                    mVelocity = ((angle - mLastAngle + 540f) % 360f) - 180f;
                    setRotationAngle(mRotationAngle + mVelocity);
                }
                mLastAngle = angle;
                return true;
            case MotionEvent.ACTION_UP:
                if (mMoved) postOnAnimation(this::decelerate);
                return true;
            default:
                return true;
        }
    }

    private void decelerate() {
        mVelocity *= mFriction;
        if (Math.abs(mVelocity) < 0.1f) return;
        setRotationAngle(mRotationAngle + mVelocity);
        postOnAnimation(this::decelerate);
    }
}
