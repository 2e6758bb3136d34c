/*
 * Offers the cylinder layer-count choices. onCreate sets the layout and then wires three buttons,
 * each starting cyl_1plane, cyl_2planes or cyl_3planes with an explicit Intent. The options menu
 * inflates commonmenus and handles its items the same way as the other screens.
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
public class cylinder_layers extends AppCompatActivity {

    /**
     * Finds butcyl1 in the current layout and attaches a listener that opens cyl_1plane.
     * cylinder_layers.this is needed because a plain this inside the anonymous listener refers to
     * the listener, not to a Context. Called before setContentView, the lookup would find nothing
     * and setOnClickListener would throw.
     */
    private void initcyl1() {
        final Button button = (Button) findViewById(R.id.butcyl1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers.this, cyl_1plane.class);
                cylinder_layers.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Same wiring for butcyl2, opening cyl_2planes.
     */
    private void initcyl2() {
        final Button button = (Button) findViewById(R.id.butcyl2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers.this, cyl_2planes.class);
                cylinder_layers.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Same wiring for butcyl3, opening cyl_3planes.
     */
    private void initcyl3() {
        final Button button = (Button) findViewById(R.id.butcyl3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(cylinder_layers.this, cyl_3planes.class);
                cylinder_layers.this.startActivity(goToNextActivity);
            }
        }); }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the three init calls, which look up their buttons in this layout.
        setContentView(R.layout.activity_cylinder_layers);
        initcyl1();
        initcyl2();
        initcyl3();



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from commonmenus and returns super's result.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A matched item starts the chosen screen. Every path, matched or not, ends by returning
        // super's result.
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
                // Opens the store page with an implicit view intent. If no app can handle it,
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
