/*
 * Lets the user pick one of three fin end conditions: free end, insulated end or specified end
 * temperature. Each button opens its own calculator activity. onCreate inflates the layout and
 * then runs three init methods that attach a click listener to their button, and these need the
 * layout in place first because they look the buttons up by id. The options menu repeats the one
 * shared by the app's screens.
 */
package com.renvavia.heattransferfree;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/* fin analysis user-selection via 3-button choices is set here */
public class types_of_fins extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Silences the lint warning about switching on resource ids. Each case starts that item's
     * activity without finishing this screen, and the superclass result is returned for every
     * item.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;

            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;

            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;

            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;

            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;

            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;

            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;

            // Opens a store web address through ACTION_VIEW instead of an activity of this app.
            case R.id.menupgrade:
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    // END OF MENU
    /*###################################################################*/



    @SuppressLint("WrongViewCast")
    private void init_free_end() {
        Button action_free_end = findViewById(R.id.free_end); // free end
        action_free_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launched activity receives no extras, and this screen stays below it in the
                // back stack.
                Intent intent = new Intent(types_of_fins.this, fins_free_end.class);
                startActivity(intent);
            }
        });
    }
    @SuppressLint("WrongViewCast")
    private void init_insul_free_end() {
        Button action_insul_end = findViewById(R.id.insulated_end); // insulated end
        action_insul_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(types_of_fins.this, fins_insul_end.class);
                startActivity(intent);
            }
        });
    }
    @SuppressLint("WrongViewCast")
    private void init_spec_temp() {
        Button action_spec_temp = findViewById(R.id.spec_temp_end); // spec temp
        action_spec_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(types_of_fins.this, fins_spec_temp.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three init calls must follow setContentView, because findViewById finds nothing
        // before the layout is inflated and setting a listener would then fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types_of_fins);

        init_free_end();
        init_insul_free_end();
        init_spec_temp();
    }
}
