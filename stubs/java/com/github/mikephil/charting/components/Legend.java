// Stand-in for MPAndroidChart's Legend: how a chart's legend (one coloured form and label per slice)
// is drawn; sizes are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    public enum LegendForm { CIRCLE }

    public enum LegendPosition { BELOW_CHART_LEFT, BELOW_CHART_CENTER }

    private boolean mEnabled = true;
    private float mFormSize = 8f;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setFormSize(float dp) {
        mFormSize = dp;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /** The app's forms are all circles, which is how the chart draws them. */
    public void setForm(LegendForm form) {
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setTextSize(float dp) {
        mTextSize = dp;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setXEntrySpace(float dp) {
        mXEntrySpace = dp;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float dp) {
        mYEntrySpace = dp;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }
}
