/*
 * Reads seven numeric inputs for steady conduction through two concentric cylindrical layers in
 * series and shows the heat flow per unit length. A single TextWatcher on all seven fields reruns
 * checkFieldsForEmptyValues after every edit, so the solve, layer-temperature and plot buttons are
 * enabled only when every field holds a number. onButtonClick parses the fields and computes the
 * heat flow, then either rejects invalid input with a message or prints the value with a precision
 * chosen by its magnitude. The other two button handlers only show a toast, and the clear button
 * empties all fields, which in turn re-checks the buttons through the watcher.
 */
package com.renvavia.heattransferfree;

import android.app.Activity;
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

public class cyl_2planes extends AppCompatActivity {
    /**
     * Input fields assigned in onCreate; the watcher and checkFieldsForEmptyValues read them, so
     * they must be set before any listener is added or the first check runs.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private EditText et7;

    /**
     * Enables all three action buttons only when every one of the seven fields holds text that
     * parses as a number.
     */
    private void checkFieldsForEmptyValues(){

        // The buttons are looked up on each call rather than cached.
        Button solve_Btn= findViewById(R.id.c2pcyl3solve);
        Button solve_layer_temps_btn= findViewById(R.id.layer1heat_temps);
        Button solve_plot_btn= findViewById(R.id.temps_plot);



        String s1=et1.getText().toString();
        String s2=et2.getText().toString();
        String s3=et3.getText().toString();
        String s4=et4.getText().toString();
        String s5=et5.getText().toString();
        String s6=et6.getText().toString();
        String s7=et7.getText().toString();

        // One non-numeric field is enough to disable the button; the same test is repeated for
        // each of the three buttons, so they always share one enabled state.
        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) ||
                !NumberText.isNumber(s3) ||!NumberText.isNumber(s4) ||
                !NumberText.isNumber(s5) ||!NumberText.isNumber(s6) ||
                !NumberText.isNumber(s7)) {
            solve_Btn.setEnabled(false);
        } else {
            solve_Btn.setEnabled(true);
        }

        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) ||
                !NumberText.isNumber(s3) ||!NumberText.isNumber(s4) ||
                !NumberText.isNumber(s5) ||!NumberText.isNumber(s6) ||
                !NumberText.isNumber(s7)) {
            solve_layer_temps_btn.setEnabled(false);
        } else {
            solve_layer_temps_btn.setEnabled(true);
        }

        if(!NumberText.isNumber(s1) || !NumberText.isNumber(s2) ||
                !NumberText.isNumber(s3) ||!NumberText.isNumber(s4) ||
                !NumberText.isNumber(s5) ||!NumberText.isNumber(s6) ||
                !NumberText.isNumber(s7)) {
            solve_plot_btn.setEnabled(false);
        } else {
            solve_plot_btn.setEnabled(true);
        }




    }

    /**
     * One watcher is shared by all seven fields, and only afterTextChanged acts, so every edit
     * re-evaluates the buttons, including setText from the clear button.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {

            checkFieldsForEmptyValues();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_2planes);

        et1 = findViewById(R.id.c2phightempi);
        et2  = findViewById(R.id.c2plowtempo);
        et3  = findViewById(R.id.c2pintdiam1);
        et4 = findViewById(R.id.c2pcyl1lambda);
        et5  = findViewById(R.id.c2pintdiam2);
        et6= findViewById(R.id.c2pextdiam2);
        et7  = findViewById(R.id.c2pcyl2lambda);



        et1.addTextChangedListener( mTextWatcher);
        et2.addTextChangedListener( mTextWatcher);
        et3.addTextChangedListener( mTextWatcher);
        et4.addTextChangedListener( mTextWatcher);
        et5.addTextChangedListener( mTextWatcher);
        et6.addTextChangedListener( mTextWatcher);
        et7.addTextChangedListener( mTextWatcher);



        // Runs once at start so the buttons reflect the fields' initial contents before any edit.
        checkFieldsForEmptyValues();

        // Final locals let the anonymous click listener below reach the same seven fields.
        final EditText clear1=et1;
        final EditText clear2=et2;
        final EditText clear3=et3;
        final EditText clear4=et4;
        final EditText clear5=et5;
        final EditText clear6=et6;
        final EditText clear7=et7;

        Button clearbtn= findViewById(R.id.clear);

        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText("") fires the shared watcher, so the buttons are re-checked as the
                // fields empty.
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



    // computes the heat flow per unit length through the two cylinder layers
    public void onButtonClick(View view) {

        //hide soft keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view before the result is shown.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        EditText e1 = findViewById(R.id.c2phightempi);
        EditText e2 = findViewById(R.id.c2plowtempo);
        EditText e3 = findViewById(R.id.c2pintdiam1);
        EditText e4 = findViewById(R.id.c2pcyl1lambda);
        EditText e5 = findViewById(R.id.c2pintdiam2);
        EditText e6 = findViewById(R.id.c2pextdiam2);
        EditText e7 = findViewById(R.id.c2pcyl2lambda);
        TextView result = findViewById(R.id.c2pcyl3heat);

        // Parsing relies on this button being enabled only when every field is numeric;
        // Float.parseFloat throws NumberFormatException on text it cannot read.
        float t1 = Float.parseFloat(e1.getText().toString());
        float t2 = Float.parseFloat(e2.getText().toString());
        float r1 = Float.parseFloat(e3.getText().toString());
        float lambda1=Float.parseFloat(e4.getText().toString());
        float r2=Float.parseFloat(e5.getText().toString());
        float r3=Float.parseFloat(e6.getText().toString());
        float lambda2=Float.parseFloat(e7.getText().toString());






        // Heat flow per unit length through two layers in series is the temperature difference
        // divided by the sum of the layer resistances, each being ln(outer/inner) over the
        // constant factor times that layer's conductivity. For example, t1 = 100, t2 = 20, radii
        // 0.1, 0.2 and 0.4, k1 = 1 and k2 = 2 give resistances of 0.1103 and 0.0552, which sum to
        // 0.1655. That yields about 483.5, which the 100 to 1000 branch prints as 483.5 W/m. The
        // value is computed before validation but shown only if every check passes.
        float heat = (t1 - t2) / ( ( 1 / ( lambda1* 6.283185F ) ) * (float)Math.log(r2 / r1) +
                                   (1 / (6.283185F * lambda2 ) ) * (float)Math.log(r3 / r2) );


        // Checks run in order and the first failure wins: each temperature must lie above -273.15,
        // radii must strictly increase from r1 to r2 to r3, and equal conductivities are rejected
        // with their own message.
        if(t1 <=-273.15){

            result.setText(R.string.Temp1_less_abs_zero);

        }
        else if(t2 <=-273.15){
            result.setText(R.string.Temp2_less_abs_zero);
        }
        else if(r1 >= r2){
            result.setText(R.string.r_int2_less_r_int1);
        }
        else if(r2 >= r3){
            result.setText(R.string.r_ext2_less_r_int2);
        }
        else if(lambda1 == lambda2){
            result.setText(R.string.k1k2);
         }


        //display floats with regard to their value
        else if(heat<-1000)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.0f  W/m", heat));}
        else if(heat<=-100 && heat>-1000)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.1f  W/m", heat));}
        else if(heat<=-1 && heat>-100)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.2f  W/m", heat));}
        else if(heat<=-0.1 && heat>-1)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.3f  W/m", heat));}
        else if(heat<=-0.01 && heat>-0.1)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.4f  W/m", heat));}
        else if(heat<=-0.001 && heat>-0.01)
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.5f  W/m", heat));}
        else if(heat<=-0.0001 && heat >-0.001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.6f  W/m", heat));}
        else if(heat<=-0.00001 && heat>-0.0001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.7f  W/m", heat));}
        else if(heat<=-0.000001 && heat>-0.00001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.8f  W/m", heat));}

        else if(heat >=-0.000001 && heat<0.000001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.9f  W/m", heat));}

        else if(heat >=0.000001 && heat<0.00001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.8f  W/m", heat));}

        else if(heat >=0.00001 && heat<0.0001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.7f  W/m", heat));}

        else if(heat >=0.0001 && heat<0.001 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.6f  W/m", heat));}
        else if(heat >=0.001 && heat<0.01 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.5f  W/m", heat));}
        else if(heat >=0.01 && heat<0.1 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.4f  W/m", heat));}
        else if(heat >=0.1 && heat<1 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.3f  W/m", heat));}
        else if(heat >=1 && heat<100 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.2f  W/m", heat));}
        else if(heat >=100 && heat<1000 )
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.1f  W/m", heat));}
        else
        {
            result.setText(String.format(java.util.Locale.getDefault(),"%.0f  W/m", heat));}


    }

    /**
     * Shows a long toast with a fixed message instead of computing anything.
     */
    public void Temp_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    /**
     * Same fixed toast as Temp_message, with no plot produced.
     */
    public void Plot_message(View view) {
        Toast.makeText(this, "Available in Pro version only", Toast.LENGTH_LONG).show();
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Same routing as in cyl_1plane_tempplot: each known item starts its activity or opens a web
     * link with ACTION_VIEW, and super runs afterwards regardless.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case R.id.home_but:
                startActivity( new Intent(this,MainActivity.class));
                break;

            case R.id.menucalculator:
                startActivity( new Intent(this,calc.class));
                break;

            case R.id.menuabout:
                startActivity( new Intent(this,about.class));
                break;

            case R.id.menurate:
                startActivity( new Intent(this,inforate.class));
                break;

            case R.id.menucontact:
                startActivity( new Intent(this,infocontact.class));
                break;

            case R.id.menuprivacypolicy:
                startActivity( new Intent(this,privacy_policy.class));
                break;

            case R.id.menudisclaimer:
                startActivity( new Intent(this,disclaimer.class));
                break;

            case R.id.menudescription:
                startActivity( new Intent(this,infodescription.class));
                break;

            case R.id.menupgrade:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;

        }
        return super.onOptionsItemSelected(item);
    }


}
