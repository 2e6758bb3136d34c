package com.renvavia.heattransferfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu screen whose three buttons open third, fourth and fifth, the one-, two- and three-layer
 * plane walls. It keeps the common menu of MainActivity.
 */
@SuppressWarnings("ALL")
public class second extends MainActivity {

    /**
     * Must run after setContentView; before that findViewById returns null and setOnClickListener
     * would throw.
     */
    private void initlayer1() {
        final Button button = (Button) findViewById(R.id.butlayer1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(second.this, third.class);
                second.this.startActivity(goToNextActivity);
            }
        }); }

    private void initlayer2() {
        final Button button = (Button) findViewById(R.id.butlayer2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(second.this, fourth.class);
                second.this.startActivity(goToNextActivity);
            }
        }); }

    private void initlayer3() {
        final Button button = (Button) findViewById(R.id.butlayer3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(second.this, fifth.class);
                second.this.startActivity(goToNextActivity);
            }
        }); }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the init methods can find their buttons in it.
        setContentView(R.layout.activity_second);
        initlayer1();
        initlayer2();
        initlayer3();



    }
}
