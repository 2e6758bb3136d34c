/*
 * Screen that computes the heat flow per metre through three concentric cylindrical layers, using
 * two surface temperatures, four radii and three conductivities. One shared TextWatcher reruns the
 * field check after every edit, so the solve button and two other buttons stay disabled until all
 * nine inputs pass NumberText.isNumber. onButtonClick reads the fields again, computes q and runs
 * a chain of input checks. It then writes either an error string resource or q, formatted with a
 * precision chosen by its size. The options menu starts other screens or opens a store page.
 */
package com.renvavia.heattransferfree;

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

import java.util.Locale;

public class cyl_3planes extends AppCompatActivity {
    /**
     * Assigned in onCreate, in a different order from the formula: et1 and et2 hold the
     * temperatures, et3, et5, et7 and et8 the four sizes, and et4, et6 and et9 the three
     * conductivities.
     */
    private EditText et1;private EditText et4;private EditText et7;
    private EditText et2;private EditText et5;private EditText et8;
    private EditText et3;private EditText et6;private EditText et9;
public  cyl_3planes() {}
    /**
     * A single watcher instance is attached to all nine fields, so an edit in any one of them
     * re-evaluates every field, not just the edited one.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {checkFieldsForEmptyValues();        }   // check Fields For Empty Values
    };
    /**
     * The solve button and the two other buttons are enabled only when all nine fields hold
     * numbers. This keeps Float.parseFloat in onButtonClick from seeing other text.
     */
    private void checkFieldsForEmptyValues(){
        // These views are looked up on every call rather than cached; the layout must contain all
        // three ids, or the setEnabled calls below fail.
        Button s = (Button) findViewById(R.id.c3pcyl3solve);
        Button s1 = (Button) findViewById(R.id.layer1heat_temps);
        Button s2 = (Button) findViewById(R.id.temps_plot);

        String p1= et1.getText().toString();        String p2= et2.getText().toString();        String p3= et3.getText().toString();
        String p4= et4.getText().toString();        String p5= et5.getText().toString();        String p6= et6.getText().toString();
        String p7= et7.getText().toString();        String p8= et8.getText().toString();        String p9= et9.getText().toString();

        // The same nine-way test is repeated for each button, so the three buttons always end up
        // in the same state; one non-numeric field disables all of them.
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)){
            s.setEnabled(false);
        }else{s.setEnabled(true);}
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)){
            s1.setEnabled(false);
        }else{s1.setEnabled(true);}
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)){
            s2.setEnabled(false);
        }else{s2.setEnabled(true);}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below, which would otherwise return null.
        setContentView(R.layout.activity_cyl_3planes);

        et1=(EditText) findViewById(R.id.c3phightempi);             et2=(EditText) findViewById(R.id.c3plowtempo);
        et3=(EditText) findViewById(R.id.c3pintdiam1);              et4=(EditText) findViewById(R.id.c3pcyl1lambda);
        et5=(EditText) findViewById(R.id.c3pintdiam2);              et6=(EditText) findViewById(R.id.c3pcyl2lambda);
        et7=(EditText) findViewById(R.id.c3pintdiam3);              et8=(EditText) findViewById(R.id.c3pextdiam3);
        et9=(EditText) findViewById(R.id.c3pcyl3lambda);

        // Listeners are attached first so that later edits keep the buttons in sync; the explicit
        // call after them sets the starting state, because no edit has happened yet when the
        // screen opens.
        et1.addTextChangedListener(mTextWatcher);                   et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);                   et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);                   et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);                   et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);
        // check Fields For Empty Values
        checkFieldsForEmptyValues();

        // values to be cleared
        final EditText clear1 = et1; final EditText clear2 = et2; final EditText clear3 = et3;
        // Final local copies let the anonymous click listener refer to the nine views.
        final EditText clear4 = et4; final EditText clear5 = et5; final EditText clear6 = et6;
        final EditText clear7 = et7; final EditText clear8 = et8; final EditText clear9 = et9;
        Button clear = (Button) findViewById(R.id.clear);
        // Each setText("") fires the watcher, so the buttons are disabled as soon as the first
        // field is emptied; the remaining clears just repeat the check.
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
                clear9.setText("");
            }
        });
    }

    /**
     * Solve handler: it hides the soft keyboard, reads the nine fields afresh by id, and shows
     * either a validation message or the formatted q in the result view. Float.parseFloat throws
     * on text that is not a number, so this depends on the button being enabled only after the
     * field check has passed.
     */
    @SuppressWarnings("unused")
    public void onButtonClick(View v) {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        final EditText Temp1 = (EditText) findViewById(R.id.c3phightempi);        final EditText Temp2 = (EditText) findViewById(R.id.c3plowtempo);
        final EditText Diam1 = (EditText) findViewById(R.id.c3pintdiam1);        final EditText Lambda1 = (EditText) findViewById(R.id.c3pcyl1lambda);
        final EditText Diam2 = (EditText) findViewById(R.id.c3pintdiam2);        final EditText Lambda2 = (EditText) findViewById(R.id.c3pcyl2lambda);
        final EditText Diam3 = (EditText) findViewById(R.id.c3pintdiam3);        final EditText Diam4 = (EditText) findViewById(R.id.c3pextdiam3);
        final EditText Lambda3 = (EditText) findViewById(R.id.c3pcyl3lambda);
        final TextView Heat_flux = (TextView) findViewById(R.id.c3pcyl3heat);

        // The ids say diameter, but sizes enter the formula only as ratios, so diameters and radii
        // give the same q.
        float t1 = Float.parseFloat(Temp1.getText().toString());float t2 = Float.parseFloat(Temp2.getText().toString());
        float r1 = Float.parseFloat(Diam1.getText().toString());        float l1 = Float.parseFloat(Lambda1.getText().toString());
        float r2 = Float.parseFloat(Diam2.getText().toString());        float l2 = Float.parseFloat(Lambda2.getText().toString());
        float r3 = Float.parseFloat(Diam3.getText().toString());        float r4 = Float.parseFloat(Diam4.getText().toString());
        float l3 = Float.parseFloat(Lambda3.getText().toString());

        // The temperature difference is divided by the sum of the conduction resistances per
        // metre, ln(r_out/r_in)/(2πλ) for each layer, where 6.283185f approximates 2π. Example:
        // t1=100, t2=20, r=1,2,3,4 and λ=1,2,3 give terms 0.1103, 0.0323 and 0.0153, a sum of
        // 0.1578 and q≈506.8. q is computed before the checks below, so it is evaluated even for
        // rejected inputs; float division by zero gives Infinity or NaN instead of throwing.
        float q=(t1-t2)/(1f/(l1*6.283185f)*(float)Math.log(r2/r1) + 1f/(l2*6.283185f)*(float)Math.log(r3/r2)+
                1f/(6.283185f*l3)*(float)Math.log(r4/r3));

        // The checks run in order and the first failure wins: temperatures at or below -273.15,
        // then radii that are not strictly increasing, then equal neighbouring conductivities,
        // where the l1==l2 and l2==l3 cases show the same string.
        if (t1<=-273.15){
            Heat_flux.setText(R.string.Temp1_less_abs_zero);
        }else if(t2<=-273.15){
            Heat_flux.setText(R.string.Temp2_less_abs_zero);
        }else if(r1>=r2){Heat_flux.setText(R.string.r_int2_less_r_int1);
        }else if(r2>=r3){Heat_flux.setText(R.string.r_int3_less_r_int2);
        }else if(r3>=r4){Heat_flux.setText(R.string.r_ext3_less_r_int3);
        }else if(l1==l2){Heat_flux.setText(R.string.k1k2);
        }else if(l2==l3){Heat_flux.setText(R.string.k1k2);
        }else if(q<-1000){
            // The number of decimal places grows as |q| shrinks, which gives roughly three
            // significant figures. For example, 506.8 lies in [100,1000) and prints with one
            // decimal, while 0.05 lies in [0.01,0.1) and prints as 0.0500. Locale.getDefault()
            // decides the decimal separator.
            Heat_flux.setText(String.format(Locale.getDefault(), "%.0f  W/m", q));
        }else if(q<=-100 && q>-1000){
            Heat_flux.setText(String.format(Locale.getDefault(), "%.1f  W/m", q));
        }else if(q<=-1 && q>-100) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.2f  W/m", q));
        }else if(q<=-0.1 && q>-1) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.3f  W/m", q));
        }else if(q<=-0.01 && q>-0.1) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.4f  W/m", q));
        }else if(q<=-0.001 && q>-0.01) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.5f  W/m", q));
        }else if(q<=-0.0001 && q>-0.001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.6f  W/m", q));
        }else if(q<=-0.00001 && q>-0.0001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.7f  W/m", q));
        }else if(q<=-0.000001 && q>-0.00001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.8f  W/m", q));
        }else if(q>=-0.000001 && q<0.000001) {
            // Values closest to zero, on either side, get nine decimals.
            Heat_flux.setText(String.format(Locale.getDefault(), "%.9f  W/m", q));
        }else if(q>=0.000001 && q<0.00001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.8f  W/m", q));
        }else if(q>=0.00001 && q<0.0001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.7f  W/m", q));
        }else if(q>=0.0001 && q<0.001) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.6f  W/m", q));
        }else if(q>=0.001 && q<0.01) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.5f  W/m", q));
        }else if(q>=0.01  && q<0.1) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.4f  W/m", q));
        }else if(q>=0.1  && q<1) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.3f  W/m", q));
        }else if(q>=1  && q<100) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.2f  W/m", q));
        }else if(q>=100  && q<1000) {
            Heat_flux.setText(String.format(Locale.getDefault(), "%.1f  W/m", q));
        }else {
            // This branch catches q of 1000 or more, and also q exactly -1000 and NaN, which match
            // none of the bands above; all of them print with no decimals.
            Heat_flux.setText(String.format(Locale.getDefault(), "%.0f  W/m", q));
        }
    }

    public void Temp_message(View v){
        // Both handlers only show the same long toast and compute nothing.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }public void Plot_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates the shared menu resource and passes the return value through from the superclass.
     */
    @SuppressWarnings("unused")
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each listed id starts one screen; ids not listed fall through the switch, and the result
     * always comes from the superclass, even for a handled item.
     */
    @SuppressWarnings("unused")
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuprivacypolicy:
                Intent intent3 = new Intent(this, privacy_policy.class); startActivity(intent3); break;
            case R.id.menudescription:
                Intent intent4 = new Intent(this, infodescription.class); startActivity(intent4); break;
            case R.id.menudisclaimer:
                Intent intent6 = new Intent(this, disclaimer.class); startActivity(intent6); break;
            case R.id.menuabout:
                Intent intent5 = new Intent(this, about.class); startActivity(intent5); break;
            case R.id.menucontact:
                Intent intent7 = new Intent(this, infocontact.class); startActivity(intent7); break;
            case R.id.menurate:
                Intent intent9 = new Intent(this, inforate.class); startActivity(intent9); break;
            case R.id.menupgrade:
                // Opens an external store page through an ACTION_VIEW intent rather than a screen
                // of this app; the system picks which app handles the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent); break;
            case R.id.menucalculator:
                Intent intent1 = new Intent(this, calc.class); startActivity(intent1);break;
            case R.id.home_but:
                Intent home_but = new Intent(this, MainActivity.class); startActivity(home_but);break;
        }
        return super.onOptionsItemSelected(item);
    }
}
