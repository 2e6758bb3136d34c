/*
 * Computes the heat flow per unit length through a single cylindrical wall from five typed inputs:
 * two temperatures, a conductivity, and an inner and an outer size. It can also pass those inputs
 * on to a table screen or a plot screen. One shared TextWatcher reruns the field check after every
 * edit, so the solve, tabulate and plot buttons stay enabled only while all five fields parse as
 * numbers. onCreate wires up the fields, runs the check once and sets up the clear button.
 * onButtonClick calculates, validates and formats the result, and onAddData forwards values
 * through Intent extras.
 */
package com.renvavia.heattransferfree;

import android.app.Activity;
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

public class cyl_1plane extends AppCompatActivity {

    /**
     * Every listed item starts the matching screen and then still defers to the superclass for the
     * return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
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
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * These are kept as fields so the watcher's check can read all five inputs whenever any one
     * changes. They are assigned in onCreate, and the check must not run before that.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    /**
     * Only afterTextChanged acts, so the check sees the field's final text after each edit. One
     * instance is shared by all five fields.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) { checkFieldsForEmptyValues(); }

    };

    /**
     * The solve, tabulate and plot buttons are enabled only while all five fields hold numbers,
     * which are parsed later when a button is pressed.
     */
    private void checkFieldsForEmptyValues(){
        Button solve = findViewById(R.id.c1pcyl3solve);
        Button Tabulate = findViewById(R.id.layer1heat_temps);
        Button Plot = findViewById(R.id.temps_plot);
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();

        // A single empty or non-numeric field disables the button. The same condition is repeated
        // for each of the three buttons, so they are always enabled or disabled together.
        if(!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)){
            solve.setEnabled(false);
        } else {
            solve.setEnabled(true);
        }
        if(!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)){
            Tabulate.setEnabled(false);
        } else {
            Tabulate.setEnabled(true);
        }
        if(!NumberText.isNumber(s1)||!NumberText.isNumber(s2)||!NumberText.isNumber(s3)||!NumberText.isNumber(s4)||!NumberText.isNumber(s5)){
            Plot.setEnabled(false);
        } else {
            Plot.setEnabled(true);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_1plane);
        et1 = (EditText) findViewById(R.id.c1phightempi);
        et2 = (EditText) findViewById(R.id.c1plowtempo);
        et3 = (EditText) findViewById(R.id.c1pcyl1lambda);
        et4 = (EditText) findViewById(R.id.c1pintdiam1);
        et5 = (EditText) findViewById(R.id.c1pextdiam1);
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        // Sets the buttons from whatever the fields hold at start-up, before any edit has fired
        // the watcher.
        checkFieldsForEmptyValues();

        // Final copies let the anonymous click listener reach the fields.
        final EditText clear1=et1;
        final EditText clear2=et2;
        final EditText clear3=et3;
        final EditText clear4=et4;
        final EditText clear5=et5;

        Button clear = (Button) findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Clearing each field fires the watcher, so the buttons are disabled again as soon
                // as the first field empties.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
            }
        });

    }

    public void onButtonClick(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view before the result is shown.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        EditText temp_int1 = (EditText) findViewById(R.id.c1phightempi);
        EditText temp_ext1 = (EditText) findViewById(R.id.c1plowtempo);
        EditText r_int1= (EditText) findViewById(R.id.c1pintdiam1);
        EditText r_ext1= (EditText) findViewById(R.id.c1pextdiam1);
        EditText lambda1 = (EditText) findViewById(R.id.c1pcyl1lambda);
        TextView cyl1cqoutput = (TextView) findViewById(R.id.c1pcyl3heat);
        // Parsing has no try block; the field check keeps the three buttons disabled while any
        // field is non-numeric.
        float theta1 = Float.parseFloat(temp_int1.getText().toString());
        float theta2 = Float.parseFloat(temp_ext1.getText().toString());

        float r2 = Float.parseFloat(r_int1.getText().toString());
        float r3 = Float.parseFloat(r_ext1.getText().toString());
        float lambda1a = Float.parseFloat(lambda1.getText().toString());

        // Thermal resistance of the cylindrical wall per unit length
        float res1 = (1f / (lambda1a * 6.283185f)) * (float) Math.log((r3/r2));

        // Only the ratio r3/r2 enters the log, so both size fields just need the same unit.
        // Example: lambda = 1, r2 = 1 and r3 = 2.718 give a log of about 1 and res1 = 1/(2π) ≈
        // 0.159, so theta1 = 100 and theta2 = 0 give P ≈ 628.3 W/m. P is negative whenever theta2
        // exceeds theta1. P is computed before the checks below but shown only if all of them
        // pass.
        float P = (theta1 - theta2) / res1;

        // Exceptions:
        if (theta1<=-273.15){
            cyl1cqoutput.setText(R.string.Temp1_less_abs_zero);
        } else if (theta2<=-273.15){
            cyl1cqoutput.setText(R.string.Temp2_less_abs_zero);
        } else if (r2>=r3){
            cyl1cqoutput.setText(R.string.r_ext_less_r_int);
        }
        else {
            // The number of decimals grows by one for each tenfold drop in |P|, so small results
            // keep their significant digits. For example, 628.3 falls in the 100 to 1000 band and
            // prints as 628.3, while 0.05 prints as 0.0500. The decimal separator follows the
            // device locale.
            if (P < -1000) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.0f", P) + "  W/m");
            } else if (P <= -100f && P > -1000f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.1f", P) + "  W/m");
            } else if (P <= -1f && P > -100f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.2f", P) + "  W/m");
            } else if (P <= -0.1 && P > -1f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.3f", P) + "  W/m");
            } else if (P <= -0.01 && P > -0.1) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.4f", P) + "  W/m");
            } else if (P <= -0.001 && P > -0.01) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.5f", P) + "  W/m");
            } else if (P <= -0.0001 && P > -0.001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.6f", P) + "  W/m");
            } else if (P <= -0.00001 && P > -0.0001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.7f", P) + "  W/m");
            } else if (P <= -0.000001 && P > -0.00001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.8f", P) + "  W/m");
            } else if (P >= -0.000001 && P < 0.000001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.9f", P) + "  W/m");
            } else if (P >= 0.000001 && P < 0.00001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.8f", P) + "  W/m");
            } else if (P >= 0.00001 && P < 0.0001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.7f", P) + "  W/m");
            } else if (P >= 0.0001 && P < 0.001) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.6f", P) + "  W/m");
            } else if (P >= 0.001 && P < 0.01) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.5f", P) + "  W/m");
            } else if (P >= 0.01 && P < 0.1) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.4f", P) + "  W/m");
            } else if (P >= 0.1 && P < 1f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.3f", P) + "  W/m");
            } else if (P >= 1f && P < 100f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.2f", P) + "  W/m");
            } else if (P >= 100f && P < 1000f) {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.1f", P) + "  W/m");
            } else {
                cyl1cqoutput.setText(String.format(Locale.getDefault(), "%.0f", P) + "  W/m");
            }
        }
    }

    //Navigate to all plots:
    public void onAddData(View view){
        // The inputs are read on each call rather than cached, so the values sent match what is
        // typed now. The conductivity is not read because neither target screen receives it.
        EditText temp_int1 = (EditText) findViewById(R.id.c1phightempi);
        EditText temp_ext1 = (EditText) findViewById(R.id.c1plowtempo);
        EditText r_int1= (EditText) findViewById(R.id.c1pintdiam1);
        EditText r_ext1= (EditText) findViewById(R.id.c1pextdiam1);
        Float theta1 = Float.parseFloat(temp_int1.getText().toString());
        Float theta2 = Float.parseFloat(temp_ext1.getText().toString());
        Float r_int = Float.parseFloat(r_int1.getText().toString());
        Float r_ext = Float.parseFloat(r_ext1.getText().toString());
        int id = view.getId();
        // The clicked button's id picks the target. The table screen gets only the two
        // temperatures, while the plot screen also gets the inner and outer sizes as key4 and
        // key5. Both screens are started with request code 1.
        switch (id){
            case R.id.layer1heat_temps:
                Intent intent = new Intent(this, cyl_1plane_alltemps.class);
                intent.putExtra("key1",theta1);
                intent.putExtra("key2",theta2);
                startActivityForResult(intent,1);
                break;
            case R.id.temps_plot:
                Intent intent2 = new Intent(this, cyl_1plane_tempplot.class);
                intent2.putExtra("key1",theta1);
                intent2.putExtra("key2",theta2);
                intent2.putExtra("key4",r_int);
                intent2.putExtra("key5",r_ext);
                startActivityForResult(intent2,1);
                break;
        }
    }



}
