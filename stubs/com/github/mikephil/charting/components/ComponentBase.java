// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** Base of the chart parts (axes, legend, description) that can be switched on and off. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
