/*
 * Lets the user pick a geometry: plane, cylinder or sphere. After the layout is set, onCreate
 * wires three buttons that start second, cylinder_layers or sphere_layers with explicit Intents.
 * The options menu uses the shared commonmenus items.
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
public class desire_geom  extends AppCompatActivity {

    /**
     * Binds planebut to a listener that starts second. desire_geom.this is passed as the Context,
     * because this inside the anonymous listener refers to the listener itself.
     */
    private void init() {
        final Button button = (Button) findViewById(R.id.planebut);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(desire_geom.this, second.class);
                desire_geom.this.startActivity(goToNextActivity);
            }
        }); }

    /**
     * Binds cylinderbut to cylinder_layers, which leads on to the cylinder layer-count choices.
     */
    private void init1() {
        final Button button = (Button) findViewById(R.id.cylinderbut);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(desire_geom.this, cylinder_layers.class);
                desire_geom.this.startActivity(goToNextActivity);
            }
        }); }
    /**
     * Binds spherebut to sphere_layers.
     */
    private void init2() {
        final Button button = (Button) findViewById(R.id.spherebut);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity = new Intent(desire_geom.this, sphere_layers.class);
                desire_geom.this.startActivity(goToNextActivity);
            }
        }); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, init1 and init2, because each of them looks up its button in this
        // layout.
        setContentView(R.layout.activity_desire_geom);

        init();
        init1();
        init2();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates commonmenus into the options menu and returns super's result.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Known items start the matching screen. The result is always super's, including for items
        // that were handled here.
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
                // Opens the store page through an implicit ACTION_VIEW intent. startActivity
                // throws if no app can display it.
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
