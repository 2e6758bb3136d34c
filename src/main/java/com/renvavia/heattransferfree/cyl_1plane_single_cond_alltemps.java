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

/**
 * Shows the three temperatures θ₁, θ₂ and θ₃ for a single cylindrical wall with inner convection,
 * read from the launching intent's extras. The restore button returns RESULT_OK to the caller.
 */
public class cyl_1plane_single_cond_alltemps extends AppCompatActivity {

//the onCreate method is automatically called when the activity is displayed first time
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //super activity has to be included at the beginning
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_1plane_single_cond_alltemps);

        final TextView vista1 = (TextView) findViewById(R.id.data1);
        // θ₂ goes to the view with id data3 and θ₃ to data2, so the id numbers do not follow the
        // variable numbers; keep this pairing when the layout changes.
        final TextView vista2 = (TextView) findViewById(R.id.data3);
        final TextView vista3 = (TextView) findViewById(R.id.data2);

        Intent intent = getIntent();
        // A missing extra reads as -1, which is also a valid temperature and passes the
        // absolute-zero check, so an absent key cannot be told apart from an input of -1.
        final float te1 = intent.getFloatExtra("key1", -1);//get the input data
        final float te2 = intent.getFloatExtra("key2", -1);//get the input data
        final float ri = intent.getFloatExtra("key3", -1);//get the input data
        final float re = intent.getFloatExtra("key4", -1);//get the input data
        final float k = intent.getFloatExtra("key5", -1);//get the input data
        final float hi = intent.getFloatExtra("key6", -1);//get the input data

        // Needs re and ri of the same sign. If re equals ri this is 0 and the wall adds no
        // resistance; if re/ri is zero or negative the result is NaN or -Infinity.
        float l1 = (float) Math.log(re/ri);
        // 6.283185 is 2π, so this is the inner convection resistance per unit length,
        // 1/(2π·ri·hi). A zero ri or hi gives Infinity.
        float r1 = 1/(ri*6.283185f*hi);
        // Multiplied by l1 below, this gives the wall conduction resistance ln(re/ri)/(2π·k).
        float r2 = 1/(k*6.283185f);
        // The inner wall temperature is θ₁ minus the heat flow times r1. For example, te1=100,
        // te2=20, ri=0.1, re=0.2, k=1 and hi=10 give r1≈0.1592 and r2·l1≈0.1103, so
        // te3≈100−80·0.1592/0.2695≈52.75.
        float te3 = te1-(te1-te2)/(r1+r2*l1)*r1;


        // Display on screen

        //te1 - te1: display /by default in °C
        if (!(te1 < -273.15)) {
            // The number of decimals grows as the magnitude shrinks, so about the same number of
            // significant digits is shown; 0.0042 takes %.5f and shows 0.00420. Locale.getDefault
            // makes the decimal separator follow the device. The negated test above lets NaN
            // through: every range here fails for NaN and it reaches the final %.0f branch.
            if ( te1<=-100  && te1 > -273.15) {
              vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.1f  °C", te1));
            } else if ( te1 > -100 && te1 <= -1) {
               vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.2f  °C", te1));
            } else if ( te1 > -1 && te1 <= -0.1) {
               vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.3f  °C", te1));
            } else if ( te1 > -0.1 && te1 <= -0.01) {
              vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.4f  °C", te1));
            } else if ( te1 > -0.01 && te1 <= -0.001) {
               vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.5f  °C", te1));
            } else if ( te1 > -0.001 && te1 <= -0.0001) {
               vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.6f  °C", te1));
            } else if ( te1 > -0.0001 && te1 <= -0.00001) {
              vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.7f  °C", te1));
            } else if ( te1 > -0.00001 && te1 <= -0.000001) {
                vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.8f  °C", te1));
            } else if ( te1 >= -0.000001 && te1 < 0.000001 ) {
              // The band near zero, from -0.000001 to 0.000001, gets the most decimals.
              vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.9f  °C", te1));
            } else if ( te1 >= 0.000001 && te1 < 0.00001 ) {
              vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.8f  °C", te1));
            } else if ( te1 >= 0.00001 && te1 < 0.0001 ) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.7f  °C", te1));
            } else if ( te1 >= 0.0001 && te1 < 0.001 ) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.6f  °C", te1));
            } else if ( te1 >= 0.001 && te1 < 0.01 ) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.5f  °C", te1));
            } else if ( te1 >= 0.01 && te1 < 0.1 ) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.4f  °C", te1));
            } else if ( te1 >= 0.1 && te1 < 1 ) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.3f  °C", te1));
            } else if ( te1 >= 1 && te1 < 100) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.2f  °C", te1));
            } else if (te1 >= 100 && te1<1000) {
             vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.1f  °C", te1));
            } else
              {
                // Reached for values of 1000 and above, +Infinity and NaN. Values at or below
                // -1000 never get here because the outer check sends them to the error text.
                vista1.setText(String.format(Locale.getDefault(),  "θ₁ = %.0f  °C", te1));
              }
            } else {
              // Shown instead of a number when the value is below -273.15.
              vista1.setText(R.string.theta1_less_abs_zero);
                }


        //te2 - te2: display /by default in °C
        if (!(te2 < -273.15)) {
            if ( te2<=-100  && te2 > -273.15) {
              vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.1f  °C", te2));
            } else if ( te2 > -100 && te2 <= -1) {
               vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.2f  °C", te2));
            } else if ( te2 > -1 && te2 <= -0.1) {
               vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.3f  °C", te2));
            } else if ( te2 > -0.1 && te2 <= -0.01) {
              vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.4f  °C", te2));
            } else if ( te2 > -0.01 && te2 <= -0.001) {
               vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.5f  °C", te2));
            } else if ( te2 > -0.001 && te2 <= -0.0001) {
               vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.6f  °C", te2));
            } else if ( te2 > -0.0001 && te2 <= -0.00001) {
              vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.7f  °C", te2));
            } else if ( te2 > -0.00001 && te2 <= -0.000001) {
                vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.8f  °C", te2));
            } else if ( te2 >= -0.000001 && te2 < 0.000001 ) {
              vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.9f  °C", te2));
            } else if ( te2 >= 0.000001 && te2 < 0.00001 ) {
              vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.8f  °C", te2));
            } else if ( te2 >= 0.00001 && te2 < 0.0001 ) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.7f  °C", te2));
            } else if ( te2 >= 0.0001 && te2 < 0.001 ) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.6f  °C", te2));
            } else if ( te2 >= 0.001 && te2 < 0.01 ) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.5f  °C", te2));
            } else if ( te2 >= 0.01 && te2 < 0.1 ) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.4f  °C", te2));
            } else if ( te2 >= 0.1 && te2 < 1 ) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.3f  °C", te2));
            } else if ( te2 >= 1 && te2 < 100) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.2f  °C", te2));
            } else if (te2 >= 100 && te2<1000) {
             vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.1f  °C", te2));
            } else
              {
                vista2.setText(String.format(Locale.getDefault(),  "θ₂ = %.0f  °C", te2));
              }
            } else {
              vista2.setText(R.string.theta2_less_abs_zero);
                }


        //te3  - te3: display /by default in °C
        if (!(te3 < -273.15)) {
            if ( te3<=-100  && te3 > -273.15) {
              vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.1f  °C", te3));
            } else if ( te3 > -100 && te3 <= -1) {
               vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.2f  °C", te3));
            } else if ( te3 > -1 && te3 <= -0.1) {
               vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.3f  °C", te3));
            } else if ( te3 > -0.1 && te3 <= -0.01) {
              vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.4f  °C", te3));
            } else if ( te3 > -0.01 && te3 <= -0.001) {
               vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.5f  °C", te3));
            } else if ( te3 > -0.001 && te3 <= -0.0001) {
               vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.6f  °C", te3));
            } else if ( te3 > -0.0001 && te3 <= -0.00001) {
              vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.7f  °C", te3));
            } else if ( te3 > -0.00001 && te3 <= -0.000001) {
                vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.8f  °C", te3));
            } else if ( te3 >= -0.000001 && te3 < 0.000001 ) {
              vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.9f  °C", te3));
            } else if ( te3 >= 0.000001 && te3 < 0.00001 ) {
              vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.8f  °C", te3));
            } else if ( te3 >= 0.00001 && te3 < 0.0001 ) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.7f  °C", te3));
            } else if ( te3 >= 0.0001 && te3 < 0.001 ) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.6f  °C", te3));
            } else if ( te3 >= 0.001 && te3 < 0.01 ) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.5f  °C", te3));
            } else if ( te3 >= 0.01 && te3 < 0.1 ) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.4f  °C", te3));
            } else if ( te3 >= 0.1 && te3 < 1 ) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.3f  °C", te3));
            } else if ( te3 >= 1 && te3 < 100) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.2f  °C", te3));
            } else if (te3 >= 100 && te3<1000) {
             vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.1f  °C", te3));
            } else
              {
                vista3.setText(String.format(Locale.getDefault(),  "θ₃ = %.0f  °C", te3));
              }
            } else {
              vista3.setText(R.string.theta3_less_abs_zero);
                }


        //SETTING THE BUTTON "restore"
        Button   restore = (Button)findViewById(R.id.restore);
        restore.setOnClickListener(new View.OnClickListener() {

           public void onClick(View v) {
               // The result intent carries no extras; the caller only gets RESULT_OK.
               Intent myIntent = new Intent( );
               setResult(RESULT_OK, myIntent);//The result is RESULT_OK
           finish();//finish() closes the pop-up activity and returns to the original app
           }
        });

    }

    // The "onCreateOptionsMenu" method inflates the main menu.
    // This lists options that are available from the Action Bar.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);

    }


    // The "onOptionsltemSelected" method Handles Menu Item Selection.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case only starts an activity and breaks. Even for handled items, the method still
        // returns whatever super returns.
        switch (item.getItemId()) {

                // A plain intent with no flags starts MainActivity on top, so this screen stays on
                // the back stack.
                case R.id.home_but:
    //  Receives a request/intent to start an activity named "MainActivity.class".
                  Intent home = new Intent (this, MainActivity.class);
//  Use/Navigate to the "startActivity" method to open the "MainActivity.class" file request.
                   startActivity(home);
                     break;

            case R.id.menuabout:
//  Receives a request/intent to start an activity named "about.class".
                 Intent about;
                 about = new Intent (this, about.class);

//  Use/Navigate to the "startActivity" method to open the "about.class" file request.
                    startActivity(about);
                break;



            case R.id.menucalculator:
//  Receives a request/intent to start an activity named "calc.class".
                 Intent calculator = new Intent (this, calc.class);

//  Use/Navigate to the "startActivity" method to open the "calc.class" file request.
                   startActivity(calculator);
                break;



            case R.id.menurate:
//  Receives a request/intent to start an activity named "inforate.class".
                 Intent rate = new Intent (this, inforate.class);

//  Use/Navigate to the "startActivity" method to open the "inforate.class" file request.
                    startActivity(rate);
                break;



            // The store listing opened here is for the package id without the "free" suffix, not
            // this app's own package.
            case R.id.menupgrade:
//  HTTP request to Google Play via Browser.
                 Intent upgradeIntent = new Intent(Intent.ACTION_VIEW,
                         Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                     startActivity(upgradeIntent);
            break;


        case R.id.menucontact:
//  Receives a request/intent to start an activity named "infocontact.class".
   Intent contact = new Intent (this, infocontact.class);

//  Use/Navigate to the "startActivity" method to open the "infocontact.class" file request.
     startActivity(contact);
              break;



             case R.id.menudescription:
//  Receives a request/intent to start an activity named "infodescription.class".
    Intent description = new Intent (this, infodescription.class);

//  Use/Navigate to the "startActivity" method to open the "infodescription.class" file request.
     startActivity(description);
  break;



 case R.id.menudisclaimer:
//  Receives a request/intent to start an activity named "disclaimer.class".
   Intent disclaimer = new Intent (this, disclaimer.class);

//  Use/Navigate to the "startActivity" method to open the "disclaimer.class" file request.
    startActivity(disclaimer);
    break;


       case R.id.menuprivacypolicy:
//  Receives a request/intent to start an activity named "privacy_policy.class".
         Intent privacy = new Intent (this, privacy_policy.class);

//  Use/Navigate to the "startActivity" method to open the "privacy_policy.class" file request.
     startActivity(privacy);
  break;
    }

    return super.onOptionsItemSelected(item); // Allow superclass to handle any unhandled selections.

    }
}
