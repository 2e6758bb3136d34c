/*
 * Chooser screen whose three buttons each start a different activity (plan_1plane_single_cond,
 * plan_2planes_single_cond or plan_3planes_single_cond), and whose options menu opens the app's
 * shared pages. onCreate must inflate the layout before it calls the three init methods, because
 * each of them finds its button by id in that layout and attaches a click listener. No data is
 * passed along, so each target receives an Intent that carries only its class.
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

public class plane_layers_single_cond extends AppCompatActivity {

    //button
    private void initlayer1_convection(){
        // This lookup must run after setContentView, since the button only exists once the layout
        // is inflated. The listener builds an explicit Intent and starts it, which leaves this
        // screen on the back stack beneath the new one.
        Button butlayer1 = (Button) findViewById(R.id.butlayer1_convection);
        butlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_single_cond.this, plan_1plane_single_cond.class);
                startActivity(intent);
            }
        });
    }

    private void initlayer2_convection(){
        // Wired the same way as the first button, but it starts plan_2planes_single_cond.
        Button butlayer2 = (Button) findViewById(R.id.butlayer2_convection);
        butlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_single_cond.this, plan_2planes_single_cond.class);
                startActivity(intent);
            }
        });
    }

    private void initlayer3_convection(){
        // Wired the same way again, but it starts plan_3planes_single_cond.
        Button butlayer3 = (Button) findViewById(R.id.butlayer3_convection);
        butlayer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(plane_layers_single_cond.this, plan_3planes_single_cond.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plane_layers_single_cond);
        // The three init calls do not depend on each other, so their order does not matter; they
        // only need the layout set above.
        initlayer1_convection();
        initlayer2_convection();
        initlayer3_convection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the shared commonmenus items; returning the super result keeps the default handling
        // that shows the menu.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its own page with an explicit Intent. The upgrade item is the
        // exception: it hands a web address to whatever app handles ACTION_VIEW. Ids not listed
        // here are ignored by the switch.
        switch (item.getItemId())
        {
            case R.id.home_but:
                Intent homepage = new Intent(this, MainActivity.class);
                startActivity(homepage);
                break;

            case R.id.menuabout:
                Intent about = new Intent(this, about.class);
                startActivity(about);
                break;
            case R.id.menucalculator:
                Intent calculator = new Intent(this, calc.class);
                startActivity(calculator);
                break;

            case R.id.menuprivacypolicy:
                Intent pp = new Intent(this, privacy_policy.class);
                startActivity(pp);
                break;
            case R.id.menudisclaimer:
                Intent disclaimer = new Intent(this, disclaimer.class);
                startActivity(disclaimer);
                break;



            case R.id.menucontact:
                Intent contact = new Intent(this, infocontact.class);
                startActivity(contact);
                break;
            case R.id.menurate:
                Intent rate = new Intent(this, inforate.class);
                startActivity(rate);
                break;
            case R.id.menudescription:
                Intent description2 = new Intent(this, infodescription.class);
                startActivity(description2);
                break;
            case R.id.menupgrade:
                Intent browserIntent6 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent6);
                break;

        }
        // Every case ends in break and reaches this call, so the item is still passed to the
        // default handling after a page has been started.
        return super.onOptionsItemSelected(item);
    }

}
