/*
 * Computes the steady heat flux through one flat layer that has a convective film on each side,
 * using six typed numbers, and shows it in W/m². onCreate attaches one shared TextWatcher to all
 * six fields, so every edit re-runs the check that enables the solve, temps and plot buttons only
 * when all six parse as numbers. The clear button empties the fields, which fires the watcher and
 * disables those buttons again. onButtonClick divides the temperature difference by the sum of
 * three resistances and picks the number of decimals from the result's magnitude. The temps and
 * plot handlers only show a toast, and the menu handlers start other screens.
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
import android.widget.Toast;

import java.util.Locale;

/**
 * The watcher field is built with the instance, but it only reaches checkFieldsForEmptyValues once
 * onCreate has attached it, and by then et1..et6 are set.
 */
public class plan_1plane_convection extends AppCompatActivity {
    // re-checks the input fields after every edit to enable or disable the buttons
    final private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after typing and after a programmatic setText alike, so the buttons follow the
            // field contents whichever way they change.
            checkFieldsForEmptyValues();
        }
    };
    /**
     * Assigned in onCreate from the layer1tempi, layer1tempo, layer1lambda, layer1width,
     * convectionin and convectionout IDs, in that order; they stay null until then.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;

    /**
     * The solve, temps and plot buttons are enabled only when all six fields hold numbers; text
     * that does not parse, even a space, counts as empty. This reads
     * et1..et6, so it can only run after onCreate has assigned them.
     */
    private void checkFieldsForEmptyValues() {
        // The buttons are looked up on every call, so the layout set in onCreate must already be
        // in place.
        Button b = findViewById(R.id.layer3solve);
        Button b1 = findViewById((R.id.layer1heat_temps));
        Button b2 = findViewById((R.id.temps_plot));
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();

        // All three buttons share the same six-field test, so they are always enabled or disabled
        // together; for example, fields holding 20, 0, 1, 0.2 and 10 with an empty sixth disable
        // all three.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) ||!NumberText.isNumber(s6)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) ||!NumberText.isNumber(s6)) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) ||!NumberText.isNumber(s6)) {
            b2.setEnabled(false);
        } else {
            b2.setEnabled(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or the lookups find nothing.
        setContentView(R.layout.activity_plan_1plane_convection);

        //Finds the EditText views by their IDs.
        et1 = findViewById(R.id.layer1tempi);
        et2 = findViewById(R.id.layer1tempo);
        et3 = findViewById(R.id.layer1lambda);
        et4 = findViewById(R.id.layer1width);
        et5 = findViewById(R.id.convectionin);
        et6 = findViewById(R.id.convectionout);
        // One watcher instance serves all six fields; it ignores which field changed and re-checks
        // them all.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        // run once to disable if empty
        checkFieldsForEmptyValues();
        // These final local copies let the anonymous click listener below reach the fields.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;

        ((Button) findViewById(R.id.clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText fires afterTextChanged, so after the sixth one the check sees only
                // empty fields and disables every button.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");

            }
        });
    }

    /**
     * Looks the six fields up again by ID instead of using et1..et6, and writes either the
     * formatted flux or a below-absolute-zero message into the layer3heat text view.
     */
    public void onButtonClick(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the currently focused view to dismiss the soft keyboard before
        // the result appears.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //Finds the views by their IDs.
        EditText layer1tempi = findViewById((R.id.layer1tempi));
        EditText layer1tempo = findViewById(R.id.layer1tempo);
        EditText layer1lambda = findViewById(R.id.layer1lambda);
        EditText layer1width = findViewById(R.id.layer1width);
        EditText convectionin = findViewById(R.id.convectionin);
        EditText convectionout = findViewById(R.id.convectionout);
        TextView layer1heat = findViewById(R.id.layer3heat);

        //Gets the values from user input and convert it to a float.
        final float tempin = Float.parseFloat(layer1tempi.getText().toString());
        final float tempout = Float.parseFloat(layer1tempo.getText().toString());
        final float lambda = Float.parseFloat(layer1lambda.getText().toString());
        final float thick = Float.parseFloat(layer1width.getText().toString());
        final float alfain = Float.parseFloat(convectionin.getText().toString());
        final float alfaout = Float.parseFloat(convectionout.getText().toString());

        // Calculate the equation
        final double abs_temp = 273.15;
        // The three resistances in the denominator add up. Example: tempin 20, tempout 0, alfain
        // 10, thick 0.2, lambda 1, alfaout 25 gives 0.1 + 0.2 + 0.04 = 0.34, and 20 / 0.34 ≈ 58.82.
        // Float division never throws, so a zero input yields an infinite term or NaN instead of
        // an exception.
        final float heatrate = ((tempin - tempout) / ((1/alfain)+(thick / lambda)+(1/alfaout)));

        // The temperature tests come before any formatting, so a temperature at or below -273.15
        // shows its message even though heatrate was already computed. Because tempin is tested
        // first, only the inner message shows when both temperatures are too low.
        if(tempin <= -abs_temp) {
            layer1heat.setText(R.string.Temp1_less_abs_zero);} else

        if(tempout <= -abs_temp) {
            layer1heat.setText(R.string.Temp2_less_abs_zero);} else

        if (heatrate < -1000) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", heatrate));
        } else if (heatrate <= -100 && heatrate > -1000 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", heatrate));
        } else if (heatrate <= -1 && heatrate > -100 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.1 && heatrate > -1 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.01 && heatrate > -0.1 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.001 && heatrate > -0.01 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.0001 && heatrate > -0.001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.00001 && heatrate > -0.0001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.000001 && heatrate > -0.00001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", heatrate));
        } else if (heatrate >= -0.000001 && heatrate < 0.000001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.9f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.000001 && heatrate < 0.00001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.00001 && heatrate < 0.0001 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.0001 && heatrate < 0.001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.001 && heatrate < 0.01 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.01 && heatrate < 0.1 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.1 && heatrate < 1 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", heatrate));
        } else if (heatrate >= 1 && heatrate < 100 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", heatrate));
        } else if (heatrate >= 100 && heatrate < 1000 ) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", heatrate));
        } else {
            layer1heat.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", heatrate));}
    }

    /**
     * Only shows a toast; none of the inputs are read.
     */
    public void Temp_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Same toast as Temp_message, again without reading the fields.
     */
    public void Plot_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates the shared commonmenus file into this screen's toolbar, then returns whatever the
     * superclass returns.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Activate Toolbar menu file, one menu file shared by many views
        // (handled separately by every view in "onOptionsItemSelected" below)
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // check which menu item was clicked and start the matching activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed item starts its screen and then breaks out, while any other ID starts
        // nothing. In every case the method returns the superclass result rather than true.
        switch (item.getItemId()) {
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menupgrade:
                // This item opens a store page through an ACTION_VIEW intent instead of a screen
                // inside this app.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?" +
                                "id=com.renvavia.heattransfer")));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
