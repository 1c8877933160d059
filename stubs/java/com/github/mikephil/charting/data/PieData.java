// Stand-in for MPAndroidChart's PieData: the data set a PieChart draws and the size of its value
// text.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet mDataSet;
    private float mValueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    /** Size of the value text, in dp. */
    public void setValueTextSize(float dp) {
        mValueTextSize = dp;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public float getYValueSum() {
        float sum = 0;
        for (int i = 0; i < mDataSet.getEntryCount(); i++) sum += mDataSet.getEntryForIndex(i).getValue();
        return sum;
    }

    /** The value text of one slice, from the data set's formatter. */
    public String getFormattedValue(float value) {
        return mDataSet.format(value);
    }
}
