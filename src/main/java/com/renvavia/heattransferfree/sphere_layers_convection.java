/*
 * Shows a chooser screen whose three buttons each open a convection calculator for one, two or
 * three spherical layers, along with the shared options menu. onCreate inflates
 * activity_sphere_layers_convection and only then runs the three init methods, since each one
 * looks up its button in that layout and attaches a listener that starts the matching activity.
 * Apart from the layout and the target classes, it follows the same structure as the plain layer
 * chooser.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class sphere_layers_convection extends AppCompatActivity {

    /**
     * Wires butsphere1_convection to sphere_1plane_convection. A missing id makes findViewById
     * return null, and setOnClickListener then throws.
     */
    private void initsphere1_convection() {
        Button buttonconvection = findViewById(R.id.butsphere1_convection);
        buttonconvection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Perform action on click
                Intent intent = new Intent(sphere_layers_convection.this, sphere_1plane_convection.class);
                // A plain explicit intent with no extras, so the calculator opens with its own
                // defaults.
                startActivity(intent);
            }
        });
    }

    /**
     * Same pattern for butsphere2_convection, which opens sphere_2planes_convection.
     */
    private void initsphere2_convection() {
        Button buttonconvection = findViewById(R.id.butsphere2_convection);
        buttonconvection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Perform action on click

                Intent intent = new Intent(sphere_layers_convection.this, sphere_2planes_convection.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Same pattern for butsphere3_convection, which opens sphere_3planes_convection.
     */
    private void initsphere3_convection() {
        Button buttonconvection = findViewById(R.id.butsphere3_convection);
        buttonconvection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Perform action on click

                Intent intent = new Intent(sphere_layers_convection.this, sphere_3planes_convection.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init calls, because their lookups search this content
        // view.
        setContentView(R.layout.activity_sphere_layers_convection);
        initsphere1_convection();
        initsphere2_convection();
        initsphere3_convection();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared commonmenus resource, so the items match the other screens that use
        // it.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each recognised item starts one activity, and other ids do nothing here. The superclass
        // result is returned even when an item was handled.
        switch (item.getItemId()) {

            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;

            case R.id.menucontact:

                startActivity(new Intent(this, infocontact.class));
                break;

            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                // Opens the upgrade URI with ACTION_VIEW; if no app can handle it, startActivity
                // throws ActivityNotFoundException.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;

        }

        return super.onOptionsItemSelected(item);
    }

}
