/*
 * Reads five numbers from text fields, computes a value in watts in onButtonClick and shows it
 * with a precision chosen by its size. onAddData can instead hand the inputs to
 * sphere_1plane_alltemps or sphere_1plane_tempplot. A single TextWatcher is attached to all five
 * fields and re-runs checkFieldsForEmptyValues after each edit. Both click handlers depend on that
 * check, because they parse the fields without testing them first. onCreate assigns the five
 * EditText fields, which are shared by the watcher, the clear button and onAddData; onButtonClick
 * looks the same views up again by id.
 */
package com.renvavia.heattransferfree;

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

public class sphere_1plane extends AppCompatActivity {
    /**
     * Set in onCreate and read by the watcher's check, the clear button and onAddData, so none of
     * these may run before onCreate has assigned them.
     */
    private EditText et1, et2, et3, et4, et5;

    /**
     * Enables solve, temps and plot only when all five fields hold numbers. This keeps
     * onButtonClick and onAddData from parsing other text, which would throw
     * NumberFormatException.
     */
    private void checkFieldsForEmptyValues() {
        Button solve = (Button) findViewById(R.id.s1psphere3solve);
        Button b1 = (Button) findViewById(R.id.layer1heat_temps);
        Button b5 = (Button) findViewById(R.id.temps_plot);

        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();

        // The three conditions below are identical, so all three buttons always share the same
        // enabled state. Changing one condition without the others would let a button parse fields
        // that the other buttons treat as invalid.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            solve.setEnabled(false);
        } else {
            solve.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            b1.setEnabled(false);
        } else {
            b1.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5)) {
            b5.setEnabled(false);
        } else {
            b5.setEnabled(true);
        }
    }

    /**
     * Only afterTextChanged does any work; by then the Editable holds the finished text, so the
     * check sees the edit just made, including the text left behind by the clear button.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All five fields are checked, not only the one that changed, because any single field
            // can turn the buttons off.
            checkFieldsForEmptyValues();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_1plane);

        et1 = (EditText) findViewById(R.id.s1phightempi);
        et2 = (EditText) findViewById(R.id.s1plowtempo);
        et3 = (EditText) findViewById(R.id.s1pintdiam1);
        et4 = (EditText) findViewById(R.id.s1pextdiam1);
        et5 = (EditText) findViewById(R.id.s1psphere1lambda);

        // One watcher instance serves all five fields, since the check it runs does not depend on
        // which field changed.
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);

        // Runs once before any edit, because the watcher only fires on changes; without this call
        // the buttons would keep their layout state until the first keystroke.
        checkFieldsForEmptyValues();

        Button b = (Button) findViewById(R.id.clear);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires the watcher, so the buttons are re-checked after clearing
                // without any extra code.
                et1.setText("");
                et2.setText("");
                et3.setText("");
                et4.setText("");
                et5.setText("");
            }
        });
    }

    public void onButtonClick(View v) {

        // Hides the soft keyboard so the result is visible, using the window of whichever view
        // currently holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // These are the same views as et1 to et5. This handler belongs to a button that is enabled
        // only while all five fields are numbers, so Float.parseFloat is called directly.
        EditText editText1 = (EditText) findViewById(R.id.s1phightempi);
        EditText editText2 = (EditText) findViewById(R.id.s1plowtempo);
        EditText editText3 = (EditText) findViewById(R.id.s1pintdiam1);
        EditText editText4 = (EditText) findViewById(R.id.s1pextdiam1);
        EditText editText5 = (EditText) findViewById(R.id.s1psphere1lambda);

        TextView resultView = (TextView) findViewById(R.id.s1psphere3heat);

        // Get User Input//
        float Th1 = Float.parseFloat(editText1.getText().toString());
        float Th2 = Float.parseFloat(editText2.getText().toString());
        float r1 = Float.parseFloat(editText3.getText().toString());
        float r2 = Float.parseFloat(editText4.getText().toString());
        float lambda1 = Float.parseFloat(editText5.getText().toString());

        // q is computed before the checks below, which only decide what text to show. Example: Th1
        // = 100, Th2 = 20, r1 = 0.1, r2 = 0.2 and lambda1 = 1 give 1/r1 - 1/r2 = 5, then 5 /
        // 12.56637 ≈ 0.3979, so q ≈ 80 / 0.3979 ≈ 201.06. If Th1 < Th2, q comes out negative.
        float q = (Th1 - Th2) / ((1 / (lambda1 * 12.56637f)) * ((1 / r1) - (1 / r2)));

        // The input checks take priority over the number. If either temperature fails the -273.15
        // comparison (the float is widened to double for it), or r1 is not below r2, a string
        // resource is shown instead of q.
        if (Th1 <= -273.15) {
            resultView.setText(R.string.Temp1_less_abs_zero);

        } else if (Th2 <= -273.15) {
            resultView.setText(R.string.Temp2_less_abs_zero);

        } else if (r1 >= r2) {
            resultView.setText(R.string.r_ext_less_r_int);

        } else if (q < -1000) {
            resultView.setText(String.format(Locale.getDefault(),"%.0f  W", q));

        } else if (q <= -100 && q > -1000) {
            resultView.setText(String.format(Locale.getDefault(),"%.1f  W", q));

        } else if (q <= -1 && q > -100) {
            resultView.setText(String.format(Locale.getDefault(),"%.2f  W", q));

        } else if (q <= -0.1 && q > -1) {
            resultView.setText(String.format(Locale.getDefault(),"%.3f  W", q));

        } else if (q <= -0.01 && q > -0.1) {
            resultView.setText(String.format(Locale.getDefault(),"%.4f  W", q));

        } else if (q <= -0.001 && q > -0.01) {
            resultView.setText(String.format(Locale.getDefault(),"%.5f  W", q));

        } else if (q <= -0.0001 && q > -0.001) {
            resultView.setText(String.format(Locale.getDefault(),"%.6f  W", q));

        } else if (q <= -0.00001 && q > -0.0001) {
            resultView.setText(String.format(Locale.getDefault(),"%.7f  W", q));

        } else if (q <= -0.000001 && q > -0.00001) {
            resultView.setText(String.format(Locale.getDefault(),"%.8f  W", q));

        } else if (q >= -0.000001 && q < 0.000001) {
            resultView.setText(String.format(Locale.getDefault(),"%.9f  W", q));

        } else if (q >= 0.000001 && q < 0.00001) {
            resultView.setText(String.format(Locale.getDefault(),"%.8f  W", q));

        } else if (q >= 0.00001 && q < 0.0001) {
            resultView.setText(String.format(Locale.getDefault(),"%.7f  W", q));

        } else if (q >= 0.0001 && q < 0.001) {
            resultView.setText(String.format(Locale.getDefault(),"%.6f  W", q));

        } else if (q >= 0.001 && q < 0.01) {
            resultView.setText(String.format(Locale.getDefault(),"%.5f  W", q));

        } else if (q >= 0.01 && q < 0.1) {
            resultView.setText(String.format(Locale.getDefault(),"%.4f  W", q));

        } else if (q >= 0.1 && q < 1) {
            resultView.setText(String.format(Locale.getDefault(),"%.3f  W", q));

        } else if (q >= 1 && q < 100) {
            resultView.setText(String.format(Locale.getDefault(),"%.2f  W", q));

        } else if (q >= 100 && q < 1000) {
            resultView.setText(String.format(Locale.getDefault(),"%.1f  W", q));

        } else {
            resultView.setText(String.format(Locale.getDefault(),"%.0f  W", q));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same shared menu resource as the chooser screen.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing matches the chooser screen: explicit Intents for the app's pages and ACTION_VIEW
        // for the upgrade item, after which every item reaches the super call.
        switch (item.getItemId())
        {
            case R.id.home_but:
                Intent homepage = new Intent(this, MainActivity.class);
                startActivity(homepage);
                break;

            case R.id.menuabout:
                Intent about = new Intent(this, about.class);
                startActivity(about);
                break;
            case R.id.menucalculator:
                Intent calculator = new Intent(this, calc.class);
                startActivity(calculator);
                break;

            case R.id.menuprivacypolicy:
                Intent pp = new Intent(this, privacy_policy.class);
                startActivity(pp);
                break;
            case R.id.menudisclaimer:
                Intent disclaimer = new Intent(this, disclaimer.class);
                startActivity(disclaimer);
                break;



            case R.id.menucontact:
                Intent contact = new Intent(this, infocontact.class);
                startActivity(contact);
                break;
            case R.id.menurate:
                Intent rate = new Intent(this, inforate.class);
                startActivity(rate);
                break;
            case R.id.menudescription:
                Intent description2 = new Intent(this, infodescription.class);
                startActivity(description2);
                break;
            case R.id.menupgrade:
                Intent browserIntent6 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent6);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All five fields are parsed even when the temps button was pressed, though that target uses
     * only the first two. The parse cannot fail, because both buttons are enabled only while every
     * field is a number. For any other view id the values are parsed and then discarded.
     */
    public void onAddData(View v) {
        Float Th1 = Float.parseFloat(et1.getText().toString());
        Float Th2 = Float.parseFloat(et2.getText().toString());
        Float r1 = Float.parseFloat(et3.getText().toString());
        Float r2 = Float.parseFloat(et4.getText().toString());
        Float lambda_1 = Float.parseFloat(et5.getText().toString());

        switch (v.getId()) {
            case R.id.layer1heat_temps:
                // sphere_1plane_alltemps reads only key1 and key2, falling back to -1 when a key
                // is absent. Both targets use request code 1.
                Intent intent1 = new Intent(this, sphere_1plane_alltemps.class);
                intent1.putExtra("key1", Th1);
                intent1.putExtra("key2", Th2);
                startActivityForResult(intent1, 1);
                break;

            case R.id.temps_plot:
                // The plot activity receives all five inputs under key1 to key5 in field order, so
                // any receiver must read the same keys.
                Intent intent5 = new Intent(this, sphere_1plane_tempplot.class);
                intent5.putExtra("key1", Th1);
                intent5.putExtra("key2", Th2);
                intent5.putExtra("key3", r1);
                intent5.putExtra("key4", r2);
                intent5.putExtra("key5", lambda_1);
                startActivityForResult(intent5, 1);
                break;

        }
    }
}
