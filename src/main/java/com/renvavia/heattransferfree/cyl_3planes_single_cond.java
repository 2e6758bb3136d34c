/*
 * Collects ten numeric inputs for a three-layer cylindrical wall with convection on the inner
 * side, and gates three buttons on whether every input reads as a number. One TextWatcher is
 * shared by all ten fields, so each edit reruns checkFieldsForEmptyValues, which enables or
 * disables the solve, layer and plot buttons together. onButtonClick parses the fields and divides
 * the temperature difference by the summed per-length resistances. It then runs a chain of checks
 * on the inputs and the result, and every branch of that chain shows the same R.string.Pro_version
 * text. Temp_message and Plot_message only show a toast, and the options menu starts other
 * screens.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("ALL")
public class cyl_3planes_single_cond extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is attached. onButtonClick reads the views with the
     * same ids as inner temperature, outer temperature, diam1, lambda1, diam2, lambda2, diam3,
     * extDiam3, lambda3 and convectionIn, in the order et1 to et10.
     */
    private EditText      et1;
    private EditText      et2;
    private EditText      et3;
    private EditText      et4;
    private EditText      et5;
    private EditText      et6;
    private EditText      et7;
    private EditText      et8;
    private EditText      et9;
    private EditText      et10;
    /**
     * Only afterTextChanged does work, so the check runs once per edit on any of the ten fields.
     * The check reads every et field, so the watcher must not fire before onCreate assigns them;
     * this holds because it is registered only after all ten assignments.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // check Fields For Empty Values
            checkFieldsForEmptyValues();
        }
    };

    @SuppressWarnings("ConstantConditions")
    private void checkFieldsForEmptyValues() {
        final Button solve = (Button)findViewById(R.id.c3pcyl3solve);
        final Button layer1 = (Button)findViewById(R.id.layer1heat_temps);
        final Button plot = (Button)findViewById(R.id.temps_plot);

        final String s1 =  et1.getText().toString();
        final String s2 =  et2.getText().toString();
        final String s3 =  et3.getText().toString();
        final String s4 =  et4.getText().toString();
        final String s5 =  et5.getText().toString();
        final String s6 =  et6.getText().toString();
        final String s7 =  et7.getText().toString();
        final String s8 =  et8.getText().toString();
        final String s9 =  et9.getText().toString();
        final String s10 =  et10.getText().toString();



        // The || chain stops at the first field that fails, so later fields are not tested once
        // one has failed.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)|| !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)) {
            solve.setEnabled(false);

        } else {
            solve.setEnabled(true);

        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)|| !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)) {
            layer1.setEnabled(false);

        } else {
            layer1.setEnabled(true);

        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)|| !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)) {
            plot.setEnabled(false);
        } else {
            plot.setEnabled(true);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below. Without the layout those lookups find
        // nothing, and the listener registration that follows would throw.
        setContentView(R.layout.activity_cyl_3planes_single_cond);
        et1 = (EditText)findViewById(R.id.c3phightempi);
        et2 = (EditText)findViewById(R.id.c3plowtempo);
        et3 = (EditText)findViewById(R.id.c3pintdiam1);
        et4 = (EditText)findViewById(R.id.c3pcyl1lambda);
        et5 = (EditText)findViewById(R.id.c3pintdiam2);
        et6 = (EditText)findViewById(R.id.c3pcyl2lambda);
        et7 = (EditText)findViewById(R.id.c3pintdiam3);
        et8 = (EditText)findViewById(R.id.c3pextdiam3);
        et9 = (EditText)findViewById(R.id.c3pcyl3lambda);
        et10 = (EditText)findViewById(R.id.convectionin);



        // These locals alias the same EditText objects as et1 to et10 and are captured by the
        // clear button's anonymous listener.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        final EditText clear8 = et8;
        final EditText clear9 = et9;
        final EditText clear10 = et10;
        final Button button = (Button)findViewById(R.id.clear);


        // Registered only after all ten fields are assigned, because the watcher's check reads
        // every one of them.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);
        et10.addTextChangedListener(mTextWatcher);


        // Sets the starting button state from the text the layout begins with, since no edit has
        // fired the watcher yet.
        checkFieldsForEmptyValues();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires the shared watcher, so one clear runs the check ten times.
                // The last run sees every field empty and sets all three buttons from isNumber of
                // empty strings.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");
                clear7.setText("");
                clear8.setText("");
                clear9.setText("");
                clear10.setText("");
            }
        });

    }
    /**
     * Click handler whose view argument is not used. It hides the soft keyboard using the focused
     * view's window token, then finds the ten inputs and the output TextView again by the same ids
     * as in onCreate.
     */
    public void onButtonClick(View v1){
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        final EditText editText1 = (EditText)findViewById(R.id.c3phightempi);
        final EditText editText2 = (EditText)findViewById(R.id.c3plowtempo);
        final EditText editText3 = (EditText)findViewById(R.id.c3pintdiam1);
        final EditText editText4 = (EditText)findViewById(R.id.c3pcyl1lambda);
        final EditText editText5 = (EditText)findViewById(R.id.c3pintdiam2);
        final EditText editText6 = (EditText)findViewById(R.id.c3pcyl2lambda);
        final EditText editText7 = (EditText)findViewById(R.id.c3pintdiam3);
        final EditText editText8 = (EditText)findViewById(R.id.c3pextdiam3);
        final EditText editText9 = (EditText)findViewById(R.id.c3pcyl3lambda);
        final EditText editText10 = (EditText)findViewById(R.id.convectionin);
        final TextView textView = (TextView)findViewById(R.id.c3pcyl3heat);



        // The enable rule guarantees text that parseFloat reads as a number.
        float tempInner = Float.parseFloat(editText1.getText().toString());
        float tempOuter = Float.parseFloat(editText2.getText().toString());
        float diam1 = Float.parseFloat(editText3.getText().toString());
        float lambda1 = Float.parseFloat(editText4.getText().toString());
        float diam2 = Float.parseFloat(editText5.getText().toString());
        float lambda2 = Float.parseFloat(editText6.getText().toString());
        float diam3 = Float.parseFloat(editText7.getText().toString());
        float extDiam3 = Float.parseFloat(editText8.getText().toString());
        float lambda3 = Float.parseFloat(editText9.getText().toString());
        float convectionIn = Float.parseFloat(editText10.getText().toString());


        // Driving temperature difference. An outer temperature above the inner one makes it
        // negative, and the result is then negative too.
        float divident = (tempInner - tempOuter);

        // Sum of four per-length resistances in series, with 6.283185 as 2π: inner convection
        // 1/(2π·diam1·convectionIn), plus ln(outer/inner diameter)/(2π·lambda) for each layer.
        // Example: diameters 1, 2, 3, 4, lambdas 1, 2, 4 and convectionIn 1 give 0.1592 + 0.1103 +
        // 0.0323 + 0.0114 ≈ 0.3132. A 100 degree difference then gives a result of about 319.3. A
        // zero diam1 or convectionIn makes a term infinite rather than throwing, and a negative
        // diameter ratio makes log return NaN.
        float divisor = (1/(6.283185f*diam1*convectionIn) + (1/(6.283185f*lambda1))*(float)Math.log(diam2/diam1) + (1/(6.283185f*lambda2))*(float)Math.log(diam3/diam2) +(1/(6.283185f*lambda3))*(float)Math.log(extDiam3/diam3));

        // The float quotient is widened to double. An infinite divisor gives 0, which lands in the
        // band around zero.
        double result = (divident/divisor);

        // The input checks come first, so bad inputs stop the chain before any result band is
        // tested. Every branch, including the final else, sets the same R.string.Pro_version text,
        // so the shown text does not change with the inputs or the result. -273.15 is absolute
        // zero in degrees Celsius.
        if (tempInner <= -273.15) {

            textView.setText(R.string.Pro_version);

        }else if (tempOuter <= -273.15) {

            textView.setText(R.string.Pro_version);


        }else if (diam1 >= diam2) {

            textView.setText(R.string.Pro_version);


        } else if (diam2 >= diam3) {

            textView.setText(R.string.Pro_version);


        }else if (diam3 >= extDiam3) {

            textView.setText(R.string.Pro_version);


        }else if (lambda1 == lambda2) {

            textView.setText(R.string.Pro_version);


        }else if (lambda2 == lambda3) {

            textView.setText(R.string.Pro_version);


        }else if (result < -1000) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -100 && result > -1000) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -1 && result > -100) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.1 && result > -1) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.01 && result > -.1) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.001 && result > -.01) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.0001 && result > -.001) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.00001 && result > -.0001) {

            textView.setText(R.string.Pro_version);


        }else if (result <= -.000001 && result > -.00001) {

            textView.setText(R.string.Pro_version);


        }else if (result >= -.000001 && result < .000001) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .000001 && result < .00001) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .00001 && result < .0001) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .0001 && result < .001) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .001 && result < .01) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .01 && result < .1) {

            textView.setText(R.string.Pro_version);


        }else if (result >= .1 && result < 1) {

            textView.setText(R.string.Pro_version);


        }else if (result >= 1 && result < 100) {

            textView.setText(R.string.Pro_version);


        }else if (result >= 100 && result < 1000) {

            textView.setText(R.string.Pro_version);


        }else {

            textView.setText(R.string.Pro_version);




        }

    }

    /**
     * Ignores the view and shows a long toast with the same fixed text as Plot_message.
     */
    public void Temp_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared commonmenus resource, the same menu the other screens use, and
        // returns super's result.
        this.getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item starts its screen with an explicit Intent. The method still returns
        // super's result for matched items too, and items with no case only reach that call.
        switch (item.getItemId()) {
            case R.id.home_but:
                Intent intent_home = new Intent(this, MainActivity.class);
                startActivity(intent_home);
                break;

            case R.id.menuprivacypolicy:
                Intent intent_PrivacyPolicy = new Intent(this, privacy_policy.class);
                startActivity(intent_PrivacyPolicy);
                break;

            case R.id.menucalculator:
                Intent intent_calc = new Intent(this, calc.class);
                startActivity(intent_calc);
                break;

            case R.id.menupgrade:
                // Implicit ACTION_VIEW intent for the upgrade store page. startActivity throws
                // ActivityNotFoundException if no installed app can handle the URI.
                Intent intent_browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent_browser);
                break;

            case R.id.menucontact:
                Intent intent_contact = new Intent(this, infocontact.class);
                startActivity(intent_contact);
                break;

            case R.id.menurate:
                Intent intent_rate = new Intent(this, inforate.class);
                startActivity(intent_rate);
                break;

            case R.id.menuabout:
                Intent intent_about = new Intent(this, about.class);
                startActivity(intent_about);
                break;

            case R.id.menudescription:
                Intent intent_description = new Intent(this, infodescription.class);
                startActivity(intent_description);
                break;

            case R.id.menudisclaimer:
                Intent intent_disclaimer = new Intent(this, disclaimer.class);
                startActivity(intent_disclaimer);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
