// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** The list of data set labels under the chart. */
public class Legend extends ComponentBase {

    private boolean mWordWrapEnabled = false;

    /** When on, entries that do not fit the chart's width move to a new line. */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}
