/*
 * Computes the heat carried by N identical fins with a given tip temperature from nine numeric
 * fields, and manages the buttons, keyboard and menu of that screen. onCreate binds the fields and
 * attaches one shared TextWatcher, so every edit reruns checkFieldsForEmptyValues, which enables
 * or disables the solve, temperature and plot buttons. The clear button empties all fields, and
 * through the same watcher that disables the buttons again. onButtonClick parses the fields,
 * evaluates the fin formula and sets the result label. The two message handlers show a toast, and
 * the options menu starts other screens.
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

public class fins_spec_temp extends AppCompatActivity {

    /**
     * Bound in onCreate to the basetemp, fluidtemp, finperimeter, finarea, finlambda, finh,
     * finlength, finnumber and finendtemp views, in that order. checkFieldsForEmptyValues
     * dereferences all nine, so it must not run before they are assigned.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7, et8, et9;

    /**
     * A single watcher instance serves every field. Only afterTextChanged acts, so any change,
     * whether typed or set in code, re-evaluates all three buttons.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Checking if at least one EditText empty or not
     */
    private void checkFieldsForEmptyValues() {
        // The three buttons are looked up again on every call, so the layout set in onCreate must
        // contain all three ids.
        Button b = (Button) findViewById(R.id.fin_spec_temp_solve);
        Button b1 = (Button) findViewById(R.id.layer1heat_temps);
        Button b2 = (Button) findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();
        String s9 = et9.getText().toString();

        // Text that is not a number counts as missing too. A field holding a space, a lone "-" or
        // a "." keeps the buttons disabled.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)  || !NumberText.isNumber(s8)  || !NumberText.isNumber(s9) ) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }

        // The temperature button uses the same nine-field condition as the solve button, so the
        // two are always enabled or disabled together.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)  || !NumberText.isNumber(s8)  || !NumberText.isNumber(s9) ) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }

        // The plot button tests only s1 to s8, so it can be enabled while the tip temperature
        // field et9 is still empty or not a number.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)  || !NumberText.isNumber(s8)) {
            b2.setEnabled(false);
        } else {
            b2.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they search it.
        setContentView(R.layout.activity_fins_spec_temp);
        et1 = (EditText) findViewById(R.id.basetemp);
        et2 = (EditText) findViewById(R.id.fluidtemp);
        et3 = (EditText) findViewById(R.id.finperimeter);
        et4 = (EditText) findViewById(R.id.finarea);
        et5 = (EditText) findViewById(R.id.finlambda);
        et6 = (EditText) findViewById(R.id.finh);
        et7 = (EditText) findViewById(R.id.finlength);
        et8 = (EditText) findViewById(R.id.finnumber);
        et9 = (EditText) findViewById(R.id.finendtemp);

        // With the watcher attached to every field, editing any of them re-runs the button check.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);

        // check the empty fields on start of the app
        checkFieldsForEmptyValues();
        // Final local references for the anonymous click listener below to capture.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        final EditText clear8 = et8;
        final EditText clear9 = et9;
        Button buttonclear = (Button)findViewById(R.id.clear);
        buttonclear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each setText("") fires the shared watcher. Once the first field is emptied, all
                // three buttons are disabled and they stay disabled until the fields are filled
                // again.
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
     * Hides the soft keyboard, parses the nine fields into floats and computes the total heat of
     * the fins. It assumes every field parses, which the button check provides by enabling the
     * solve button only when all nine hold numbers.
     */
    public void onButtonClick(View v){
        InputMethodManager inputManager = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open. The focused view supplies
        // the window token.
        inputManager.hideSoftInputFromWindow(this.getCurrentFocus().
                        getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);


        // The same views as et1 to et9 are looked up again by id, and the reads below go through
        // these locals.
        EditText Tbase = findViewById(R.id.basetemp);
        EditText Tf = findViewById(R.id.fluidtemp);
        EditText perimeter = findViewById(R.id.finperimeter);
        EditText Asect = findViewById(R.id.finarea);
        EditText lampda_fin = findViewById(R.id.finlambda);
        EditText hcoeff = findViewById(R.id.finh);
        EditText L = findViewById(R.id.finlength);
        EditText N = findViewById(R.id.finnumber);
        EditText Tend = findViewById(R.id.finendtemp);
        TextView finheat = findViewById(R.id.fin_spec_temp_heat);

        // parseFloat throws NumberFormatException for text that is not a number, such as "-" or
        // ".", which the field check keeps from reaching it.
        float Tbase_value=Float.parseFloat(Tbase.getText().toString());
        float Tf_value=Float.parseFloat(Tf.getText().toString());
        float perimeter_value=Float.parseFloat(perimeter.getText().toString());
        float Asect_value=Float.parseFloat(Asect.getText().toString());
        float lampda_fin_value=Float.parseFloat(lampda_fin.getText().toString());
        float hcoeff_value=Float.parseFloat(hcoeff.getText().toString());
        float L_value=Float.parseFloat(L.getText().toString());
        float N_value=Float.parseFloat(N.getText().toString());
        float Tend_value=Float.parseFloat(Tend.getText().toString());
        // With m = sqrt(h*P/(lambda*A)), the result is N*lambda*A*m*(Tbase-Tf)*(cosh(mL) -
        // (Tend-Tf)/(Tbase-Tf))/sinh(mL), computed in double and cast to float. Example: h=10,
        // P=0.1, lambda=100 and A=0.001 give m≈3.162. With L=0.1, cosh(mL)≈1.0504 and
        // sinh(mL)≈0.3215. Tbase=100, Tf=20 and Tend=60 give a ratio of 0.5, so one fin yields
        // 0.3162*80*(0.5504/0.3215)≈43.3. If Tbase equals Tf or mL is zero, the double division
        // yields NaN or infinity rather than throwing.
        float finarea;
        /** heat of N fins with a given end temperature */

        finarea=(float) (N_value*lampda_fin_value*Asect_value*Math.sqrt(hcoeff_value*perimeter_value/(lampda_fin_value*Asect_value))*(Tbase_value-Tf_value)*((Math.cosh(Math.sqrt((hcoeff_value*perimeter_value/(lampda_fin_value*Asect_value)))*L_value)-(Tend_value-Tf_value)/(Tbase_value-Tf_value))/Math.sinh(Math.sqrt((hcoeff_value*perimeter_value/(lampda_fin_value*Asect_value)))*L_value)));

        // Temperatures at or below -273.15, absolute zero in Celsius, are tested first so they
        // take precedence over the result ranges. Every branch of this chain, whether a
        // temperature test or a range, sets the label to the same R.string.Pro_version text, so
        // the label does not depend on finarea.
        if (Tbase_value<=-273.15)
        {finheat.setText(R.string.Pro_version);}

        else if (Tf_value<=-273.15)
        {finheat.setText(R.string.Pro_version);}

        else if (Tend_value<=-273.15)
        {finheat.setText(R.string.Pro_version);}

        else if (finarea<-1000)
        {
            // The ranges step by powers of ten on each side of zero. A value of exactly -1000
            // matches no negative band and falls through to the final else, together with NaN and
            // values of 1000 or more.
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-100 && finarea>-1000)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-1 && finarea>-100)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.1 && finarea>-1)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.01 && finarea>-0.1)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.001 && finarea>-0.01)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.0001 && finarea>-0.001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.00001 && finarea>-0.0001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea<=-0.000001 && finarea>-0.00001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=-0.000001 && finarea<0.000001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.000001 && finarea<0.00001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.00001 && finarea<0.0001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.0001 && finarea<0.001)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.001 && finarea<0.01)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.01 && finarea<0.1)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=0.1 && finarea<1)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=1 && finarea<100)
        {
            finheat.setText(R.string.Pro_version);
        }

        else if (finarea>=100 && finarea<1000)
        {
            finheat.setText(R.string.Pro_version);
        }

        else {
            finheat.setText(R.string.Pro_version);
        }

    }
