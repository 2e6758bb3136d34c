/*
 * Layer chooser for plane walls. super.onCreate sets and wires the home layout, then
 * activity_second replaces it, and the inherited init gives listeners to its three layer buttons
 * only.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;

/**
 * Menu screen whose three buttons open third, fourth and fifth, the one-, two- and three-layer
 * plane walls. It keeps the common menu of MainActivity.
 */
@SuppressWarnings("ALL")
public class second extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so init can find the buttons in it.
        setContentView(R.layout.activity_second);
        init(R.id.butlayer1, third.class);
        init(R.id.butlayer2, fourth.class);
        init(R.id.butlayer3, fifth.class);
    }
}
