/*
 * Computes heat flow per unit length through two concentric cylindrical layers from eight numeric
 * fields. There is a convective film only on the inner surface, so the second temperature applies
 * directly at r_ext2. A shared TextWatcher calls checkFieldsForEmptyValues after each edit, so
 * three buttons are enabled only while every field parses. The clear button empties the fields
 * through setText, which the watcher sees. onButtonClick parses the fields, sums three series
 * resistances, and shows either a validation message or the result, with its decimals picked from
 * its magnitude. Other handlers show a toast or open screens from the shared menu.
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

public class cyl_2planes_single_cond extends AppCompatActivity {

    /**
     * Assigned in onCreate before the watcher is attached. checkFieldsForEmptyValues dereferences
     * all eight, so it cannot run earlier.
     */
    private EditText et1,et2,et3,et4,et5,et6,et7,et8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_2planes_single_cond);

        // Field order is hot and cold temperatures, r_int1, k_1, r_int2, r_ext2, k_2, then the
        // inner film coefficient parsed as h_int; there is no outer film field.
        et1 = (EditText) findViewById(R.id.c3phightempi);

        et2 = (EditText) findViewById(R.id.c3plowtempo);

        et3 = (EditText) findViewById(R.id.c3pintdiam1);

        et4 = (EditText) findViewById(R.id.c3pcyl1lambda);

        et5 = (EditText) findViewById(R.id.c3pintdiam2);

        et6 = (EditText) findViewById(R.id.c3pextdiam2);

        et7 = (EditText) findViewById(R.id.c3pcyl2lambda);

        et8 = (EditText) findViewById(R.id.convectionin);

        // The same watcher object is added to all eight fields. Its field initializer has already
        // run, since instance initializers run before onCreate is called.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);

        // Without this call the buttons would keep their layout state until the first edit.
        checkFieldsForEmptyValues();

        // Final copies captured by the clear listener; they alias et1 to et8.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        final EditText clear8 = et8;


        final Button clear = (Button) findViewById(R.id.clear);

        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every setText triggers afterTextChanged, so the buttons end up disabled once the
                // fields are empty.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");
                clear7.setText("");
                clear8.setText("");
            }
        });

    }

    /**
     * Reads the eight fields, computes q_over_L and writes text to the result view. Each parse
     * assumes the button was enabled by checkFieldsForEmptyValues.
     */
    public void onButtonClick(View v) {

        // getCurrentFocus supplies the window token used to hide the soft keyboard.
        InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imeManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Fresh lookups by id; they return the same widgets held in et1 to et8.
        EditText t1 = (EditText) findViewById(R.id.c3phightempi);

        EditText t2 = (EditText) findViewById(R.id.c3plowtempo);

        EditText r1 = (EditText) findViewById(R.id.c3pintdiam1);

        EditText k1 = (EditText) findViewById(R.id.c3pcyl1lambda);

        EditText r2 = (EditText) findViewById(R.id.c3pintdiam2);

        EditText r3 = (EditText) findViewById(R.id.c3pextdiam2);

        EditText k2 = (EditText) findViewById(R.id.c3pcyl2lambda);

        EditText h1 = (EditText) findViewById(R.id.convectionin);

        TextView calculated_heat_flux = (TextView) findViewById(R.id.c3pcyl3heat);

        // Float.parseFloat throws on non-numeric text such as "-", which the button check keeps
        // from reaching it.
        float Temp1 = Float.parseFloat(t1.getText().toString());
        float Temp2 = Float.parseFloat(t2.getText().toString());

        float r_int1 = Float.parseFloat(r1.getText().toString());
        float k_1 = Float.parseFloat(k1.getText().toString());

        float r_int2 = Float.parseFloat(r2.getText().toString());
        float r_ext2 = Float.parseFloat(r3.getText().toString());
        float k_2 = Float.parseFloat(k2.getText().toString());

        float h_int = Float.parseFloat(h1.getText().toString());



        // Three series resistances per unit length, with 6.283185f as 2π: inner film 1/(2π r_int1
        // h_int), then ln(r_int2/r_int1)/(2π k_1) and ln(r_ext2/r_int2)/(2π k_2) for the two
        // layers, with no outer film term. Example: temperatures 100 and 20, radii 0.05, 0.06,
        // 0.08, k 50 and 0.04, h_int 1000 give 0.00318+0.00058+1.14465=1.14841, so q_over_L is
        // 80/1.14841≈69.66. This is evaluated before the checks; float arithmetic turns bad input
        // into Infinity, NaN or zero rather than an exception.
        float q_over_L = (Temp1-Temp2)/
                (
                        1/(r_int1*6.283185f*h_int) +
                                1/(k_1*6.283185f)*(float)Math.log(r_int2/r_int1)+
                                1/(6.283185f*k_2)*(float)Math.log(r_ext2/r_int2)
                );





        // Order matters because only the first failed rule is reported. The rules are: either
        // temperature at or below -273.15, then r_int1 not below r_int2, then r_int2 not below
        // r_ext2, then k_1 equal to k_2. Any of these leaves the computed value unshown.
        if (Temp1<=-273.15) {calculated_heat_flux.setText(R.string.Temp1_less_abs_zero);
        }else if (Temp2<=-273.15) {calculated_heat_flux.setText(R.string.Temp2_less_abs_zero);
        }else if (r_int1>=r_int2){
            calculated_heat_flux.setText(R.string.r_int2_less_r_int1);
        }else if (r_int2>=r_ext2){
            calculated_heat_flux.setText(R.string.r_ext2_less_r_int2);
        }else if (k_1==k_2){
            calculated_heat_flux.setText(R.string.k1k2);
        }else {


            // Precision rises by one digit per decade toward zero, mirrored for negatives. For
            // example, -523.4 in (-1000, -100] shows as "-523.4  W/m" and 69.66 in [1, 100) shows
            // as "69.66  W/m". The default locale sets the decimal separator.
            if (q_over_L < -1000) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.0f  W/m", q_over_L));
            } else if (q_over_L <= -100 && q_over_L > -1000) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.1f  W/m", q_over_L));
            } else if (q_over_L <= -1 && q_over_L > -100) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.2f  W/m", q_over_L));
            } else if (q_over_L <= -0.1 && q_over_L > -1) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.3f  W/m", q_over_L));
            } else if (q_over_L <= -0.01 && q_over_L > -0.1) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.4f  W/m", q_over_L));
            } else if (q_over_L <= -0.001 && q_over_L > -0.01) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.5f  W/m", q_over_L));
            } else if (q_over_L <= -0.0001 && q_over_L > -0.001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.6f  W/m", q_over_L));
            } else if (q_over_L <= -0.00001 && q_over_L > -0.0001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.7f  W/m", q_over_L));
            } else if (q_over_L <= -0.000001 && q_over_L > -0.00001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.8f  W/m", q_over_L));
            } else if (q_over_L >= -0.000001 && q_over_L < 0.000001) {
                // Values strictly between about -0.000001 and 0.000001 print with nine decimals,
                // so an exact zero from an infinite resistance sum shows as all zero digits.
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.9f  W/m", q_over_L));
            } else if (q_over_L >= 0.000001 && q_over_L < 0.00001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.8f  W/m", q_over_L));
            } else if (q_over_L >= 0.00001 && q_over_L < 0.0001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.7f  W/m", q_over_L));
            } else if (q_over_L >= 0.0001 && q_over_L < 0.001) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.6f  W/m", q_over_L));
            } else if (q_over_L >= 0.001 && q_over_L < 0.01) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.5f  W/m", q_over_L));
            } else if (q_over_L >= 0.01 && q_over_L < 0.1) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.4f  W/m", q_over_L));
            } else if (q_over_L >= 0.1 && q_over_L < 1) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.3f  W/m", q_over_L));
            } else if (q_over_L >= 1 && q_over_L < 100) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.2f  W/m", q_over_L));
            } else if (q_over_L >= 100 && q_over_L < 1000) {
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.1f  W/m", q_over_L));
            } else {
                // NaN fails every comparison above and lands here with %.0f, as do positive
                // Infinity and values of 1000 or more.
                calculated_heat_flux.setText(String.format(Locale.getDefault(), "%.0f  W/m", q_over_L));
            }
        }
    }
    /**
     * The three buttons are enabled only when all eight fields hold text that parses as a
     * number.
     */
    private void checkFieldsForEmptyValues() {
        // Lookups happen on each call, so this requires setContentView to have run.
        Button b3 = (Button) findViewById(R.id.c3pcyl3solve);
        Button b4 = (Button) findViewById(R.id.layer1heat_temps);
        Button b5 = (Button) findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();

        // The three conditions are identical, so b3, b4 and b5 always share one enabled state.
        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)|| !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)){
            b3.setEnabled(false);
        } else {
            b3.setEnabled(true);
        }

        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)|| !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)){
            b4.setEnabled(false);
        } else {
            b4.setEnabled(true);
        }

        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)|| !NumberText.isNumber(s5)|| !NumberText.isNumber(s6)|| !NumberText.isNumber(s7)|| !NumberText.isNumber(s8)){
            b5.setEnabled(false);
        } else {
            b5.setEnabled(true);
        }

    }
    /**
     * Instance field built at construction. Only afterTextChanged does work, and it re-checks all
     * eight fields, not just the edited one.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            checkFieldsForEmptyValues();

        }
    };

    /**
     * Shows a long toast and returns; no result view is touched.
     */
    public void Temp_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Identical to Temp_message.
     */
    public void Plot_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Adds the commonmenus items, then defers to the superclass for the return value.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.commonmenus, menu);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Maps each menu id to a screen to start; ids without a case fall through to the superclass
     * call.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;

            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;

            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;

            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;

            // Opens an external store page through ACTION_VIEW rather than an activity of this
            // app.
            case R.id.menupgrade:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;

            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;

            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;

            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
        }

        return super.onOptionsItemSelected(item);

    }

}
