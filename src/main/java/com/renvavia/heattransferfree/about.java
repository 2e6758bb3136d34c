/*
 * Shows the about layout. super.onCreate first sets the home layout and wires its eight buttons,
 * then activity_about replaces it, and the common menu is inherited.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;

/**
 * About screen: who made the app. A plain text screen, like infodescription.
 */
public class about extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
