/*
 * Free-version screen for heat flow through three plane layers in series: eight fields take two
 * temperatures plus a lambda and a width per layer. One TextWatcher on all eight fields re-runs
 * checkFieldsForEmptyValues after each edit, and onCreate runs it once more so the three action
 * buttons start in the right state. onButtonClick parses the fields, computes a heat value and
 * writes a result text. Temp_message and Plot_message only show a Pro-version toast. A reset
 * button clears every field, which drives the watcher again and disables the buttons.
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

public class fifth extends AppCompatActivity {

/**
 * et1 to et8 hold the eight inputs in id order: layer1tempi, layer1tempo, then lambda and width
 * for layers 1, 2 and 3. They are assigned in onCreate and are null before it.
 */
private EditText et1;
private EditText et2;
private EditText et3;
private EditText et4;
private EditText et5;
private EditText et6;
private EditText et7;
private EditText et8;
/**
 * A single watcher instance serves all eight fields, and only afterTextChanged acts. It fires for
 * programmatic setText as well as typing, so reset also re-checks.
 */
private final TextWatcher mTextWatcher = new TextWatcher() {
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        checkFieldsForEmptyValues();
    }

};


/**
 * All three buttons follow one rule: enabled only when all eight fields hold numbers. Text such
 * as "." or "-" counts as empty, so it never reaches the parser.
 */
private void checkFieldsForEmptyValues() {
    // The buttons are looked up again on every call, which means on each edit in any field.
    Button btnlayer3calc = (Button) findViewById(R.id.layer3solve);
    Button calctemps1 = (Button) findViewById(R.id.layer1heat_temps);
    Button plot = (Button) findViewById(R.id.temps_plot);

    String s1 = et1.getText().toString();
    String s2 = et2.getText().toString();
    String s3 = et3.getText().toString();
    String s4 = et4.getText().toString();
    String s5 = et5.getText().toString();
    String s6 = et6.getText().toString();
    String s7 = et7.getText().toString();
    String s8 = et8.getText().toString();

    // Each button repeats the same eight-way test, so one field that fails the number check
    // disables all three together. Changing the rule for one button means editing it in three
    // places.
    if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) ||
            !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)) {
        btnlayer3calc.setEnabled(false);
    } else {
        btnlayer3calc.setEnabled(true);
    }

    if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)) {
        calctemps1.setEnabled(false);
    } else {
        calctemps1.setEnabled(true);
    }
    if (!NumberText.isNumber(s1) || !NumberText.isNumber(s2) || !NumberText.isNumber(s3) || !NumberText.isNumber(s4) || !NumberText.isNumber(s5) || !NumberText.isNumber(s6) || !NumberText.isNumber(s7) || !NumberText.isNumber(s8)) {
        plot.setEnabled(false);
    } else {
        plot.setEnabled(true);
    }

}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fifth);

    et1 = (EditText) findViewById(R.id.layer1tempi);
    et2 = (EditText) findViewById(R.id.layer1tempo);
    et3 = (EditText) findViewById(R.id.layer1lambda);
    et4 = (EditText) findViewById(R.id.layer1width);
    et5 = (EditText) findViewById(R.id.layer2lambda);
    et6 = (EditText) findViewById(R.id.layer2width);
    et7 = (EditText) findViewById(R.id.layer3lambda);
    et8 = (EditText) findViewById(R.id.layer3width);

    et1.addTextChangedListener(mTextWatcher);
    et2.addTextChangedListener(mTextWatcher);
    et3.addTextChangedListener(mTextWatcher);
    et4.addTextChangedListener(mTextWatcher);
    et5.addTextChangedListener(mTextWatcher);
    et6.addTextChangedListener(mTextWatcher);
    et7.addTextChangedListener(mTextWatcher);
    et8.addTextChangedListener(mTextWatcher);

    // Needed once here because the watcher only fires on changes; without it the buttons keep
    // their layout state until the first edit.
    checkFieldsForEmptyValues();

    // These final aliases of the fields let the anonymous reset listener capture them, because
    // Java before 8 only allows capturing final locals.
    final EditText finaltempinputlayer1 = et1;
    final EditText finaltempinputlayer2 = et2;
    final EditText finallambdalayer1 = et3;
    final EditText finalwidthlayer1 = et4;
    final EditText finallambdalayer2 = et5;
    final EditText finalwidthlayer2 = et6;
    final EditText finallambdalayer3 = et7;
    final EditText finalwidthlayer3 = et8;

    // Clearing fires the watcher after each setText, so the buttons turn off as soon as the first
    // field is emptied.
    Button resetbtn = (Button) findViewById(R.id.clear);
    resetbtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finaltempinputlayer1.setText("");
            finaltempinputlayer2.setText("");
            finallambdalayer1.setText("");
            finalwidthlayer1.setText("");
            finallambdalayer2.setText("");
            finalwidthlayer2.setText("");
            finallambdalayer3.setText("");
            finalwidthlayer3.setText("");
        }
    });
}

