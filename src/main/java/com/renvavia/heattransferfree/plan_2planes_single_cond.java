/*
 * Computes the steady heat flux per unit area through two plane layers with a convective film on
 * the inner side only. Here q is the temperature difference over 1/f1 + thick_1/k1 + thick_2/k2.
 * Seven inputs share one TextWatcher that re-validates all of them after each edit and switches
 * the solve, temperatures and plot buttons together. The solve handler parses the seven fields,
 * rejects temperatures at or below absolute zero and equal conductivities, and formats q with a
 * magnitude-dependent decimal count. The remaining handlers show a toast or open other screens
 * from the options menu.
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

public class plan_2planes_single_cond extends AppCompatActivity {

    /**
     * Assigned in onCreate; the field check reads them, while onButtonClick fetches the same views
     * by id again.
     */
    private EditText mTempIn, mTempOut, mLambda1, mWidth1, mLambda2, mWidth2, mConvectionIn;

    /**
     * Enables the solve, temperatures and plot buttons only when all seven fields hold numbers.
     * This keeps "", "-" and "." away from Float.parseFloat, which throws on them.
     */
    private void checkFieldsForEmptyValues() {

        // Fetched per call, since the check runs both from onCreate and from each text change.
        Button b = findViewById(R.id.layer3solve);
        Button c = findViewById(R.id.layer1heat_temps);
        Button d = findViewById(R.id.temps_plot);

        String s1 = mTempIn.getText().toString();
        String s2 = mTempOut.getText().toString();
        String s3 = mLambda1.getText().toString();
        String s4 = mWidth1.getText().toString();
        String s5 = mLambda2.getText().toString();
        String s6 = mWidth2.getText().toString();
        String s7 = mConvectionIn.getText().toString();

        // Each of the three blocks repeats the same seven-way condition, so the buttons never
        // differ in enabled state.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7))
        {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7))
        {
            c.setEnabled(false);
        } else {
            c.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7))
        {
            d.setEnabled(false);
        } else {
            d.setEnabled(true);
        }
    }

    /**
     * Attached to all seven fields; beforeTextChanged and onTextChanged do nothing, and
     * afterTextChanged re-checks every field rather than just the edited one.
     */
    private final TextWatcher mTextWatcher = new TextWatcher()
    {
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }
        public void afterTextChanged(Editable editable)
        {
            checkFieldsForEmptyValues();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before these lookups, since findViewById searches the inflated
        // layout.
        setContentView(R.layout.activity_plan_2planes_single_cond);
        mTempIn = (EditText) findViewById(R.id.layer1tempi);
        mTempOut = (EditText) findViewById(R.id.layer1tempo);
        mLambda1 = (EditText) findViewById(R.id.layer1lambda);
        mWidth1 = (EditText) findViewById(R.id.layer1width);
        mLambda2 = (EditText) findViewById(R.id.layer2lambda);
        mWidth2 = (EditText) findViewById(R.id.layer2width);
        mConvectionIn = (EditText) findViewById(R.id.convectionin);
        mTempIn.addTextChangedListener(mTextWatcher);
        mTempOut.addTextChangedListener(mTextWatcher);
        mLambda1.addTextChangedListener(mTextWatcher);
        mWidth1.addTextChangedListener(mTextWatcher);
        mLambda2.addTextChangedListener(mTextWatcher);
        mWidth2.addTextChangedListener(mTextWatcher);
        mConvectionIn.addTextChangedListener(mTextWatcher);

        // No text event fires during setup, so this call sets the initial button state.
        checkFieldsForEmptyValues();

        final EditText clear1, clear2, clear3, clear4, clear5, clear6, clear7;

        clear1 = mTempIn;
        clear2 = mTempOut;
        clear3 = mLambda1;
        clear4 = mWidth1;
        clear5 = mLambda2;
        clear6 = mWidth2;
        clear7 = mConvectionIn;

        Button clear = findViewById(R.id.clear);
        // Blanking each field triggers the watcher seven times, and the final state has every
        // button disabled.
        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
     * Solve handler: reads the seven fields again by id and writes the result or a message into
     * layer3heat. Float.parseFloat throws NumberFormatException on text that is not a number.
     */
    public void onButtonClick(View view) {

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //hides keyboard after button is clicked
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        //reads the input fields
        EditText e1 = (EditText) findViewById(R.id.layer1tempi);
        EditText e2 = (EditText) findViewById(R.id.layer1tempo);
        EditText e3 = (EditText) findViewById(R.id.layer1lambda);
        EditText e4 = (EditText) findViewById(R.id.layer1width);
        EditText e5 = (EditText) findViewById(R.id.layer2lambda);
        EditText e6 = (EditText) findViewById(R.id.layer2width);
        EditText e7 = (EditText) findViewById(R.id.convectionin);
        TextView t = findViewById(R.id.layer3heat);

        // Parse order matches the inputs: temperatures t1 and t2, then the conductivity and
        // thickness of each layer, then the inner film coefficient f1.
        float t1 = Float.parseFloat(e1.getText().toString());
        float t2 = Float.parseFloat(e2.getText().toString());
        float k1 = Float.parseFloat(e3.getText().toString());
        float thick_1 = Float.parseFloat(e4.getText().toString());
        float k2 = Float.parseFloat(e5.getText().toString());
        float thick_2 = Float.parseFloat(e6.getText().toString());
        float f1 = Float.parseFloat(e7.getText().toString());

        // Three resistances in series, with no outer film term. Example: t1=100, t2=20, f1=20,
        // thick_1=0.1, k1=0.5, thick_2=0.05, k2=0.025 give 0.05+0.2+2=2.25 and q=80/2.25≈35.56. q
        // is computed before the checks below, so it exists even when a message is shown instead.
        float q = (t1 - t2)/((1/f1) + (thick_1/k1) + (thick_2/k2));

        // The first matching branch wins. Temperatures at or below -273.15 and k1 equal to k2
        // produce string resources, not a number. For q the format keeps roughly three significant
        // digits: 35.556 shows as 35.56, 0.35 as 0.350, -0.0042 as -0.00420, 1500 as 1500. Exactly
        // ±1000, values beyond them, infinities and NaN reach the final %.0f branch. The default
        // locale decides whether the separator is a point or a comma.
        if (t1 <= -273.15) t.setText(R.string.Temp1_less_abs_zero);
        else  if (t2 <= -273.15) t.setText(R.string.Temp2_less_abs_zero);
        else  if (k1 == k2) t.setText(R.string.k1k2);
        else if (q < -1000) t.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00b2",q));
        else if (q <= -100 && q > -1000) t.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00b2",q));
        else if (q <= -1 && q > -100) t.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00b2",q));
        else if (q <= -0.1 && q > -1) t.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00b2",q));
        else if (q <= -0.01 && q > -0.1) t.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00b2",q));
        else if (q <= -0.001 && q > -0.01) t.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00b2",q));
        else if (q <= -0.0001 && q > -0.001) t.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00b2",q));
        else if (q <= -0.00001 && q > -0.0001) t.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00b2",q));
        else if (q <= -0.000001 && q > -0.00001) t.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00b2",q));
        else if (q >= -0.000001 && q < 0.000001) t.setText(String.format(Locale.getDefault(),"%.9f  W/m\u00b2",q));
        else if (q >= 0.000001 && q < 0.00001) t.setText(String.format(Locale.getDefault(),"%.8f  W/m\u00b2",q));
        else if (q >= 0.00001 && q < 0.0001) t.setText(String.format(Locale.getDefault(),"%.7f  W/m\u00b2",q));
        else if (q >= 0.0001 && q < 0.001) t.setText(String.format(Locale.getDefault(),"%.6f  W/m\u00b2",q));
        else if (q >= 0.001 && q < 0.01) t.setText(String.format(Locale.getDefault(),"%.5f  W/m\u00b2",q));
        else if (q >= 0.01 && q < 0.1) t.setText(String.format(Locale.getDefault(),"%.4f  W/m\u00b2",q));
        else if (q >= 0.1 && q < 1) t.setText(String.format(Locale.getDefault(),"%.3f  W/m\u00b2",q));
        else if (q >= 1 && q < 100) t.setText(String.format(Locale.getDefault(),"%.2f  W/m\u00b2",q));
        else if (q >= 100 && q < 1000) t.setText(String.format(Locale.getDefault(),"%.1f  W/m\u00b2",q));
        else t.setText(String.format(Locale.getDefault(),"%.0f  W/m\u00b2",q));
    }

    /**
     * Only displays a long toast.
     */
    public void Temp_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Identical toast to Temp_message.
     */
    public void Plot_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Shares the commonmenus resource with the convection screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Explicit intents open the app's other activities, and the upgrade item opens a store listing
     * URL through ACTION_VIEW. Unmatched ids do nothing here, and the superclass result is
     * returned for all items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
