/*
 * Sets activity_inforate after super.onCreate has already set and wired the home layout; the menu
 * inherited from MainActivity still works here.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;

/**
 * Rate screen: asks the user to rate the app. A plain text screen, like infodescription.
 */
public class inforate extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inforate);
    }
}
