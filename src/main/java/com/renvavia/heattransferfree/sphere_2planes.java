/*
 * Calculates the steady heat flow through two concentric spherical shells in series, from seven
 * numeric fields. A shared text watcher reruns checkFieldsForEmptyValues after every edit, and
 * that check enables the three action buttons only when every field holds a number. The clear
 * button empties all seven fields, and each emptied field fires the watcher, which disables the
 * buttons again. onButtonClick parses the fields, computes the heat and checks the inputs in a
 * fixed order. It then writes either an error string or the heat, formatted by magnitude, into one
 * text view.
 */
package com.renvavia.heattransferfree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class sphere_2planes extends AppCompatActivity {
    // References to UI widgets
    private EditText et1, et2, et3, et4, et5, et6, et7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_2planes);

        // Get reference to EditText widgets
        et1 = (EditText) findViewById(R.id.s2phightempi);
        et2 = (EditText) findViewById(R.id.s2plowtempo);
        et3 = (EditText) findViewById(R.id.s2pintdiam1);
        et4 = (EditText) findViewById(R.id.s2psphere1lambda);
        et5 = (EditText) findViewById(R.id.s2pintdiam2);
        et6 = (EditText) findViewById(R.id.s2pextdiam2);
        et7 = (EditText) findViewById(R.id.s2psphere2lambda);

        // Assign text watcher to the widgets
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);

        //check fields at the beginning
        checkFieldsForEmptyValues();

        // Get references of widgets from XML layout
        final EditText ett1 = et1;
        final EditText ett2 = et2;
        final EditText ett3 = et3;
        final EditText ett4 = et4;
        final EditText ett5 = et5;
        final EditText ett6 = et6;
        final EditText ett7 = et7;

        Button but1 = (Button) findViewById(R.id.clear);

        // Each setText call fires the watcher, so clearing triggers seven checks. Once the first
        // field is empty, the buttons are already disabled.
        but1.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                ett1.setText("");
                ett2.setText("");
                ett3.setText("");
                ett4.setText("");
                ett5.setText("");
                ett6.setText("");
                ett7.setText("");
            }
        });
    }


    /**
     * Expects all seven fields to hold numbers that Float.parseFloat can read; on any other text
     * it throws NumberFormatException.
     */
    public void onButtonClick(View v){

        // Receive the EditText widgets from XML layout
        final InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of the focused view before the result is shown.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        final EditText ett1 = (EditText) findViewById(R.id.s2phightempi);
        final EditText ett2 = (EditText) findViewById(R.id.s2plowtempo);
        final EditText ett3 = (EditText) findViewById(R.id.s2pintdiam1);
        final EditText ett4 = (EditText) findViewById(R.id.s2psphere1lambda);
        final EditText ett5 = (EditText) findViewById(R.id.s2pintdiam2);
        final EditText ett6 = (EditText) findViewById(R.id.s2pextdiam2);
        final EditText ett7 = (EditText) findViewById(R.id.s2psphere2lambda);
        final TextView ett8 = (TextView) findViewById(R.id.s2psphere3heat);

        // Get user input from EditText widgets
        float t1 = Float.parseFloat(ett1.getText().toString());
        float t2 = Float.parseFloat(ett2.getText().toString());
        float r1 = Float.parseFloat(ett3.getText().toString());
        float lambda1 = Float.parseFloat(ett4.getText().toString());
        float r2 = Float.parseFloat(ett5.getText().toString());
        float r3 = Float.parseFloat(ett6.getText().toString());
        float lambda2 = Float.parseFloat(ett7.getText().toString());

        //calculations
        float temp_diff = t1 - t2;
        // The second shell's inner radius also serves as the first shell's outer radius, so both
        // resistances use this shared reciprocal.
        float rint = 1/r2;

        // Heat is the temperature difference divided by the sum of two series resistances: (1/r1 -
        // 1/r2)/(12.56637*lambda1) and (1/r2 - 1/r3)/(12.56637*lambda2). It is computed before the
        // checks below, and it is shown only if all of them pass.
        float q = temp_diff/((1/(lambda1*12.56637F))*(1/r1-rint) + (1/(12.56637F*lambda2))*(rint-1/r3));

        //error detection
        if (t1 <= -273.15) {
            ett8.setText(R.string.Temp1_less_abs_zero);
        }
        else if(t2 <= -273.15) {
            ett8.setText(R.string.Temp2_less_abs_zero);
        }
        else if(r1 >= r2) {
            ett8.setText(R.string.r_int2_less_r_int1);
        }
        else if(r2 >= r3) {
            ett8.setText(R.string.r_ext2_less_r_int2);
        }
        else if(lambda1 == lambda2) {
            // Equal conductivities produce their own message instead of a result.
            ett8.setText(R.string.k1k2);
        }

        //if no exception caught
        else {
            //display the results in different units based on their magnitude
            if (q < -1000) {
                ett8.setText(String.format(Locale.getDefault(),"%.0f  W", q));
            } else if (q <= -100 && q > -1000) {
                ett8.setText(String.format(Locale.getDefault(),"%.1f  W", q));
            } else if (q <= -1 && q > -100) {
                ett8.setText(String.format(Locale.getDefault(),"%.2f  W", q));
            } else if (q <= -0.1 && q > -1) {
                ett8.setText(String.format(Locale.getDefault(),"%.3f  W", q));
            } else if (q <= -0.01 && q > -0.1) {
                ett8.setText(String.format(Locale.getDefault(),"%.4f  W", q));
            } else if (q <= -0.001 && q > -0.01) {
                ett8.setText(String.format(Locale.getDefault(),"%.5f  W", q));
            } else if (q <= -0.0001 && q > -0.001) {
                ett8.setText(String.format(Locale.getDefault(),"%.6f  W", q));
            } else if (q <= -0.00001 && q > -0.0001) {
                ett8.setText(String.format(Locale.getDefault(),"%.7f  W", q));
            } else if (q <= -0.000001 && q > -0.00001) {
                ett8.setText(String.format(Locale.getDefault(),"%.8f  W", q));
            } else if (q >= -0.000001 && q < 0.000001) {
                ett8.setText(String.format(Locale.getDefault(),"%.9f  W", q));
            } else if (q >= 0.000001 && q < 0.00001) {
                ett8.setText(String.format(Locale.getDefault(),"%.8f  W", q));
            } else if (q >= 0.00001 && q < 0.0001) {
                ett8.setText(String.format(Locale.getDefault(),"%.7f  W", q));
            } else if (q >= 0.0001 && q < 0.001) {
                ett8.setText(String.format(Locale.getDefault(),"%.6f  W", q));
            } else if (q >= 0.001 && q < 0.01) {
                ett8.setText(String.format(Locale.getDefault(),"%.5f  W", q));
            } else if (q >= 0.01 && q < 0.1) {
                ett8.setText(String.format(Locale.getDefault(),"%.4f  W", q));
            } else if (q >= 0.1 && q < 1) {
                ett8.setText(String.format(Locale.getDefault(),"%.3f  W", q));
            } else if (q >= 1 && q < 100) {
                ett8.setText(String.format(Locale.getDefault(),"%.2f  W", q));
            } else if (q >= 100 && q < 1000) {
                ett8.setText(String.format(Locale.getDefault(),"%.1f  W", q));
            } else {
                // Magnitudes of 1000 or more land here, including exactly -1000, because every
                // earlier band excludes its outer end.
                ett8.setText(String.format(Locale.getDefault(),"%.0f  W", q));
            }
        }

    }

    //Available in Pro version only
    public void Temp_message(View v){
        // Shows a long toast and ignores the view argument; Plot_message below does the same.
        CharSequence text = "Available in Pro version only";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }

    //Available in Pro version only
    public void Plot_message(View v){
        CharSequence text = "Available in Pro version only";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }


    // Comprises a set of callback methods
    private final TextWatcher mTextWatcher = new TextWatcher() {
        // The field initializer runs when the activity object is constructed, so the watcher
        // already exists when onCreate attaches it. Only the after-change callback does any work.
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        public void afterTextChanged(Editable s) {
            // Runs after the edit has been applied, so the check sees the new text.
            checkFieldsForEmptyValues();
        }
    };

    /**
     * All three buttons share one rule: enabled only when all seven fields hold numbers, so
     * whitespace or a lone sign counts as missing.
     */
    private void checkFieldsForEmptyValues(){
        // Get reference of buttons from XML layout
        Button b1 = (Button) findViewById(R.id.s2psphere3solve);
        Button b2 = (Button) findViewById(R.id.layer1heat_temps);
        Button b3 = (Button) findViewById(R.id.temps_plot);

        // The fields are read fresh on every call, so the button state always follows the current
        // text.
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();

        // Check all fields to enable Button
        if (!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)||!NumberText.isNumber(s6)||!NumberText.isNumber(s7)){
            b1.setEnabled(false);
        }else {
            b1.setEnabled(true);
        }
        // Each button repeats the same seven-field condition. Changing the rule for one button
        // therefore means editing all three copies.
        if (!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)||!NumberText.isNumber(s6)||!NumberText.isNumber(s7)){
            b2.setEnabled(false);
        }else {
            b2.setEnabled(true);
        }
        if (!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)||!NumberText.isNumber(s6)||!NumberText.isNumber(s7)){
            b3.setEnabled(false);
        }else {
            b3.setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each recognized item starts its target screen, and the superclass result is returned for
     * every item, recognized or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;

        // Use the "id" as key to switch
        switch(item.getItemId()){
            case R.id.menucalculator : // Intent to calculator
                i = new Intent(this, calc.class);
                startActivity(i);
                break;
            case R.id.menudescription : // Intent to description
                i = new Intent(this, infodescription.class);
                startActivity(i);
                break;
            case R.id.menuabout : // Intent to about
                i = new Intent(this, about.class);
                startActivity(i);
                break;
            case R.id.menucontact : // Intent to contact us
                i = new Intent(this, infocontact.class);
                startActivity(i);
                break;
            case R.id.menupgrade : // Intent to upgrade
                // Opens an outside viewer through ACTION_VIEW instead of starting an activity of
                // this app.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(i);
                break;
            case R.id.menurate : // Intent to rate us
                i = new Intent(this, inforate.class);
                startActivity(i);
                break;
            case R.id.menuprivacypolicy : // Intent to privacy_policy
                i = new Intent(this, privacy_policy.class);
                startActivity(i);
                break;
            case R.id.menudisclaimer : // Intent to disclaimer
                i = new Intent(this, disclaimer.class);
                startActivity(i);
                break;
            case R.id.home_but : // Intent to home
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
