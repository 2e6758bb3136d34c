/*
 * Shows two temperatures received from sphere_1plane under key1 and key2, each formatted with a
 * number of decimals chosen by its size, and returns to the caller through its back button.
 * Nothing is calculated here; the values are displayed as they arrive. Both values pass through
 * the same chain of ranges, each writing to its own TextView. The back button reports RESULT_OK
 * with an Intent that carries no extras, so the caller gets a result code but no data.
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
import android.widget.TextView;

import java.util.Locale;

public class sphere_1plane_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_1plane_alltemps);

        // Both views must exist in activity_sphere_1plane_alltemps, which is inflated just above.
        TextView dataText1 = (TextView) findViewById(R.id.data1);
        TextView dataText2 = (TextView) findViewById(R.id.data2);

        Intent intent = getIntent();
        // -1 is the fallback when a key is missing. It falls in the (-100, -1] range and shows as
        // -1.00 with two decimals.
        float d1 = intent.getFloatExtra("key1", -1);
        float d2 = intent.getFloatExtra("key2", -1);

        // Strictly below -273.15 a string resource replaces the number; the float is widened to
        // double for this comparison.
        if (d1 < -273.15) {
            dataText1.setText(R.string.theta1_less_abs_zero);

        } else if (d1 <= -100 && d1 > -273.15) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.1f  \u00B0C", d1));

        } else if (d1 <= -1 && d1 > -100) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.2f  \u00B0C", d1));

        } else if (d1 <= -0.1 && d1 > -1) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.3f  \u00B0C", d1));

        } else if (d1 <= -0.01 && d1 > -0.1) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.4f  \u00B0C", d1));

        } else if (d1 <= -0.001 && d1 > -0.01) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.5f  \u00B0C", d1));

        } else if (d1 <= -0.0001 && d1 > -0.001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.6f  \u00B0C", d1));

        } else if (d1 <= -0.00001 && d1 > -0.0001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.7f  \u00B0C", d1));

        } else if (d1 <= -0.000001 && d1 > -0.00001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.8f  \u00B0C", d1));

        } else if (d1 >= -0.000001 && d1 < 0.000001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.9f  \u00B0C", d1));

        } else if (d1 >= 0.000001 && d1 < 0.00001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.8f  \u00B0C", d1));

        } else if (d1 >= 0.00001 && d1 < 0.0001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.7f  \u00B0C", d1));

        } else if (d1 >= 0.0001 && d1 < 0.001) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.6f  \u00B0C", d1));

        } else if (d1 >= 0.001 && d1 < 0.01) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.5f  \u00B0C", d1));

        } else if (d1 >= 0.01 && d1 < 0.1) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.4f  \u00B0C", d1));

        } else if (d1 >= 0.1 && d1 < 1) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.3f  \u00B0C", d1));

        } else if (d1 >= 1 && d1 < 100) {
            // Typical room and process temperatures land in this range, for example 20 shows as
            // 20.00.
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.2f  \u00B0C", d1));

        } else if (d1 >= 100 && d1 < 1000) {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.1f  \u00B0C", d1));

        } else {
            dataText1.setText(String.format(Locale.getDefault(),"\u03B8\u2081 = %.0f  \u00B0C", d1));
        }

        // Same chain for the second value, with its own label and error resource. The two chains
        // are independent, so one view can show an error while the other shows a number.
        if (d2 < -273.15) {
            dataText2.setText(R.string.theta2_less_abs_zero);

        } else if (d2 <= -100 && d2 > -273.15) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.1f  \u00B0C", d2));

        } else if (d2 <= -1 && d2 > -100) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.2f  \u00B0C", d2));

        } else if (d2 <= -0.1 && d2 > -1) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.3f  \u00B0C", d2));

        } else if (d2 <= -0.01 && d2 > -0.1) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.4f  \u00B0C", d2));

        } else if (d2 <= -0.001 && d2 > -0.01) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.5f  \u00B0C", d2));

        } else if (d2 <= -0.0001 && d2 > -0.001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.6f  \u00B0C", d2));

        } else if (d2 <= -0.00001 && d2 > -0.0001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.7f  \u00B0C", d2));

        } else if (d2 <= -0.000001 && d2 > -0.00001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.8f  \u00B0C", d2));

        } else if (d2 >= -0.000001 && d2 < 0.000001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.9f  \u00B0C", d2));

        } else if (d2 >= 0.000001 && d2 < 0.00001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.8f  \u00B0C", d2));

        } else if (d2 >= 0.00001 && d2 < 0.0001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.7f  \u00B0C", d2));

        } else if (d2 >= 0.0001 && d2 < 0.001) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.6f  \u00B0C", d2));

        } else if (d2 >= 0.001 && d2 < 0.01) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.5f  \u00B0C", d2));

        } else if (d2 >= 0.01 && d2 < 0.1) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.4f  \u00B0C", d2));

        } else if (d2 >= 0.1 && d2 < 1) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.3f  \u00B0C", d2));

        } else if (d2 >= 1 && d2 < 100) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.2f  \u00B0C", d2));

        } else if (d2 >= 100 && d2 < 1000) {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.1f  \u00B0C", d2));

        } else {
            dataText2.setText(String.format(Locale.getDefault(),"\u03B8\u2082 = %.0f  \u00B0C", d2));
        }

        Button backBtn = (Button) findViewById(R.id.restore);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newint = new Intent();
                // setResult has to be called before finish() for the result to reach the caller
                // that used startActivityForResult.
                setResult(RESULT_OK, newint);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same shared menu resource as the other screens.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same routing as the other screens: explicit Intents for the app's pages, ACTION_VIEW for
        // the upgrade item, and every item still reaches the super call.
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
        // Returning the super result leaves items not handled above to the default behaviour.
        return super.onOptionsItemSelected(item);
    }
}
