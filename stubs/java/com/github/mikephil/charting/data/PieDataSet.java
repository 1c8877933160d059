// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie with their colours (used in turn)
// and how they and their values are drawn: space between slices, room kept round the pie (selection
// shift), text colour, formatter, and the two-part line from the slice to its value (the app's values
// are all outside).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { OUTSIDE_SLICE }

    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace;
    private float mSelectionShift = 18f;
    private float mLinePart1Offset = 75f;
    private float mLinePart1Length = 0.3f;
    private float mLinePart2Length = 0.4f;
    private int mValueTextColor = Color.BLACK;
    private PercentFormatter mFormatter;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float dp) {
        mSliceSpace = dp;
    }

    /** Room kept round the pie, in dp (the library's shift of a highlighted slice). */
    public void setSelectionShift(float dp) {
        mSelectionShift = dp;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        mLinePart1Offset = percent;
    }

    /** Length of the outward part of the value line, as a fraction of the radius. */
    public void setValueLinePart1Length(float length) {
        mLinePart1Length = length;
    }

    /** Length of the sideways part of the value line, as a fraction of the radius. */
    public void setValueLinePart2Length(float length) {
        mLinePart2Length = length;
    }

    public void setYValuePosition(ValuePosition position) {
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        mFormatter = formatter;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mLinePart1Offset;
    }

    public float getValueLinePart1Length() {
        return mLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return mLinePart2Length;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    String format(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
