/*
 * Shows a single plane wall case as text: the given temperatures θ1 and θ2 and a derived θ3, all
 * read from float extras of the starting intent. onCreate reads the extras and computes θ3 once.
 * It then runs the same magnitude ladder on each value to choose how many decimals to print, and
 * writes each result into its own TextView. A restore button returns RESULT_OK to the caller and
 * closes the screen, and the options menu opens other screens of the app.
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
 * The class keeps no fields and does all its work in onCreate, so a recreated activity rebuilds
 * every value from the same intent extras.
 */
public class plan_1plane_single_cond_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the data1, data2, data3 and restore views looked up below,
        // otherwise findViewById returns null and the first setText or setOnClickListener call on
        // it fails.
        setContentView(R.layout.activity_plan_1plane_single_cond_alltemps);

        // data fields of GUI
        TextView dataIn1,dataOut1,dataOut2;

        // The view ids do not follow the value order: data1 shows θ1, data3 shows θ2 and data2
        // shows θ3.
        dataOut1 = findViewById(R.id.data1);
        dataOut2 = findViewById(R.id.data3);
        dataIn1 = findViewById(R.id.data2);


        // getFloatExtra returns the given default when a key is absent or holds another type, so
        // nothing here tells a missing input from a real one.
        Intent intent = getIntent();

        // A missing θ1 becomes -1, which passes the checks below as an ordinary reading and prints
        // as -1.00 through the two-decimal branch.
        float theta1 = intent.getFloatExtra("key1",-1);


        float theta2 = intent.getFloatExtra("key2",-1);


        // lambda and thick are used only in the θ3 formula and are never displayed.
        float lambda = intent.getFloatExtra("key3",-1);


        float thick = intent.getFloatExtra("key4",-1);


        // θ3 below takes the share 1/h of the total thick/lambda + 1/h of the θ1 − θ2 drop off θ1.
        // Example: θ1 = 100, θ2 = 20, thick = 0.1, lambda = 1, h = 10 gives 80 / 0.2 × 0.1 = 40, so θ3
        // = 60. Float division by zero does not throw. h = 0 makes θ3 NaN, which fails every test
        // below and prints through the last branch. lambda = 0 with thick > 0 makes θ3 equal θ1.
        float h = intent.getFloatExtra("key5",-1);

        // temperature cut
        float theta3 = theta1 - (theta1-theta2)/((thick)/lambda + 1/h)*(1/h);

        // format display of temperatures according to their values

                // theta_1
                if(theta1 < -273.15)
                {
                    // Values below absolute zero, negative infinity included, get a fixed string
                    // resource instead of a number.
                    dataOut1.setText(R.string.theta1_less_abs_zero);
                }
                else if (theta1 >= -273.15 && theta1 <= -100)
                {
                    // The tests run in order and the first match wins, so a value on a shared
                    // bound goes to the earlier branch: -100 passes both this test and the next
                    // and prints with one decimal as -100.0.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.1f  \u00B0C",theta1));
                }
                else if (theta1 >= -100 && theta1 <= -1)
                {
                    // Each decade closer to zero adds one decimal, so about the same number of
                    // significant digits shows; -42.5 lands here and prints as -42.50, with the
                    // decimal separator of the device locale.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.2f  \u00B0C",theta1));
                }
                else if (theta1 >= -1 && theta1 <= -0.1)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.3f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.1 && theta1 <= -0.01)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.4f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.01 && theta1 <= -0.001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.5f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.001 && theta1 <= -0.0001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.6f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.0001 && theta1 <= -0.00001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.7f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.00001 && theta1 <= -0.000001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.8f  \u00B0C",theta1));
                }
                else if (theta1 >= -0.000001 && theta1 < 0.000001)
                {
                    // This band straddles zero, from -0.000001 up to but not including 0.000001,
                    // and gives the most decimals, nine; an exact 0 prints as 0.000000000.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.9f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.000001 && theta1 < 0.00001)
                {
                    // On the positive side the lower bound is inclusive and the upper exclusive,
                    // the reverse of the negative side; 0.000005 lands here and prints as
                    // 0.00000500.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.8f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.00001 && theta1 < 0.0001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.7f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.0001 && theta1 < 0.001)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.6f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.001 && theta1 < 0.01)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.5f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.01 && theta1 < 0.1)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.4f  \u00B0C",theta1));
                }
                else if (theta1 >= 0.1 && theta1 < 1)
                {
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.3f  \u00B0C",theta1));
                }
                else if (theta1 >= 1 && theta1 < 100)
                {
                    // Positive values from 1 up to but not including 100 share two decimals, so
                    // 25.3 prints as 25.30.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.2f  \u00B0C",theta1));
                }
                else if (theta1 >= 100 && theta1 < 1000)
                {
                    // 350 lands here and prints as 350.0.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.1f  \u00B0C",theta1));
                }
                else
                {
                    // Values of 1000 and more fall through to here with no decimals, so 1500.4
                    // prints as 1500; positive infinity also ends here.
                    dataOut1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.0f  \u00B0C",theta1));
                }


                // theta_2
                if(theta2 < -273.15)
                {
                    // θ2 runs the identical ladder, so any change to the bands or precisions above
                    // needs the same change here and in the θ3 block to keep the three outputs
                    // consistent.
                    dataOut2.setText(R.string.theta2_less_abs_zero);
                }
                else if (theta2 >= -273.15 && theta2 <= -100)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.1f  \u00B0C",theta2));
                }
                else if (theta2 >= -100 && theta2 <= -1)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.2f  \u00B0C",theta2));
                }
                else if (theta2 >= -1 && theta2 <= -0.1)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.3f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.1 && theta2 <= -0.01)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.4f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.01 && theta2 <= -0.001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.5f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.001 && theta2 <= -0.0001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.6f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.0001 && theta2 <= -0.00001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.7f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.00001 && theta2 <= -0.000001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.8f  \u00B0C",theta2));
                }
                else if (theta2 >= -0.000001 && theta2 < 0.000001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.9f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.000001 && theta2 < 0.00001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.8f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.00001 && theta2 < 0.0001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.7f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.0001 && theta2 < 0.001)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.6f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.001 && theta2 < 0.01)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.5f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.01 && theta2 < 0.1)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.4f  \u00B0C",theta2));
                }
                else if (theta2 >= 0.1 && theta2 < 1)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.3f  \u00B0C",theta2));
                }
                else if (theta2 >= 1 && theta2 < 100)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.2f  \u00B0C",theta2));
                }
                else if (theta2 >= 100 && theta2 < 1000)
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.1f  \u00B0C",theta2));
                }
                else
                {
                    dataOut2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.0f  \u00B0C",theta2));
                }


                // theta_3
                if(theta3 < -273.15)
                {
                    // With positive thick, lambda and h, θ3 lies between θ1 and θ2, so it can
                    // reach this branch only through an input already below absolute zero or
                    // through parameters outside that range, such as a negative thick/lambda.
                    dataIn1.setText(R.string.theta3_less_abs_zero);
                }
                else if (theta3 >= -273.15 && theta3 <= -100)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.1f  \u00B0C",theta3));
                }
                else if (theta3 >= -100 && theta3 <= -1)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.2f  \u00B0C",theta3));
                }
                else if (theta3 >= -1 && theta3 <= -0.1)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.3f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.1 && theta3 <= -0.01)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.4f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.01 && theta3 <= -0.001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.5f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.001 && theta3 <= -0.0001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.6f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.0001 && theta3 <= -0.00001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.7f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.00001 && theta3 <= -0.000001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.8f  \u00B0C",theta3));
                }
                else if (theta3 >= -0.000001 && theta3 < 0.000001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.9f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.000001 && theta3 < 0.00001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.8f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.00001 && theta3 < 0.0001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.7f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.0001 && theta3 < 0.001)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.6f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.001 && theta3 < 0.01)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.5f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.01 && theta3 < 0.1)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.4f  \u00B0C",theta3));
                }
                else if (theta3 >= 0.1 && theta3 < 1)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.3f  \u00B0C",theta3));
                }
                else if (theta3 >= 1 && theta3 < 100)
                {
                    // The worked θ3 of 60 from the formula example falls in this band and prints
                    // as 60.00.
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.2f  \u00B0C",theta3));
                }
                else if (theta3 >= 100 && theta3 < 1000)
                {
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.1f  \u00B0C",theta3));
                }
                else
                {
                    // A θ3 of 1000 or more, or a non-number from the formula, ends here; %.0f
                    // rounds 1234.6 to 1235 and prints NaN as the text NaN.
                    dataIn1.setText(String.format(Locale.getDefault(),"\u03B8\u2083 = %.0f  \u00B0C",theta3));
                }

        Button button = findViewById(R.id.restore);
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty intent is returned, so a caller that started this screen for a result
                // gets RESULT_OK with no extras; setResult has to come before finish for the
                // result to reach it.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    // options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // The shared commonmenus resource supplies the items, so each id handled below must exist
        // in that menu file to ever be chosen.
        menuInflater.inflate(R.menu.commonmenus,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item starts another activity on top of this one without finishing it, so
        // Back returns here.
        switch (id){
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                // The upgrade item opens a store listing URI through an ACTION_VIEW intent,
                // leaving the choice of app to the system.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent);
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
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
            case R.id.home_but:
                // Home starts MainActivity with no flags set on the intent.
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
        // Handled items still pass to the superclass, and its return value is what the menu system
        // receives; no case returns true itself.
        return super.onOptionsItemSelected(item);
    }
}
