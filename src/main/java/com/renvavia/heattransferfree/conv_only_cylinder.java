/*
 * Reads four numeric fields, computes (in1 − in2)·2π·r1·h and shows the result with the unit W/m,
 * choosing the number of decimals by magnitude. One shared TextWatcher re-runs
 * checkFieldsForEmptyValues after every edit, so the three action buttons stay disabled until all
 * four fields hold numbers, and onCreate runs that check once to set the starting state.
 * onButtonClick does the calculation on this screen, while onAddData sends the temperatures, and
 * for the plot also the radius, as intent extras to two other activities. The options menu opens
 * the shared information screens.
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
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

@SuppressWarnings("unchecked")

public class conv_only_cylinder extends AppCompatActivity {
    /**
     * The four inputs, bound in onCreate before the watcher is attached; checkFieldsForEmptyValues
     * reads all of them on every call.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;

    /**
     * One watcher instance serves all four fields and only afterTextChanged acts, so every change,
     * including the programmatic clears from the Clear button, re-evaluates the buttons.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();

        }
    };

    /**
     * All three buttons follow one rule: enabled only when all four fields hold numbers, so the
     * click handlers' Float.parseFloat reads each of them.
     */
    private void checkFieldsForEmptyValues() {

        // The buttons are looked up on each call; since the three tests below are identical, the
        // three buttons always share one enabled state.
        Button b1 = (Button) findViewById(R.id.c3pcyl3solve);
        Button calc_layer = (Button) findViewById(R.id.layer1heat_temps);
        Button temps_plot = (Button) findViewById(R.id.temps_plot);


        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();


        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            calc_layer.setEnabled(false);
        } else {
            calc_layer.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            temps_plot.setEnabled(false);
        } else {
            temps_plot.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_cylinder);


        // et3 is c3pcyl1_conv_only and et4 is c3pintdiam1; onAddData takes the radius from et4.
        et1 = (EditText) findViewById(R.id.c3phightempi);
        et2 = (EditText) findViewById(R.id.c3plowtempo);
        et3 = (EditText) findViewById(R.id.c3pcyl1_conv_only);
        et4 = (EditText) findViewById(R.id.c3pintdiam1);


        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);

        // The watcher fires only on later changes, so this call sets the initial button state for
        // the fields as they are now.
        checkFieldsForEmptyValues();

        // The Clear listener works through these references; each setText("") fires the watcher,
        // so clearing any field disables all three buttons.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;


        Button clear = (Button) findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");

            }
        });
    }


    /**
     * Hides the soft keyboard through the focused view's window token, then computes the heat
     * value from the four fields and writes it to c3pcyl3heat.
     */
    @SuppressWarnings("unchecked")
    public void onButtonClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        EditText inputField1 = (EditText) findViewById(R.id.c3phightempi);
        EditText inputField2 = (EditText) findViewById(R.id.c3plowtempo);
        // These ids are paired differently from et3/et4 in onCreate. r1 is read from c3pintdiam1
        // (et4) and h from c3pcyl1_conv_only (et3).
        EditText inputField3 = (EditText) findViewById(R.id.c3pintdiam1);
        EditText inputField4 = (EditText) findViewById(R.id.c3pcyl1_conv_only);


        TextView outputField = (TextView) findViewById(R.id.c3pcyl3heat);


        // Parsing relies on this button being enabled only after checkFieldsForEmptyValues
        // accepted all four strings; a string Float.parseFloat rejects would throw
        // NumberFormatException.
        float in1 = Float.parseFloat(inputField1.getText().toString());
        float in2 = Float.parseFloat(inputField2.getText().toString());
        float r1 = Float.parseFloat(inputField3.getText().toString());
        float h = Float.parseFloat(inputField4.getText().toString());


        // This equals (in1 - in2) * 2π * r1 * h. Example: in1 = 100, in2 = 20, r1 = 0.5, h = 10
        // gives 80 * 31.4159 = 2513.27, shown as "2513  W/m". A zero r1 or h makes the inner term
        // Infinity, so the float division yields 0 rather than throwing.
        float q_in_ = (in1 - in2) / (1.0f / (r1 * 6.283185f * h));

        // The absolute-zero checks run after q_in_ is computed but win over it: a temperature at
        // or below -273.15 shows only the warning, and in1 is tested first, so when both are too
        // low only the first message appears.
        if (in1 <= -273.15) {
            outputField.setText(R.string.Temp1_less_abs_zero);
        } else if (in2 <= -273.15) {
            outputField.setText(R.string.Temp2_less_abs_zero);
        } else if (q_in_ < -1000) {
            outputField.setText(String.format(Locale.getDefault(), "%.0f  W/m", q_in_));}
        else if (q_in_ <= -100 && q_in_ > -1000) {
            outputField.setText(String.format(Locale.getDefault(), "%.1f  W/m", q_in_));
        } else if (q_in_ <= -1 && q_in_ > -100) {
            outputField.setText(String.format(Locale.getDefault(), "%.2f  W/m", q_in_));
        } else if (q_in_ <= -0.1 && q_in_ > -1) {
            outputField.setText(String.format(Locale.getDefault(), "%.3f  W/m", q_in_));
        } else if (q_in_ <= -0.01 && q_in_ > -0.1) {
            outputField.setText(String.format(Locale.getDefault(), "%.4f  W/m", q_in_));
        } else if (q_in_ <= -0.001 && q_in_ > -0.01) {
            outputField.setText(String.format(Locale.getDefault(), "%.5f  W/m", q_in_));
        } else if (q_in_ <= -0.0001 && q_in_ > -0.001) {
            outputField.setText(String.format(Locale.getDefault(), "%.6f  W/m", q_in_));
        } else if (q_in_ <= -0.00001 && q_in_ > -0.0001) {
            outputField.setText(String.format(Locale.getDefault(), "%.7f  W/m", q_in_));
        } else if (q_in_ <= -0.000001 && q_in_ > -0.00001) {
            outputField.setText(String.format(Locale.getDefault(), "%.8f  W/m", q_in_));
        } else if (q_in_ >= -0.000001 && q_in_ < 0.000001) {
            outputField.setText(String.format(Locale.getDefault(), "%.9f  W/m", q_in_));
        } else if (q_in_ >= 0.000001 && q_in_ < 0.00001) {
            outputField.setText(String.format(Locale.getDefault(), "%.8f  W/m", q_in_));
        } else if (q_in_ >= 0.00001 && q_in_ < 0.0001) {
            outputField.setText(String.format(Locale.getDefault(), "%.7f  W/m", q_in_));
        } else if (q_in_ >= 0.0001 && q_in_ < 0.001) {
            outputField.setText(String.format(Locale.getDefault(), "%.6f  W/m", q_in_));
        } else if (q_in_ >= 0.001 && q_in_ < 0.01) {
            outputField.setText(String.format(Locale.getDefault(), "%.5f  W/m", q_in_));
        } else if (q_in_ >= 0.01 && q_in_ < 0.1) {
            outputField.setText(String.format(Locale.getDefault(), "%.4f  W/m", q_in_));
        } else if (q_in_ >= 0.1 && q_in_ < 1) {
            outputField.setText(String.format(Locale.getDefault(), "%.3f  W/m", q_in_));
        } else if (q_in_ >= 1 && q_in_ < 100) {
            outputField.setText(String.format(Locale.getDefault(), "%.2f  W/m", q_in_));
        } else if (q_in_ >= 100 && q_in_ < 1000) {
            outputField.setText(String.format(Locale.getDefault(), "%.1f  W/m", q_in_));
        } else {
            outputField.setText(String.format(Locale.getDefault(), "%.0f  W/m", q_in_));
        }
    }

    /**
     * Inflates the shared commonmenus resource, the same menu the θ₁/θ₂ screen uses.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Each known item starts a new activity without finishing this one, so Back returns here; the
     * superclass result is returned for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menurate:
                Intent ratings = new Intent(conv_only_cylinder.this, inforate.class);
                startActivity(ratings);
                break;
            case R.id.menucontact:
                Intent feedback = new Intent(conv_only_cylinder.this, infocontact.class);
                startActivity(feedback);
                break;
            case R.id.menuabout:
                Intent about = new Intent(conv_only_cylinder.this, about.class);
                startActivity(about);
                break;
            // This item opens an external URI through ACTION_VIEW instead of starting an activity
            // inside the app.
            case R.id.menupgrade:
                Intent htquick = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(htquick);
                break;
            case R.id.home_but:
                Intent home = new Intent(conv_only_cylinder.this, MainActivity.class);
                startActivity(home);
                break;
            case R.id.menuprivacypolicy:
                Intent priv = new Intent(conv_only_cylinder.this, privacy_policy.class);
                startActivity(priv);
                break;
            case R.id.menudisclaimer:
                Intent disc = new Intent(conv_only_cylinder.this, disclaimer.class);
                startActivity(disc);
                break;
            case R.id.menudescription:
                Intent desc = new Intent(conv_only_cylinder.this, infodescription.class);
                startActivity(desc);
                break;
            case R.id.menucalculator:
                Intent calculator = new Intent(conv_only_cylinder.this, calc.class);
                startActivity(calculator);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the two navigation buttons and dispatches on the clicked view id. All three values
     * are parsed before the switch, so the radius field must hold a number even for the
     * temperatures screen; the enabling rule guarantees this. Temperatures travel under key1 and
     * key2 and the radius under key4.
     */
    public void onAddData(View v) {

        Float temp1 = Float.parseFloat(et1.getText().toString());
        Float temp2 = Float.parseFloat(et2.getText().toString());
        Float r1 = Float.parseFloat(et4.getText().toString());

        switch (v.getId()) {
            case R.id.layer1heat_temps:


                Intent c3pcyl_only_alltemps = new Intent(conv_only_cylinder.this, conv_only_cylinder_alltemps.class);
                c3pcyl_only_alltemps.putExtra("key1", temp1);
                c3pcyl_only_alltemps.putExtra("key2", temp2);
                // Both destinations use request code 1; conv_only_cylinder_alltemps answers with
                // RESULT_OK and an empty intent when its restore button is pressed.
                startActivityForResult(c3pcyl_only_alltemps, 1);
                break;

            case R.id.temps_plot:
                Intent conv_only_cylinder_tempplot = new Intent(conv_only_cylinder.this, conv_only_cylinder_tempplot.class);
                conv_only_cylinder_tempplot.putExtra("key1", temp1);
                conv_only_cylinder_tempplot.putExtra("key2", temp2);
                conv_only_cylinder_tempplot.putExtra("key4", r1);
                startActivityForResult(conv_only_cylinder_tempplot, 1);
                break;
        }

    }
}
