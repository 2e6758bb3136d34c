/*
 * Third geometry chooser, for the convection case: plane, cylinder and sphere buttons each start
 * their own layer-entry screen. The common options menu links to the info, calculator, home,
 * disclaimer and upgrade targets. Nothing is shared between methods beyond the inflated layout,
 * which onCreate must set before the button lookups run.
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

public class desire_geom_convection extends AppCompatActivity {


    /**
     * The plane button starts plane_layers_convection; no extras are put on the Intent, so the
     * target screen receives no data from here.
     */
    private void init_convection() {
        Button planebut_convection = (Button) findViewById(R.id.planebut_convection);
        planebut_convection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_convection.this, plane_layers_convection.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The cylinder button starts cylinder_layers_convection, with no extras.
     */
    private void init1_convection() {
        Button cylinder_convection = (Button) findViewById(R.id.cylinderbut_convection);
        cylinder_convection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_convection.this, cylinder_layers_convection.class);
                startActivity(intent);
            }
        });
    }


    /**
     * The sphere button starts sphere_layers_convection, with no extras.
     */
    private void init2_convection() {
        Button sphere_convection = (Button) findViewById(R.id.spherebut_convection);
        sphere_convection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_convection.this, sphere_layers_convection.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desire_geom_convection);

        // Each init call finds its button by id in the layout set above; if the layout lacks one
        // of those ids, the lookup returns null and onCreate throws.
        init_convection();
        init1_convection();
        init2_convection();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Starts the screen for a known menu id. The home entry starts a new MainActivity on top of
     * this one rather than returning to an earlier one, as no flags are set. Returns super's
     * result for every item.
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
            // The upgrade entry leaves the app through a view Intent for the store web address.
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
