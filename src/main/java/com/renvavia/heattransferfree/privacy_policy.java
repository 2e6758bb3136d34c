/*
 * super.onCreate sets the home layout and binds its buttons first; activity_privacy_policy then
 * replaces it, and the inherited menu stays.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;

/**
 * Privacy policy screen. A plain text screen, like infodescription.
 */
public class privacy_policy extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