/** Message */
    public void Temp_message(View view){
        // Only shows a long toast. Plot_message below behaves the same way, and neither changes
        // any field or button.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View view){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /** CREATE MENÜ */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the shared commonmenus resource into the options menu and returns the
        // superclass result.
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** SELECT MENU ITEMS*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case starts one screen and breaks. None returns early, so every selection,
        // handled or not, ends in super.onOptionsItemSelected and its return value.
        switch (item.getItemId()){

            case R.id.menucalculator:{
                Intent calcIntent=new Intent(fins_spec_temp.this,calc.class);
                startActivity(calcIntent);
                break;}

            case R.id.menudescription:{
                Intent descriptionIntent=new Intent(fins_spec_temp.this,infodescription.class);
                startActivity(descriptionIntent);
                break;}

            case R.id.menuprivacypolicy:{
                Intent privacyIntent=new Intent(fins_spec_temp.this,privacy_policy.class);
                startActivity(privacyIntent);
                break;}

            case R.id.menudisclaimer:{
                Intent disclaimerIntent=new Intent(fins_spec_temp.this,disclaimer.class);
                startActivity(disclaimerIntent);
                break;}

            case R.id.menurate:{
                Intent rateIntent=new Intent(fins_spec_temp.this,inforate.class);
                startActivity(rateIntent);
                break;}

            case R.id.menucontact:{
                Intent contactIntent=new Intent(fins_spec_temp.this,infocontact.class);
                startActivity(contactIntent);
                break;}

            case R.id.menuabout:{
                Intent aboutIntent=new Intent(fins_spec_temp.this, about.class);
                startActivity(aboutIntent);
                break;}

            case R.id.menupgrade: {
                // An implicit ACTION_VIEW intent on the store URI leaves the choice of app to the
                // system.
                Intent upgradeIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeIntent);
                break;}

            case R.id.home_but:{
                // Starts MainActivity through a plain explicit intent with no flags.
                Intent homevalueIntent=new Intent(fins_spec_temp.this,MainActivity.class);
                startActivity(homevalueIntent);
                break;}
            default:

        }
        return super.onOptionsItemSelected(item);
    }
}
