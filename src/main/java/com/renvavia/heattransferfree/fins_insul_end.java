/*
 * Reads the same eight fin inputs as the free-end screen and computes the heat flow for fins whose
 * tips lose no heat, using tanh(mL). It does not display that value: the text view receives the
 * Pro_version string resource. onCreate binds the fields and attaches one TextWatcher, then runs
 * checkFieldsForEmptyValues once. From then on, every edit re-evaluates whether each field passes
 * NumberText.isNumber and enables or disables three buttons together. The clear button empties the
 * fields, which disables them again through the watcher, and the menu handlers start other
 * screens.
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

public class fins_insul_end extends AppCompatActivity {
    /**
     * These stay null until onCreate assigns them, and the check reads all eight, so it must not
     * run earlier.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7, et8;    // edit text fields
    /**
     * A single shared watcher acts only after a change. Typing, deleting or a programmatic setText
     * in any of the eight fields reruns the full check.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Call the function to check if fields are empty
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Conditions for enabling the buttons:
     * Buttons become enabled only after all 8 text fields are NOT empty
     */
    private void checkFieldsForEmptyValues() {
        // The buttons are fetched on each call by id, so the layout given to setContentView has to
        // contain all three.
        Button b = findViewById(R.id.fin_insul_free_end_solve);
        Button b_layer_1 = findViewById(R.id.layer1heat_temps);
        Button b_plot = findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();

        // The eight tests are joined by ||, so a single failing field disables the button and
        // skips the remaining tests.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)) {
            b.setEnabled(false);
        }
        else {
            b.setEnabled(true);
        }

        // The condition is identical here and below, so the layer and plot buttons always match
        // the solve button.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)){
            b_layer_1.setEnabled(false);
        }
        else {
            b_layer_1.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)){
            b_plot.setEnabled(false);
        }
        else {
            b_plot.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView precedes every lookup, since findViewById searches the views it installs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fins_insul_end);

        //set variable to the edit text fields
        et1 = findViewById(R.id.basetemp);
        et2 = findViewById(R.id.fluidtemp);
        et3 = findViewById(R.id.finperimeter);
        et4 =  findViewById(R.id.finarea);
        et5 =  findViewById(R.id.finlambda);
        et6 =  findViewById(R.id.finh);
        et7 =  findViewById(R.id.finlength);
        et8 =  findViewById(R.id.finnumber);

        //start the check for empty text fields
        et1.addTextChangedListener(mTextWatcher);
        // The listeners are attached only once every field has been assigned, because any callback
        // reads all eight.
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);

        //run once to disable if empty text field, or enable if not empty text fields
        checkFieldsForEmptyValues();

        //text fields emptied by the clear button
        final EditText f1 = et1;
        // The anonymous click listener below captures these final local copies.
        final EditText f2 = et2;
        final EditText f3 = et3;
        final EditText f4 = et4;
        final EditText f5 = et5;
        final EditText f6 = et6;
        final EditText f7 = et7;
        final EditText f8 = et8;

        //clear button function
        Button clear_pressed = findViewById(R.id.clear);
        // Each setText("") triggers the watcher, so the buttons go disabled after the first field
        // clears and stay disabled.
        clear_pressed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v){
                f1.setText("");
                f2.setText("");
                f3.setText("");
                f4.setText("");
                f5.setText("");
                f6.setText("");
                f7.setText("");
                f8.setText("");
            }
        });    //end of clear button
    }   //end of create

    /**
     * This is public and takes one View, the form a layout onClick attribute requires. The inputs
     * are fetched again by the ids already bound to et1 to et8.
     */
    public void onButtonClick (View v)
    {
        // The soft keyboard is hidden using the window token of the focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        EditText basetemp = findViewById(R.id.basetemp);                //get value from base temp (input from user)
        EditText fluidtemp = findViewById(R.id.fluidtemp);                //get value from fluid temp (input from user)
        EditText finperimeter = findViewById(R.id.finperimeter);        //get value from fin perimeter
        EditText finarea = findViewById(R.id.finarea);                  //get value from fin area
        EditText finlambda = findViewById(R.id.finlambda);              //get value from fin lambda
        EditText finh = findViewById(R.id.finh);                        //get value from fin h coefficient
        EditText finlength = findViewById(R.id.finlength);              //get value from fin length
        EditText finnumber = findViewById(R.id.finnumber);              //get value from fin number
        TextView resultTextView = findViewById(R.id.fin_insul_free_end_heat);              // display value as a text

        // Parsing runs on every click; the field check keeps non-numeric text such as "." or "-"
        // from reaching it.
        float Tb = Float.parseFloat(basetemp.getText().toString());
        float Tf = Float.parseFloat(fluidtemp.getText().toString());
        float U = Float.parseFloat(finperimeter.getText().toString());
        float A = Float.parseFloat(finarea.getText().toString());
        float lambda = Float.parseFloat(finlambda.getText().toString());
        float h = Float.parseFloat(finh.getText().toString());
        float L = Float.parseFloat(finlength.getText().toString());
        float N = Float.parseFloat(finnumber.getText().toString());
        // Kc = N·λ·A, multiplied in float and widened to double afterwards.
        double Kc = N * lambda * A;
        // A zero λ·A gives infinity or NaN from float division rather than an exception. A
        // negative m² turns into NaN at the square root.
        double m2 = h * U / (lambda * A);
        // The insulated-tip form is q = Kc·m·(Tb−Tf)·tanh(mL). With Tb=100, Tf=0, U=0.1, A=0.0005,
        // λ=200, h=10, L=0.1 and N=1: Kc=0.1, m≈3.162, tanh(0.316)≈0.306, so
        // q≈0.316·100·0.306≈9.68 W, which is then narrowed to float.
        double m = Math.sqrt(m2);

        //calculation for qc
        float q = (float) (Kc * m * (Tb - Tf) * (Math.tanh(Math.sqrt(m2) * L)));

        //every branch shows the Pro version message in this version
        if (Tb <= -273.15) {
            // The chain follows the free-end screen's order of temperature tests and magnitude
            // bands. Because every band sets the same resource, the shown text is the same for any
            // Tb, Tf or q, including NaN.
            resultTextView.setText(R.string.Pro_version);
        } else if (Tf <= -273.15) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q < -1000.0){
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -100.0 && q > -1000.0) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -1.0 && q > -100) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.1 && q > -1.0) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.01 && q > -0.1) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.001 && q > -0.01) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.0001 && q > -0.001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.00001 && q > -0.0001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q <= -0.000001 && q > -0.00001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= -0.000001 && q < 0.000001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.000001 && q < 0.00001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.00001 && q < 0.0001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.0001 && q < 0.001) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.001 && q < 0.01) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.01 && q < 0.1) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 0.1 && q < 1) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 1 && q < 100) {
            resultTextView.setText(R.string.Pro_version);
        } else if (q >= 100 && q < 1000) {
            resultTextView.setText(R.string.Pro_version);
        } else {    //in this case q >= 1000.0 or q is NaN
            resultTextView.setText(R.string.Pro_version);
        }
    }   //end of function onButtonClick

    // function to inform available in Pro version only
    public void Temp_message(View v) {
        // This only shows a long toast tied to this activity and changes no state.
        Toast.makeText(fins_insul_end.this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }   //end of function

    // function to inform available in Pro version only
    public void Plot_message(View v) {
        // It shows the same toast text as Temp_message.
        Toast.makeText(fins_insul_end.this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }   //end of function

    //launch menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource is inflated into the supplied menu, and the superclass result
        // decides whether it is shown.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each listed id starts another activity. An unlisted id matches no case and only
            // reaches the superclass.
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.menupgrade:
                // ACTION_VIEW with a web URI lets the system pick an app able to open the address.
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent2);
                break;
            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
        }
        // The superclass result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item);
    } //end of menu
}   //end of class
