/*
 * Collects ten numeric inputs for a sphere wrapped in three layers, computes a heat rate from them
 * and shows a result text when asked. One shared TextWatcher on every field re-runs
 * checkFieldsForEmptyValues after each edit, so the solve, temperature and plot buttons are
 * enabled together only once all ten fields pass NumberText.isNumber. onCreate must bind et1..et10
 * before that check first runs, because the check reads them directly. onButtonClick reads the
 * same fields again by id, computes q, and then walks an ordered chain of checks that sets the
 * result view. The two message methods show toasts, and the options menu opens other screens.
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

public class sphere_3planes_single_cond extends AppCompatActivity {
    /**
     * Bound in onCreate: et1 and et2 are the two temperatures, et3, et5, et7 and et8 the four
     * sizes, et4, et6 and et9 the three lambda values, and et10 the convection value.
     * onButtonClick reads these same ids again.
     */
    private  EditText et1,et2,et3,et4,et5,et6,et7,et8,et9,et10;

    /**
     * One instance serves all ten fields. Only afterTextChanged does any work, so an edit to any
     * field re-evaluates all three buttons.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * All three buttons follow one rule: they are enabled only when every one of the ten fields
     * holds a number.
     * This reads et1..et10, so it must run only after onCreate has assigned them.
     */
    private void checkFieldsForEmptyValues(){
        // The buttons are looked up on every call rather than cached. All three ids must exist in
        // the layout, or setEnabled throws a NullPointerException.
        Button solveButton = findViewById(R.id.s3psphere3solve);
        Button tempButton = findViewById(R.id.layer1heat_temps);
        Button plotButton = findViewById(R.id.temps_plot);

        String A1 = et1.getText().toString();
        String A2 = et2.getText().toString();
        String A3 = et3.getText().toString();
        String A4 = et4.getText().toString();
        String A5 = et5.getText().toString();
        String A6 = et6.getText().toString();
        String A7 = et7.getText().toString();
        String A8 = et8.getText().toString();
        String A9 = et9.getText().toString();
        String A10 = et10.getText().toString();

        // The three conditions are identical, so the buttons always share one enabled state. A
        // single field that fails the test disables all three.
        if(!NumberText.isNumber(A1)||!NumberText.isNumber(A2)||!NumberText.isNumber(A3)||!NumberText.isNumber(A4)||!NumberText.isNumber(A5)||!NumberText.isNumber(A6)
                ||!NumberText.isNumber(A7)||!NumberText.isNumber(A8)||!NumberText.isNumber(A9)||!NumberText.isNumber(A10)) {
            solveButton.setEnabled(false);
        } else {
            solveButton.setEnabled(true);
        }
        if(!NumberText.isNumber(A1)||!NumberText.isNumber(A2)||!NumberText.isNumber(A3)||!NumberText.isNumber(A4)||!NumberText.isNumber(A5)||!NumberText.isNumber(A6)
                ||!NumberText.isNumber(A7)||!NumberText.isNumber(A8)||!NumberText.isNumber(A9)||!NumberText.isNumber(A10)) {
            tempButton.setEnabled(false);
        } else {
            tempButton.setEnabled(true);
        }
        if(!NumberText.isNumber(A1)||!NumberText.isNumber(A2)||!NumberText.isNumber(A3)||!NumberText.isNumber(A4)||!NumberText.isNumber(A5)||!NumberText.isNumber(A6)
                ||!NumberText.isNumber(A7)||!NumberText.isNumber(A8)||!NumberText.isNumber(A9)||!NumberText.isNumber(A10)) {
            plotButton.setEnabled(false);
        } else {
            plotButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_3planes_single_cond);

        et1= findViewById(R.id.s3phightempi);
        et2= findViewById(R.id.s3plowtempo);
        et3= findViewById(R.id.s3pintdiam1);
        et4= findViewById(R.id.s3psphere1lambda);
        et5= findViewById(R.id.s3pintdiam2);
        et6= findViewById(R.id.s3psphere2lambda);
        et7= findViewById(R.id.s3pintdiam3);
        et8= findViewById(R.id.s3pextdiam3);
        et9=findViewById(R.id.s3psphere3lambda);
        et10=findViewById(R.id.convectionin);

        // Watchers are attached only after all ten fields are bound, since the first callback
        // reads every one of them.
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

        // This first pass sets the button states for whatever text the fields start with, before
        // the user types anything.
        checkFieldsForEmptyValues();

        // These final locals are captured by the anonymous listener below. They refer to the same
        // views as et1..et10.
        final EditText clear1=et1;
        final EditText clear2=et2;
        final EditText clear3=et3;
        final EditText clear4=et4;
        final EditText clear5=et5;
        final EditText clear6=et6;
        final EditText clear7=et7;
        final EditText clear8=et8;
        final EditText clear9=et9;
        final EditText clear10=et10;

        Button b = findViewById(R.id.clear);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each setText fires the shared watcher, so the button states are recomputed ten
                // times as the form is cleared.
                clear1.setText(""); clear2.setText(""); clear3.setText(""); clear4.setText(""); clear5.setText("");
                clear6.setText(""); clear7.setText(""); clear8.setText(""); clear9.setText(""); clear10.setText("");

            }

        });
    }

    /**
     * Its public (View) signature lets a layout onClick attribute bind to it. It parses ten
     * fields, computes q, then sets the result text from the first branch that matches in the
     * chain below.
     */
    public void onButtonClick(View v){

        // Important code to hide the keyboard.

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() returns null when no view has focus, so this call expects a focused
        // view. Hiding the keyboard first keeps it from covering the result.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        // These are the same views onCreate stored in et1..et10, so the ids must stay in step in
        // both places.
        final EditText etth1=(EditText) findViewById(R.id.s3phightempi);
        final EditText etto1=(EditText) findViewById(R.id.s3plowtempo);
        final EditText etd1=(EditText) findViewById(R.id.s3pintdiam1);
        final EditText etl1=(EditText) findViewById(R.id.s3psphere1lambda);
        final EditText etd2=(EditText) findViewById(R.id.s3pintdiam2);
        final EditText etl2=(EditText) findViewById(R.id.s3psphere2lambda);
        final EditText etd3=(EditText) findViewById(R.id.s3pintdiam3);
        final EditText etD3=(EditText) findViewById(R.id.s3pextdiam3);
        final EditText etl3=(EditText) findViewById(R.id.s3psphere3lambda);
        final EditText eth3=(EditText) findViewById(R.id.convectionin);
        final TextView tvq=(TextView) findViewById(R.id.s3psphere3heat);

        // Float.parseFloat throws NumberFormatException on text it cannot parse. The button is
        // gated on NumberText.isNumber, which therefore must not accept anything parseFloat
        // rejects.
        float th1=Float.parseFloat(etth1.getText().toString());
        float to1=Float.parseFloat(etto1.getText().toString());
        float d1=Float.parseFloat(etd1.getText().toString());
        float l1=Float.parseFloat(etl1.getText().toString());
        float d2=Float.parseFloat(etd2.getText().toString());
        float l2=Float.parseFloat(etl2.getText().toString());
        float d3=Float.parseFloat(etd3.getText().toString());
        float D3=Float.parseFloat(etD3.getText().toString());
        float l3=Float.parseFloat(etl3.getText().toString());
        float h3=Float.parseFloat(eth3.getText().toString());

        // These reciprocals are shared by neighbouring terms. A zero size gives float Infinity
        // here, not an exception.
        float invd2=1/d2; float invd3=1/d3;
        // 12.56637f approximates 4π. q is the temperature difference over a sum of series
        // resistances: 1/(4π d1² h3) at d1, then (1/inner − 1/outer)/(4π λ) for each layer.
        // Example: th1=100, to1=0, d1=1, d2=2, d3=3, D3=4, l1=1, l2=2, l3=4, h3=1 gives
        // 0.0796+0.0398+0.0066+0.0017≈0.1277, so q≈783. q is computed before any validation, so
        // bad input can give Infinity or NaN here.
        float q=(th1-to1)/(1/(d1*12.56637f*d1*h3) + 1/(l1*12.56637f) * (1/d1 - invd2) + 1/(l2*12.56637f) * (invd2 - invd3) + 1/(12.56637f*l3) * (invd3 - 1/D3));

        // Branches are tested in order and the first match wins. These input checks catch
        // temperatures at or below absolute zero, sizes that do not strictly rise from d1 to D3,
        // and equal neighbouring lambda values, all before q is tested.
        if(th1 <= -273.15){
            tvq.setText(R.string.Pro_version);
        }
        else if(to1 <= -273.15){
            tvq.setText(R.string.Pro_version);
        }
        else if(d1>=d2){
            tvq.setText(R.string.Pro_version);
        }
        else if(d2>=d3){
            tvq.setText(R.string.Pro_version);
        }
        else if(d3>=D3){
            tvq.setText(R.string.Pro_version);
        }
        else if(l1==l2){
            tvq.setText(R.string.Pro_version);
        }
        else if(l2==l3){
            tvq.setText(R.string.Pro_version);
        }
        else if(q < -1e3){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e2 && q > -1e3){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1 && q > -1e2){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-1 && q > -1){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-2 && q > -1e-1){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-3 && q > -1e-2){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-4 && q > -1e-3){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-5 && q > -1e-4){
            tvq.setText(R.string.Pro_version);
        }
        else if(q <= -1e-6 && q > -1e-5){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= -1e-6 && q < 1e-6){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-6 && q < 1e-5){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-5 && q < 1e-4){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-4 && q < 1e-3){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-3 && q < 1e-2){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-2 && q < 1e-1){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e-1 && q < 1){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1 && q < 1e2){
            tvq.setText(R.string.Pro_version);
        }
        else if(q >= 1e2 && q < 1e3){
            tvq.setText(R.string.Pro_version);
        }
        else{
            tvq.setText(R.string.Pro_version);
        }
    }

    /**
     * Shows a long toast with a fixed message and computes nothing. Plot_message below has the
     * same body.
     */
    public void Temp_message(View v)
    {
        CharSequence text = "Available in Pro version only";
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    public void Plot_message(View v)
    {
        CharSequence text = "Available in Pro version only";
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared commonmenus resource, so this screen offers the same items as the
        // other screens that use it.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each recognised item starts one activity, and unmatched ids do nothing here. The
        // superclass result is returned in every case, handled items included.
        switch (item.getItemId()) {

            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;

            case R.id.menucontact:

                startActivity(new Intent(this, infocontact.class));
                break;

            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                // This ACTION_VIEW intent leaves the choice of handler to the system.
                // startActivity throws ActivityNotFoundException if no installed app can open the
                // URI.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
