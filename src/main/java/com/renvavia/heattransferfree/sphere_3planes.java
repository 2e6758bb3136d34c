/*
 * Computes the steady heat flow through three nested spherical layers and shows it in watts. The
 * inputs are two temperatures, four boundary sizes and three conductivities. onCreate binds the
 * nine input fields, attaches one shared text watcher and wires a clear button. The watcher reruns
 * checkFieldsForEmptyValues on every edit, so the action buttons are enabled only while every
 * field holds a number. onButtonClick then reads the fields again by id, parses them, validates
 * temperatures and size order, and writes either an error string or the formatted result into one
 * TextView. The temperatures and plot buttons only show a toast, and the options menu opens other
 * screens of the app or a store page.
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

public class sphere_3planes extends AppCompatActivity {

    /**
     * Inputs in order: inner and outer temperature, first size, first conductivity, second size,
     * second conductivity, third and fourth size, third conductivity; all are assigned in onCreate
     * before the watcher is attached, so checkFieldsForEmptyValues never reads a null field.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7, et8, et9;


    /**
     * Enables the solve, temperatures and plot buttons only when all nine fields hold numbers, so
     * a handler behind them never sees an empty field or other text.
     */
    private void checkFieldsForEmptyValues(){
        // All three ids must exist in this layout, since findViewById returns null for a missing
        // id and setEnabled would then throw a NullPointerException.
        Button s3s = (Button) findViewById(R.id.s3psphere3solve);
        Button s3t = (Button) findViewById(R.id.layer1heat_temps);
        Button s3p = (Button) findViewById(R.id.temps_plot);


        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        String s3 = et3.getText().toString();
        String s4 = et4.getText().toString();
        String s5 = et5.getText().toString();
        String s6 = et6.getText().toString();
        String s7 = et7.getText().toString();
        String s8 = et8.getText().toString();
        String s9 = et9.getText().toString();

        // Text that is not a number counts as missing, a field holding just a space too. The same
        // test gates all three buttons.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)){
            s3s.setEnabled(false);
        }else{
            s3s.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)){
            s3t.setEnabled(false);
        }else{
            s3t.setEnabled(true);
        }
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9)){
            s3p.setEnabled(false);
        }else{
            s3p.setEnabled(true);
        }
    }

    /**
     * One watcher instance serves all nine fields, so an edit in any field re-evaluates every
     * field, not only the edited one; afterTextChanged is the only callback that does work.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_3planes);
        et1 = (EditText) findViewById(R.id.s3phightempi);
        et2 = (EditText) findViewById(R.id.s3plowtempo);
        et3 = (EditText) findViewById(R.id.s3pintdiam1);
        et4 = (EditText) findViewById(R.id.s3psphere1lambda);
        et5 = (EditText) findViewById(R.id.s3pintdiam2);
        et6 = (EditText) findViewById(R.id.s3psphere2lambda);
        et7 = (EditText) findViewById(R.id.s3pintdiam3);
        et8 = (EditText) findViewById(R.id.s3pextdiam3);
        et9 = (EditText) findViewById(R.id.s3psphere3lambda);
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);
        // The watcher fires only on later edits, so the call after this list is what sets the
        // button state for the first display.
        et9.addTextChangedListener(mTextWatcher);

        //run once to disable if empty
        checkFieldsForEmptyValues();
        // Final local copies let the anonymous click listener below capture the fields.
        final EditText am1 = et1;
        final EditText am2 = et2;
        final EditText am3 = et3;
        final EditText am4 = et4;
        final EditText am5 = et5;
        final EditText am6 = et6;
        final EditText am7 = et7;
        final EditText am8 = et8;
        final EditText am9 = et9;

        Button cl = (Button) findViewById(R.id.clear);
        cl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Each setText("") fires the shared watcher, so once the first field is cleared
                // the three buttons are already disabled again.
                am1.setText("");
                am2.setText("");
                am3.setText("");
                am4.setText("");
                am5.setText("");
                am6.setText("");
                am7.setText("");
                am8.setText("");
                am9.setText("");

            }
        });

    }



    public void onButtonClick(View view) {

        // Hides the soft keyboard of the focused window before the result is written, so the
        // answer line is not covered.
        InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        EditText temp1 = (EditText) findViewById(R.id.s3phightempi);
        EditText temp2 = (EditText) findViewById(R.id.s3plowtempo);
        EditText diam1 = (EditText) findViewById(R.id.s3pintdiam1);
        EditText lambda1 = (EditText) findViewById(R.id.s3psphere1lambda);
        EditText diam2 = (EditText) findViewById(R.id.s3pintdiam2);
        EditText lambda2 = (EditText) findViewById(R.id.s3psphere2lambda);
        EditText diam3 = (EditText) findViewById(R.id.s3pintdiam3);
        EditText diam4 = (EditText) findViewById(R.id.s3pextdiam3);
        EditText lambda3 = (EditText) findViewById(R.id.s3psphere3lambda);

        TextView answer11 = (TextView) findViewById(R.id.s3psphere3heat);


        // t3 to t6 are the four boundary sizes from innermost to outermost, and lam1 to lam3 are
        // the conductivities of the three layers in that order.
        String s1 = temp1.getText().toString(); float t1 = Float.parseFloat(s1);
        String s2 = temp2.getText().toString(); float t2 = Float.parseFloat(s2);
        String s3 = diam1.getText().toString(); float t3 = Float.parseFloat(s3);
        String s4 = lambda1.getText().toString(); float lam1 = Float.parseFloat(s4);
        String s5 = diam2.getText().toString(); float t4 = Float.parseFloat(s5);
        String s6 = lambda2.getText().toString(); float lam2 = Float.parseFloat(s6);
        String s7 = diam3.getText().toString(); float t5 = Float.parseFloat(s7);
        String s8 = diam4.getText().toString(); float t6 = Float.parseFloat(s8);
        String s9 = lambda3.getText().toString(); float lam3 = Float.parseFloat(s9);


        float heat1;


        // p is the sphere factor in each layer term (1/(p*lambda))*(1/inner - 1/outer).
        float p = 12.56637f;// 4*PI
        // Reciprocals of the boundary sizes; a size of zero gives float Infinity here rather than
        // an exception.
        float r1 = 1.0f/t3;
        float r2 = 1.0f/t4;
        float r3 = 1.0f/t5;
        float r4 = 1.0f/t6;

        // Total resistance is the sum of the three layer terms, and the temperature difference
        // divided by it gives the flow. Example: t1=100 and t2=0, sizes 1, 2, 3, 4 and
        // conductivities 1, 2, 3 give terms 0.03979, 0.00663 and 0.00221, a sum of 0.04863, so
        // heat1 is about 2056.
        heat1 = (t1-t2)/(1.0f/(lam1*p)*(r1-r2)+1.0f/(lam2*p)*(r2-r3)+1.0f/(p*lam3)*(r3-r4));

        //condition functions to make the values readable and limiting the max number of digits after dot to 9
        double k = heat1;
        // The checks run in this order and the first one that fails writes its message instead of
        // a result, so a bad temperature hides a bad size order. Sizes must rise strictly, t3 < t4
        // < t5 < t6, and heat1 is already computed but unused in these branches.
        if (t1 <= -273.15){
            answer11.setText(R.string.Temp1_less_abs_zero);
        }
        else if (t2 <= -273.15){
            answer11.setText(R.string.Temp2_less_abs_zero);
        }
        else if(t3 >= t4){
            answer11.setText(R.string.r_int2_less_r_int1);
        }
        else if(t4 >= t5){
            answer11.setText(R.string.r_int3_less_r_int2);
        }
        else if(t5 >= t6){
            answer11.setText(R.string.r_ext3_less_r_int3);
        }
        else if(lam1 == lam2){
            answer11.setText(R.string.k1k2);
        }
        else if(lam2 == lam3){
            answer11.setText(R.string.k1k2);
        }
        else{
            // Decimals grow as the magnitude falls. 2056 reaches the last branch and prints as
            // "2056 W", and 0.05 takes %.4f and prints "0.0500 W". The default locale picks the
            // decimal separator, and a NaN result fails every range test and reaches the final
            // branch.
            if (k < -1000.0) {answer11.setText(String.format(Locale.getDefault(), "%.0f  W", heat1));}
        else if (k <= -100.0 && k > -1000.0) {answer11.setText(String.format(Locale.getDefault(), "%.1f  W", heat1));}
        else if (k <= -1.0 && k > -100.0) {answer11.setText(String.format(Locale.getDefault(), "%.2f  W", heat1));}
        else if (k <= -0.1 && k > -1.0) {answer11.setText(String.format(Locale.getDefault(), "%.3f  W", heat1));}
        else if (k <= -0.01 && k > -0.1) {answer11.setText(String.format(Locale.getDefault(), "%.4f  W", heat1));}
        else if (k <= -0.001 && k > -0.01) {answer11.setText(String.format(Locale.getDefault(), "%.5f  W", heat1));}
        else if (k <= -0.0001 && k > -0.001) {answer11.setText(String.format(Locale.getDefault(), "%.6f  W",heat1 ));}
        else if (k <= -0.00001 && k > -0.0001) {answer11.setText(String.format(Locale.getDefault(), "%.7f  W", heat1));}
        else if (k <= -0.000001 && k > -0.00001) {answer11.setText(String.format(Locale.getDefault(), "%.8f  W", heat1));}
        else if (k >= -0.000001 && k < 0.000001){answer11.setText(String.format(Locale.getDefault(), "%.9f  W" , heat1));}
        else if (k >= 0.000001 && k < 0.00001) {answer11.setText(String.format(Locale.getDefault(), "%.8f  W", heat1));}
        else if (k >= 0.00001 && k < 0.0001) {answer11.setText(String.format(Locale.getDefault(), "%.7f  W", heat1));}
        else if (k >= 0.0001 && k < 0.001) {answer11.setText(String.format(Locale.getDefault(), "%.6f  W",heat1 ));}
        else if (k >= 0.001 && k < 0.01) {answer11.setText(String.format(Locale.getDefault(), "%.5f  W", heat1));}
        else if (k >= 0.01 && k < 0.1) {answer11.setText(String.format(Locale.getDefault(), "%.4f  W", heat1));}
        else if (k >= 0.1 && k < 1.0) {answer11.setText(String.format(Locale.getDefault(), "%.3f  W", heat1));}
        else if (k >= 1.0 && k < 100.0) {answer11.setText(String.format(Locale.getDefault(), "%.2f  W", heat1));}
        else if (k >= 100.0 && k < 1000.0) {answer11.setText(String.format(Locale.getDefault(), "%.1f  W", heat1));}
        else{answer11.setText(String.format(Locale.getDefault(), "%.0f  W", heat1));}}
    }



    /**
     * Both toast handlers show the same fixed notice and compute nothing.
     */
    public void Temp_message(View view) {
        Toast.makeText(this,"Available in Pro version only",Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View view) {Toast.makeText(this,"Available in Pro version only",Toast.LENGTH_LONG).show();}

    // Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource is inflated here, and the superclass result decides whether the
        // menu is shown.
        getMenuInflater().inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed item starts one activity and breaks. Any other id falls through untouched,
        // and the superclass result is returned in every case, handled or not.
        switch (item.getItemId()){
            case R.id.menucalculator:
                Intent calcIntent = new Intent(this, calc.class);
                startActivity(calcIntent);
                break;
            case R.id.home_but:
                Intent homeIntent = new Intent(this, MainActivity.class);
                startActivity(homeIntent);
                break;
            case R.id.menurate:
                Intent rateIntent = new Intent(this, inforate.class);
                startActivity(rateIntent);
                break;
            case R.id.menudisclaimer:
                Intent disclaimerIntent = new Intent(this, disclaimer.class);
                startActivity(disclaimerIntent);
                break;
            case R.id.menuprivacypolicy:
                Intent privacyIntent = new Intent(this, privacy_policy.class);
                startActivity(privacyIntent);
                break;
            case R.id.menucontact:
                Intent contactIntent = new Intent(this, infocontact.class);
                startActivity(contactIntent);
                break;

            case R.id.menuabout:
                Intent aboutIntent = new Intent(this, about.class);
                startActivity(aboutIntent);
                break;
            case R.id.menudescription:
                Intent descriptionIntent = new Intent(this, infodescription.class);
                startActivity(descriptionIntent);
                break;
            case R.id.menupgrade:
                // ACTION_VIEW with the store page lets the system choose which app opens it.
                Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
