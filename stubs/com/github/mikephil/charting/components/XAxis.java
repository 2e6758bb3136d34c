// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** The horizontal axis; its position says whether labels go above, below or on both sides. */
public class XAxis extends AxisBase {

    /**
     * Lacks the library's TOP_INSIDE and BOTTOM_INSIDE positions.
     */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
