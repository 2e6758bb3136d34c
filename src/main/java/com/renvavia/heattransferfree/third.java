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
 * Activity to estimate conduction through a plane layer.
 *
 * The class is
 * subclass of AppCompatActivity
 *
 * This activity computes the heat flux through a plane layer from the
 * two surface temperatures, the thermal conductivity and the width,
 * and opens the temperature and plot activities.
 * <p>
 */
public class third extends AppCompatActivity {

    private EditText et1, et2, et3, et4;

    /**
     * Method to switch on or off the solve button.
     *
     * This method is the body of the TextWatcher instance included
     * in this class, in order to check if all the required input
     * data to start processing every time the editing of a text field
     * has been completed.
     */
    private void checkFieldsForEmptyValues(){
        // Button states are recomputed from all fields on every call, so the order in which fields
        // are edited does not matter.
        Button solve = (Button) findViewById(R.id.layer3solve);
        Button heat_temps = (Button) findViewById(R.id.layer1heat_temps);
        Button temp_plot = (Button) findViewById(R.id.temps_plot);

        String txt1 = et1.getText().toString();
        String txt2 = et2.getText().toString();
        String txt3 = et3.getText().toString();
        String txt4 = et4.getText().toString();

        // Solve and the temperatures button stay enabled only while all four fields are non-empty.
        if (!NumberText.isNumber(txt1) || !NumberText.isNumber(txt2) || !NumberText.isNumber(txt3) || !NumberText.isNumber(txt4)){
            solve.setEnabled(false);
        } else {
            solve.setEnabled(true);
        }

        if (!NumberText.isNumber(txt1) || !NumberText.isNumber(txt2) || !NumberText.isNumber(txt3) || !NumberText.isNumber(txt4)){
            heat_temps.setEnabled(false);
        } else {
            heat_temps.setEnabled(true);
        }

        // The plot needs the two temperatures and the width, which onAddData hands on as key3.
        if (!NumberText.isNumber(txt1) || !NumberText.isNumber(txt2) || !NumberText.isNumber(txt4)){
            temp_plot.setEnabled(false);
        } else {
            temp_plot.setEnabled(true);
        }
    }

    //TextWatcher to enable the solve button when everything is fine
    private final TextWatcher mTextWatcher = new TextWatcher()
    {
        // This fires after every edit, including the setText("") calls from the clear button, so
        // clearing the fields disables the buttons again.
        @Override
        public void afterTextChanged(Editable s) { checkFieldsForEmptyValues(); }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        // Get references to all of the text fields
        et1 = (EditText) findViewById(R.id.layer1tempi);
        et2 = (EditText) findViewById(R.id.layer1tempo);
        et3 = (EditText) findViewById(R.id.layer1lambda);
        et4 = (EditText) findViewById(R.id.layer1width);

        // Assign the listener to each EditText
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);

        // Disable solve button if one of the field is empty.
        checkFieldsForEmptyValues();

        // These final locals are captured by the clear listener below.
        final EditText t_i = et1;
        final EditText t_o = et2;
        final EditText lambda = et3;
        final EditText width = et4;

