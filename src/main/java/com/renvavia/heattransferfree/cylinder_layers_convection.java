/*
 * Offers the cylinder layer-count choices for the convection case. Once the layout is set,
 * onCreate wires three buttons to cyl_1plane_convection, cyl_2planes_convection and
 * cyl_3planes_convection. The options menu comes from commonmenus and starts the shared
 * information, calculator and upgrade screens.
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
public class cylinder_layers_convection extends AppCompatActivity {

    /**
     * Binds butcyl1_convection to a listener that starts cyl_1plane_convection. The outer-class
     * reference cylinder_layers_convection.this supplies the Context, because this inside the
     * anonymous class is the listener. Runs only after the layout is set, or the lookup would come
     * back empty.
     */
    private void initcyl1_convection() {
        final Button button = (Button) findViewById(R.id.butcyl1_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_convection.this, cyl_1plane_convection.class);
                cylinder_layers_convection.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Same binding for butcyl2_convection, targeting cyl_2planes_convection.
     */
    private void initcyl2_convection() {
        final Button button = (Button) findViewById(R.id.butcyl2_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_convection.this, cyl_2planes_convection.class);
                cylinder_layers_convection.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Same binding for butcyl3_convection, targeting cyl_3planes_convection.
     */
    private void initcyl3_convection() {
        final Button button = (Button) findViewById(R.id.butcyl3_convection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers_convection.this, cyl_3planes_convection.class);
                cylinder_layers_convection.this.startActivity(goToNextActivity);
            }
        }); }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because each init method finds its button in it.
        setContentView(R.layout.activity_cylinder_layers_convection);
        initcyl1_convection();
        initcyl2_convection();
        initcyl3_convection();



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from commonmenus and returns super's result.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown ids skip every case. Known ids start their screen and still return super's
        // result rather than true.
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
                // Hands the store URI to whichever app handles ACTION_VIEW. If none exists,
                // startActivity throws.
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
