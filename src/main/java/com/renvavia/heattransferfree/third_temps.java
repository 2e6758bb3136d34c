/*
 * Shows the two temperatures sent by the calling screen under the extras "key1" and "key2", each
 * in degrees Celsius with a number of decimals that grows as the value nears zero. It also offers
 * a button that closes the screen with RESULT_OK. All the work happens in onCreate, where the two
 * formatting cascades are identical except for the θ₁/θ₂ label and the message for a value below
 * absolute zero. The options menu shared by the app's screens opens other activities or a store
 * page.
 */
package com.renvavia.heattransferfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

/* the two temperatures passed in the intent are displayed here */
public class third_temps extends AppCompatActivity {

    /**
     * The content view has to be set before the findViewById calls, since those views exist only
     * once activity_third_temps is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_temps);

        /* variables for the TextView layouts */
        TextView temp1View;
        TextView temp2View;

        /* retrieving data from intent */
        Intent intent = getIntent();
        // A missing extra yields the default of -1, which the cascade below displays as "θ₁ =
        // -1.00  °C" rather than as an error.
        float first_temp = intent.getFloatExtra("key1", -1f);
        float second_temp = intent.getFloatExtra("key2", -1f);

        /* components of the layout */
        temp1View = findViewById(R.id.data1);
        temp2View = findViewById(R.id.data2);

        /* 1st temperature tadiness depending upon its value */
        double t1 = first_temp;
        // Anything colder than absolute zero gets a fixed message resource instead of a number,
        // while -273.15 itself passes on to the next band.
        if (t1 < -273.15) {
            temp1View.setText(R.string.theta1_less_abs_zero);
        } else if (t1 <= -100.0 & t1 > -273.15) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", first_temp));
        } else if (t1 <= -1.0 & t1 > -100.0) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", first_temp));
        } else if (t1 <= -0.1 & t1 > -1.0) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", first_temp));
        } else if (t1 <= -0.01 & t1 > -0.1) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", first_temp));
        } else if (t1 <= -0.001 & t1 > -0.01) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", first_temp));
        } else if (t1 <= -0.0001 & t1 > -0.001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", first_temp));
        } else if (t1 <= -0.00001 & t1 > -0.0001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", first_temp));
        } else if (t1 <= -0.000001 & t1 > -0.00001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", first_temp));
        } else if (t1 >= -0.000001 & t1 < 0.000001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.9f  °C", first_temp));
        } else if (t1 >= 0.000001 & t1 < 0.00001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", first_temp));
        } else if (t1 >= 0.00001 & t1 < 0.0001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", first_temp));
        } else if (t1 >= 0.0001 & t1 < 0.001) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", first_temp));
        } else if (t1 >= 0.001 & t1 < 0.01) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", first_temp));
        } else if (t1 >= 0.01 & t1 < 0.1) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", first_temp));
        } else if (t1 >= 0.1 & t1 < 1.0) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", first_temp));
        } else if (t1 >= 1.0 & t1 < 100.0) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", first_temp));
        } else if (t1 >= 100.0 & t1 < 1000.0) {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", first_temp));
        } else {
            temp1View.setText(String.format(Locale.getDefault(), "θ₁ = %.0f  °C", first_temp));
        }
        /* end of the settings */

        /* 2nd temperature tadiness depending upon its value */
        double t2 = second_temp;
        // The same bands and widths as for the first temperature apply here, with the θ₂ label and
        // its own below-absolute-zero message.
        if (t2 < -273.15) {
            temp2View.setText(R.string.theta2_less_abs_zero);
        } else if (t2 <= -100.0 & t2 > -273.15) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", second_temp));
        } else if (t2 <= -1.0 & t2 > -100.0) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", second_temp));
        } else if (t2 <= -0.1 & t2 > -1.0) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", second_temp));
        } else if (t2 <= -0.01 & t2 > -0.1) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", second_temp));
        } else if (t2 <= -0.001 & t2 > -0.01) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", second_temp));
        } else if (t2 <= -0.0001 & t2 > -0.001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", second_temp));
        } else if (t2 <= -0.00001 & t2 > -0.0001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", second_temp));
        } else if (t2 <= -0.000001 & t2 > -0.00001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", second_temp));
        } else if (t2 >= -0.000001 & t2 < 0.000001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.9f  °C", second_temp));
        } else if (t2 >= 0.000001 & t2 < 0.00001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", second_temp));
        } else if (t2 >= 0.00001 & t2 < 0.0001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", second_temp));
        } else if (t2 >= 0.0001 & t2 < 0.001) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", second_temp));
        } else if (t2 >= 0.001 & t2 < 0.01) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", second_temp));
        } else if (t2 >= 0.01 & t2 < 0.1) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", second_temp));
        } else if (t2 >= 0.1 & t2 < 1.0) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", second_temp));
        } else if (t2 >= 1.0 & t2 < 100.0) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", second_temp));
        } else if (t2 >= 100.0 & t2 < 1000.0) {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", second_temp));
        } else {
            temp2View.setText(String.format(Locale.getDefault(), "θ₂ = %.0f  °C", second_temp));
        }
        /* end of the settings */

        /* we return to previous activity */
        Button restoreButton = findViewById(R.id.restore);
            restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
        /* end of the settings */
    }

    /**
     * Inflates the shared commonmenus resource; returning the superclass result keeps the default
     * behaviour of showing the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Each known item starts a new activity on top of this one without finishing it, so back
     * navigation returns here. The superclass result is returned in every case, including for
     * unknown ids.
     */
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

            // The upgrade item hands a store web address to whichever app handles ACTION_VIEW,
            // instead of opening an activity of this app.
            case R.id.menupgrade:
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
