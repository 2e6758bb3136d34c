/*
 * Computes the heat flux through one flat layer with a convective film on the inner side only, so
 * the outer temperature acts directly on the layer's outer face, and shows it in W/m². A shared
 * TextWatcher on the five fields re-runs the check that enables the solve, temps and plot buttons
 * only when all five parse as numbers. The clear button empties the fields, which turns those
 * buttons off again. onButtonClick parses the fields and formats the result with a decimal count
 * chosen by magnitude. onAddData sends the same five values as key1 to key5 extras to the temps or
 * plot screen, chosen by the ID of the view that was clicked.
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

/**
 * mTextWatcher exists from construction, but it only calls the check after onCreate has set
 * et1..et5 and attached it to them.
 */
public class plan_1plane_single_cond extends AppCompatActivity {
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
            // Fires for typing and for setText alike, so clearing the fields also turns the
            // buttons off.
            checkFieldsForEmptyValues();
        }
    };
    /**
     * Set in onCreate from the layer1tempi, layer1tempo, layer1lambda, layer1width and
     * convectionin IDs. onAddData reads these fields, while onButtonClick looks the same views up
     * again.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;

    /**
     * The solve, temps and plot buttons are enabled only when all five fields hold numbers. Other
     * text, even a space, counts as empty. This reads et1..et5, so it can only run after onCreate
     * has assigned them.
     */
    private void checkFieldsForEmptyValues() {
        // The button lookups happen on every call and depend on the layout set in onCreate.
        Button b = findViewById(R.id.layer3solve);
        Button b1 = findViewById((R.id.layer1heat_temps));
        Button b2 = findViewById((R.id.temps_plot));
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();

        // Each of the three blocks applies the same five-field test, so the buttons always switch
        // together; one field left empty disables all three.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            b2.setEnabled(false);
        } else {
            b2.setEnabled(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any findViewById call, because the lookups below need it.
        setContentView(R.layout.activity_plan_1plane_single_cond);

        //Finds the EditText views by their IDs.

        et1 = findViewById(R.id.layer1tempi);
        et2 = findViewById(R.id.layer1tempo);
        et3 = findViewById(R.id.layer1lambda);
        et4 = findViewById(R.id.layer1width);
        et5 = findViewById(R.id.convectionin);
        // The same watcher instance is attached to each field and re-checks all five, no matter
        // which one changed.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        // run once to disable if empty

        checkFieldsForEmptyValues();
        // Final copies of the fields for the anonymous click listener, which clears them in place.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;

        ((Button) findViewById(R.id.clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every setText here triggers afterTextChanged, so after the last one the check
                // sees five empty fields and disables all three buttons.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");

            }
        });
    }

    /**
     * Gets its inputs from fresh findViewById lookups of the five fields and writes to the
     * layer3heat text view, so it does not depend on et1..et5.
     */
    public void onButtonClick(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus supplies the window token used to dismiss the soft keyboard.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //Finds the views by their IDs.
        EditText layer1tempi = findViewById((R.id.layer1tempi));
        EditText layer1tempo = findViewById(R.id.layer1tempo);
        EditText layer1lambda = findViewById(R.id.layer1lambda);
        EditText layer1width = findViewById(R.id.layer1width);
        EditText convectionin = findViewById(R.id.convectionin);
        TextView layer1heat = findViewById(R.id.layer3heat);

        //Gets the values from user input and convert it to a float.
        final float tempin = Float.parseFloat(layer1tempi.getText().toString());
        final float tempout = Float.parseFloat(layer1tempo.getText().toString());
        final float lambda = Float.parseFloat(layer1lambda.getText().toString());
        final float thick = Float.parseFloat(layer1width.getText().toString());
        final float alfain = Float.parseFloat(convectionin.getText().toString());

        // Calculate the equation
        final double abs_temp = 273.15;
        // There is no outer coefficient term, so tempout sits directly at the far side of the
        // layer. Example: tempin 20, tempout 0, alfain 10, thick 0.2, lambda 1 gives 0.1 + 0.2 =
        // 0.3, and 20 / 0.3 ≈ 66.67. A zero input yields infinity or NaN, not an exception.
        final float heatrate = ((tempin - tempout) / ((1 / alfain) + (thick / lambda)));

        // Both temperature tests run before any result formatting, so a tempin of -300 shows the
        // inner message whatever heatrate is. When both temperatures are too low, only the tempin
        // message appears.
        if (tempin <= -abs_temp) {
            layer1heat.setText(R.string.Temp1_less_abs_zero);
        } else if (tempout <= -abs_temp) {
            layer1heat.setText(R.string.Temp2_less_abs_zero);
        } else if (heatrate < -1000) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", heatrate));
        } else if (heatrate <= -100 && heatrate > -1000) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", heatrate));
        } else if (heatrate <= -1 && heatrate > -100) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.1 && heatrate > -1) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.01 && heatrate > -0.1) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.001 && heatrate > -0.01) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.0001 && heatrate > -0.001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.00001 && heatrate > -0.0001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", heatrate));
        } else if (heatrate <= -0.000001 && heatrate > -0.00001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", heatrate));
        } else if (heatrate >= -0.000001 && heatrate < 0.000001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.9f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.000001 && heatrate < 0.00001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.00001 && heatrate < 0.0001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.0001 && heatrate < 0.001) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.001 && heatrate < 0.01) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.01 && heatrate < 0.1) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", heatrate));
        } else if (heatrate >= 0.1 && heatrate < 1) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", heatrate));
        } else if (heatrate >= 1 && heatrate < 100) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", heatrate));
        } else if (heatrate >= 100 && heatrate < 1000) {
            layer1heat.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", heatrate));
        } else {
            layer1heat.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", heatrate));
        }
    }

    //Activate Toolbar menu file, one menu file shared by many views
    // (handled separately by every view in "onOptionsItemSelected" below)
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu from the common file that other screens also use, and returns the
        // superclass result.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // check which menu item was clicked and start the matching activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A matching item starts its screen; any other ID starts nothing. In both cases the
        // superclass result is returned.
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
                // This item leaves the app through an ACTION_VIEW intent to a store page.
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

    // launch Temp or Plot buttons action
    public void onAddData(View view) {

        // Reads et1..et5, so it relies on onCreate having run, and it throws NumberFormatException
        // if any field cannot be parsed. The boxed Float values select the putExtra overload that
        // takes a Serializable.
        final Float layer1tempi = Float.parseFloat(et1.getText().toString());
        final Float layer1tempo = Float.parseFloat(et2.getText().toString());
        final Float layer1lambda = Float.parseFloat(et3.getText().toString());
        final Float layer1width = Float.parseFloat(et4.getText().toString());
        final Float convectionin = Float.parseFloat(et5.getText().toString());


        // The clicked view's ID selects the target screen. Both screens get the same extras in
        // field order, key1 to key5: inner temperature, outer temperature, lambda, width and inner
        // coefficient. Any other ID starts nothing.
        int appid = view.getId();
        switch (appid) {
            case R.id.layer1heat_temps:
                Intent intent = new Intent(plan_1plane_single_cond.this, plan_1plane_single_cond_alltemps.class);
                intent.putExtra("key1", layer1tempi);
                intent.putExtra("key2", layer1tempo);
                intent.putExtra("key3", layer1lambda);
                intent.putExtra("key4", layer1width);
                intent.putExtra("key5", convectionin);
                // Started with request code 1, the same code the plot branch uses.
                startActivityForResult(intent, 1);
                break;
            case R.id.temps_plot:
                Intent intent1 = new Intent(plan_1plane_single_cond.this, plan_1plane_single_cond_tempplot.class);
                intent1.putExtra("key1", layer1tempi);
                intent1.putExtra("key2", layer1tempo);
                intent1.putExtra("key3", layer1lambda);
                intent1.putExtra("key4", layer1width);
                intent1.putExtra("key5", convectionin);
                // The last case needs no break, because the switch ends here either way.
                startActivityForResult(intent1, 1);
        }
    }
}
