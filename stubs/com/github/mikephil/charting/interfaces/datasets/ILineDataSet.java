// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What the chart reads from a line data set to draw it. */
public interface ILineDataSet {

    /**
     * Declares far fewer methods than the library's interface.
     */
    String getLabel();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getColor();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    int getCircleColor(int index);
    boolean isDrawValuesEnabled();
    int getValueTextColor();
}
