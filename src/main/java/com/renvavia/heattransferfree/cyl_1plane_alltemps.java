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
 * Shows two temperatures handed over by the calling activity, each with more decimals the nearer
 * it is to zero, and returns RESULT_OK when the user asks to go back to the inputs.
 */
public class cyl_1plane_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_1plane_alltemps);

        final TextView data1 = (TextView) findViewById(R.id.data1); //theta1 value
        final TextView data2 = (TextView) findViewById(R.id.data2); //theta2 value


        // When the activity starts, we use FLOAT extra from the intent.
        // If no FLOAT extra with the matching key is found: default value -1.0
        Intent intent = getIntent();
        // A missing "key1" extra yields -1.0f, which falls in the -100 < t ≤ -1 band and shows as
        // "θ₁ = -1.00  °C", the same text as a real input of -1.
        float theta1_value = intent.getFloatExtra("key1", -1.0f); //returns theta1 value
        // Same for "key2": an absent value is displayed as -1.00 °C, not as an error message.
        float theta2_value = intent.getFloatExtra("key2", -1.0f); //returns theta2 value


        //DATA1 (from 1000°C the value is expressed with 0 decimals, from 100°C 1 decimal,
        // from 1°C 2 decimals and so on....with 9 decimals for values between -1e-06 and 1e-06).
        if (theta1_value < -273.15) {        //temperature <  absolute zero
            // The comparison widens the float to double. The float nearest -273.15 is about
            // -273.1499939, which is not below the double -273.15, so that input skips this
            // message and the next branch prints "θ₁ = -273.1  °C". Negative infinity does land
            // here.
            data1.setText(R.string.theta1_less_abs_zero);
        } else if (theta1_value <= -100.0 && theta1_value > -273.15) { //-273.15°C <
            //temperature ≤ -100°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1_value));
        } else if (theta1_value <= -1.0 && theta1_value > -100.0) { //-100°C <
            //temperature ≤ -1°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1_value));
        } else if (theta1_value <= -0.1 && theta1_value > -1.0) { //-1°C <
            //temperature ≤ -0.1°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1_value));
        } else if (theta1_value <= -0.01 && theta1_value > -0.1) { //-0.1°C <
            //temperature ≤ -0.01°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1_value));
        } else if (theta1_value <= -0.001 && theta1_value > -0.01) { //-0.01°C <
            //temperature ≤ -0.001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1_value));
        } else if (theta1_value <= -0.0001 && theta1_value > -0.001) { //-0.001°C <
            //temperature ≤ -0.0001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1_value));
        } else if (theta1_value <= -0.00001 && theta1_value > -0.0001) { //-0.0001°C <
            //temperature ≤ -0.00001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1_value));
        } else if (theta1_value <= -0.000001 && theta1_value > -0.00001) { //-0.00001°C <
            //temperature ≤ -0.000001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1_value));
        } else if (theta1_value >= -0.000001 && theta1_value < 0.000001) { //-0.000001°C ≤
            //temperature < 0.000001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.9f  °C", theta1_value));
        } else if (theta1_value >= 0.000001 && theta1_value < 0.00001) { //0.000001°C ≤
            //temperature < 0.00001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", theta1_value));
        } else if (theta1_value >= 0.00001 && theta1_value < 0.0001) { //0.00001°C ≤
            //temperature < 0.0001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", theta1_value));
        } else if (theta1_value >= 0.0001 && theta1_value < 0.001) { //0.0001°C ≤
            //temperature < 0.001°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", theta1_value));
        } else if (theta1_value >= 0.001 && theta1_value < 0.01) { //0.001°C ≤
            //temperature < 0.01°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", theta1_value));
        } else if (theta1_value >= 0.01 && theta1_value < 0.1) { //0.01°C ≤
            //temperature < 0.1°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", theta1_value));
        } else if (theta1_value >= 0.1 && theta1_value < 1.0) { //0.1°C ≤
            //temperature < 1°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", theta1_value));
        } else if (theta1_value >= 1.0 && theta1_value < 100.0) { //1°C ≤
            //temperature < 100°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", theta1_value));
        } else if (theta1_value >= 100.0 && theta1_value < 1000.0) { //100°C ≤
            //temperature < 1000°C
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", theta1_value));
        } else {                                        //temperature ≥ 1000°C
            // This else also catches values the ranges above miss: positive infinity, and NaN
            // because every comparison with NaN is false. They print as "Infinity" and "NaN",
            // while 1234.56 prints as "θ₁ = 1235  °C".
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.0f  °C", theta1_value));
        }

        //DATA2 (from 1000°C the value is expressed with 0 decimals, from 100°C 1 decimal,
        // from 1°C 2 decimals and so on....with 9 decimals for values between -1e-06 and 1e-06).
        if (theta2_value < -273.15) {        //temperature <  absolute zero
            // The bands and formats repeat the θ₁ block, so keep the two in step.
            // Locale.getDefault() picks the decimal mark, e.g. 25.5 shows as "θ₂ = 25.50  °C" or
            // "θ₂ = 25,50  °C", and 0.004 as "θ₂ = 0.00400  °C".
            data2.setText(R.string.theta2_less_abs_zero);
        } else if (theta2_value <= -100.0 && theta2_value > -273.15) { //-273.15°C <
            //temperature ≤ -100°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2_value));
        } else if (theta2_value <= -1.0 && theta2_value > -100.0) { //-100°C <
            //temperature ≤ -1°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2_value));
        } else if (theta2_value <= -0.1 && theta2_value > -1.0) { //-1°C <
            //temperature ≤ -0.1°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2_value));
        } else if (theta2_value <= -0.01 && theta2_value > -0.1) { //-0.1°C <
            //temperature ≤ -0.01°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2_value));
        } else if (theta2_value <= -0.001 && theta2_value > -0.01) { //-0.01°C <
            //temperature ≤ -0.001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2_value));
        } else if (theta2_value <= -0.0001 && theta2_value > -0.001) { //-0.001°C <
            //temperature ≤ -0.0001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2_value));
        } else if (theta2_value <= -0.00001 && theta2_value > -0.0001) { //-0.0001°C <
            //temperature ≤ -0.00001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2_value));
        } else if (theta2_value <= -0.000001 && theta2_value > -0.00001) { //-0.00001°C <
            //temperature ≤ -0.000001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2_value));
        } else if (theta2_value >= -0.000001 && theta2_value < 0.000001) { //-0.000001°C ≤
            //temperature < 0.000001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.9f  °C", theta2_value));
        } else if (theta2_value >= 0.000001 && theta2_value < 0.00001) { //0.000001°C ≤
            //temperature < 0.00001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", theta2_value));
        } else if (theta2_value >= 0.00001 && theta2_value < 0.0001) { //0.00001°C ≤
            //temperature < 0.0001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", theta2_value));
        } else if (theta2_value >= 0.0001 && theta2_value < 0.001) { //0.0001°C ≤
            //temperature < 0.001°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", theta2_value));
        } else if (theta2_value >= 0.001 && theta2_value < 0.01) { //0.001°C ≤
            //temperature < 0.01°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", theta2_value));
        } else if (theta2_value >= 0.01 && theta2_value < 0.1) { //0.01°C ≤
            //temperature < 0.1°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", theta2_value));
        } else if (theta2_value >= 0.1 && theta2_value < 1.0) { //0.1°C ≤
            //temperature < 1°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", theta2_value));
        } else if (theta2_value >= 1.0 && theta2_value < 100.0) { //1°C ≤
            //temperature < 100°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", theta2_value));
        } else if (theta2_value >= 100.0 && theta2_value < 1000.0) { //100°C ≤
            //temperature < 1000°C
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", theta2_value));
        } else {                                        //temperature ≥ 1000°C
            // Same fallback as for θ₁: values of 1000 and above, positive infinity and NaN all use
            // %.0f.
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.0f  °C", theta2_value));
        }

        //REBUILD INPUT FIELDS WITH VALUES IN THEM
        Button restore_btn = (Button) findViewById(R.id.restore);

        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Return RESULT_OK to the calling activity and close this one
                Intent restore = new Intent();
                // Only the result code reaches the caller, because the empty Intent carries no
                // extras. setResult has to come before finish() for the result to be delivered.
                setResult(RESULT_OK, restore);
                finish();

            }
        });
    }

    /**
     * Creates the OptionsMenu
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The common items are inflated into the menu passed in before delegating to super, whose
        // return value decides whether the menu is shown.
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Selection from the OptionsMenu
     * Start the desired activity according to the selected item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home_but:
                // No intent flags are set, so whether a new MainActivity is stacked or an existing
                // one reused depends on its manifest launch mode.
                Intent mainintent = new Intent(cyl_1plane_alltemps.this, MainActivity.class);
                startActivity(mainintent);
                break;
            case R.id.menucalculator:
                Intent calcintent = new Intent(cyl_1plane_alltemps.this, calc.class);
                startActivity(calcintent);
                break;
            case R.id.menuabout:
                Intent aboutintent = new Intent(cyl_1plane_alltemps.this, about.class);
                startActivity(aboutintent);
                break;
            case R.id.menucontact:
                Intent contactintent = new Intent(cyl_1plane_alltemps.this, infocontact.class);
                startActivity(contactintent);
                break;
            case R.id.menudescription:
                Intent describeintent = new Intent(cyl_1plane_alltemps.this, infodescription.class);
                startActivity(describeintent);
                break;
            case R.id.menudisclaimer:
                Intent disclaimerintent = new Intent(cyl_1plane_alltemps.this, disclaimer.class);
                startActivity(disclaimerintent);
                break;
            case R.id.menuprivacypolicy:
                Intent privacyintent = new Intent(cyl_1plane_alltemps.this, privacy_policy.class);
                startActivity(privacyintent);
                break;
            case R.id.menupgrade:
                // If no installed app can handle ACTION_VIEW for this web URL, startActivity
                // throws ActivityNotFoundException.
                Intent upgradeintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeintent);
                break;
            case R.id.menurate:
                Intent menurateintent = new Intent(cyl_1plane_alltemps.this, inforate.class);
                startActivity(menurateintent);
                break;
            default:
                break;
        }
        // Handled items also go on to super, and its return value is passed back instead of true.
        return super.onOptionsItemSelected(item);
    }
}
