/*
 * Shows the two temperatures handed over by the sphere convection screen, each on its own line in
 * °C, with the number of decimals chosen from the value's magnitude. onCreate reads key1 and key2
 * from the starting intent and formats each through its own chain of range checks. It also wires
 * the restore button, which returns RESULT_OK to the caller and closes the screen. The options
 * menu opens the same info, calculator and home screens as the calculator screen.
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

public class conv_only_sphere_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_sphere_alltemps);

        TextView data1 = findViewById(R.id.data1);
        TextView data2 = findViewById(R.id.data2);

        Intent i = getIntent();
        // A missing extra reads as -1, which the chain below shows as "θ₁ = -1.00  °C", since -1
        // falls in the band from -100 exclusive to -1 inclusive.
        float theta1 = i.getFloatExtra("key1", -1);
        float theta2 = i.getFloatExtra("key2", -1);


        // Bands run from most negative to most positive, and each step down in magnitude adds one
        // decimal. For example, 25 lands in [1, 100) and shows "θ₁ = 25.00  °C", while 0.05 lands
        // in [0.01, 0.1) and shows "θ₁ = 0.0500  °C".
        if (theta1 < -273.15) {
            data1.setText(R.string.theta1_less_abs_zero);
        } else if (theta1 <= -100 && theta1 > -273.15) {
            // Locale.getDefault() makes the decimal separator follow the device settings, so a
            // comma may replace the point.
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1));
        } else if (theta1 <= -1 && theta1 > -100) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1));
        } else if (theta1 <= -0.1 && theta1 > -1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1));
        } else if (theta1 <= -0.01 && theta1 > -0.1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1));
        } else if (theta1 <= -0.001 && theta1 > -0.01) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1));
        } else if (theta1 <= -0.0001 && theta1 > -0.001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1));
        } else if (theta1 <= -0.00001 && theta1 > -0.0001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1));
        } else if (theta1 <= -0.000001 && theta1 > -0.00001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1));
        } else if (theta1 >= -0.000001 && theta1 < 0.000001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.9f  °C", theta1));
        } else if (theta1 >= 0.000001 && theta1 < 0.00001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1));
        } else if (theta1 >= 0.00001 && theta1 < 0.0001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1));
        } else if (theta1 >= 0.0001 && theta1 < 0.001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1));
        } else if (theta1 >= 0.001 && theta1 < 0.01) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1));
        } else if (theta1 >= 0.01 && theta1 < 0.1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1));
        } else if (theta1 >= 0.1 && theta1 < 1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1));
        } else if (theta1 >= 1 && theta1 < 100) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1));
        } else if (theta1 >= 100 && theta1 < 1000) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1));
        } else {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.0f  °C", theta1));
        }

        // θ₂ uses the same bands and formats as θ₁; only the label and the below-absolute-zero
        // message differ.
        if (theta2 < -273.15) {
            data2.setText(R.string.theta2_less_abs_zero);
        } else if (theta2 <= -100 && theta2 > -273.15) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2));
        } else if (theta2 <= -1 && theta2 > -100) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2));
        } else if (theta2 <= -0.1 && theta2 > -1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2));
        } else if (theta2 <= -0.01 && theta2 > -0.1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2));
        } else if (theta2 <= -0.001 && theta2 > -0.01) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2));
        } else if (theta2 <= -0.0001 && theta2 > -0.001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2));
        } else if (theta2 <= -0.00001 && theta2 > -0.0001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2));
        } else if (theta2 <= -0.000001 && theta2 > -0.00001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2));
        } else if (theta2 >= -0.000001 && theta2 < 0.000001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.9f  °C", theta2));
        } else if (theta2 >= 0.000001 && theta2 < 0.00001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2));
        } else if (theta2 >= 0.00001 && theta2 < 0.0001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2));
        } else if (theta2 >= 0.0001 && theta2 < 0.001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2));
        } else if (theta2 >= 0.001 && theta2 < 0.01) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2));
        } else if (theta2 >= 0.01 && theta2 < 0.1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2));
        } else if (theta2 >= 0.1 && theta2 < 1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2));
        } else if (theta2 >= 1 && theta2 < 100) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2));
        } else if (theta2 >= 100 && theta2 < 1000) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2));
        } else {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.0f  °C", theta2));
        }

        // Setting the result before finish() lets the starting screen receive RESULT_OK for its
        // request code 1; the result intent carries no extras.
        Button restore = findViewById(R.id.restore);
        restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same shared menu resource as the calculator screen, so both screens offer
        // the same items.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts one screen on top of this one without finishing it, so Back returns
        // here; ids with no case go only to the superclass.
        switch (item.getItemId()) {
            case R.id.menuabout:
                startActivity(new Intent(conv_only_sphere_alltemps.this, about.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(conv_only_sphere_alltemps.this, infodescription.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(conv_only_sphere_alltemps.this, inforate.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(conv_only_sphere_alltemps.this, infocontact.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(conv_only_sphere_alltemps.this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(conv_only_sphere_alltemps.this, disclaimer.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(conv_only_sphere_alltemps.this, calc.class));
                break;
            // Opens a store page through ACTION_VIEW rather than an activity of this app.
            case R.id.menupgrade:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
            case R.id.home_but:
                startActivity(new Intent(conv_only_sphere_alltemps.this, MainActivity.class));
                break;
        }
        // The superclass result is returned for every item, whether or not a case matched.
        return super.onOptionsItemSelected(item);
    }
}
