/*
 * Runs a screen that takes two temperatures, the conductivity and width of three layers, and inner
 * and outer convection coefficients, then computes the heat flux through the wall as the
 * temperature difference divided by the sum of five series resistances. One shared TextWatcher
 * re-runs checkFieldsForEmptyValues after every edit, so the solve button and two extra buttons
 * stay enabled only while all ten fields hold numbers. onCreate must assign the fields before that
 * first check runs. onButtonClick reads the inputs again by id, computes the flux and writes a
 * string resource into the result label. The two message methods only show a toast, and a shared
 * options menu starts other screens.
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

public class plan_3planes_convection extends AppCompatActivity {

    /**
     * The ten inputs, assigned in onCreate; they stay null until then, and both the watcher and
     * the clear button read them.
     */
    private EditText et1, et2,et3,et4,et5,et6,et7,et8,et9,et10;

    /**
     * One watcher instance serves all ten fields and ignores which one changed, so every edit
     * re-checks all fields, including edits made through setText.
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
            // Runs once the Editable already holds the new text, so the check sees the value just
            // typed.
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Enables the three buttons only when all ten fields hold numbers. Text that Float.parseFloat
     * rejects counts as empty.
     */
    private void checkFieldsForEmptyValues(){
        // The buttons are looked up on each call rather than cached, and all three get the same
        // state because each test below uses the identical condition.
        Button b = (Button) findViewById(R.id.layer3solve);
        Button b3 = (Button) findViewById(R.id.layer1heat_temps);
        Button b4 = (Button) findViewById(R.id.temps_plot);
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();
        String s9 = et9.getText().toString();
        String s10 = et10.getText().toString();

        // check Fields For Empty Values
        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)
                || !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)
                || !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)){
            // A single non-number field is enough to disable the button: nine valid fields and one
            // blank field still leave it off.
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
        // check Fields For Calc Temp Values
        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)
                || !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)
                || !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)){
            b3.setEnabled(false);
        } else {
            b3.setEnabled(true);
        }
        // The same test a third time, for the plot button, so all three buttons always switch
        // together.
        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)
                || !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)
                || !NumberText.isNumber(s9)|| !NumberText.isNumber(s10)){
            b4.setEnabled(false);
        } else {
            b4.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_plan_3planes_convection);

//      Setting variables:
        et1 = (EditText)findViewById(R.id.layer1tempi);
        et2 = (EditText)findViewById(R.id.layer1tempo);
        et3 = (EditText)findViewById(R.id.layer1lambda);
        et4 = (EditText)findViewById(R.id.layer1width);
        et5 = (EditText)findViewById(R.id.layer2lambda);
        et6 = (EditText)findViewById(R.id.layer2width);
        et7 = (EditText)findViewById(R.id.layer3lambda);
        et8 = (EditText)findViewById(R.id.layer3width);
        et9 = (EditText)findViewById(R.id.convectionin);
        et10 = (EditText)findViewById(R.id.convectionout);

        // Listeners are attached only after every field is assigned, because the watcher reads all
        // ten fields and a field that is still null would throw.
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

        // run once to disable if empty
        checkFieldsForEmptyValues();

//      Clear on click button
        final EditText clear1 = et1;
        // Final local copies let the anonymous click listener below capture the fields.
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        final EditText clear8 = et8;
        final EditText clear9 = et9;
        final EditText clear10 = et10;

        Button clearAll= ( Button ) findViewById(R.id.clear);

        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText("") fires the shared watcher, so the first clear already disables
                // all three buttons, and they stay off until every field is filled again.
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

