/*
 * Computes the steady heat flux per unit area through two plane layers with a convective film on
 * each side. The flux is the temperature difference divided by four resistances in series: 1/f1 +
 * thick_1/k1 + thick_2/k2 + 1/f2. onCreate binds eight inputs, attaches one shared TextWatcher
 * that re-runs the field check after every edit, and wires a clear button. onButtonClick parses
 * the fields, screens out impossible temperatures and equal conductivities, and prints q with a
 * decimal count chosen by its magnitude. The other handlers only show a toast or open other
 * screens from the options menu.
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

public class plan_2planes_convection extends AppCompatActivity {

    /**
     * Bound once in onCreate and read by the field check on every edit; onButtonClick looks the
     * same views up again by id instead of using these.
     */
    private EditText mTempIn, mTempOut, mLambda1, mWidth1, mLambda2, mWidth2, mConvectionIn, mConvectionOut;

    /**
     * Enables the solve, temperatures and plot buttons only when all eight fields hold numbers.
     * Other text would otherwise reach Float.parseFloat in onButtonClick, which throws on it.
     */
    private void checkFieldsForEmptyValues() {

        // The three buttons are looked up on each call, so the method works both from the initial
        // call in onCreate and from every watcher callback.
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
        String s8 = mConvectionOut.getText().toString();

        // The same eight-way test gates each button, so the three always end up enabled or
        // disabled together.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8))
        {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8))
        {
            c.setEnabled(false);
        } else {
            c.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8))
        {
            d.setEnabled(false);
        } else {
            d.setEnabled(true);
        }
    }

    /**
     * One watcher instance is shared by all eight fields; only afterTextChanged acts, and it
     * re-checks every field whichever one changed.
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
        setContentView(R.layout.activity_plan_2planes_convection);
        mTempIn = (EditText) findViewById(R.id.layer1tempi);
        mTempOut = (EditText) findViewById(R.id.layer1tempo);
        mLambda1 = (EditText) findViewById(R.id.layer1lambda);
        mWidth1 = (EditText) findViewById(R.id.layer1width);
        mLambda2 = (EditText) findViewById(R.id.layer2lambda);
        mWidth2 = (EditText) findViewById(R.id.layer2width);
        mConvectionIn = (EditText) findViewById(R.id.convectionin);
        mConvectionOut = (EditText) findViewById(R.id.convectionout);
        mTempIn.addTextChangedListener(mTextWatcher);
        mTempOut.addTextChangedListener(mTextWatcher);
        mLambda1.addTextChangedListener(mTextWatcher);
        mWidth1.addTextChangedListener(mTextWatcher);
        mLambda2.addTextChangedListener(mTextWatcher);
        mWidth2.addTextChangedListener(mTextWatcher);
        mConvectionIn.addTextChangedListener(mTextWatcher);
        mConvectionOut.addTextChangedListener(mTextWatcher);

        // Runs once before any edit so the buttons start disabled when the layout's fields do not
        // already hold numbers.
        checkFieldsForEmptyValues();

        final EditText clear1, clear2, clear3, clear4, clear5, clear6, clear7, clear8;

        clear1 = mTempIn;
        clear2 = mTempOut;
        clear3 = mLambda1;
        clear4 = mWidth1;
        clear5 = mLambda2;
        clear6 = mWidth2;
        clear7 = mConvectionIn;
        clear8 = mConvectionOut;

        Button clear = findViewById(R.id.clear);
        // Setting each field to empty text fires the shared watcher, so after a clear the check
        // runs again and disables the three buttons.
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
            }
        });
    }
    /**
     * Computes the heat flux and shows it, or a message, in the layer3heat text view. Every field
     * goes through Float.parseFloat, which throws NumberFormatException on text that is not a
     * number.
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
        EditText e8 = (EditText) findViewById(R.id.convectionout);
        TextView t = findViewById(R.id.layer3heat);

        // Field order: inside and outside temperatures, layer 1 conductivity and thickness, layer
        // 2 conductivity and thickness, then inside and outside film coefficients.
        float t1 = Float.parseFloat(e1.getText().toString());
        float t2 = Float.parseFloat(e2.getText().toString());
        float k1 = Float.parseFloat(e3.getText().toString());
        float thick_1 = Float.parseFloat(e4.getText().toString());
        float k2 = Float.parseFloat(e5.getText().toString());
        float thick_2 = Float.parseFloat(e6.getText().toString());
        float f1 = Float.parseFloat(e7.getText().toString());
        float f2 = Float.parseFloat(e8.getText().toString());

        // Series resistances add: with t1=20, t2=0, f1=10, thick_1=0.2, k1=0.5, thick_2=0.1,
        // k2=0.05, f2=25 the sum is 0.1+0.4+2+0.04=2.54 and q=20/2.54≈7.874. A zero conductivity
        // makes its term infinite and q zero; a zero total gives an infinite or NaN q.
        float q = (t1 - t2)/((1/f1) + (thick_1/k1) + (thick_2/k2) + (1/f2));

        // Checks run in order and the first match wins: either temperature at or below -273.15
        // (absolute zero in degrees Celsius) or equal conductivities show a message string instead
        // of q. Otherwise the decimal count grows as |q| shrinks, keeping about three significant
        // figures: 7.874 prints as 7.87, -250 as -250.0, 0.0042 as 0.00420. Values of 1000 or
        // more, -1000 and below, and NaN, which fails every comparison, fall to the last branch
        // with no decimals. Locale.getDefault sets the decimal separator.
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
     * Shows a long toast only; it computes nothing.
     */
    public void Temp_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Same toast as Temp_message.
     */
    public void Plot_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the same commonmenus resource as the single-film screen, so both activities offer
     * identical items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each known item starts another screen of the app with an explicit Intent; the upgrade item
     * instead sends an ACTION_VIEW intent for a store listing URL. Every item, handled or not,
     * then goes to the superclass, and its result is returned.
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
