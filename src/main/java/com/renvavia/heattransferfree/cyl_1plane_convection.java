/*
 * Computes the heat flow per unit length through one cylindrical wall layer with convection on
 * both faces, from seven typed inputs. A single text watcher re-checks the fields after every
 * edit, so the solve, temperatures and plot buttons stay disabled until all seven fields pass
 * NumberText.isNumber. onButtonClick hides the keyboard and parses the fields as floats. It then
 * divides the temperature difference by the sum of an inner convective, a conductive and an outer
 * convective resistance. The result is written with a decimal count chosen from its magnitude, or
 * a message resource is shown when a temperature or diameter check fails. The temperatures and
 * plot handlers only show a toast, and the options menu opens other screens or a store page.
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

/**
 * The seven EditText fields are read both by the watcher and by onButtonClick, which looks the
 * same views up again by id.
 */
public class cyl_1plane_convection extends AppCompatActivity {
    /**
     * In order: high temperature, low temperature, inner diameter, outer diameter, wall
     * conductivity, inner convection coefficient and outer convection coefficient.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7;

    /**
     * One rule covers all three buttons: enabled only when all seven fields hold numbers, so
     * Float.parseFloat in onButtonClick reads each of them.
     */
    private void checkFieldsForEmptyValues() {

        // The three buttons are looked up on every call, so this method works only after
        // setContentView has run.
        Button b = (Button) findViewById(R.id.c3pcyl3solve);
        Button tb = (Button) findViewById(R.id.layer1heat_temps);
        Button pb = (Button) findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();

        // One failing field is enough to disable the button, and all three conditions are
        // identical, so the three buttons always share the same enabled state.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)) {
            b.setEnabled(false);
        } else b.setEnabled(true);

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)) {
            tb.setEnabled(false);
        } else tb.setEnabled(true);

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)
                || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)) {
            pb.setEnabled(false);
        } else pb.setEnabled(true);
    }

    /**
     * This one instance is attached to all seven fields, so an edit in any field re-evaluates the
     * whole form rather than only that field.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The other two callbacks are empty because the interface requires them; the check runs
        // only here, once the new text is in the Editable.
        @Override
        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below; otherwise each lookup
        // returns null and the first addTextChangedListener call throws.
        setContentView(R.layout.activity_cyl_1plane_convection);

        // specify all Edit Text components
        et1 = (EditText) findViewById(R.id.c3phightempi);
        et2 = (EditText) findViewById(R.id.c3plowtempo);
        et3 = (EditText) findViewById(R.id.c3pintdiam1);
        et4 = (EditText) findViewById(R.id.c3pextdiam1);
        et5 = (EditText) findViewById(R.id.c3pcyl1lambda);
        et6 = (EditText) findViewById(R.id.convectionin);
        et7 = (EditText) findViewById(R.id.convectionout);

        // assign TextChange Listeners
        et1.addTextChangedListener(mTextWatcher);
        // The fields are assigned above, before any listener is attached, so the watcher never
        // reads a null field.
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);

        // run once to disable if empty
        checkFieldsForEmptyValues();

        //////CLEAR BUTTON/////////
        final EditText et1 = this.et1; //High Temp value box
        final EditText et2 = this.et2; // Low Temp value box
        final EditText et3 = this.et3; //Int.diam. value box
        final EditText et4 = this.et4; //Ext.diam. value box
        final EditText et5 = this.et5; //layer1 lambda value box
        final EditText et6 = this.et6; //Int.convect.coeff.value box
        final EditText et7 = this.et7; //Ext.convect.coeff.value box

        Button clear = (Button) findViewById(R.id.clear); //clear button

        // Each setText("") fires the watcher, so the button states are recomputed after clearing
        // without an explicit call.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et1.setText("");
                et2.setText("");
                et3.setText("");
                et4.setText("");
                et5.setText("");
                et6.setText("");
                et7.setText("");
            }
        });

    }

    /**
     * Runs only with enabled buttons in the normal flow, which is why no parse error is caught
     * here.
     */
    public void onButtonClick(View view) {
        //Hide Keyboard after clicking solve button
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // getCurrentFocus() returns null when no view holds focus, so the ternary avoids calling
        // getWindowToken() on null and passes a null token instead.
        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
        );

        //Find input EditText with ID
        final EditText et1 = (EditText) findViewById(R.id.c3phightempi);
        // The ids match those used in onCreate, so these locals refer to the same views as the
        // fields.
        final EditText et2 = (EditText) findViewById(R.id.c3plowtempo);
        final EditText et3 = (EditText) findViewById(R.id.c3pintdiam1);
        final EditText et4 = (EditText) findViewById(R.id.c3pextdiam1);
        final EditText et5 = (EditText) findViewById(R.id.c3pcyl1lambda);
        final EditText et6 = (EditText) findViewById(R.id.convectionin);
        final EditText et7 = (EditText) findViewById(R.id.convectionout);

        //Find output TextView with ID
        final TextView result = (TextView) findViewById(R.id.c3pcyl3heat);

        //Parse EditText value
        float highTemp = Float.parseFloat(et1.getText().toString());
        // Float.parseFloat accepts forms such as "1e3", "NaN" and "Infinity"; the buttons wait
        // until it reads every field.
        float lowTemp = Float.parseFloat(et2.getText().toString());
        float intDiam = Float.parseFloat(et3.getText().toString());
        float extDiam = Float.parseFloat(et4.getText().toString());
        float lambda = Float.parseFloat(et5.getText().toString());
        float convectionIn = Float.parseFloat(et6.getText().toString());
        // The three resistances below are summed per unit length, and the log multiplies only the
        // conduction term because * binds tighter than +. Example: temperatures 100 and 20,
        // diameters 1 and 2, λ = 1, both coefficients 1 → 0.159155 + 0.110318 + 0.079578 =
        // 0.349050, and 80 / 0.349050 ≈ 229.2.
        float convectionOut = Float.parseFloat(et7.getText().toString());

        //define 2π
        final float twoPi = 6.283185f;

        //Calculate the Heat trasmitted with the new values.
        float value = (highTemp - lowTemp) / ((1 / (intDiam * twoPi * convectionIn)) + (1 / (lambda * twoPi))
                * (float) Math.log(extDiam / intDiam) + (1 / (twoPi * extDiam * convectionOut)));

        //CHANGE RESULTS DECIMAL PRECISION
        //Temperatures ≤ absolute zero (-273.15°C) give a not acceptable result.
        //Prompt a message in these cases.
        if (highTemp <= -273.15) {        //temperature ≤ absolute zero
            // value is already computed, since float division does not throw, but it is shown only
            // after these checks pass, and the first matching branch wins.
            result.setText(R.string.Temp1_less_abs_zero);
        } else if (lowTemp <= -273.15) {        //temperature ≤ absolute zero
            result.setText(R.string.Temp2_less_abs_zero);
        } else if (intDiam >= extDiam) {         // --> int.diamenter ≥ ext.diameter
            // Equal or reversed diameters would make the log zero or negative, so this check runs
            // before any numeric branch.
            result.setText(R.string.r_ext_less_r_int);
        } else if (value < -1000.0) {        //value < -1000
            // Each band sets the decimal count from the magnitude, and Locale.getDefault() makes
            // the decimal separator follow the device locale. For example, the worked value 229.2
            // falls in the 100 to 1000 band and prints as "229.2  W/m".
            result.setText(String.format(Locale.getDefault(), "%.0f  W/m", value));
        } else if (value <= -100.0 && value > -1000.0) { //-1000 < value ≤ -100
            result.setText(String.format(Locale.getDefault(), "%.1f  W/m", value));
        } else if (value <= -1.0 && value > -100.0) { //-100  < value ≤ -1
            result.setText(String.format(Locale.getDefault(), "%.2f  W/m", value));
        } else if (value <= -0.1 && value > -1.0) { //-1.0  < value ≤ -0.1
            result.setText(String.format(Locale.getDefault(), "%.3f  W/m", value));
        } else if (value <= -0.01 && value > -0.1) { //-0.10  < value ≤ -0.01
            result.setText(String.format(Locale.getDefault(), "%.4f  W/m", value));
        } else if (value <= -0.001 && value > -0.01) { //-0.01  < value ≤ -0.001
            result.setText(String.format(Locale.getDefault(), "%.5f  W/m", value));
        } else if (value <= -0.0001 && value > -0.001) { //-0.001  < value ≤ -0.0001
            result.setText(String.format(Locale.getDefault(), "%.6f  W/m", value));
        } else if (value <= -0.00001 && value > -0.0001) { //-0.0001  < value ≤ -0.00001
            result.setText(String.format(Locale.getDefault(), "%.7f  W/m", value));
        } else if (value <= -0.000001 && value > -0.00001) { //-0.00001  < value ≤ -0.000001
            result.setText(String.format(Locale.getDefault(), "%.8f  W/m", value));
        } else if (value >= -0.000001 && value < 0.000001) { //-0.000001 ≤ value < 0.000001
            result.setText(String.format(Locale.getDefault(), "%.9f  W/m", value));
            //set 9 DECIMAL PLACES, so results near to zero can still be represented
        } else if (value >= 0.000001 && value < 0.00001) { //0.000001  ≤ value < 0.00001
            result.setText(String.format(Locale.getDefault(), "%.8f  W/m", value));
        } else if (value >= 0.00001 && value < 0.0001) { //0.00001  ≤ value < 0.0001
            result.setText(String.format(Locale.getDefault(), "%.7f  W/m", value));
        } else if (value >= 0.0001 && value < 0.001) { //0.0001  ≤ value < 0.001
            result.setText(String.format(Locale.getDefault(), "%.6f  W/m", value));
        } else if (value >= 0.001 && value < 0.01) { //0.001  ≤ value < 0.01
            result.setText(String.format(Locale.getDefault(), "%.5f  W/m", value));
        } else if (value >= 0.01 && value < 0.1) { //0.01  ≤ value < 0.1
            result.setText(String.format(Locale.getDefault(), "%.4f  W/m", value));
        } else if (value >= 0.1 && value < 1.0) { //0.1  ≤ value < 1.0
            // Example: 0.5 matches here and prints as "0.500  W/m" with three decimals.
            result.setText(String.format(Locale.getDefault(), "%.3f  W/m", value));
        } else if (value >= 1.0 && value < 100.0) { //1.0  ≤ value < 100.0
            result.setText(String.format(Locale.getDefault(), "%.2f  W/m", value));
        } else if (value >= 100.0 && value < 1000.0) { //100.0  ≤ value < 1000.0
            result.setText(String.format(Locale.getDefault(), "%.1f  W/m", value));
        } else {                                        //value ≥ 1000
            // NaN fails every comparison above and also lands here, so it prints as "NaN  W/m".
            result.setText(String.format(Locale.getDefault(), "%.0f  W/m", value));
        }

    }

    /**
     * It computes nothing; it only shows a long toast with fixed English text, which is not taken
     * from string resources.
     */
    public void Temp_message(View view) {
        Toast temperature_message = Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG);
        temperature_message.show();
    }

    /**
     * Same behaviour as Temp_message, with an identical message.
     */
    public void Plot_message(View view) {
        Toast plot_message = Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG);
        plot_message.show();
    }

    /**
     * Creates the OptionsMenu
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All menu entries come from the shared commonmenus resource, so the ids handled below
        // must exist in that menu.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Selection from the OptionsMenu
     * Start the desired activity according to the selected item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Every case breaks to the shared return below, so the return value comes from the
            // superclass even when this switch has already started an activity.
            case R.id.home_but:
                Intent mainintent = new Intent(cyl_1plane_convection.this, MainActivity.class);
                startActivity(mainintent);
                break;
            case R.id.menucalculator:
                Intent calcintent = new Intent(cyl_1plane_convection.this, calc.class);
                startActivity(calcintent);
                break;
            case R.id.menuabout:
                Intent aboutintent = new Intent(cyl_1plane_convection.this, about.class);
                startActivity(aboutintent);
                break;
            case R.id.menucontact:
                Intent contactintent = new Intent(cyl_1plane_convection.this, infocontact.class);
                startActivity(contactintent);
                break;
            case R.id.menudescription:
                Intent describeintent = new Intent(cyl_1plane_convection.this, infodescription.class);
                startActivity(describeintent);
                break;
            case R.id.menudisclaimer:
                Intent disclaimerintent = new Intent(cyl_1plane_convection.this, disclaimer.class);
                startActivity(disclaimerintent);
                break;
            case R.id.menuprivacypolicy:
                Intent privacyintent = new Intent(cyl_1plane_convection.this, privacy_policy.class);
                startActivity(privacyintent);
                break;
            // ACTION_VIEW with a web URI lets the system pick an app that can open the store page,
            // instead of naming an activity class in this app.
            case R.id.menupgrade:
                Intent upgradeintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeintent);
                break;
            case R.id.menurate:
                Intent menurateintent = new Intent(cyl_1plane_convection.this, inforate.class);
                startActivity(menurateintent);
                break;
            default:
                break;
        }
        // Item ids not matched above reach the superclass unchanged through the default branch.
        return super.onOptionsItemSelected(item);
    }

}
