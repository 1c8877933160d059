// Stand-in for MPAndroidChart's Description: whether the chart's description is shown (the app
// gives it no text and turns it off).
package com.github.mikephil.charting.components;

public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
