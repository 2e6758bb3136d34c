/*
 * super.onCreate inflates and wires the home layout first, then activity_infocontact replaces it,
 * while the menu inherited from MainActivity keeps working.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;

/**
 * Contact screen: how to reach the developer. A plain text screen, like infodescription.
 */
public class infocontact extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infocontact);
    }
}
