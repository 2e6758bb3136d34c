// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** A short text drawn in the chart's lower right corner. */
public class Description extends ComponentBase {

    /**
     * Fixed here; the library's Description has setText.
     */
    private String mText = "Description Label";

    public String getText() {
        return mText;
    }
}
