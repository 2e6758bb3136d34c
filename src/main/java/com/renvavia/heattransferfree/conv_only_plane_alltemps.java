/*
 * Shows two temperatures, θ₁ and θ₂, that arrive in the launching Intent as the float extras
 * "key1" and "key2", each as text whose number of decimals depends on its size. onCreate reads
 * both extras and runs one if/else ladder per value, where the first band that matches picks the
 * format. It then sets the restore button to return RESULT_OK and close the screen. The options
 * menu, inflated from the shared commonmenus resource, opens other screens of the app or a store
 * page and never touches the values shown.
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
import android.widget.TextView;

import java.util.Locale;

/**
 * The screen keeps no fields; its only state is the text of the two TextViews, filled once in
 * onCreate.
 */
public class conv_only_plane_alltemps extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids data1, data2 and restore, because the views looked up
        // below are used directly and a missing one would throw a NullPointerException.
        setContentView(R.layout.activity_conv_only_plane_alltemps);

        TextView data1 = findViewById(R.id.data1);
        TextView data2 = findViewById(R.id.data2);

        // get the data
        Intent passeddata12 = getIntent();
        // A missing extra yields -1, which lands in the (-100, -1] band below and shows as "θ₁ =
        // -1.00  °C".
        float theta1 = passeddata12.getFloatExtra("key1", -1);
        float theta2 = passeddata12.getFloatExtra("key2", -1);

        // number of decimals depends on the magnitude of the value
        if (theta1 < -273.15) {
            // Anything below absolute zero gets a fixed message from a string resource instead of
            // a number, and every later band is tested only after this check fails.
            data1.setText(R.string.theta1_less_abs_zero);
        } else if (theta1 <= -100 && theta1 > -273.15) {
            // Bands shrink tenfold toward zero and each one adds a decimal, so about the same
            // count of significant digits is shown: -150 prints -150.0, -42.5 prints -42.50 and
            // -0.05 prints -0.0500.
            String twone = String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -1 && theta1 > -100) {
            // Locale.getDefault() makes the decimal separator follow the device settings, so -42.5
            // may appear as -42,50 on some devices.
            String twone = String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.1 && theta1 > -1) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.01 && theta1 > -0.1) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.001 && theta1 > -0.01) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.0001 && theta1 > -0.001) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.00001 && theta1 > -0.0001) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 <= -0.000001 && theta1 > -0.00001) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= -0.000001 && theta1 < 0.000001) {
            // The band around zero, [-0.000001, 0.000001), uses the most decimals, nine, so an
            // exact 0 shows as 0.000000000.
            String twone = String.format(Locale.getDefault(), "θ₁ = %.9f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.000001 && theta1 < 0.00001) {
            // From here upward the positive bands mirror the negative ones and lose one decimal
            // per tenfold step: 0.005 prints 0.00500 and 0.5 prints 0.500.
            String twone = String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.00001 && theta1 < 0.0001) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.0001 && theta1 < 0.001) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.001 && theta1 < 0.01) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.01 && theta1 < 0.1) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 0.1 && theta1 < 1) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 1 && theta1 < 100) {
            // Ordinary readings from 1 up to 100 keep two decimals, so 25 shows as 25.00, and the
            // next band gives 250 as 250.0.
            String twone = String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1);
            data1.setText(twone);
        } else if (theta1 >= 100 && theta1 < 1000) {
            String twone = String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1);
            data1.setText(twone);
        } else {
            // Values of 1000 and above fail every earlier test and end here with no decimals, as
            // do positive infinity and NaN. %.0f rounds half up, so 1234.56 shows as 1235.
            String big_twone = String.format(Locale.getDefault(), "θ₁ = %.0f  °C", theta1);
            data1.setText(big_twone);
        }


        // θ₂ goes through the same ladder with the same bands and decimals; only the label, the
        // absolute-zero message resource and the target view differ, so any change to one ladder
        // needs the same change in the other to keep the two lines alike.
        if (theta2 < -273.15) {
            data2.setText(R.string.theta2_less_abs_zero);
        } else if (theta2 <= -100 && theta2 > -273.15) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -1 && theta2 > -100) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.1 && theta2 > -1) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.01 && theta2 > -0.1) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.001 && theta2 > -0.01) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.0001 && theta2 > -0.001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.00001 && theta2 > -0.0001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2);
            data2.setText(two);
        } else if (theta2 <= -0.000001 && theta2 > -0.00001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= -0.000001 && theta2 < 0.000001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.9f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.000001 && theta2 < 0.00001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.00001 && theta2 < 0.0001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.0001 && theta2 < 0.001) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.001 && theta2 < 0.01) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.01 && theta2 < 0.1) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 0.1 && theta2 < 1) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 1 && theta2 < 100) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2);
            data2.setText(two);
        } else if (theta2 >= 100 && theta2 < 1000) {
            String two = String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2);
            data2.setText(two);
        } else {
            // As for θ₁, values from 1000 up, positive infinity and NaN are printed here without
            // decimals.
            String big_two = String.format(Locale.getDefault(), "θ₂ = %.0f  °C", theta2);
            data2.setText(big_two);
        }


        Button btn = findViewById(R.id.restore);
        // The restore button returns to the screen that started this one with RESULT_OK and an
        // Intent that holds no extras, so a caller waiting for a result gets success but no data.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    // menu options here
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Each entry id of commonmenus that is handled appears as a case in onOptionsItemSelected
        // below.
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each case starts a new activity on top of this one without finishing it, so the back
            // button returns here, and that includes the home entry starting MainActivity.
            case R.id.home_but:
                Intent intent1 = new Intent(conv_only_plane_alltemps.this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.menurate:
                Intent intent2 = new Intent(conv_only_plane_alltemps.this, inforate.class);
                startActivity(intent2);
                break;
            case R.id.menuabout:
                Intent intent3 = new Intent(conv_only_plane_alltemps.this, about.class);
                startActivity(intent3);
                break;
            case R.id.menucontact:
                Intent intent4 = new Intent(conv_only_plane_alltemps.this, infocontact.class);
                startActivity(intent4);
                break;
            case R.id.menupgrade:
                // The upgrade entry leaves the app: an ACTION_VIEW Intent with a store URL for the
                // package id com.renvavia.heattransfer, opened by whichever app on the device
                // handles such links.
                Intent intent5 = new Intent(Intent.ACTION_VIEW);
                intent5.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.renvavia.heattransfer"));
                startActivity(intent5);
                break;
            case R.id.menucalculator:
                Intent intent9 = new Intent(conv_only_plane_alltemps.this, calc.class);
                startActivity(intent9);
                break;
            case R.id.menudescription:
                Intent intent7 = new Intent(conv_only_plane_alltemps.this, infodescription.class);
                startActivity(intent7);
                break;
            case R.id.menuprivacypolicy:
                Intent intent6 = new Intent(conv_only_plane_alltemps.this, privacy_policy.class);
                startActivity(intent6);
                break;
            case R.id.menudisclaimer:
                Intent intent8 = new Intent(conv_only_plane_alltemps.this, disclaimer.class);
                startActivity(intent8);
                break;
        }

        // Every selection, whether matched above or not, then goes to the superclass, and its
        // return value is what the caller gets.
        return super.onOptionsItemSelected(item);
    }
}
