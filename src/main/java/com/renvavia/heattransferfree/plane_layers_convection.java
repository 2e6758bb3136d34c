/*
 * Serves as a chooser screen: onCreate inflates the layout and then wires three buttons, each of
 * which launches the one-, two- or three-layer convection calculator activity. The init methods
 * depend on that order, since they look up their buttons in the inflated layout. The options menu
 * is the same shared menu used by the calculator screens.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class plane_layers_convection extends AppCompatActivity {

    /**
     * Finds one button and attaches a listener that starts a fixed activity through an explicit
     * Intent. plane_layers_convection.this is needed because a bare this inside the listener
     * refers to the listener itself.
     */
    private void initlayer1_convection() {
        Button button = (Button) findViewById(R.id.butlayer1_convection);
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_convection.this, plan_1plane_convection.class);
                startActivity(intent);
            }
        });
    }

    private void initlayer2_convection() {
        Button button = (Button) findViewById(R.id.butlayer2_convection);
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_convection.this, plan_2planes_convection.class);
                startActivity(intent);
            }
        });
    }

    private void initlayer3_convection() {
        Button button = (Button) findViewById(R.id.butlayer3_convection);
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_convection.this, plan_3planes_convection.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before the three init calls, or their findViewById lookups return
        // null and setOnClickListener throws.
        setContentView(R.layout.activity_plane_layers_convection);
        initlayer1_convection();
        initlayer2_convection();
        initlayer3_convection();
    }

    // Menu:
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.commonmenus, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Starts the activity matching the tapped menu id and returns the superclass result on every
     * path, including ids that match no case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        switch (item.getItemId()) {
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menupgrade:
                // Opens a Google Play store page with ACTION_VIEW instead of an in-app activity.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
