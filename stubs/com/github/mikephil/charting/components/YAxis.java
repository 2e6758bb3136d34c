// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right of the chart. */
public class YAxis extends AxisBase {
}
