/*
 * Computes the net radiative heat exchange between two grey surfaces and shows it in watts. The
 * seven inputs are the two temperatures, the two emissivities, the two areas and the view factor.
 * A shared TextWatcher calls checkFieldsForEmptyValues after every edit, enabling the calculate
 * button only when all seven fields hold numbers. onButtonClick then parses them, applies the
 * Stefan–Boltzmann relation with three resistances in series, checks the inputs against physical
 * limits and formats the result with a precision that depends on its size. A clear button empties
 * every field, which in turn disables the calculate button through the watcher.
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

import java.util.Locale;

public class two_grey_bodies extends AppCompatActivity {

    // Constants
    private static final double STEFAN_BOLTZMAN_CONST = 5.67e-08; //Stefan-Boltzman constant

    /**
     * Holds the seven inputs in this order: temperature 1 and 2, emissivity 1 and 2, area 1 and 2,
     * view factor. They are assigned in onCreate before any listener is attached, because
     * checkFieldsForEmptyValues reads all of them.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_grey_bodies);

        et1 = (EditText)findViewById(R.id.temp1);
        et2 = (EditText)findViewById(R.id.temp2);
        et3 = (EditText)findViewById(R.id.emis1);
        et4 = (EditText)findViewById(R.id.emis2);
        et5 = (EditText)findViewById(R.id.area1);
        et6 = (EditText)findViewById(R.id.area2);
        et7 = (EditText)findViewById(R.id.viewfactor);

        // One watcher instance serves all seven fields, since it re-checks every field rather than
        // only the one that changed.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        // The watcher reacts only to later edits, so this first call sets the button's initial
        // state, which is disabled while any field is empty.
        checkFieldsForEmptyValues();

        // CLEAR BUTTON
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        Button clearButton = (Button)findViewById(R.id.clear);
            clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each empty text fires afterTextChanged, so the calculate button is already
                // disabled once the first field is cleared.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");
                clear7.setText("");
            }
        });
    }
    // Textwatcher
    // Disable CALCULATE BUTTON if one of the fields remains empty
    private void checkFieldsForEmptyValues() {
        // The button is looked up on every call and stays disabled unless all seven texts pass
        // NumberText.isNumber; a single non-numeric field blocks the calculation.
        Button b = (Button)findViewById(R.id.layer3solve);

        String t1 = et1.getText().toString();
        String t2 = et2.getText().toString();
        String t3 = et3.getText().toString();
        String t4 = et4.getText().toString();
        String t5 = et5.getText().toString();
        String t6 = et6.getText().toString();
        String t7 = et7.getText().toString();

        // Text such as "-" or "." counts as empty, so it never reaches parseDouble.
        if(!NumberText.isNumber(t1)||!NumberText.isNumber(t2)||!NumberText.isNumber(t3)||!NumberText.isNumber(t4)||!NumberText.isNumber(t5)||!NumberText.isNumber(t6)||!NumberText.isNumber(t7))
        {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
    }
    // TextWatcher would let us check validation error on the fly
    private final TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };
    //END OF TEXTWATCHER ################################################

    // On Button Click Event that makes CALCULATE BUTTON alive ##############
    public void onButtonClick(View v) {

        //Keyboard is hidden when field is done being edited
        InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the window token of the focused view before the result
        // is shown.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // userinput data parameter variables
        EditText t1, t2, r1, r2, s1, s2, f;
        TextView layer1heatDiff;

        // temperatures, emissivities, areas and view factor values
        double temp1, temp2, emis1, emis2, area1, area2, views;

		// radiative heat flow rate
        double  Q1;

        // These lookups return the same views held in et1 to et7, and their values are read afresh
        // at click time.
        t1 = findViewById(R.id.temp1);
        t2 = findViewById(R.id.temp2);
        r1 = findViewById(R.id.emis1);
        r2 = findViewById(R.id.emis2);
        s1 = findViewById(R.id.area1);
        s2 = findViewById(R.id.area2);
        f  = findViewById(R.id.viewfactor);

        layer1heatDiff= findViewById(R.id.layer1heat);

        // Conversion from String type into Double type
        temp1 = Double.parseDouble(t1.getText().toString());
        temp2 = Double.parseDouble(t2.getText().toString());
        emis1 = Double.parseDouble(r1.getText().toString());
        emis2 = Double.parseDouble(r2.getText().toString());
        area1 = Double.parseDouble(s1.getText().toString());
        area2 = Double.parseDouble(s2.getText().toString());
        views = Double.parseDouble(f.getText().toString());
        // END OF conversion

        // HEAT FLOW RATE EQUATIONS
        Q1 = ( STEFAN_BOLTZMAN_CONST * (temp1*temp1*temp1*temp1-temp2*temp2*temp2*temp2) ) /
                ( (1-emis1)/(emis1*area1) + 1/(area1*views) + (1-emis2)/(emis2*area2) );


        // ### WARNING MESSAGES ###############################################

        // 1st temperature less than absolute zero
        if (temp1 <= 0) {
            layer1heatDiff.setText(R.string.T1_less_abs_zero);
        }
        // 2nd temperature less than absolute zero
        else if (temp2 <= 0) {
            layer1heatDiff.setText(R.string.T2_less_abs_zero);
        }
        // 1st emissivity greater than one
        else if (emis1 > 1) {
            layer1heatDiff.setText(R.string.emissivity1_greater_than_one);
        }
        // 2nd emissivity greater than one
        else if (emis2 > 1) {
            layer1heatDiff.setText(R.string.emissivity2_greater_than_one);
        }
        // View Factor greater than one
        else if (views > 1) {
            layer1heatDiff.setText(R.string.view_factor_greater_than_one);
        }

        // ### end of WARNING MESSAGES ###################################

            // CASE OF VERY HIGH NEGATIVE HEAT FLOW RATE
        else if (Q1 < -1.0e+3) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.0f  W", Q1));
        }
        // ### end of VERY HIGH NEGATIVE HEAT FLOW RATE #####################################

        // CASE OF LARGE NEGATIVE HEAT FLOW RATE
        else if (Q1 <= -1.0e+2 & Q1 > -1.0e+3) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.1f  W", Q1));
        }
        // ### end of LARGE NEGATIVE HEAT FLOW RATE #####################################

        // CASE OF LOW HEAT FLOW RATE ###################################
        else if (Q1 <= -1.0e+0 & Q1 > -1.0e+2) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.2f  W", Q1));
        }
        else if (Q1 <= -1.0e-1 & Q1 > -1.0e+0) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.3f  W", Q1));
        }
        else if (Q1 <= -1.0e-2 & Q1 > -1.0e-1) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.4f  W", Q1));
        }
        else if (Q1 <= -1.0e-3 & Q1 > -1.0e-2) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.5f  W", Q1));
        }
        else if (Q1 <= -1.0e-4 & Q1 > -1.0e-3) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.6f  W", Q1));
        }
        else if (Q1 <= -1.0e-5 & Q1 > -1.0e-4) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.7f  W", Q1));
        }
        else if (Q1 <= -1.0e-6 & Q1 > -1.0e-5) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.8f  W", Q1));
        }
        else if (Q1 >= -1.0e-6 & Q1 < 1.0e-6) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.9f  W", Q1));
        }
        else if (Q1 >= 1.0e-6 & Q1 < 1.0e-5) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.8f  W", Q1));
        }
        else if (Q1 >= 1.0e-5 & Q1 < 1.0e-4) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.7f  W", Q1));
        }
        else if (Q1 >= 1.0e-4 & Q1 < 1.0e-3) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.6f  W", Q1));
        }
        else if (Q1 >= 1.0e-3 & Q1 < 1.0e-2) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.5f  W", Q1));
        }
        else if (Q1 >= 1.0e-2 & Q1 < 1.0e-1) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.4f  W", Q1));
        }
        else if (Q1 >= 1.0e-1 & Q1 < 1.0e+0) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.3f  W", Q1));
        }
        else if (Q1 >= 1.0e+0 & Q1 < 1.0e+2) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.2f  W", Q1));
        } /* ### end of LOW HEAT FLOW RATE #################################### */

        // CASE OF HIGH POSITIVE HEAT FLOW RATE #########################
        else if (Q1 >= 1.0e+2 & Q1 < 1.0e+3) {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.1f  W", Q1));
        }
        // ### end of HIGH POSITIVE HEAT FLOW RATE #########################

        // CASE OF VERY HIGH POSITIVE HEAT FLOW RATE ###################
        else {
            layer1heatDiff.setText(String.format(Locale.getDefault(), "%.0f  W", Q1));
        } /* ### end of VERY HIGH HEAT FLOW RATE ############################## */

    }
    // END OF Button Click Event
    /*###################################################################*/

    // Menu for calculator
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts the activity for the chosen item without finishing this one, and returns the
        // superclass result on every path.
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

            case R.id.menupgrade:
                // The upgrade item opens a store web address through ACTION_VIEW rather than an
                // activity of this app.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
// END OF MENU
