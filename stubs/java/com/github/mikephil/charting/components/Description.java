// Stand-in for MPAndroidChart's Description: the app gives the chart no description and turns it
// off, so nothing is kept or drawn.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
