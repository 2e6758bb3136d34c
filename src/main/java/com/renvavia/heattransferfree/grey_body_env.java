/*
 * Computes the net radiative heat exchange between a grey surface and its surroundings from four
 * typed values: emissivity, surface temperature, area and surroundings temperature. One
 * TextWatcher is shared by all four fields and calls checkFieldsForEmptyValues after every edit,
 * so the solve button is enabled only while every field holds a number. onButtonClick parses the
 * fields and computes area × emissivity × 5.67e-8 × (T^4 − Tenv^4). It then writes either an input
 * error or the watt value to the result view. The options menu opens the app's other screens.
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

import java.util.Locale;

public class grey_body_env extends AppCompatActivity {
    /**
     * The four inputs are bound in onCreate before the watcher is attached, so
     * checkFieldsForEmptyValues always finds them set.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;

    // Textwatcher check fields for empty entries
    private final TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after ){

        }
        public void onTextChanged(CharSequence s, int start, int before, int count ){

        }
        // Only the after-edit hook does anything. Because one watcher instance serves all four
        // fields, any edit re-checks every field, not just the one that changed.
        public void afterTextChanged(Editable s ) {
            checkFieldsForEmptyValues();
        }
    };
    /**
     * Looks the solve button up again on each call and sets its state from the current text of all
     * four fields. It keeps no state, so calling it repeatedly, including once at startup, is
     * harmless.
     */
    private void checkFieldsForEmptyValues(){
        Button b1 = (Button) findViewById(R.id.layer3solve);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();

        // The button is enabled as soon as all four fields hold numbers.
        if(!NumberText.isNumber(s1)|| !NumberText.isNumber(s2)|| !NumberText.isNumber(s3)|| !NumberText.isNumber(s4)){
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grey_body_env);
        
        et1 = (EditText)findViewById(R.id.emis);
        et2 = (EditText)findViewById(R.id.radiationtemp);
        et3 = (EditText)findViewById(R.id.area);
        et4 = (EditText)findViewById(R.id.temp_env);

        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        // Called once directly so the button starts in the right state, since the watcher fires
        // only on later edits.
        checkFieldsForEmptyValues();

        // Final local copies give the anonymous click listener access to the four fields.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3= et3;
        final EditText clear4 = et4;
        final Button clearButton = findViewById(R.id.clear);
        clearButton.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Each setText fires the shared watcher, so clearing also re-evaluates the
                        // solve button.
                        clear1.setText("");clear2.setText("");clear3.setText("");clear4.setText("");
                    }
                }
        );

    }

    // Button to solve Radiative Heat Loss
    public void onButtonClick(View v1) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the result is shown, using the window token of the
        // currently focused view.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // links to the input text field and output test field
        EditText t1 = findViewById(R.id.emis);
        EditText t2 = findViewById(R.id.radiationtemp);
        EditText t3 = findViewById(R.id.area);
        EditText t4 = findViewById(R.id.temp_env);
        // The parses below rely on the solve button, which is enabled only while every field holds
        // a number. parseDouble throws on other text.
        TextView t5 = (TextView)findViewById(R.id.layer1heat);
        // get text input as double
        double emisvalue = Double.parseDouble(t1.getText().toString());
        double radiationtemperaturevalue = Double.parseDouble(t2.getText().toString());
        double area = Double.parseDouble(t3.getText().toString());
        // Tenv enters the formula below as a subtracted fourth power. For area 2, emissivity 0.8,
        // T 400 and Tenv 300: 2.56e10 − 8.1e9 = 1.75e10; × 5.67e-8 = 992.25; × 0.8 × 2 = 1587.6 W.
        // Swapping the two temperatures gives −1587.6 W, so the result is negative whenever Tenv
        // exceeds T.
        double envtemperaturevalue = Double.parseDouble(t4.getText().toString());
        // scientific notation double
        final double radiativeheatloss = area * emisvalue * 5.67 * 1e-8 * (radiationtemperaturevalue * radiationtemperaturevalue * radiationtemperaturevalue * radiationtemperaturevalue - envtemperaturevalue * envtemperaturevalue * envtemperaturevalue * envtemperaturevalue );


        // Logic for display output on screen
        if (emisvalue > 1){ // emissivity can't be > 1
            // Only the first failing check is shown. The heat value is always computed above, but
            // it is displayed only when emissivity is at most 1 and both temperatures are above
            // zero.
            t5.setText(R.string.emissivity_greater_than_one);
            } else if (radiationtemperaturevalue <= 0){
            t5.setText(R.string.T_less_abs_zero);
            } else if (envtemperaturevalue <= 0) {
            // The bands below choose the number of decimals from the magnitude: 0 decimals at 1000
            // W or more, rising to 9 inside ±1e-6, mirrored for negatives. In the example above,
            // 1587.6 reaches the final else and shows as "1588  W", and −1587.6 shows as "-1588
            // W". Locale.getDefault decides the decimal separator.
            t5.setText(R.string.Tee_less_abs_zero);
            } else if(radiativeheatloss < -1000){t5.setText(String.format(Locale.getDefault(),"%.0f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -100) && radiativeheatloss > -1000){t5.setText(String.format(Locale.getDefault(),"%.1f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -1) && radiativeheatloss > -100){t5.setText(String.format(Locale.getDefault(),"%.2f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.1) && radiativeheatloss > -1){t5.setText(String.format(Locale.getDefault(),"%.3f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.01) && radiativeheatloss > -.1){t5.setText(String.format(Locale.getDefault(),"%.4f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.001) && radiativeheatloss > -.01){t5.setText(String.format(Locale.getDefault(),"%.5f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.0001) && radiativeheatloss > -.001){t5.setText(String.format(Locale.getDefault(),"%.6f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.00001) && radiativeheatloss > -.0001){t5.setText(String.format(Locale.getDefault(),"%.7f  W", radiativeheatloss));
            } else if ((radiativeheatloss <= -.000001) && radiativeheatloss > -.00001){t5.setText(String.format(Locale.getDefault(),"%.8f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= -.000001) && radiativeheatloss < .000001){t5.setText(String.format(Locale.getDefault(),"%.9f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .000001) && radiativeheatloss < .00001){t5.setText(String.format(Locale.getDefault(),"%.8f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .00001) && radiativeheatloss < .0001){t5.setText(String.format(Locale.getDefault(),"%.7f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .0001) && radiativeheatloss < .001){t5.setText(String.format(Locale.getDefault(),"%.6f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .001) && radiativeheatloss < .01){t5.setText(String.format(Locale.getDefault(),"%.5f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .01) && radiativeheatloss < .1){t5.setText(String.format(Locale.getDefault(),"%.4f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= .1) && radiativeheatloss < 1){t5.setText(String.format(Locale.getDefault(),"%.3f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= 1) && radiativeheatloss < 100){t5.setText(String.format(Locale.getDefault(),"%.2f  W", radiativeheatloss));
            } else if ((radiativeheatloss >= 100) && radiativeheatloss < 1000){t5.setText(String.format(Locale.getDefault(),"%.1f  W", radiativeheatloss));
            } else t5.setText(String.format(Locale.getDefault(),"%.0f  W", radiativeheatloss));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the same menu resource that grey_body_radiation uses, so both screens offer
        // identical entries.
        menuInflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed id starts an activity; ids not listed do nothing here. The method always
        // ends by returning super's result, whether or not an id matched.
        int id = item.getItemId();
        switch (id){
            case R.id.home_but:
                // The intent carries no flags, so this starts a new MainActivity on top of the
                // current one.
                Intent b0= new Intent(this, com.renvavia.heattransferfree.MainActivity.class);
                startActivity(b0);
                break;
            case R.id.menuprivacypolicy:
                Intent b8= new Intent(this, privacy_policy.class);
                startActivity(b8);
                break;
            case R.id.menucontact:
                Intent b2= new Intent(this, com.renvavia.heattransferfree.infocontact.class);
                startActivity(b2);
                break;
            case R.id.menuabout:
                Intent b1= new Intent(this, com.renvavia.heattransferfree.about.class);
                startActivity(b1);
                break;
            case R.id.menurate:
                Intent b3= new Intent(this, com.renvavia.heattransferfree.inforate.class);
                startActivity(b3);
                break;
            case R.id.menudisclaimer:
                Intent b5= new Intent(this, com.renvavia.heattransferfree.disclaimer.class);
                startActivity(b5);
                break;
            case R.id.menudescription:
                Intent b6= new Intent(this, com.renvavia.heattransferfree.infodescription.class);
                startActivity(b6);
                break;
            case R.id.menucalculator:
                Intent b7= new Intent(this, calc.class);
                startActivity(b7);
                break;
            case R.id.menupgrade:
                // Passes the store link to whichever app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
