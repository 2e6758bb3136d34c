/*
 * Shows the two temperatures received as extras key1 and key2 as θ₁ and θ₂ lines in °C, each with
 * decimals chosen by magnitude, or a below-absolute-zero message instead. onCreate does all the
 * work once. The restore button returns RESULT_OK with an empty intent and finishes, which hands
 * control back to the activity that started this one with startActivityForResult. The options menu
 * repeats the navigation of the input screen.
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

@SuppressWarnings("unchecked")

public class conv_only_cylinder_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_cylinder_alltemps);


        final TextView data1 = (TextView) findViewById(R.id.data1);
        final TextView data2 = (TextView) findViewById(R.id.data2);

        Intent intent = getIntent();
        // -1 is the default when an extra is absent, so a missing key shows as "θ₁ = -1.00  °C"
        // through the -1 band rather than as a message.
        float in1 = intent.getFloatExtra("key1", -1);
        float in2 = intent.getFloatExtra("key2", -1);



        // Only values strictly below -273.15 count as invalid, and the float is compared as a
        // double: a typed -273.15 arrives as float -273.14999…, falls into the next band and shows
        // "θ₁ = -273.1  °C".
        if (in1 < -273.15) {
            data1.setText(R.string.theta1_less_abs_zero);
        } else if (in1 <= -100 && in1 > -273.15) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", in1));
        } else if (in1 <= -1 && in1 > -100) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", in1));
        } else if (in1 <= -0.1 && in1 > -1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", in1));
        } else if (in1 <= -0.01 && in1 > -0.1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", in1));
        } else if (in1 <= -0.001 && in1 > -0.01) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", in1));
        } else if (in1 <= -0.0001 && in1 > -0.001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", in1));
        } else if (in1 <= -0.00001 && in1 > -0.0001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", in1));
        } else if (in1 <= -0.000001 && in1 > -0.00001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", in1));
        } else if (in1 >= -0.000001 && in1 < 0.000001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.9f  °C", in1));
        } else if (in1 >= 0.000001 && in1 < 0.00001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.8f  °C", in1));
        } else if (in1 >= 0.00001 && in1 < 0.0001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.7f  °C", in1));
        } else if (in1 >= 0.0001 && in1 < 0.001) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.6f  °C", in1));
        } else if (in1 >= 0.001 && in1 < 0.01) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.5f  °C", in1));
        } else if (in1 >= 0.01 && in1 < 0.1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.4f  °C", in1));
        } else if (in1 >= 0.1 && in1 < 1) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.3f  °C", in1));
        } else if (in1 >= 1 && in1 < 100) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.2f  °C", in1));
        } else if (in1 >= 100 && in1 < 1000) {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.1f  °C", in1));
        } else {
            data1.setText(String.format(Locale.getDefault(), "θ₁ = %.0f  °C", in1));
        }
        // θ₂ uses the same bands as θ₁ with its own message string; the two chains run
        // independently, so one line can show the message while the other shows a number.
        if (in2 < -273.15) {
            data2.setText(R.string.theta2_less_abs_zero);
        } else if (in2 <= -100 && in2 > -273.15) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", in2));
        } else if (in2 <= -1 && in2 > -100) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", in2));
        } else if (in2 <= -0.1 && in2 > -1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", in2));
        } else if (in2 <= -0.01 && in2 > -0.1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", in2));
        } else if (in2 <= -0.001 && in2 > -0.01) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", in2));
        } else if (in2 <= -0.0001 && in2 > -0.001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", in2));
        } else if (in2 <= -0.00001 && in2 > -0.0001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", in2));
        } else if (in2 <= -0.000001 && in2 > -0.00001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", in2));
        } else if (in2 >= -0.000001 && in2 < 0.000001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.9f  °C", in2));
        } else if (in2 >= 0.000001 && in2 < 0.00001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.8f  °C", in2));
        } else if (in2 >= 0.00001 && in2 < 0.0001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.7f  °C", in2));
        } else if (in2 >= 0.0001 && in2 < 0.001) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.6f  °C", in2));
        } else if (in2 >= 0.001 && in2 < 0.01) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.5f  °C", in2));
        } else if (in2 >= 0.01 && in2 < 0.1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.4f  °C", in2));
        } else if (in2 >= 0.1 && in2 < 1) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.3f  °C", in2));
        } else if (in2 >= 1 && in2 < 100) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.2f  °C", in2));
        } else if (in2 >= 100 && in2 < 1000) {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.1f  °C", in2));
        } else {
            data2.setText(String.format(Locale.getDefault(), "θ₂ = %.0f  °C", in2));
        }

        // The empty intent carries no data back; finish removes this screen so the calling
        // activity is shown again.
        Button btn_restore = (Button) findViewById(R.id.restore);

        btn_restore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent backhome = new Intent();
                setResult(RESULT_OK, backhome);

                finish();

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Item handling matches the input screen; here this and conv_only_cylinder_alltemps.this are
     * the same activity, because the code is not inside an anonymous class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each item starts a new activity on top of this one without finishing it, and the
        // superclass result is returned whichever item was chosen.
        switch (id) {
            case R.id.menurate:
                Intent ratings = new Intent(this,inforate.class);
                startActivity(ratings);
                break;
            case R.id.menucontact:
                Intent feedback = new Intent(conv_only_cylinder_alltemps.this,infocontact.class);
                startActivity(feedback);
                break;
            case R.id.menuabout:
                Intent about = new Intent(this,about.class);
                startActivity(about);
                break;
            case R.id.menupgrade:
                Intent htquick = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(htquick);
                break;
            case R.id.home_but:
                Intent home = new Intent(this,MainActivity.class);
                startActivity(home);
                break;
            case R.id.menuprivacypolicy:
                Intent priv = new Intent(this,privacy_policy.class);
                startActivity(priv);
                break;
            case R.id.menudisclaimer:
                Intent disc = new Intent(this,disclaimer.class);
                startActivity(disc);
                break;
            case R.id.menudescription:
                Intent desc = new Intent(this,infodescription.class);
                startActivity(desc);
                break;
            case R.id.menucalculator:
                Intent calculator = new Intent(this,calc.class);
                startActivity(calculator);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
