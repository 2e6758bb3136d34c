/*
 * Screen for the same three-layer cylinder with surface convection added, taking two temperatures,
 * four radii, three conductivities, and inner and outer convection coefficients. One shared
 * TextWatcher reruns the field check after each edit, so the solve button and two others stay
 * disabled until all eleven fields pass NumberText.isNumber. onButtonClick parses the fields,
 * computes q with two extra film resistances and then walks a chain of checks. Every branch writes
 * the same R.string.Pro_version resource, so the text shown never depends on the inputs or on q.
 * The options menu starts other screens or opens a store page.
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

public class cyl_3planes_convection extends AppCompatActivity {
    /**
     * Eleven inputs, assigned in onCreate: et1 to et9 use the same ids as the screen without
     * convection, and et10 and et11 hold the inner and outer convection coefficients.
     */
    private EditText et1;private EditText et5;private EditText et9;
    private EditText et2;private EditText et6;
    private EditText et3;private EditText et7;
    private EditText et4;private EditText et8;
    private EditText et10;
    private EditText et11;
    public  cyl_3planes_convection() {}
    /**
     * One instance is shared by all eleven fields, so any edit re-checks the whole set.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {checkFieldsForEmptyValues();        }   // check Fields For Empty Values
    };
    private void checkFieldsForEmptyValues(){
        Button s = (Button) findViewById(R.id.c3pcyl3solve);
        Button s1 = (Button) findViewById(R.id.layer1heat_temps);
        Button s2 = (Button) findViewById(R.id.temps_plot);

        String p1= et1.getText().toString();        String p2= et2.getText().toString();        String p3= et3.getText().toString();
        String p4= et4.getText().toString();        String p5= et5.getText().toString();        String p6= et6.getText().toString();
        String p7= et7.getText().toString();        String p8= et8.getText().toString();        String p9= et9.getText().toString();
        String p10= et10.getText().toString();        String p11= et11.getText().toString();
        // The eleven-field test is repeated three times with identical conditions, so the three
        // buttons are always enabled or disabled together.
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)|| !NumberText.isNumber(p10)||!NumberText.isNumber(p11)){
            s.setEnabled(false);
        }else{s.setEnabled(true);}
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)|| !NumberText.isNumber(p10)||!NumberText.isNumber(p11)){
            s1.setEnabled(false);
        }else{s1.setEnabled(true);}
        if(!NumberText.isNumber(p1)||!NumberText.isNumber(p2)||!NumberText.isNumber(p3)||!NumberText.isNumber(p4)||!NumberText.isNumber(p5)||!NumberText.isNumber(p6)||!NumberText.isNumber(p7)||!NumberText.isNumber(p8)||!NumberText.isNumber(p9)|| !NumberText.isNumber(p10)||!NumberText.isNumber(p11)){
            s2.setEnabled(false);
        }else{s2.setEnabled(true);}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups that follow, or findViewById returns
        // null.
        setContentView(R.layout.activity_cyl_3planes_convection);
        et1=(EditText) findViewById(R.id.c3phightempi);             et2=(EditText) findViewById(R.id.c3plowtempo);
        et3=(EditText) findViewById(R.id.c3pintdiam1);              et4=(EditText) findViewById(R.id.c3pcyl1lambda);
        et5=(EditText) findViewById(R.id.c3pintdiam2);              et6=(EditText) findViewById(R.id.c3pcyl2lambda);
        et7=(EditText) findViewById(R.id.c3pintdiam3);              et8=(EditText) findViewById(R.id.c3pextdiam3);
        et9=(EditText) findViewById(R.id.c3pcyl3lambda);
        // The two convection fields are wired into the watcher and the clear button like the other
        // nine. Leaving either one out would let solve be enabled while that field is empty, and
        // parseFloat would then throw.
        et10=(EditText) findViewById(R.id.convectionin);              et11=(EditText) findViewById(R.id.convectionout);

        // The watcher is attached before the initial check below, so the button state is set once
        // at startup and again after every edit.
        et1.addTextChangedListener(mTextWatcher);                   et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);                   et4.addTextChangedListener(mTextWatcher);
        et5.addTextChangedListener(mTextWatcher);                   et6.addTextChangedListener(mTextWatcher);
        et7.addTextChangedListener(mTextWatcher);                   et8.addTextChangedListener(mTextWatcher);
        et9.addTextChangedListener(mTextWatcher);                   et10.addTextChangedListener(mTextWatcher);
        et11.addTextChangedListener(mTextWatcher);
        // check Fields For Empty Values
        checkFieldsForEmptyValues();

        // values to be cleared
        final EditText clear1 = et1; final EditText clear2 = et2; final EditText clear3 = et3;
        final EditText clear4 = et4; final EditText clear5 = et5; final EditText clear6 = et6;
        // Final locals captured by the anonymous clear listener.
        final EditText clear7 = et7; final EditText clear8 = et8; final EditText clear9 = et9; final EditText clear10 = et10; final EditText clear11 = et11;
        Button clear = (Button) findViewById(R.id.clear);
        // Clearing fires the watcher once per field; after the first field is emptied, all three
        // buttons are disabled.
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
                clear10.setText("");
                clear11.setText("");
            }
        });
    }
    /**
     * Solve handler: it hides the keyboard, reads all eleven fields by id and writes to the result
     * view. parseFloat throws on text that is not a number, so this depends on the button being
     * enabled only after the field check passes.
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
        final EditText Alpha1 = (EditText) findViewById(R.id.convectionin);        final EditText Alpha2 = (EditText) findViewById(R.id.convectionout);
        final TextView Heat_flux = (TextView) findViewById(R.id.c3pcyl3heat);

        // Temp1 and Temp2 are read into k1 and o2; Alpha1 and Alpha2 are read into a1 and a2,
        // which the formula pairs with r1 and r4.
        float k1 = Float.parseFloat(Temp1.getText().toString());    float o2 = Float.parseFloat(Temp2.getText().toString());
        float r1 = Float.parseFloat(Diam1.getText().toString());    float l1 = Float.parseFloat(Lambda1.getText().toString());
        float r2 = Float.parseFloat(Diam2.getText().toString());    float l2 = Float.parseFloat(Lambda2.getText().toString());
        float r3 = Float.parseFloat(Diam3.getText().toString());    float l3 = Float.parseFloat(Lambda3.getText().toString());
        float r4 = Float.parseFloat(Diam4.getText().toString());
        float a1 = Float.parseFloat(Alpha1.getText().toString());    float a2 = Float.parseFloat(Alpha2.getText().toString());

        // Film resistances 1/(2π r1 a1) at the inner surface and 1/(2π r4 a2) at the outer surface
        // are added to the three conduction terms ln(r_out/r_in)/(2πλ). Example: temperatures 100
        // and 20, r=1,2,3,4, λ=1,2,3, a1=10 and a2=5 give 0.0159 + 0.1578 + 0.0080 = 0.1817, so
        // q≈440.2 W/m. Float division by zero gives Infinity or NaN, not an exception.
        float q=(k1-o2)/(1f/(r1*6.283185f*a1)+1f/(l1*6.283185f)*(float)Math.log(r2/r1) + 1f/(l2*6.283185f)*(float)Math.log(r3/r2)+
                1f/(l3*6.283185f)*(float)Math.log(r4/r3)+1f/(6.283185f*r4*a2));

        // The check order matches the screen without convection: temperatures, then radius order,
        // then equal neighbouring conductivities, then bands of q. Every branch here, validation
        // failures included, sets R.string.Pro_version, so changing what is shown for a case means
        // editing that branch.
        if (k1<=-273.15){
            Heat_flux.setText(R.string.Pro_version);
        }else if(o2<=-273.15){
            Heat_flux.setText(R.string.Pro_version);
        }else if(r1>=r2){
             Heat_flux.setText(R.string.Pro_version);
        }else if(r2>=r3){
             Heat_flux.setText(R.string.Pro_version);
        }else if(r3>=r4){
             Heat_flux.setText(R.string.Pro_version);
        }else if(l1==l2){
             Heat_flux.setText(R.string.Pro_version);
        }else if(l2==l3){
             Heat_flux.setText(R.string.Pro_version);
        }
        else if(q<-1000){
            // The q bands select which branch runs but produce no number, and each one ends in the
            // same outcome.
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-100 && q>-1000){
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-1 && q>-100) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.1 && q>-1) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.01 && q>-0.1) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.001 && q>-0.01) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.0001 && q>-0.001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.00001 && q>-0.0001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q<=-0.000001 && q>-0.00001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=-0.000001 && q<0.000001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.000001 && q<0.00001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.00001 && q<0.0001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.0001 && q<0.001) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.001 && q<0.01) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.01  && q<0.1) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=0.1  && q<1) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=1  && q<100) {
            Heat_flux.setText(R.string.Pro_version);
        }else if(q>=100  && q<1000) {
            Heat_flux.setText(R.string.Pro_version);
        }else {
            // This branch also receives q of 1000 or more, q exactly -1000 and NaN, which fit none
            // of the bands above.
            Heat_flux.setText(R.string.Pro_version);
        }
    }

    public void Temp_message(View v){
        // Both handlers show the same long toast and do nothing else.
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }public void Plot_message(View v){
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates the shared menu resource and returns the superclass result.
     */
    @SuppressWarnings("unused")
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The parameter is named menu but holds the selected MenuItem. Each listed id starts one
     * screen; unlisted ids fall through, and the return value always comes from the superclass.
     */
    @SuppressWarnings("unused")
    @Override public boolean onOptionsItemSelected(MenuItem menu) {
        switch (menu.getItemId()) {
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
                // Opens an external store page through ACTION_VIEW; the system chooses which app
                // handles the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent); break;
            case R.id.menucalculator:
                Intent intent1 = new Intent(this, calc.class); startActivity(intent1);break;
            case R.id.home_but:
                Intent home_but = new Intent(this, MainActivity.class); startActivity(home_but);break;
        }
        return super.onOptionsItemSelected(menu);
    }
}
