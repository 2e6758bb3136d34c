/*
 * Computes the heat carried by convection from a sphere's outer surface and shows it in watts,
 * using four numeric fields: two temperatures, a radius and a coefficient h. A single TextWatcher
 * reruns the field check after every edit, so the solve, temperatures and plot buttons stay
 * enabled only while all four fields pass NumberText.isNumber. onButtonClick does the calculation
 * and picks how many decimals to show from the result's magnitude. onAddData sends the two
 * temperatures, plus the radius for the plot, to two other screens started for a result.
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

public class conv_only_sphere extends AppCompatActivity {

    /**
     * et1 and et2 hold the temperatures read as ti and to; they are checked against absolute zero
     * only in onButtonClick, not when the buttons are enabled.
     */
    private EditText et1; // ti
    private EditText et2; // To
    /**
     * onButtonClick parses et3's field as h and et4's field as the radius Ro; onAddData passes et4
     * to the other screens but never et3.
     */
    private EditText et3; // sphere1
    private EditText et4; // Radius of the sphere

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_sphere);

        et1 = (EditText) findViewById(R.id.s3phightempi);
        et2 = (EditText) findViewById(R.id.s3plowtempo);
        et3 = (EditText) findViewById(R.id.s3psphere1_conv_only);
        et4 = (EditText) findViewById(R.id.s1pradius_conv_only);

        // All four fields share one watcher, so an edit to any of them rechecks all four together.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);

        // run once to disable if empty
        checkFieldsForEmptyValues();

        // These final copies let the anonymous click listener reach the fields; each setText("")
        // below also fires mTextWatcher, so the buttons are rechecked after clearing.
        final EditText clear1 = et1;
        final EditText clear2 = et2;
        final EditText clear3 = et3;
        final EditText clear4 = et4;

        Button clearbtn = findViewById(R.id.clear);
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear1.setText("");
                clear2.setText("");
                clear3.setText("");
                clear4.setText("");
            }
        });
    }

    /**
     * Reads the four fields again by id, computes the heat flow and writes one formatted line into
     * sphere3heat. The absolute-zero checks run after the calculation, and a failing check shows a
     * message instead of the number, with ti's check taking precedence over to's.
     */
    public void onButtonClick(View v) {
        // hide virtual keyboard
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // inputField3 is the radius field and inputField4 the h field, which is the reverse of the
        // et3/et4 order used in onCreate.
        EditText inputField1 = findViewById(R.id.s3phightempi);
        EditText inputField2 = findViewById(R.id.s3plowtempo);
        EditText inputField3 = findViewById(R.id.s1pradius_conv_only);
        EditText inputField4 = findViewById(R.id.s3psphere1_conv_only);
        TextView sphere3heat = findViewById(R.id.s3psphere3heat);
        float ti = Float.parseFloat(inputField1.getText().toString());
        float to = Float.parseFloat(inputField2.getText().toString());
        float Ro = Float.parseFloat(inputField3.getText().toString());
        float h = Float.parseFloat(inputField4.getText().toString());

        // 12.56637 is 4π, so this is 1 / (h · 4πRo²), taken over the sphere's outer surface.
        // For example, Ro = 0.5 and h = 10 give an area of 3.1416 and Rconv ≈ 0.03183. A zero
        // Ro or h makes Rconv infinite in float arithmetic, and heat_final then becomes 0.
        float Rconv = 1 / (12.56637f * Ro * Ro * h);

        // With ti = 100, to = 20, Ro = 0.5 and h = 10, Rconv ≈ 0.03183 and heat_final = 80 /
        // 0.03183 ≈ 2513.3, which reaches the final else and shows as "2513  W". A negative result
        // means to is above ti.
        float heat_final = (ti - to) / Rconv;

        // The two temperature guards come first, then bands from most negative to most positive,
        // each showing fewer decimals as the magnitude grows; for example 0.0042 matches [0.001,
        // 0.01) and shows "0.00420  W".
        if (ti <= -273.15) {
            sphere3heat.setText(R.string.Temp1_less_abs_zero);
        } else if (to <= -273.15) {
            sphere3heat.setText(R.string.Temp2_less_abs_zero);
        } else if (heat_final < -1000) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.0f  W", (heat_final)));
        } else if (heat_final <= -100 && heat_final > -1000) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.1f  W", heat_final));
        } else if (heat_final <= -1 && heat_final > -100) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.2f  W", heat_final));
        } else if (heat_final <= -0.1 && heat_final > -1) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.3f  W", heat_final));
        } else if (heat_final <= -0.01 && heat_final > -0.1) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.4f  W", heat_final));
        } else if (heat_final <= -0.001 && heat_final > -0.01) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.5f  W", heat_final));
        } else if (heat_final <= -0.0001 && heat_final > -0.001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.6f  W", heat_final));
        } else if (heat_final <= -0.00001 && heat_final > -0.0001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.7f  W", heat_final));
        } else if (heat_final <= -0.000001 && heat_final > -0.00001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.8f  W", heat_final));
        } else if (heat_final >= -0.000001 && heat_final < 0.000001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.9f  W", heat_final));
        } else if (heat_final >= 0.000001 && heat_final < 0.00001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.8f  W", heat_final));
        } else if (heat_final >= 0.00001 && heat_final < 0.0001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.7f  W", heat_final));
        } else if (heat_final >= 0.0001 && heat_final < 0.001) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.6f  W", heat_final));
        } else if (heat_final >= 0.001 && heat_final < 0.01) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.5f  W", heat_final));
        } else if (heat_final >= 0.01 && heat_final < 0.1) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.4f  W", heat_final));
        } else if (heat_final >= 0.1 && heat_final < 1) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.3f  W", heat_final));
        } else if (heat_final >= 1 && heat_final < 100) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.2f  W", heat_final));
        } else if (heat_final >= 100 && heat_final < 1000) {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.1f  W", heat_final));
        } else {
            sphere3heat.setText(String.format(Locale.getDefault(), "%.0f  W", heat_final));
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this watcher
     * already exists when onCreate attaches it. Only afterTextChanged does any work.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * All three buttons follow one rule: they are enabled only when none of the four fields is
     * empty or without a number. Text made only of spaces counts as empty.
     */
    private void checkFieldsForEmptyValues() {

        // The buttons are looked up on every call, so the layout must already be set; onCreate
        // calls this only after setContentView and the et assignments.
        Button Calculate = findViewById(R.id.s3psphere3solve);
        Button temps = findViewById(R.id.layer1heat_temps);
        Button plotbtn = findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            Calculate.setEnabled(false);
        } else {
            Calculate.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            temps.setEnabled(false);
        } else {
            temps.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4)) {
            plotbtn.setEnabled(false);
        } else {
            plotbtn.setEnabled(true);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus, menu);
        // The shared menu is inflated into the given menu before the superclass call, and that
        // call's result is returned.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids with no case go straight to the superclass; known ids also reach it after starting
        // their screen, so its return value is what the caller gets either way.
        switch (item.getItemId()) {
            case R.id.menuabout:
                startActivity(new Intent(conv_only_sphere.this, about.class));
                break;
            case R.id.menudescription:
                startActivity(new Intent(conv_only_sphere.this, infodescription.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(conv_only_sphere.this, inforate.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(conv_only_sphere.this, infocontact.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(conv_only_sphere.this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(conv_only_sphere.this, disclaimer.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(conv_only_sphere.this, calc.class));
                break;
            case R.id.home_but:
                startActivity(new Intent(conv_only_sphere.this, MainActivity.class));
                break;
            case R.id.menupgrade:
                // The upgrade item opens a store page through ACTION_VIEW instead of a screen in
                // this app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles both the temperatures and plot buttons. All three parses run before the switch, so a
     * click from either button needs et1, et2 and et4 to hold numbers; the buttons are enabled
     * only after NumberText.isNumber accepts all four fields.
     */
    public void onAddData(View v) {

        Float temp1 = Float.parseFloat(et1.getText().toString());
        Float temp2 = Float.parseFloat(et2.getText().toString());
        Float radius = Float.parseFloat(et4.getText().toString());

        switch (v.getId()) {
            case R.id.layer1heat_temps:
                // The temperatures screen gets only key1 and key2, which it reads with
                // getFloatExtra and a default of -1.
                Intent btn1 = new Intent(conv_only_sphere.this, conv_only_sphere_alltemps.class);
                btn1.putExtra("key1", temp1);
                btn1.putExtra("key2", temp2);
                startActivityForResult(btn1, 1);
                break;
            case R.id.temps_plot:
                // The plot screen also gets the radius under key4; no key3 is sent, and h is not
                // passed on. Both screens are started with request code 1.
                Intent btn3 = new Intent(conv_only_sphere.this, conv_only_sphere_tempplot.class);
                btn3.putExtra("key1", temp1);
                btn3.putExtra("key2", temp2);
                btn3.putExtra("key4", radius);
                startActivityForResult(btn3, 1);
        }
    }
}
