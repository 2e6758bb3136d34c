/*
 * Computes the convective heat flux through a plane surface from two temperatures and a convection
 * coefficient typed into three fields, and opens follow-up screens with those inputs. One text
 * watcher is shared by all three fields and re-runs the button check after every edit, so the
 * solve, table and plot buttons are only usable once each field holds a number. onButtonClick
 * writes the flux into a text view with a precision chosen from its size, while onAddData passes
 * the two temperatures to a table or plot activity. The options menu opens the app's common
 * screens.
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

public class conv_only_plane extends AppCompatActivity {
    /**
     * Assigned in onCreate before the watcher is attached, because both the watcher path and
     * onAddData read these fields.
     */
    private EditText et1, et2, et3;

    /**
     * Only afterTextChanged does any work, so the check runs once per finished edit, including the
     * programmatic clears from the clear button.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // don't care about this method
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // don't care about this method
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * The three buttons are enabled or disabled together: any field that is empty, or whose text
     * does not parse as a number, disables all of them.
     */
    private void checkFieldsForEmptyValues() {
        // The buttons are looked up on every call rather than stored, so this method depends only
        // on the layout being set.
        Button solve = (Button) findViewById(R.id.layer3solve);
        Button temps = (Button) findViewById(R.id.layer1heat_temps);
        Button plot = (Button) findViewById(R.id.temps_plot);

        String tempi = et1.getText().toString();
        String tempo = et2.getText().toString();
        String k = et3.getText().toString();

        if(!NumberText.isNumber(tempi)|| !NumberText.isNumber(tempo) || !NumberText.isNumber(k)) {
            solve.setEnabled(false);
        } else {
            solve.setEnabled(true);
        }
        if(!NumberText.isNumber(tempi)|| !NumberText.isNumber(tempo) || !NumberText.isNumber(k)) {
            temps.setEnabled(false);
        } else {
            temps.setEnabled(true);
        }
        if(!NumberText.isNumber(tempi)|| !NumberText.isNumber(tempo) || !NumberText.isNumber(k)) {
            plot.setEnabled(false);
        } else {
            plot.setEnabled(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_plane);

        et1 = (EditText) findViewById(R.id.layer1tempi);
        et2 = (EditText) findViewById(R.id.layer1tempo);
        et3 = (EditText) findViewById(R.id.convection_plane);

        et1.addTextChangedListener(mTextWatcher);
        et2.addTextChangedListener(mTextWatcher);
        et3.addTextChangedListener(mTextWatcher);

        // run once to disable if empty
        checkFieldsForEmptyValues();

        // Final local copies so the anonymous click listener can capture them; they point to the
        // same EditText objects as the fields.
        final EditText txt1 = et1;
        final EditText txt2 = et2;
        final EditText txt3 = et3;
        Button rest = (Button) findViewById(R.id.clear);
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText("") fires the shared watcher, so clearing the fields also disables
                // the three buttons again.
                txt1.setText("");
                txt2.setText("");
                txt3.setText("");
            }
        });
    }

    public void onButtonClick(View v) {
        // Hide the keyboard
        InputMethodManager imm =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        float tempi, tempo, Ulayer1, q;

        EditText tempterature_first = (EditText) findViewById(R.id.layer1tempi);
        EditText tempterature_second = (EditText) findViewById(R.id.layer1tempo);
        EditText u_value = (EditText) findViewById(R.id.convection_plane);

        TextView resultlayer1 = (TextView) findViewById(R.id.layer1heat);

        // Parsing assumes the button was enabled by the number check; the three values are read
        // again from the views instead of the fields.
        tempi = Float.parseFloat(tempterature_first.getText().toString());
        tempo = Float.parseFloat(tempterature_second.getText().toString());
        Ulayer1 = Float.parseFloat(u_value.getText().toString());

        // R1 is the convective resistance per unit area, so q = ΔT / R1 = ΔT · U; e.g. tempi 100,
        // tempo 20, U 10 gives R1 0.1 and q 800. With U = 0, R1 becomes Infinity and q becomes 0,
        // or NaN when ΔT is also 0.
        float R1 = 1/Ulayer1;
        float tempdiff = tempi - tempo;
        q = tempdiff/R1;
        // Widened to double so the band comparisons below use the flux value directly.
        double z = q;
        // Some tests of Temperatures
        if (tempi<=-273.15) {
            resultlayer1.setText(R.string.Temp1_less_abs_zero);
        } else if (tempo<=-273.15) {
            resultlayer1.setText(R.string.Temp2_less_abs_zero);
        } else if (z<-1000) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", q));
        } else if (z<=-100&&z>-1000) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", q));
        } else if (z<=-1&&z>-100) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", q));
        } else if (z<=-.1&&z>-1) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", q));
        } else if (z<=-.01&&z>-.1) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", q));
        } else if (z<=-.001&&z>-.01) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", q));
        } else if (z<=-.0001&&z>-.001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", q));
        } else if (z<=-.00001&&z>-.0001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", q));
        } else if (z<=-.000001&&z>-.00001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", q));
        } else if (z>=-.000001&&z<.000001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.9f  W/m\u00B2", q));
        } else if (z>=.000001&&z<.00001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.8f  W/m\u00B2", q));
        } else if (z>=.00001&&z<.0001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.7f  W/m\u00B2", q));
        } else if (z>=.0001&&z<.001) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.6f  W/m\u00B2", q));
        } else if (z>=.001&&z<.01) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.5f  W/m\u00B2", q));
        } else if (z>=.01&&z<.1) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.4f  W/m\u00B2", q));
        } else if (z>=.1&&z<1) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.3f  W/m\u00B2", q));
        } else if (z>=1&&z<100) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.2f  W/m\u00B2", q));
        } else if (z>=100&&z<1000) {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.1f  W/m\u00B2", q));
        } else  {
            resultlayer1.setText(String.format(Locale.getDefault(), "%.0f  W/m\u00B2", q));
        }

    }

    // receiving data
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( requestCode == 1 && resultCode == RESULT_OK)
        {
            String result = data.getStringExtra("result");
        }
    }

    //commonmenus
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // inflate the menu. This adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item starts its screen and then still falls through to the superclass, whose result is
     * always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // handle the action bar item clicks here. The action bar
        // will automatically handle the clicks on the Actions Up/Down button,
        // as long as you specify a parent activity in AndroidManifest.xml

        int id = menuitem.getItemId(); //get the ID of the selected item

        // do any specific things based on the selected menu item
        if( id == R.id.menucalculator)
        {
            Intent intent = new Intent(this,calc.class);
            startActivity(intent);
        }
        else if( id == R.id.menudescription)
        {
            Intent intent = new Intent(this,infodescription.class);
            startActivity(intent);
        }
        else if( id == R.id.menuprivacypolicy) {
            Intent intent = new Intent(this,privacy_policy.class);
            startActivity(intent);
        }
        else if( id == R.id.menudisclaimer)
        {
            Intent intent = new Intent(this, disclaimer.class);
            startActivity(intent);
        }
        else if( id == R.id.menucontact)
        {
            Intent intent = new Intent(this, infocontact.class);
            startActivity(intent);
        }
        else if( id == R.id.menupgrade)
        {
            // ACTION_VIEW with a web URI lets the system choose which installed app shows the
            // store listing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
            startActivity(intent);
        }
        else if( id == R.id.menuabout) {
            Intent intent = new Intent(this,about.class);
            startActivity(intent);
        }
        else if( id == R.id.menurate) {
            Intent intent = new Intent(this,inforate.class);
            startActivity(intent);
        }
        else if( id == R.id.home_but) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuitem);

    }


    // start another activity to display the temperatures table and plot
    public void onAddData(View v) {
        // Parsed straight from the fields, so this relies on the same enabled-button check as
        // onButtonClick.
        Float tempi, tempo;
        tempi = Float.parseFloat(et1.getText().toString());
        tempo = Float.parseFloat(et2.getText().toString());
        // Shared by the table and plot buttons; any other view id parses the fields but starts
        // nothing.
        switch(v.getId()){
            case R.id.temps_plot:
                Intent plot_temps = new Intent(this, conv_only_plane_tempplot.class);
                // transfer the variables to the next activity
                plot_temps.putExtra("key1",tempi); // inner temp
                plot_temps.putExtra("key2",tempo);
                // Request code 1 is the value onActivityResult checks when the launched screen
                // finishes with RESULT_OK.
                startActivityForResult(plot_temps,1); // 1 is the request code
                break;
            case R.id.layer1heat_temps:
                Intent layer1Temps = new Intent(this, conv_only_plane_alltemps.class);
                layer1Temps.putExtra("key1",tempi);
                layer1Temps.putExtra("key2",tempo);
                startActivityForResult(layer1Temps,1);
                break;
        }
    }
}
