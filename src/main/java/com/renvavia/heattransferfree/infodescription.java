/*
 * An information screen built on MainActivity. It sets its own layout, wires a back button that
 * starts MainActivity, and overrides clickexit to end the app's process.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class infodescription extends MainActivity {

    @Override
    public void clickexit(View v) {
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
    private void initcontackback() {
        final Button button3 = findViewById(R.id.contactback );
        button3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent General = new Intent( infodescription.this, MainActivity.class );
                startActivity( General );
            }
        } );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_infodescription );


        // Must follow setContentView, since the button is looked up in the layout that call
        // installs.
        initcontackback();
    }
}
