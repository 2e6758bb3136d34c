/*
 * Computes the steady heat flow through a spherical shell with a convection film on both surfaces,
 * from seven numeric fields: two temperatures, inner and outer radius, a conductivity and two
 * surface coefficients. A shared TextWatcher reruns checkFieldsForEmptyValues after every edit, so
 * the calculate, temps and plot buttons are enabled only while NumberText.isNumber accepts all
 * seven fields. onButtonClick re-reads the fields, evaluates three series resistances, checks the
 * temperatures and radii in turn, and writes either an error string or the wattage with decimals
 * chosen by magnitude. Temp_message and Plot_message only show a toast, and the options menu
 * starts other screens.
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

public class sphere_1plane_convection extends AppCompatActivity {

    //Declare EditTexts
    private EditText et1;
    /**
     * Together with et1 these are bound in onCreate and read by checkFieldsForEmptyValues, while
     * onButtonClick finds the same views again by ID. In the formula, et1 and et2 are the two
     * temperatures, et3 and et4 the inner and outer radius, et5 the conductivity, and et6 and et7
     * the inner and outer convection coefficients.
     */
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private EditText et7;

    /**
     * Enables calculate, temps and plot only when all seven fields hold numbers; one empty field
     * disables all three together. Text such as "-" or "." counts as empty, so Float.parseFloat
     * never sees it.
     */
    private void checkFieldsForEmptyValues(){

        // Find the buttons on the Layer screen
        Button calculate = (Button) findViewById(R.id.s3psphere3solve);
        // The buttons are looked up again on each call, so the method can run from the watcher at
        // any point after setContentView.
        Button temps = (Button) findViewById(R.id.layer1heat_temps);
        Button plot = (Button) findViewById(R.id.temps_plot);

        // Get values typed in EditText fields
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();

        // Check the conditions and enables/disables the buttons
        // Button calculate
        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)){
            // The three if blocks test the identical condition, so calculate, temps and plot
            // switch state together; changing one condition without the others would let them
            // diverge.
            calculate.setEnabled(false);
        } else {
            calculate.setEnabled(true);
        }
        // Button temps
        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)){
            temps.setEnabled(false);
        } else {
            temps.setEnabled(true);
        }
        // Button plot
        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7)){
            plot.setEnabled(false);
        } else {
            plot.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, since those lookups search
        // the view tree that this call creates.
        setContentView(R.layout.activity_sphere_1plane_convection);

        // Initialize EditTexts
        et1  = (EditText)findViewById(R.id.s3phightempi);
        et2 = (EditText)findViewById(R.id.s3plowtempo);
        et3  = (EditText)findViewById(R.id.s3pintdiam1);
        et4 = (EditText)findViewById(R.id.s3pextdiam1);
        et5  = (EditText)findViewById(R.id.s3psphere1lambda);
        et6 = (EditText)findViewById(R.id.convectionin);
        et7 = (EditText)findViewById(R.id.convectionout);

        // Assign an EditText's TextChange Listener
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);

        // Check for empty values
        checkFieldsForEmptyValues();

        // Clear fields when "Clear" button is clicked
        final EditText clear1 = et1;
        // Final local aliases of the fields, captured by the anonymous click listener below.
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;
        final EditText clear5 = et5;
        final EditText clear6 = et6;
        final EditText clear7 = et7;
        // Find  the "Clear" button and store it in a variable name (clear_but)
        Button clear_but =(Button) findViewById(R.id.clear);
        // Add a click listener to the button
        clear_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires the shared watcher, so clearing reruns
                // checkFieldsForEmptyValues once per field and the button states follow the
                // emptied fields.
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
                clear5.setText("");
                clear6.setText("");
                clear7.setText("");
            }
        });
    }

    /**
     * Parses all seven fields without a number check of its own, so it depends on the calculate
     * button being enabled only after checkFieldsForEmptyValues has accepted them. The View
     * parameter gives it the click-handler signature.
     */
    public void onButtonClick(View view) {

        //Hide the keyboard
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of the currently focused view before the result is written.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Declare and initialize EditTexts
        EditText Edittext1 = (EditText)findViewById( R.id.s3phightempi);
        EditText Edittext2 = (EditText)findViewById( R.id.s3plowtempo);
        EditText Edittext3 = (EditText)findViewById( R.id.s3pintdiam1);
        EditText Edittext4 = (EditText)findViewById( R.id.s3pextdiam1);
        EditText Edittext5 = (EditText)findViewById( R.id.s3psphere1lambda);
        EditText Edittext6 = (EditText)findViewById( R.id.convectionin);
        EditText Edittext7 = (EditText)findViewById( R.id.convectionout);

        // Assign and initialize a TextView
        TextView Textview1 = (TextView) findViewById( R.id.s3psphere3heat);

        // Input string to float and assign calculations
        float Temp1 = Float.parseFloat(Edittext1.getText().toString());
        float Temp2 = Float.parseFloat(Edittext2.getText().toString());
        float r_int = Float.parseFloat(Edittext3.getText().toString());
        float r_ext = Float.parseFloat(Edittext4.getText().toString());
        float lambda1 = Float.parseFloat(Edittext5.getText().toString());
        float alfa1 = Float.parseFloat(Edittext6.getText().toString());
        // The next statement divides the temperature difference by three resistances in series:
        // inner film 1/(4*pi*r_int^2*alfa1), wall (1/r_int - 1/r_ext)/(4*pi*lambda1) and outer
        // film 1/(4*pi*r_ext^2*alfa2). Example: temperatures 100 and 20, radii 0.1 and 0.2,
        // lambda1 1 and both coefficients 10 give 0.7958 + 0.3979 + 0.1989 = 1.3926, so heat1 = 80
        // / 1.3926, about 57.45 W. heat1 is computed before the checks below, which only decide
        // whether it is shown.
        float alfa2 = Float.parseFloat(Edittext7.getText().toString());

        // 12.56637 = 4 * pi
        Float heat1 = (Temp1 - Temp2) / (1 / (r_int * 12.56637f * r_int * alfa1) + (1 / (lambda1 * 12.56637f)) * (1 / r_int - 1 / r_ext) + 1 / (12.56637f * r_ext * r_ext * alfa2));

        // Conditions for message prompt or answer
        if(Temp1 <= -273.15) {
            // The checks run in order and only the first failure is reported: a Temp1 at or below
            // -273.15 is shown even when Temp2 or the radii are also out of range.
            Textview1.setText(R.string.Temp1_less_abs_zero);
        } else {
            if(Temp2 <= -273.15) {
                Textview1.setText(R.string.Temp2_less_abs_zero);
            }else{
                // Equal radii are rejected along with an outer radius below the inner one, so
                // heat1 is displayed only when r_int < r_ext.
                if (r_int >= r_ext) {
                    Textview1.setText(R.string.r_ext_less_r_int);
                } else {
                    //Conditions for displaying the correct results in equivalent significant fractions
                    // Heat
                    if (heat1 < -1000) {
                        // The bands give more decimals to smaller magnitudes and mirror each other
                        // around zero. For example, 57.45 falls in the 1 to 100 band and prints as
                        // "57.45  W" with %.2f, 0.05 prints as "0.0500  W" with %.4f, and 2500
                        // reaches the final else as "2500  W". Locale.getDefault() decides the
                        // decimal separator.
                        Textview1.setText(String.format(Locale.getDefault(), "%.0f  W", heat1));
                    } else if (heat1 <= -100 && heat1 > -1000) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.1f  W", heat1));
                    } else if (heat1 <= -1 && heat1 > -100) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.2f  W", heat1));
                    } else if (heat1 <= -0.1 && heat1 > -1) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.3f  W", heat1));
                    } else if (heat1 <= -0.01 && heat1 > -0.1) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.4f  W", heat1));
                    } else if (heat1 <= -0.001 && heat1 > -0.01) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.5f  W", heat1));
                    }  else if (heat1 <= -0.0001 && heat1 > -0.001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.6f  W", heat1));
                    } else if (heat1 <= -0.00001 && heat1 > -0.0001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.7f  W", heat1));
                    } else if (heat1 <= -0.000001 && heat1 > -0.00001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.8f  W", heat1));
                    } else if (heat1 >= -0.000001 && heat1 < 0.000001) {
                        // Results between -0.000001 and 0.000001, zero included, get nine
                        // decimals.
                        Textview1.setText(String.format(Locale.getDefault(), "%.9f  W", heat1));
                    } else if (heat1 >= 0.000001 && heat1 < 0.00001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.8f  W", heat1));
                    } else if (heat1 >= 0.00001 && heat1 < 0.0001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.7f  W", heat1));
                    } else if (heat1 >= 0.0001 && heat1 < 0.001) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.6f  W", heat1));
                    } else if (heat1 >= 0.001 && heat1 < 0.01) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.5f  W", heat1));
                    } else if (heat1 >= 0.01 && heat1 < 0.1) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.4f  W", heat1));
                    } else if (heat1 >= 0.1 && heat1 < 1) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.3f  W", heat1));
                    } else if (heat1 >= 1 && heat1 < 100) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.2f  W", heat1));
                    } else if (heat1 >= 100 && heat1 < 1000) {
                        Textview1.setText(String.format(Locale.getDefault(), "%.1f  W", heat1));
                    } else {
                        // Reached by results of 1000 and more, and also by NaN, because NaN fails
                        // every comparison above.
                        Textview1.setText(String.format(Locale.getDefault(), "%.0f  W", heat1));
                    }
                }
            }
        }
    }

    /**
     * Shows a fixed long toast and changes nothing else; Plot_message below does the same.
     */
    public void Temp_message (View view){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    public void Plot_message (View view){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    // Watcher to check if each EditText is empty or not
    private final TextWatcher mTextWatcher = new TextWatcher() {
        // Only afterTextChanged does any work, because the check needs the text as it is after the
        // change.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        // Also fires for the programmatic setText calls of the Clear button, not only for typing.
        @Override
        public void afterTextChanged(Editable s) {
            // Check if any of the fields are empty and disable corresponding button if at least one is empty
            checkFieldsForEmptyValues();
        }
    };

    //Load options menu in this activity
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getMenuInflater() method to inflate menu which was created in xml
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        // Returning the superclass result keeps its decision on whether the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    //Implement the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Assigned per case; an item ID with no case leaves it unused and falls through to the
        // final return.
        Intent intent;

        // Handle item selection
        switch (item.getItemId()) {
            // The explicit-Intent cases differ only in their target class, and each starts a new
            // activity from this one.
            case R.id.home_but:
                intent = new Intent(sphere_1plane_convection.this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.menucalculator:
                intent = new Intent(sphere_1plane_convection.this, calc.class);
                startActivity(intent);
                break;

            case R.id.menuabout:
                intent = new Intent(sphere_1plane_convection.this, about.class);
                startActivity(intent);
                break;

            case R.id.menudescription:
                intent = new Intent(sphere_1plane_convection.this, infodescription.class);
                startActivity(intent);
                break;

            case R.id.menurate:
                intent = new Intent(sphere_1plane_convection.this, inforate.class);
                startActivity(intent);
                break;

            case R.id.menucontact:
                intent = new Intent(sphere_1plane_convection.this, infocontact.class);
                startActivity(intent);
                break;

            case R.id.menuprivacypolicy:
                intent = new Intent(sphere_1plane_convection.this, privacy_policy.class);
                startActivity(intent);
                break;

            case R.id.menudisclaimer:
                intent = new Intent(sphere_1plane_convection.this, disclaimer.class);
                startActivity(intent);
                break;

            case R.id.menupgrade:
                // The upgrade item sends an ACTION_VIEW Intent for a store web address, so the
                // system picks the app that opens it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent);
                break;
        }
        // The superclass result is returned for every item, including those handled above, instead
        // of true.
        return super.onOptionsItemSelected(item);
    }
}
