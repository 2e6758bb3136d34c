/*
 * Offers the cylinder layer-count choices for single-conduction screens. onCreate sets this
 * screen's layout and wires three buttons to cyl_1plane_single_cond, cyl_2planes_single_cond and
 * cyl_3planes_single_cond. The options menu is the shared commonmenus with the same item handling
 * as the other screens.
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

@SuppressWarnings("ALL")
public class cylinder_layers_single_cond extends AppCompatActivity {

    /**
     * Despite the method name and the butcyl1_convection id, the lookup searches this activity's
     * own layout, and the listener starts cyl_1plane_single_cond. cylinder_layers_single_cond.this
     * gives the Intent its Context, since this inside the listener refers to the listener.
     */
    private void initcyl1_convection() {
        final Button button = (Button) findViewById(R.id.butcyl1_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_single_cond.this, cyl_1plane_single_cond.class);
                cylinder_layers_single_cond.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Wires butcyl2_convection in this layout to start cyl_2planes_single_cond.
     */
    private void initcyl2_convection() {
        final Button button = (Button) findViewById(R.id.butcyl2_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_single_cond.this, cyl_2planes_single_cond.class);
                cylinder_layers_single_cond.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Wires butcyl3_convection in this layout to start cyl_3planes_single_cond.
     */
    private void initcyl3_convection() {
        final Button button = (Button) findViewById(R.id.butcyl3_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_single_cond.this, cyl_3planes_single_cond.class);
                cylinder_layers_single_cond.this.startActivity(goToNextActivity);
            }
        }); }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the init calls, because findViewById searches the layout set here.
        setContentView(R.layout.activity_cylinder_layers_single_cond);
        initcyl1_convection();
        initcyl2_convection();
        initcyl3_convection();



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the options menu from commonmenus and returns super's result.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen. All items, known or not, return super's result.
        switch (item.getItemId()) {
            case R.id.home_but:
                Intent intent_home = new Intent(this, MainActivity.class);
                startActivity(intent_home);
                break;

            case R.id.menuprivacypolicy:
                Intent intent_PrivacyPolicy = new Intent(this, privacy_policy.class);
                startActivity(intent_PrivacyPolicy);
                break;

            case R.id.menucalculator:
                Intent intent_calc = new Intent(this, calc.class);
                startActivity(intent_calc);
                break;

            case R.id.menupgrade:
                // The implicit view intent needs an installed handler, or startActivity throws.
                Intent intent_browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent_browser);
                break;

            case R.id.menucontact:
                Intent intent_contact = new Intent(this, infocontact.class);
                startActivity(intent_contact);
                break;

            case R.id.menurate:
                Intent intent_rate = new Intent(this, inforate.class);
                startActivity(intent_rate);
                break;

            case R.id.menuabout:
                Intent intent_about = new Intent(this, about.class);
                startActivity(intent_about);
                break;

            case R.id.menudescription:
                Intent intent_description = new Intent(this, infodescription.class);
                startActivity(intent_description);
                break;

            case R.id.menudisclaimer:
                Intent intent_disclaimer = new Intent(this, disclaimer.class);
                startActivity(intent_disclaimer);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
