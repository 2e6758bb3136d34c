/*
 * Home screen and the base class of the app's other screens. onCreate inflates activity_main, and
 * through init it gives each of eight buttons a click listener that opens the first screen of one
 * calculator group. Any subclass that calls super.onCreate goes through the same inflation and
 * wiring before it sets its own layout. The options menu built from commonmenus, and the handler
 * for its items, are inherited, so every subclass opens the same screens from its menu. clickexit
 * is the exit button's handler and ends the whole process.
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

/**
 * Home screen: one button for each group of calculators, the exit button and the common menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Must run after setContentView, since findViewById returns null until the layout is set.
     */
    protected void init(int buttonId, final Class<?> next) {
        // If the id belongs to a view that is not a Button, the cast throws ClassCastException. If
        // the id is absent, button is null and setOnClickListener throws NullPointerException.
        final Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain explicit Intent with no extras or flags. The class captured from the
                // argument picks the screen, so one listener type serves every button.
                Intent goToNextActivity = new Intent(MainActivity.this, next);
                MainActivity.this.startActivity(goToNextActivity);
            }
        }); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each id is paired with the screen where its group starts.
        // AppTest.homeButtonsOpenTheirGroups lists the same eight pairs, so a change here must be
        // made there too.
        init(R.id.conductionbut, desire_geom.class);
        init(R.id.convectionbut, desire_geom_convection.class);
        init(R.id.conv_single_condbut, desire_geom_conv_single_cond.class);
        init(R.id.conv_onlybut, desire_geom_conv_only.class);
        init(R.id.finsbut, types_of_fins.class);
        init(R.id.grey_bodybut, grey_body_radiation.class);
        init(R.id.grey_body_envbut, grey_body_env.class);
        init(R.id.two_grey_bodiesbut, two_grey_bodies.class);
    }

    /**
     * The calls run in this order: the task moves behind the others, the process is killed, then
     * System.exit(1) is called. AppTest checks the first two after refusing the exit.
     */
    public void clickexit(View view) {
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every subclass inherits this method, so commonmenus is the one place where the shared
        // menu items are declared.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Each matched item starts its activity and then falls through to the superclass return value.
     * Unmatched ids are left to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_but:
                // Starts a fresh MainActivity with no flags, stacked above this screen.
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
                // Relies on an app handling ACTION_VIEW for this URI; otherwise startActivity
                // throws ActivityNotFoundException.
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