/**
 * Public View-parameter handler, the form a layout onClick attribute calls. It hides the soft
 * keyboard from the focused view's window first, then reads the same views the et fields hold by
 * looking them up again by id.
 */
public void onButtonClick(View view) {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    EditText e_tempin_layer1 = (EditText) findViewById(R.id.layer1tempi);
    EditText e_tempout_layer1 = (EditText) findViewById(R.id.layer1tempo);
    EditText lambda_layer1 = (EditText) findViewById(R.id.layer1lambda);
    EditText width_layer1 = (EditText) findViewById(R.id.layer1width);
    EditText lambda_layer2 = (EditText) findViewById(R.id.layer2lambda);
    EditText width_layer2 = (EditText) findViewById(R.id.layer2width);
    EditText lambda_layer3 = (EditText) findViewById(R.id.layer3lambda);
    EditText width_layer3 = (EditText) findViewById(R.id.layer3width);
    // Result target; every path below writes into it.
    TextView heatlayer3_fiveth = (TextView) findViewById(R.id.layer3heat);

    // Float.parseFloat reads every field, since the buttons wait until each holds a number.
    float temp_layer1_in = Float.parseFloat(e_tempin_layer1.getText().toString());
    float temp_layer1_out = Float.parseFloat(e_tempout_layer1.getText().toString());
    float lambda_layer1f = Float.parseFloat(lambda_layer1.getText().toString());
    float width_layer1f = Float.parseFloat(width_layer1.getText().toString());
    float lambda_layer2f = Float.parseFloat(lambda_layer2.getText().toString());
    float width_layer2f = Float.parseFloat(width_layer2.getText().toString());
    float lambda_layer3f = Float.parseFloat(lambda_layer3.getText().toString());
    float width_layer3f = Float.parseFloat(width_layer3.getText().toString());


    // Divides the temperature difference by the sum of width/lambda over the three layers.
    // Example: temperatures 100 and 20 with widths 0.1, 0.2, 0.3 and lambdas 1, 2, 3 give 80 /
    // (0.1 + 0.1 + 0.1) ≈ 266.7. A zero lambda makes its term Infinity in float, so the result
    // becomes 0 (NaN if that layer's width is also 0); no exception is thrown.
    float heat_layer3f = (temp_layer1_in - temp_layer1_out) / ((width_layer1f / lambda_layer1f) + (width_layer2f / lambda_layer2f) + (width_layer3f / lambda_layer3f));


    // Checks run in order: either temperature at or below -273.15 first, then equal lambdas for
    // layers 1 and 2 or 2 and 3 (layers 1 and 3 are not compared), then bands of heat_layer3f by
    // magnitude. Every branch writes the same R.string.Pro_version text, so the computed number
    // only decides which branch runs and is never displayed. The example 266.7 lands in the 100 to
    // 1000 band. A NaN result fails every band comparison and reaches the final else, as does
    // anything 1000 or above.
    if (temp_layer1_in <= -273.15) {
        heatlayer3_fiveth.setText(R.string.Pro_version);}
            else if (temp_layer1_out <= -273.15) {
                // The second temperature gets the same lower bound as the first; the float is
                // widened to double for the comparison with -273.15.
                heatlayer3_fiveth.setText(R.string.Pro_version);}
                    else if (lambda_layer1f == lambda_layer2f) {
                        // This is exact float equality: 2 and 2.0 match, but 2 and 2.0001 pass on
                        // to the bands.
                        heatlayer3_fiveth.setText(R.string.Pro_version);;}
                            else if (lambda_layer2f == lambda_layer3f) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                else if (heat_layer3f < -1000) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                    else if ((heat_layer3f <= -100) && (heat_layer3f > -1000)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                        else if ((heat_layer3f <= -1) && (heat_layer3f > -100)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                            else if ((heat_layer3f <= -0.1) && (heat_layer3f > -1)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                else if ((heat_layer3f <= -0.01) && (heat_layer3f > -0.1)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                    else if ((heat_layer3f <= -0.001) && (heat_layer3f > -0.01)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                        else if ((heat_layer3f <= -0.0001) && (heat_layer3f > -0.001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                            else if ((heat_layer3f <= -0.00001) && (heat_layer3f > -0.0001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                else if ((heat_layer3f <= -0.000001) && (heat_layer3f > -0.00001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                    else if ((heat_layer3f >= -0.000001) && (heat_layer3f < 0.000001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                        else if ((heat_layer3f >= 0.000001) && (heat_layer3f < 0.00001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                            else if ((heat_layer3f >= 0.00001) && (heat_layer3f < 0.0001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                else if ((heat_layer3f >= 0.0001) && (heat_layer3f < 0.001)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                    else if ((heat_layer3f >= 0.001) && (heat_layer3f < 0.01)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                        else if ((heat_layer3f >= 0.01) && (heat_layer3f < 0.1)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                            else if ((heat_layer3f >= 0.1) && (heat_layer3f < 1)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                                else if ((heat_layer3f >= 1) && (heat_layer3f < 100)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                                    else if ((heat_layer3f >= 100) && (heat_layer3f < 1000)) {heatlayer3_fiveth.setText(R.string.Pro_version);}
                                                                                                        else {heatlayer3_fiveth.setText(R.string.Pro_version);}}

    /**
     * Shows a long toast instead of computing; the View parameter is the form a layout onClick
     * attribute needs.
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
     * Shares the commonmenus menu with the other screens.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same routing as the other screens: known ids start their screen or, for the upgrade entry,
     * view the store address. Super's result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menurate:
                Intent inforatemenu = new Intent(this, inforate.class);
                startActivity(inforatemenu);
                break;
            case R.id.menucalculator:
                Intent calcmenu = new Intent(this, calc.class);
                startActivity(calcmenu);
                break;
            case R.id.menucontact:
                Intent contactmenu = new Intent(this, infocontact.class);
                startActivity(contactmenu);
                break;
            case R.id.menuabout:
                Intent aboutmenu = new Intent(this, about.class);
                startActivity(aboutmenu);
                break;
            case R.id.menudescription:
                Intent descriptionmenu = new Intent(this, infodescription.class);
                startActivity(descriptionmenu);
                break;
            case R.id.menuprivacypolicy:
                Intent privacypolicymenu = new Intent(this, privacy_policy.class);
                startActivity(privacypolicymenu);
                break;
            case R.id.home_but:
                Intent homemenu = new Intent(this, MainActivity.class);
                startActivity(homemenu);
                break;
            case R.id.menupgrade:
                Intent upgradepromenu = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradepromenu);
                break;
            case R.id.menudisclaimer:
                Intent disclaimermenu = new Intent(this, disclaimer.class);
                startActivity(disclaimermenu);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
