package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Expression calculator: evaluates what the user types with ExtendedDoubleEvaluator.
 */
public class calc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);
    }

    /**
     * Bound to the solve button. An expression that the evaluator rejects shows calc_error.
     */
    public void onButtonClick(View v) {
        EditText expression = (EditText) findViewById(R.id.calcexpression);
        TextView result = (TextView) findViewById(R.id.calcresult);
        try {
            Double value = new ExtendedDoubleEvaluator().evaluate(expression.getText().toString());
            result.setText(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            result.setText(R.string.calc_error);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Each matched item starts its activity and then falls through to the superclass return value.
     * Unmatched ids are left to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_but:
                // Starts a fresh MainActivity with no flags, stacked above this screen.
                Intent intent_PlaneWallActivity = new Intent(this, MainActivity.class);
                startActivity(intent_PlaneWallActivity);
                break;

            case R.id.menuprivacypolicy:
                Intent intent_PrivacyPolicy = new Intent(this, privacy_policy.class);
                startActivity(intent_PrivacyPolicy);
                break;

            case R.id.menucalculator:
                Intent intent_calc = new Intent(this, calc.class);
                startActivity(intent_calc);
                break;

            case R.id.menupgrade:
                // Relies on an app handling ACTION_VIEW for this URI; otherwise startActivity
                // throws ActivityNotFoundException.
                Intent intent_browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent_browser);
                break;

            case R.id.menucontact:
                Intent intent_contact = new Intent(this, infocontact.class);
                startActivity(intent_contact);
                break;

            case R.id.menurate:
                Intent intent_rate = new Intent(this, inforate.class);
                startActivity(intent_rate);
                break;

            case R.id.menuabout:
                Intent intent_about = new Intent(this, about.class);
                startActivity(intent_about);
                break;

            case R.id.menudescription:
                Intent intent_description = new Intent(this, infodescription.class);
                startActivity(intent_description);
                break;

            case R.id.menudisclaimer:
                Intent intent_disclaimer = new Intent(this, disclaimer.class);
                startActivity(intent_disclaimer);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
