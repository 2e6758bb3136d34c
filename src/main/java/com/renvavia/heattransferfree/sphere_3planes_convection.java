/*
 * Computes heat flow through three nested spherical layers with convective films on the inner and
 * outer surfaces, and writes only the Pro_version string resource as the answer. The inputs are
 * the nine layer values plus two convection coefficients. onCreate binds the eleven fields, shares
 * one text watcher and wires a clear button. The watcher keeps the three action buttons disabled
 * until every field holds a number. onButtonClick parses the fields, adds two film resistances to
 * the three layer terms and computes the flow, but every branch of its validation and formatting
 * chain writes that same string. The other two buttons show a toast, and the menu opens other
 * screens or a store page.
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

public class sphere_3planes_convection extends AppCompatActivity {

    /**
     * Eleven inputs: the nine layer values in the same order as the plain layer screen, then et10
     * and et11 for the inner and outer convection coefficients.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11;


    /**
     * Enables the solve, temperatures and plot buttons only when all eleven fields hold numbers,
     * so a handler behind them never sees an empty field or other text.
     */
    private void checkFieldsForEmptyValues(){
        // All three ids must be present in this layout, because a null from findViewById would
        // make setEnabled throw a NullPointerException.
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
        String s10 = et10.getText().toString();
        String s11 = et11.getText().toString();

        // Text that is not a number counts as missing, whitespace too. The same test gates all
        // three buttons.
        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9) || !NumberText.isNumber(s10) || !NumberText.isNumber(s11)){
            s3s.setEnabled(false);
        }else{
            s3s.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9) || !NumberText.isNumber(s10) || !NumberText.isNumber(s11)){
            s3t.setEnabled(false);
        }else{
            s3t.setEnabled(true);
        }

        if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8) || !NumberText.isNumber(s9) || !NumberText.isNumber(s10) || !NumberText.isNumber(s11)){
            s3p.setEnabled(false);
        }else{
            s3p.setEnabled(true);
        }
    }

    /**
     * One watcher is shared by all eleven fields, so editing any of them re-evaluates all eleven
     * and updates all three buttons together.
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
        setContentView(R.layout.activity_sphere_3planes_convection);
        et1 = (EditText) findViewById(R.id.s3phightempi);
        et2 = (EditText) findViewById(R.id.s3plowtempo);
        et3 = (EditText) findViewById(R.id.s3pintdiam1);
        et4 = (EditText) findViewById(R.id.s3psphere1lambda);
        et5 = (EditText) findViewById(R.id.s3pintdiam2);
        et6 = (EditText) findViewById(R.id.s3psphere2lambda);
        et7 = (EditText) findViewById(R.id.s3pintdiam3);
        et8 = (EditText) findViewById(R.id.s3pextdiam3);
        et9 = (EditText) findViewById(R.id.s3psphere3lambda);
        et10 = (EditText) findViewById(R.id.convectionin);
        et11 = (EditText) findViewById(R.id.convectionout);
        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);
        et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);
        et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);
        et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);
        et10.addTextChangedListener(mTextWatcher);
        // The watcher reacts only to later edits, so the call after this list is what disables the
        // buttons on first display when fields start empty.
        et11.addTextChangedListener(mTextWatcher);

        //run once to disable if empty
        checkFieldsForEmptyValues();
        // Final local copies let the anonymous clear listener capture the fields.
        final EditText am1 = et1;
        final EditText am2 = et2;
        final EditText am3 = et3;
        final EditText am4 = et4;
        final EditText am5 = et5;
        final EditText am6 = et6;
        final EditText am7 = et7;
        final EditText am8 = et8;
        final EditText am9 = et9;
        final EditText am10 = et10;
        final EditText am11 = et11;

        Button cl = (Button) findViewById(R.id.clear);
        cl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Every setText("") fires the shared watcher, so the buttons are disabled as soon
                // as the first field is cleared.
                am1.setText("");
                am2.setText("");
                am3.setText("");
                am4.setText("");
                am5.setText("");
                am6.setText("");
                am7.setText("");
                am8.setText("");
                am9.setText("");
                am10.setText("");
                am11.setText("");

            }
        });

    }



    public void onButtonClick(View view) {

        // Hides the soft keyboard of the focused window before the answer line is updated.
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
        EditText convectionIn = (EditText) findViewById(R.id.convectionin);
        EditText convectionOut = (EditText) findViewById(R.id.convectionout);

        TextView answer11 = (TextView) findViewById(R.id.s3psphere3heat);


        // t3 to t6 are the boundary sizes from innermost to outermost, and lam1 to lam3 are the
        // layer conductivities in the same order.
        String s1 = temp1.getText().toString(); float t1 = Float.parseFloat(s1);
        String s2 = temp2.getText().toString(); float t2 = Float.parseFloat(s2);
        String s3 = diam1.getText().toString(); float t3 = Float.parseFloat(s3);
        String s4 = lambda1.getText().toString(); float lam1 = Float.parseFloat(s4);
        String s5 = diam2.getText().toString(); float t4 = Float.parseFloat(s5);
        String s6 = lambda2.getText().toString(); float lam2 = Float.parseFloat(s6);
        String s7 = diam3.getText().toString(); float t5 = Float.parseFloat(s7);
        String s8 = diam4.getText().toString(); float t6 = Float.parseFloat(s8);
        String s9 = lambda3.getText().toString(); float lam3 = Float.parseFloat(s9);
        // alfa1 belongs to the innermost surface and alfa2 to the outermost; both enter only the
        // film terms below.
        String s10 = convectionIn.getText().toString(); float alfa1 = Float.parseFloat(s10);
        String s11 = convectionOut.getText().toString(); float alfa2 = Float.parseFloat(s11);


        float heat1;


        float p = 12.56637f;// 4*PI
        // Reciprocals of the sizes; a zero size yields float Infinity, not an exception.
        float r1 = 1.0f/t3;
        float r2 = 1.0f/t4;
        float r3 = 1.0f/t5;
        float r4 = 1.0f/t6;
        // Film resistance is 1/(p*size*size*alfa), taken at the innermost size t3 and the
        // outermost size t6. Example: t3=1 with alfa1=10 gives 0.00796, and t6=4 with alfa2=20
        // gives 1/(12.566*16*20), about 0.000249.
        float con1 = 1.0f/(t3*p*t3*alfa1);
        float con2 = 1.0f/(p*t6*t6*alfa2);

        // The same three layer terms as the plain screen sit between the two film terms. With
        // t1=100, t2=0, sizes 1, 2, 3, 4, conductivities 1, 2, 3 and the coefficients above, the
        // sum is about 0.05684 and heat1 is about 1759.
        heat1 = (t1-t2)/(con1+1.0f/(lam1*p)*(r1-r2)+1.0f/(lam2*p)*(r2-r3)+1.0f/(lam3*p)*(r3-r4)+con2);

        // the free version shows the Pro notice instead of any result
        double k = heat1;
        // The check order matches the plain screen, but each failing check and each magnitude
        // range below writes the same Pro_version string. The shown text therefore never depends
        // on heat1 or on which input is out of range.
        if (t1 <= -273.15){
            answer11.setText(R.string.Pro_version);
        }
        else if (t2 <= -273.15){
            answer11.setText(R.string.Pro_version);
        }
        else if(t3 >= t4){
            answer11.setText(R.string.Pro_version);
        }
        else if(t4 >= t5){
            answer11.setText(R.string.Pro_version);
        }
        else if(t5 >= t6){
            answer11.setText(R.string.Pro_version);
        }
        else if(lam1 == lam2){
            answer11.setText(R.string.Pro_version);
        }
        else if(lam2 == lam3){
            answer11.setText(R.string.Pro_version);
        }
        else{
            // The range chain has the same shape as the plain screen's formatter. A NaN result
            // fails every test and lands in the final else, which writes the same string.
            if (k < -1000.0) {answer11.setText(R.string.Pro_version);}
            else if (k <= -100.0 && k > -1000.0) {answer11.setText(R.string.Pro_version);}
            else if (k <= -1.0 && k > -100.0) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.1 && k > -1.0) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.01 && k > -0.1) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.001 && k > -0.01) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.0001 && k > -0.001) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.00001 && k > -0.0001) {answer11.setText(R.string.Pro_version);}
            else if (k <= -0.000001 && k > -0.00001) {answer11.setText(R.string.Pro_version);}
            else if (k >= -0.000001 && k < 0.000001){answer11.setText(R.string.Pro_version);}
            else if (k >= 0.000001 && k < 0.00001) {answer11.setText(R.string.Pro_version);}
            else if (k >= 0.00001 && k < 0.0001) {answer11.setText(R.string.Pro_version);}
            else if (k >= 0.0001 && k < 0.001) {answer11.setText(R.string.Pro_version);}
            else if (k >= 0.001 && k < 0.01) {answer11.setText(R.string.Pro_version);}
            else if (k >= 0.01 && k < 0.1) {answer11.setText(R.string.Pro_version);}
            else if (k >= 0.1 && k < 1.0) {answer11.setText(R.string.Pro_version);}
            else if (k >= 1.0 && k < 100.0) {answer11.setText(R.string.Pro_version);}
            else if (k >= 100.0 && k < 1000.0) {answer11.setText(R.string.Pro_version);}
            else{answer11.setText(R.string.Pro_version);}}
    }



    /**
     * Both toast handlers show one fixed notice and do no calculation.
     */
    public void Temp_message(View view) {
        Toast.makeText(this,"Available in Pro version only",Toast.LENGTH_LONG).show();
    }

    public void Plot_message(View view) {Toast.makeText(this,"Available in Pro version only",Toast.LENGTH_LONG).show();}


    // Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource is inflated here, and the superclass result decides whether the
        // menu appears.
        getMenuInflater().inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed item starts one activity and breaks. Any other id passes through, and the
        // superclass result is returned whether or not an item matched.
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
                // ACTION_VIEW on the store page lets the system pick the app that opens it.
                Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }



}