//                  Main calculations:
public void onButtonClick(View v) {
    // getCurrentFocus() supplies the window token used to hide the soft keyboard before the inputs
    // are read.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
//        Setting variables:
    EditText edit_tinner_1 = (EditText) findViewById(R.id.layer1tempi);
    // These lookups use the same ids as onCreate, so they read the same inputs as the et fields.
    EditText edit_toouter_1 = (EditText) findViewById(R.id.layer1tempo);
    EditText edit_lambda_1 = (EditText) findViewById(R.id.layer1lambda);
    EditText edit_width_1 = (EditText) findViewById(R.id.layer1width);
    EditText edit_lambda_2 = (EditText) findViewById(R.id.layer2lambda);
    EditText edit_width_2 = (EditText) findViewById(R.id.layer2width);
    EditText edit_lambda_3 = (EditText) findViewById(R.id.layer3lambda);
    EditText edit_width_3 = (EditText) findViewById(R.id.layer3width);
    EditText edit_convin = (EditText) findViewById(R.id.convectionin);
    EditText edit_convout = (EditText) findViewById(R.id.convectionout);
    // Label that receives the result text.
    TextView text_Heat_1 = (TextView) findViewById(R.id.layer3heat);

//        Reading input values:
    float in_tinner_1 = Float.parseFloat(edit_tinner_1.getText().toString());
    // Float.parseFloat throws NumberFormatException on text it cannot parse, and nothing here
    // catches it, so these reads depend on every field holding a number when the handler runs.
    float in_toouter_1 = Float.parseFloat(edit_toouter_1.getText().toString());
    float in_lambda_1 = Float.parseFloat(edit_lambda_1.getText().toString());
    float in_width_1 = Float.parseFloat(edit_width_1.getText().toString());
    float in_lambda_2 = Float.parseFloat(edit_lambda_2.getText().toString());
    float in_width_2 = Float.parseFloat(edit_width_2.getText().toString());
    float in_lambda_3 = Float.parseFloat(edit_lambda_3.getText().toString());
    float in_width_3 = Float.parseFloat(edit_width_3.getText().toString());
    float in_convin = Float.parseFloat(edit_convin.getText().toString());
    float in_convout = Float.parseFloat(edit_convout.getText().toString());

//        Heat transfer finding, for wall with three known material.
    float lined_heat = (in_tinner_1-in_toouter_1)/(1/in_convin+in_width_1/in_lambda_1+in_width_2/in_lambda_2+in_width_3/in_lambda_3+1/in_convout);

    // lined_heat is (Ti - To) / (1/hin + w1/λ1 + w2/λ2 + w3/λ3 + 1/hout). For example Ti=20, To=0,
    // hin=10, w1=0.1, λ1=0.5, w2=0.05, λ2=0.05, w3=0.02, λ3=1, hout=25 gives 0.1+0.2+1.0+0.02+0.04
    // = 1.36, so 20/1.36 ≈ 14.7. Float division never throws: a zero coefficient or conductivity
    // makes its term infinite, which turns the quotient into zero or NaN.
    if (in_tinner_1<=-273.15) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (in_toouter_1<=-273.15) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (in_lambda_1 == in_lambda_2) {
        text_Heat_1.setText(R.string.Pro_version);

    } else if (in_lambda_2 == in_lambda_3) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat < -1000) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -100 && lined_heat>-1000) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -1 && lined_heat>-100) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.1 && lined_heat>-1) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.01 && lined_heat>-0.1) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.001 && lined_heat>-0.01) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.0001 && lined_heat>-0.001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.00001 && lined_heat>-0.0001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat <= -0.000001 && lined_heat>-0.00001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= -0.000001 && lined_heat<0.000001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.000001 && lined_heat<0.00001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.00001 && lined_heat<0.0001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.0001 && lined_heat<0.001) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.001 && lined_heat<0.01) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.01 && lined_heat<0.1) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 0.1 && lined_heat<1) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 1 && lined_heat<100) {
        text_Heat_1.setText(R.string.Pro_version);
    } else if (lined_heat >= 100 && lined_heat<1000) {
        text_Heat_1.setText(R.string.Pro_version);
    } else {
        // Every branch, the final else included, sets the same R.string.Pro_version text, so the
        // label shows that text for any input that reaches this chain.
        text_Heat_1.setText(R.string.Pro_version);
    }
}

    //          Maeesages:
    public void Temp_message(View view) {
        // Takes a View so it has the signature of a click handler; it only shows a long toast and
        // computes nothing.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View view) {
        // Shows the same long toast as Temp_message.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG ).show();
    }

    // Menu:
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.commonmenus, menu);

        // The shared commonmenus resource is inflated into the given menu, and the return value is
        // left to the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Matches the tapped item's id against the shared menu ids and starts the matching activity.
     * Unlisted ids start nothing, and every path returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        switch (item.getItemId()) {
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menupgrade:
                // Opens a Google Play store page with ACTION_VIEW, which lets the system pick the
                // app that handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
