/*
 * Computes the steady heat flux through two plane layers in series from an inner and an outer
 * temperature and a lambda and width for each layer. It shows the result in W/m² with a number of
 * decimals chosen by magnitude. onCreate binds six fields and attaches one shared TextWatcher, so
 * every edit re-runs the field check; that check enables the solve, temperature and plot buttons
 * only when all six fields hold numbers. The clear button empties the fields and so disables the
 * buttons. onButtonClick parses the fields, rejects temperatures at or below absolute zero and
 * equal lambdas, then formats the flux. The message handlers and the options menu show toasts or
 * start other screens.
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

public class fourth extends AppCompatActivity {

    /**
     * Bound in onCreate to layer1tempi, layer1tempo, layer1lambda, layer1width, layer2lambda and
     * layer2width. The field check reads all six, so they must be assigned before it first runs.
     */
    private EditText et1, et2, et3, et4, et5, et6;

    /**
     * Shared by all six fields. Only afterTextChanged does anything, and it fires for typed edits
     * and for setText alike.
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
        // The three buttons share one condition over all six fields, so they are always enabled or
        // disabled together. The solve button here has the id layer3solve.
        Button b = (Button) findViewById(R.id.layer3solve);
        Button b1 = (Button) findViewById(R.id.layer1heat_temps);
        Button b2 = (Button) findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();

        // Text that is not a number counts as missing too, so whitespace or a lone sign keeps the
        // buttons disabled.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6)) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)  || !NumberText.isNumber(s6)) {
            b2.setEnabled(false);
        } else {
            b2.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below can find the fields.
        setContentView(R.layout.activity_fourth);

        et1 = (EditText) findViewById(R.id.layer1tempi);
        et2 = (EditText) findViewById(R.id.layer1tempo);
        et3 = (EditText) findViewById(R.id.layer1lambda);
        et4 = (EditText) findViewById(R.id.layer1width);
        et5 = (EditText) findViewById(R.id.layer2lambda);
        et6 = (EditText) findViewById(R.id.layer2width);

        // Once attached, the watcher re-runs the button check on any edit to any of the six
        // fields.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);

        // check the empty fields on start of the app
        checkFieldsForEmptyValues();
        // Final local references for the anonymous click listener to capture.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        Button buttonclear = (Button)findViewById(R.id.clear);
        buttonclear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each setText("") triggers the shared watcher, so the buttons turn disabled as
                // soon as the first field is emptied.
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
     * Hides the keyboard, parses the six fields and writes either an error message or the
     * formatted flux to the layer2heat label. It depends on the button check so that every field
     * parses as a float.
     */
    public void onButtonClick(View v){
        InputMethodManager inputManager = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open. The focused view provides
        // the window token.
        inputManager.hideSoftInputFromWindow(this.getCurrentFocus().
                        getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // These locals refer to the same views as et1 to et6, looked up again by id.
        EditText Ti = findViewById(R.id.layer1tempi);
        EditText To = findViewById(R.id.layer1tempo);
        EditText lampda1 = findViewById(R.id.layer1lambda);
        EditText X1 = findViewById(R.id.layer1width);
        EditText lampda2 = findViewById(R.id.layer2lambda);
        EditText X2 = findViewById(R.id.layer2width);
        TextView heat = findViewById(R.id.layer2heat);


        // The field check keeps text that is not a number from reaching parseFloat.
        float Ti_value=Float.parseFloat(Ti.getText().toString());
        float To_value=Float.parseFloat(To.getText().toString());
        float lampda1_value=Float.parseFloat(lampda1.getText().toString());
        float X1_value=Float.parseFloat(X1.getText().toString());
        float lampda2_value=Float.parseFloat(lampda2.getText().toString());
        float X2_value=Float.parseFloat(X2.getText().toString());
        float layerheat;

        // The flux is the temperature difference divided by the sum of the two layer resistances
        // X/lambda, computed in float. Example: Ti=100, To=20, X1=0.2, lambda1=0.5, X2=0.1 and
        // lambda2=0.05 give 0.4+2=2.4 and 80/2.4≈33.33. A zero lambda with a positive width makes
        // that resistance infinite and the flux zero. A zero total resistance gives infinity or
        // NaN instead of an exception.
        layerheat=(Ti_value-To_value)/((X1_value/lampda1_value)+(X2_value/lampda2_value));

        // Ti or To at or below -273.15, absolute zero in Celsius, and equal lambda1 and lambda2
        // each get their own string resource. These tests come before any band, so they override
        // whatever layerheat holds.
        if (Ti_value<=-273.15)
        {heat.setText(R.string.Temp1_less_abs_zero);}

        else if (To_value<=-273.15)
        {heat.setText(R.string.Temp2_less_abs_zero);}

        else if (lampda1_value==lampda2_value)
        {heat.setText(R.string.k1k2);}

        else if (layerheat<-1000)
        {
            // The bands step by powers of ten, and larger magnitudes get fewer decimals. For
            // example, 33.33 lands in the 1 to 100 band with two decimals, and -0.05 lands in the
            // -0.1 to -0.01 band with four. Locale.getDefault picks the decimal separator, so a
            // locale with a decimal comma shows 33,33.
            heat.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-100 && layerheat>-1000)
        {
            heat.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-1 && layerheat>-100)
        {
            heat.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.1 && layerheat>-1)
        {
            heat.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.01 && layerheat>-0.1)
        {
            heat.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.001 && layerheat>-0.01)
        {
            heat.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.0001 && layerheat>-0.001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.00001 && layerheat>-0.0001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00B2", layerheat));
        }

        else if (layerheat<=-0.000001 && layerheat>-0.00001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=-0.000001 && layerheat<0.000001)
        {
            // Magnitudes under 0.000001, zero included, get nine decimals, so a zero flux prints
            // as 0.000000000.
            heat.setText(String.format(Locale.getDefault(),"%.9f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.000001 && layerheat<0.00001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.00001 && layerheat<0.0001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.0001 && layerheat<0.001)
        {
            heat.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.001 && layerheat<0.01)
        {
            heat.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.01 && layerheat<0.1)
        {
            heat.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=0.1 && layerheat<1)
        {
            heat.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=1 && layerheat<100)
        {
            heat.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00B2", layerheat));
        }

        else if (layerheat>=100 && layerheat<1000)
        {
            heat.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00B2", layerheat));
        }

        else {
            // Reached by values of 1000 or more, by exactly -1000, which no negative band
            // includes, and by NaN, which fails every comparison. NaN and infinities print as
            // words rather than digits.
            heat.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00B2", layerheat));
        }

    }
    /** Message */
    public void Temp_message(View view){
        // Shows a long toast and nothing more. Plot_message below does the same.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View view){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /** CREATE MENÜ */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Fills the options menu from the shared commonmenus resource and returns the superclass
        // result.
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** SELECT MENU ITEMS*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled case starts one screen and breaks out. No case returns early, so all
        // selections end in super.onOptionsItemSelected.
        switch (item.getItemId()){

            case R.id.menucalculator:{
                Intent calcIntent=new Intent(fourth.this,calc.class);
                startActivity(calcIntent);
                break;}

            case R.id.menudescription:{
                Intent descriptionIntent=new Intent(fourth.this,infodescription.class);
                startActivity(descriptionIntent);
                break;}

            case R.id.menuprivacypolicy:{
                Intent privacyIntent=new Intent(fourth.this,privacy_policy.class);
                startActivity(privacyIntent);
                break;}

            case R.id.menudisclaimer:{
                Intent disclaimerIntent=new Intent(fourth.this,disclaimer.class);
                startActivity(disclaimerIntent);
                break;}

            case R.id.menurate:{
                Intent rateIntent=new Intent(fourth.this,inforate.class);
                startActivity(rateIntent);
                break;}

            case R.id.menucontact:{
                Intent contactIntent=new Intent(fourth.this,infocontact.class);
                startActivity(contactIntent);
                break;}

            case R.id.menuabout:{
                Intent aboutIntent=new Intent(fourth.this, about.class);
                startActivity(aboutIntent);
                break;}

            case R.id.menupgrade: {
                // ACTION_VIEW on the store URI lets the system choose which app opens it.
                Intent upgradeIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeIntent);
                break;}

            case R.id.home_but:{
                // Starts MainActivity with a plain explicit intent that carries no flags.
                Intent homevalueIntent=new Intent(fourth.this,MainActivity.class);
                startActivity(homevalueIntent);
                break;}
            default:

        }
        return super.onOptionsItemSelected(item);
    }
}