        Button cl = (Button) findViewById(R.id.clear);
        cl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                // Each setText triggers the watcher, so after the last field is cleared the
                // buttons end up disabled.
                t_i.setText("");
                t_o.setText("");
                lambda.setText("");
                width.setText("");
            }
        });

    }

    /**
     * Method to solve the problem.
     *
     * This method is assigned to the solve button (call the method on click).
     * It computes heat flux and sets the associated textview.
     *
     * @param v the clicked button view.
     */
    public void onButtonClick(View v) {

        // Dismiss the soft keyboard before the result is written.
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // These locals shadow the fields and look up the same four views.
        EditText et1 = (EditText) findViewById(R.id.layer1tempi);
        EditText et2 = (EditText) findViewById(R.id.layer1tempo);
        EditText et3 = (EditText) findViewById(R.id.layer1lambda);
        EditText et4 = (EditText) findViewById(R.id.layer1width);
        TextView result = (TextView) findViewById(R.id.layer1heat);

        Float tempi = Float.parseFloat(et1.getText().toString());
        Float tempo = Float.parseFloat(et2.getText().toString());
        Float lambda = Float.parseFloat(et3.getText().toString());
        Float width = Float.parseFloat(et4.getText().toString());

        // Plane-layer conduction: flux = (T1 - T2) / (L / k). For T1 = 100, T2 = 20, k = 0.5 and L
        // = 0.1, this is 80 / 0.2 = 400 W/m². The flux is positive when the first temperature is
        // the higher one.
        Float heat = (tempi - tempo)/(width/lambda);

        // Temperatures are in °C. At or below -273.15 the computed flux is not shown and an error
        // string replaces it. The first field is reported first.
        if (tempi <= -273.15){
            result.setText(R.string.Temp1_less_abs_zero);
        } else if (tempo <= -273.15){
            result.setText(R.string.Temp2_less_abs_zero);
        } else {

            // Fewer decimals are used as the magnitude grows, symmetrically for negative values.
            // For example, 400 gives "400.0", 12.345 gives "12.35" and 0.05 gives "0.0500". The
            // default locale sets the decimal separator. Infinite or NaN values match no range and
            // reach the final branch.
            if (heat < -1000.0) {
                result.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00B2", heat));
            } else if ((heat <= -100.0) && (heat > -1000.0)) {
                result.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00B2", heat));
            } else if ((heat <= -1.0) && (heat > -100.0)) {
                result.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00B2", heat));
            } else if ((heat <= -0.1) && (heat > -1.0)) {
                result.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00B2", heat));
            } else if ((heat <= -0.01) && (heat > -0.1)) {
                result.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00B2", heat));
            } else if ((heat <= -0.001) && (heat > -0.01)) {
                result.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00B2", heat));
            } else if ((heat <= -0.0001) && (heat > -0.001)) {
                result.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00B2", heat));
            } else if ((heat <= -0.00001) && (heat > -0.0001)) {
                result.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00B2", heat));
            } else if ((heat <= -0.000001) && (heat > -0.00001)) {
                result.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00B2", heat));

            } else if ((heat >= -0.000001) && (heat < 0.000001)) {
                result.setText(String.format(Locale.getDefault(),"%.9f  W/m\u00B2", heat));
            } else if ((heat >= 0.000001) && (heat < 0.00001)) {
                result.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00B2", heat));
            } else if ((heat >= 0.00001) && (heat < 0.0001)) {
                result.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00B2", heat));
            } else if ((heat >= 0.0001) && (heat < 0.001)) {
                result.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00B2", heat));
            } else if ((heat >= 0.001) && (heat < 0.01)) {
                result.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00B2", heat));
            } else if ((heat >= 0.01) && (heat < 0.1)) {
                result.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00B2", heat));
            } else if ((heat >= 0.1) && (heat < 1.0)) {
                result.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00B2", heat));
            } else if ((heat >= 1.0) && (heat < 100.0)) {
                result.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00B2", heat));
            } else if ((heat >= 100.0) && (heat < 1000.0)) {
                result.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00B2", heat));
            } else
                result.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00B2", heat));
        }
    }

    //Create the common menu on the action bar
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //Item selected action
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item opens its own screen. The result always comes from the superclass, even for an
        // item handled here.
        switch (item.getItemId()) {
            case R.id.home_but:
                Intent inthome = new Intent(this, MainActivity.class);
                startActivity(inthome);
                break;
            case R.id.menucalculator:
                Intent intcalc = new Intent(this, calc.class);
                startActivity(intcalc);
                break;
            case R.id.menudescription:
                Intent intdescr = new Intent(this, infodescription.class);
                startActivity(intdescr);
                break;

            case R.id.menurate:
                Intent intrate = new Intent(this, inforate.class);
                startActivity(intrate);
                break;

            case R.id.menupgrade:
                Intent pro = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(pro);
                break;

            case R.id.menuabout:
                Intent intdev = new Intent(this, about.class);
                startActivity(intdev);
                break;

            case R.id.menucontact:
                Intent intcont = new Intent(this, infocontact.class);
                startActivity(intcont);
                break;

            case R.id.menudisclaimer:
                Intent intdisc = new Intent(this, disclaimer.class);
                startActivity(intdisc);
                break;

            case R.id.menuprivacypolicy:
                Intent intpriv = new Intent(this, privacy_policy.class);
                startActivity(intpriv);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *Method to open a new activity with the temperatures.
     *
     *Method bound to the buttons that open third_temps and third_tempplot.
     *It sends the temperatures i and o to third_temps, and the temperatures
     *together with the width to third_tempplot.
     *
     * @param v the button view.
     *
     */
    public void onAddData(View v) {

        EditText layer1tempi = (EditText) findViewById(R.id.layer1tempi);
        EditText layer1tempo = (EditText) findViewById(R.id.layer1tempo);
        EditText layer1width = (EditText) findViewById(R.id.layer1width);

        // All three values are parsed whichever button was pressed, so the width is read even when
        // only the temperatures screen is opened.
        Float temp1 = Float.parseFloat(layer1tempi.getText().toString());
        Float temp2 = Float.parseFloat(layer1tempo.getText().toString());
        Float width = Float.parseFloat(layer1width.getText().toString());

        // The id of the pressed button selects the target screen.
        switch(v.getId()) {

            case R.id.layer1heat_temps:

                // third_temps receives only the two temperatures, under key1 and key2.
                Intent i1 = new Intent(this, third_temps.class).
                        putExtra("key1", temp1).
                        putExtra("key2", temp2);
                startActivityForResult(i1, 1);
                break;

            case R.id.temps_plot:

                // These keys must match what third_tempplot reads: key1 and key2 for the
                // temperatures, key3 for the width.
                Intent i2 = new Intent(this, third_tempplot.class).
                        putExtra("key1", temp1).
                        putExtra("key2", temp2).
                        putExtra("key3", width);
                startActivityForResult(i2, 1);
                break;

        }
    }
}
