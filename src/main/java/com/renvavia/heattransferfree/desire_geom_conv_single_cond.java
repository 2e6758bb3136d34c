/*
 * Lets the user pick a plane, cylinder or sphere geometry for the single_cond convection case;
 * each of three buttons launches the matching layer screen. The options menu offers the same
 * destinations as the app's other screens. onCreate must inflate
 * activity_desire_geom_conv_single_cond before the init methods run, since they look up buttons
 * that exist only in that layout. Started screens sit on top of this one, which stays on the back
 * stack.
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

public class desire_geom_conv_single_cond extends AppCompatActivity {


    /**
     * Wires the plane button to plane_layers_single_cond; the listener reaches the activity
     * through desire_geom_conv_single_cond.this, which the Intent needs as its Context.
     */
    private void init_conv_single_cond() {
        Button planebut_conv_single_cond = (Button) findViewById(R.id.planebut_conv_single_cond);
        planebut_conv_single_cond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_single_cond.this, plane_layers_single_cond.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Cylinder button, opening cylinder_layers_single_cond the same way.
     */
    private void init1_conv_single_cond() {
        Button cylinder_conv_single_cond = (Button) findViewById(R.id.cylinderbut_conv_single_cond);
        cylinder_conv_single_cond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_single_cond.this, cylinder_layers_single_cond.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Sphere button, opening sphere_layers_single_cond the same way.
     */
    private void init2_conv_single_cond() {
        Button sphere_conv_single_cond = (Button) findViewById(R.id.spherebut_conv_single_cond);
        sphere_conv_single_cond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_single_cond.this, sphere_layers_single_cond.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desire_geom_conv_single_cond);

        // The order among these three calls does not matter, but all must follow setContentView,
        // or the button lookups come back null.
        init_conv_single_cond();
        init1_conv_single_cond();
        init2_conv_single_cond();

    }

    /**
     * Adds the commonmenus entries; returns super's value, so whether the menu shows follows the
     * base class.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A switch on the item id picks the destination, and unmatched ids pass through the switch
     * without starting anything. Handled items are not reported as consumed with true: super's
     * result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menurate:
                Intent inforatemenu = new Intent(this, inforate.class);
                startActivity(inforatemenu);
                break;
            case R.id.menucalculator:
                Intent calcmenu = new Intent(this, calc.class);
                startActivity(calcmenu);
                break;
            case R.id.menucontact:
                Intent contactmenu = new Intent(this, infocontact.class);
                startActivity(contactmenu);
                break;
            case R.id.menuabout:
                Intent aboutmenu = new Intent(this, about.class);
                startActivity(aboutmenu);
                break;
            case R.id.menudescription:
                Intent descriptionmenu = new Intent(this, infodescription.class);
                startActivity(descriptionmenu);
                break;
            case R.id.menuprivacypolicy:
                Intent privacypolicymenu = new Intent(this, privacy_policy.class);
                startActivity(privacypolicymenu);
                break;
            case R.id.home_but:
                Intent homemenu = new Intent(this, MainActivity.class);
                startActivity(homemenu);
                break;
            // Implicit ACTION_VIEW Intent: the platform chooses the app that opens the store web
            // address, unlike the explicit class Intents above.
            case R.id.menupgrade:
                Intent upgradepromenu = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradepromenu);
                break;
            case R.id.menudisclaimer:
                Intent disclaimermenu = new Intent(this, disclaimer.class);
                startActivity(disclaimermenu);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
