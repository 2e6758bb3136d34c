/*
 * Computes the steady heat flow in watts through two nested spherical layers, with a convective
 * film at both the inner and the outer surface, from nine numeric fields. One shared TextWatcher
 * runs checkFieldsForEmptyValues on every edit, so the solve, temperature and plot buttons are
 * enabled only while all fields hold numbers. onButtonClick finds the same fields again by id and
 * sums four thermal resistances in series. It then runs a chain of input checks and prints the
 * result with more decimals the smaller it is. The options menu opens other screens of the app or
 * an external store page.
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

public class sphere_2planes_convection extends AppCompatActivity {

    /**
     * Assigned in onCreate; checkFieldsForEmptyValues reads all nine, so it may only run once
     * every one of them has been set.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private EditText et7;
    private EditText et8;
    private EditText et9;
    /**
     * One watcher serves all nine fields and only afterTextChanged does work, rechecking the
     * buttons after each edit, including the edits made by the clear button.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null for every
        // id.
        setContentView(R.layout.activity_sphere_2planes_convection);

        // find the EditText fields by id
        et1 = (EditText) findViewById(R.id.s3phightempi);
        et2 = (EditText) findViewById(R.id.s3plowtempo);
        et3 = (EditText) findViewById(R.id.s3pintdiam1);
        et4 = (EditText) findViewById(R.id.s3psphere1lambda);
        et5 = (EditText) findViewById(R.id.s3pintdiam2);
        et6 = (EditText) findViewById(R.id.s3pextdiam2);
        et7 = (EditText) findViewById(R.id.s3psphere2lambda);
        et8 = (EditText) findViewById(R.id.convectionin);
        et9 = (EditText) findViewById(R.id.convectionout);

        // link the TextWatcher to the EditText fields
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);

        // Run once after the fields are found and watched, so the buttons match the starting
        // contents before the user types anything.
        checkFieldsForEmptyValues();

        // Final copies that the anonymous click listener below can capture.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        final EditText clear8 = et8;
        final EditText clear9 = et9;

        Button clear = (Button) findViewById(R.id.clear);
        // Every setText("") fires the shared watcher, so the button states are rechecked after
        // each cleared field, not only at the end.
        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");
                clear7.setText("");
                clear8.setText("");
                clear9.setText("");
            }
        });
    }

    /**
     * Solve, temperature and plot buttons share one rule: they are enabled only when all nine
     * fields hold numbers. Text made only of spaces counts as empty.
     */
    private void checkFieldsForEmptyValues() {

        // The buttons are looked up again on every call; all three depend on the identical
        // nine-field condition, so they are always enabled or disabled together.
        Button b = (Button) findViewById(R.id.s3psphere3solve);
        Button d = (Button) findViewById(R.id.layer1heat_temps);
        Button f = (Button) findViewById(R.id.temps_plot);
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();
        String s9 = et9.getText().toString();

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)) {

            b.setEnabled(false);

        } else {

            b.setEnabled(true);

        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)) {

            d.setEnabled(false);

        } else {

            d.setEnabled(true);

        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)) {

            f.setEnabled(false);

        } else {

            f.setEnabled(true);

        }
    }

    /**
     * Does not use et1..et9; it finds the same nine views again by id, computes the heat and
     * writes either a message string or the formatted value into the result view.
     */
    public void onButtonClick(View v){

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the result is shown, using the window token of the view
        // that currently has focus.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        EditText first = (EditText) findViewById(R.id.s3phightempi);
        EditText second = (EditText) findViewById(R.id.s3plowtempo);
        EditText thirdin = (EditText) findViewById(R.id.s3pintdiam1);
        EditText fourth_in = (EditText) findViewById(R.id.s3psphere1lambda);
        EditText b_in = (EditText) findViewById(R.id.s3pintdiam2);
        EditText b_out = (EditText) findViewById(R.id.s3pextdiam2);
        EditText fourth_out = (EditText) findViewById(R.id.s3psphere2lambda);
        EditText h_in = (EditText) findViewById(R.id.convectionin);
        EditText h_out = (EditText) findViewById(R.id.convectionout);

        TextView tv = (TextView) findViewById(R.id.s3psphere3heat);

        // Every field is parsed before any check runs; text that Float.parseFloat cannot read
        // throws NumberFormatException here.
        float temp1 = Float.parseFloat(first.getText().toString());
        float temp2 = Float.parseFloat(second.getText().toString());
        float r_int1 = Float.parseFloat(thirdin.getText().toString());
        float lam1 = Float.parseFloat(fourth_in.getText().toString());
        float r_int2 = Float.parseFloat(b_in.getText().toString());
        float r_ext2 = Float.parseFloat(b_out.getText().toString());
        float lam2 = Float.parseFloat(fourth_out.getText().toString());
        float h1 = Float.parseFloat(h_in.getText().toString());
        float h2 = Float.parseFloat(h_out.getText().toString());
        // r_ext1 holds the reciprocal 1/r_int2 and is used as such below: layer one takes
        // (1/r_int1 − r_ext1) and layer two takes (r_ext1 − 1/r_ext2).
        float r_ext1 = 1 / r_int2;

        // 12.56637 = 4 * pi
        float heat;
        // Temperature difference over four series resistances: inner film 1/(4π r_int1² h1), first
        // layer (1/r_int1 − 1/r_int2)/(4π lam1), second layer (1/r_int2 − 1/r_ext2)/(4π lam2),
        // outer film 1/(4π r_ext2² h2). Example: temps 100 and 20, r_int1 0.1, r_int2 0.2, r_ext2
        // 0.3, lam1 1, lam2 2, h1 and h2 10 give terms 0.796, 0.398, 0.066 and 0.088, a sum of
        // 1.348 and heat of about 59.33.
        heat = (temp1 - temp2) / ((1 / (r_int1 * 12.56637F * r_int1 * h1)) + (1 / (lam1 * 12.56637F) * ((1 / r_int1) - r_ext1)) + (1 / (lam2 * 12.56637F) * (r_ext1 - (1 / r_ext2))) + (1 / (12.56637F * r_ext2 * r_ext2 * h2)));

        // First match wins: a temperature at or below -273.15, radii not strictly rising r_int1 <
        // r_int2 < r_ext2, or equal lam1 and lam2 show a message string instead of heat. Otherwise
        // the band of |heat| picks the decimals, from %.0f at 1000 or more up to %.9f below
        // 0.000001, with negative bands mirroring positive ones. Example: 59.33 lies in [1, 100)
        // and prints as "59.33  W"; 0.0042 lies in [0.001, 0.01) and prints as "0.00420  W", with
        // the default locale's decimal sign.
        if (temp1 <= -273.15){tv.setText(R.string.Temp1_less_abs_zero);}
        else if (temp2 <= -273.15){tv.setText(R.string.Temp2_less_abs_zero);}
        else if (r_int1 >= r_int2){tv.setText(R.string.r_int2_less_r_int1);}
        else if (r_int2 >= r_ext2){tv.setText(R.string.r_ext2_less_r_int2);}
        else if (lam1 == lam2){tv.setText(R.string.k1k2);}
        else if (heat < -1000){tv.setText(String.format(Locale.getDefault(), "%.0f  W", heat));   }
        else if (heat <= -100 && heat > -1000){tv.setText(String.format(Locale.getDefault(), "%.1f  W", heat));}
        else if (heat <= -1 && heat > -100){tv.setText(String.format(Locale.getDefault(), "%.2f  W", heat));}
        else if (heat <= -0.1 && heat > -1){tv.setText(String.format(Locale.getDefault(), "%.3f  W", heat));}
        else if (heat <= -0.01 && heat > -0.1){tv.setText(String.format(Locale.getDefault(), "%.4f  W", heat));}
        else if (heat <= -0.001 && heat > -0.01){tv.setText(String.format(Locale.getDefault(), "%.5f  W", heat));}
        else if (heat <= -0.0001 && heat > -0.001){tv.setText(String.format(Locale.getDefault(), "%.6f  W", heat));}
        else if (heat <= -0.00001 && heat > -0.0001){tv.setText(String.format(Locale.getDefault(), "%.7f  W", heat));}
        else if (heat <= -0.000001 && heat > -0.00001){tv.setText(String.format(Locale.getDefault(), "%.8f  W", heat));}
        else if (heat >= -0.000001 && heat < 0.000001){tv.setText(String.format(Locale.getDefault(), "%.9f  W", heat));}
        else if (heat >= 0.000001 && heat < 0.00001){tv.setText(String.format(Locale.getDefault(), "%.8f  W", heat));}
        else if (heat >= 0.00001 && heat < 0.0001){tv.setText(String.format(Locale.getDefault(), "%.7f  W", heat));}
        else if (heat >= 0.0001 && heat < 0.001){tv.setText(String.format(Locale.getDefault(), "%.6f  W", heat));}
        else if (heat >= 0.001 && heat < 0.01){tv.setText(String.format(Locale.getDefault(), "%.5f  W", heat));}
        else if (heat >= 0.01 && heat < 0.1) {tv.setText(String.format(Locale.getDefault(), "%.4f  W", heat));}
        else if (heat >= 0.1 && heat < 1) {tv.setText(String.format(Locale.getDefault(), "%.3f  W", heat));}
        else if (heat >= 1 && heat < 100) {tv.setText(String.format(Locale.getDefault(), "%.2f  W", heat));}
        else if (heat >= 100 && heat < 1000) {tv.setText(String.format(Locale.getDefault(), "%.1f  W", heat));}
        else {tv.setText(String.format(Locale.getDefault(), "%.0f  W", heat));}
    }

    /**
     * Shows a long toast and nothing else; no field is read.
     */
    public void Temp_message(View view)
    {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Identical to Temp_message: a long toast, no calculation.
     */
    public void Plot_message(View view)
    {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from the commonmenus resource and returns the superclass result.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each listed id starts one activity; any other id falls through the switch and nothing is
        // started.
        int id = item.getItemId();
        Intent intent;

        switch (id) {
            case R.id.menucontact:
                intent = new Intent(this, infocontact.class);
                startActivity(intent);
                break;
            case R.id.menuabout:
                intent = new Intent(this, about.class);
                startActivity(intent);
                break;
            case R.id.home_but:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.menucalculator:
                intent = new Intent(this, calc.class);
                startActivity(intent);
                break;
            case R.id.menuprivacypolicy:
                intent = new Intent(this, privacy_policy.class);
                startActivity(intent);
                break;
            case R.id.menurate:
                intent = new Intent(this, inforate.class);
                startActivity(intent);
                break;
            case R.id.menudisclaimer:
                intent = new Intent(this, disclaimer.class);
                startActivity(intent);
                break;
            // The upgrade item opens a store page through ACTION_VIEW, leaving the choice of
            // handling app to the system.
            case R.id.menupgrade:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent);
                break;
            case R.id.menudescription:
                intent = new Intent(this, infodescription.class);
                startActivity(intent);
                break;
        }
        // The superclass result is returned for every item, whether the switch handled it or not.
        return super.onOptionsItemSelected(item);
    }
}
