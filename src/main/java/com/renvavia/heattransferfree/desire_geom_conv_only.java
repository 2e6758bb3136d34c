/*
 * Presents the convection-only geometry choice: once the layout is inflated, three buttons each
 * open a separate screen for plane, cylinder or sphere. The shared options menu routes to the
 * app's info, calculator, home and disclaimer screens, or to the store listing. The click
 * listeners are attached in onCreate, so they depend on setContentView having run first. This
 * screen is not finished when another starts, so Back returns here.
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

public class desire_geom_conv_only extends AppCompatActivity {

    /**
     * Binds the plane button to conv_only_plane; each click builds a fresh explicit Intent, so
     * repeated taps can stack several instances of that screen.
     */
    private void init_conv_only() {
        Button planebut_conv_only = (Button) findViewById(R.id.planebut_conv_only);
        planebut_conv_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_only.this, conv_only_plane.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Same pattern for the cylinder button, opening conv_only_cylinder.
     */
    private void init1_conv_only() {
        Button cylinder_conv_only = (Button) findViewById(R.id.cylinderbut_conv_only);
        cylinder_conv_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_only.this, conv_only_cylinder.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Same pattern for the sphere button, opening conv_only_sphere.
     */
    private void init2_conv_only() {
        Button sphere_conv_only = (Button) findViewById(R.id.spherebut_conv_only);
        sphere_conv_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(desire_geom_conv_only.this, conv_only_sphere.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desire_geom_conv_only);

        // These lookups need the layout set on the line above; run any earlier, findViewById would
        // return null and setOnClickListener would throw.
        init_conv_only();
        init1_conv_only();
        init2_conv_only();

    }

    /**
     * Inflates the menu shared by the screens here; returning super's result leaves the decision
     * on whether the menu is shown to the base class.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each known id starts its screen, while the upgrade item sends a view Intent for a web URI to
     * whatever app handles it. Ids with no case start nothing. Every path, including handled ones,
     * still returns super's result rather than true.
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
