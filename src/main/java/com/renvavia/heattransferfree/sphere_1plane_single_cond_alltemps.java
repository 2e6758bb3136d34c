package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows θ₁, θ₂ and the computed inner surface temperature θ₃ for a hollow sphere with convection
 * inside and θ₂ at the outer radius. It only reads extras and writes three text views.
 */
public class sphere_1plane_single_cond_alltemps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_1plane_single_cond_alltemps);

        // The ids do not follow the numbering of the names. θ₂ goes to data3 and the computed θ₃
        // to data2, so match the layout rather than the names when editing.
        TextView Theta1 = (TextView)findViewById(R.id.data1);
        TextView Theta2 = (TextView)findViewById(R.id.data3);
        TextView Theta3 = (TextView)findViewById(R.id.data2);

        Intent intent = getIntent();
        // Every extra falls back to -1 when absent, and -1 then enters the formulas as an ordinary
        // value. Nothing is checked for sign or zero here. Keys: key1 θ₁, key2 θ₂, key3 inner
        // radius, key4 outer radius, key5 conductivity k, key6 inner heat transfer coefficient h.
        float Theta1_float = intent.getFloatExtra("key1", -1);
        float Theta2_float = intent.getFloatExtra("key2", -1);

        float radius1_float = intent.getFloatExtra("key3", -1);
        float radius2_float = intent.getFloatExtra("key4", -1);

        float thermal_cond_float = intent.getFloatExtra("key5", -1);
        float htc_inner_float = intent.getFloatExtra("key6", -1); // ht of inner surface

        // Convective resistance of the inner surface, 1/(h·4πr₁²). A zero radius or h gives an
        // infinite float, not an exception.
        float Rconv_1 = (1/(4*(float) Math.PI*radius1_float*radius1_float*htc_inner_float));
        // Conduction resistance of a spherical shell, (1/r₁ − 1/r₂)/(4πk). It is negative when r₂
        // < r₁ and zero when r₂ = r₁.
        float Rcond = (1/(4*(float) Math.PI*thermal_cond_float))*((1/radius1_float)-(1/radius2_float));
        // Series circuit θ₁ → Rconv_1 → θ₃ → Rcond → θ₂. The heat rate (θ₁−θ₂)/(Rconv_1+Rcond)
        // times Rconv_1 is the drop across the inner film. Example: θ₁=100, θ₂=0, r₁=0.1, r₂=0.2,
        // k=1, h=10 give Rconv_1≈0.796, Rcond≈0.398, a rate of ≈83.8 and θ₃≈33.3 °C. A zero inner
        // radius makes θ₃ NaN, because the rate becomes 0 and is multiplied by an infinite
        // Rconv_1.
        float ThetaInter_float = Theta1_float - (((Theta1_float - Theta2_float)/(Rconv_1 + Rcond)) * Rconv_1);

        // Display
        if (Theta1_float < (-273.15)) {
            // A value under −273.15 °C shows a fixed message instead of a number. Negative
            // infinity lands here too.
            Theta1.setText(R.string.theta1_less_abs_zero);
        } else if (Theta1_float <= (-100.0) && Theta1_float > (-273.15)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.1f  °C", Theta1_float);
            // The negative side stops at −273.15, so this is the last band with digits, and there
            // is no band for −1000 or lower.
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-1.0) && Theta1_float > (-100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.2f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.1) && Theta1_float > (-1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.3f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.01) && Theta1_float > (-0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.4f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.001) && Theta1_float > (-0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.5f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.0001) && Theta1_float > (-0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.6f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.00001) && Theta1_float > (-0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.7f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float <= (-0.000001) && Theta1_float > (-0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.8f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (-0.000001) && Theta1_float < (0.000001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.9f  °C", Theta1_float);
            // This band straddles zero: |θ| under 1e-6 is printed with 9 decimals, so 0 shows as
            // "θ₁ = 0.000000000  °C".
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.000001) && Theta1_float < (0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.8f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.00001) && Theta1_float < (0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.7f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.0001) && Theta1_float < (0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.6f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.001) && Theta1_float < (0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.5f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.01) && Theta1_float < (0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.4f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (0.1) && Theta1_float < (1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.3f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (1.0) && Theta1_float < (100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.2f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else if (Theta1_float >= (100.0) && Theta1_float < (1000.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.1f  °C", Theta1_float);
            Theta1.setText(outputString1);
        } else {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₁ = %.0f  °C", Theta1_float);
            // Catches 1000 and above. It also catches NaN and positive infinity, since every
            // comparison above is false for NaN. These print as "NaN" or "Infinity".
            Theta1.setText(outputString1);
        }

        // This is the same ladder as for θ₁. Each band is one decade of |θ₂|, and the decimals
        // grow by one per decade toward zero, keeping about three to four significant digits. For
        // example, 0.0042 falls in the 0.001 to 0.01 band and prints as 0.00420, while 345.67
        // prints as 345.7. Every band states both bounds, so bands do not overlap and their order
        // matters only for the final else. Locale.getDefault() may print a comma as the decimal
        // mark.
        if (Theta2_float < (-273.15)) {
            // Each ladder has its own message resource and label. A change to the bands has to be
            // repeated in all three ladders.
            Theta2.setText(R.string.theta2_less_abs_zero);
        } else if (Theta2_float <= (-100.0) && Theta2_float > (-273.15)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.1f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-1.0) && Theta2_float > (-100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.2f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.1) && Theta2_float > (-1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.3f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.01) && Theta2_float > (-0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.4f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.001) && Theta2_float > (-0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.5f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.0001) && Theta2_float > (-0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.6f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.00001) && Theta2_float > (-0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.7f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float <= (-0.000001) && Theta2_float > (-0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.8f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (-0.000001) && Theta2_float < (0.000001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.9f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.000001) && Theta2_float < (0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.8f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.00001) && Theta2_float < (0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.7f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.0001) && Theta2_float < (0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.6f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.001) && Theta2_float < (0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.5f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.01) && Theta2_float < (0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.4f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (0.1) && Theta2_float < (1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.3f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (1.0) && Theta2_float < (100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.2f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else if (Theta2_float >= (100.0) && Theta2_float < (1000.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.1f  °C", Theta2_float);
            Theta2.setText(outputString1);
        } else {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₂ = %.0f  °C", Theta2_float);
            Theta2.setText(outputString1);
        }

        // θ₃ is the computed value, so it is the one that turns NaN or infinite from zero or
        // missing inputs. NaN ends in the final else.
        if (ThetaInter_float < (-273.15)) {
            Theta3.setText(R.string.theta3_less_abs_zero);
        } else if (ThetaInter_float <= (-100.0) && ThetaInter_float > (-273.15)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.1f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-1.0) && ThetaInter_float > (-100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.2f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.1) && ThetaInter_float > (-1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.3f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.01) && ThetaInter_float > (-0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.4f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.001) && ThetaInter_float > (-0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.5f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.0001) && ThetaInter_float > (-0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.6f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.00001) && ThetaInter_float > (-0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.7f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float <= (-0.000001) && ThetaInter_float > (-0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.8f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (-0.000001) && ThetaInter_float < (0.000001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.9f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.000001) && ThetaInter_float < (0.00001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.8f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.00001) && ThetaInter_float < (0.0001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.7f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.0001) && ThetaInter_float < (0.001)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.6f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.001) && ThetaInter_float < (0.01)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.5f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.01) && ThetaInter_float < (0.1)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.4f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (0.1) && ThetaInter_float < (1.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.3f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (1.0) && ThetaInter_float < (100.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.2f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else if (ThetaInter_float >= (100.0) && ThetaInter_float < (1000.0)) {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.1f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        } else {
            // Convert float to String and display set result
            String outputString1 = String.format(Locale.getDefault(), "θ₃ = %.0f  °C", ThetaInter_float);
            Theta3.setText(outputString1);
        }

        // Returns RESULT_OK with an empty Intent, so the caller gets only the OK code and no data.
        Button restore = (Button) findViewById(R.id.restore);
        restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resIntent = new Intent();
                setResult(RESULT_OK,resIntent);
                finish();
            }
        });
    }

    /**
     * Both screens inflate the same commonmenus menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each case only starts another screen. Every path returns the superclass result rather than
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menupgrade:
                // Opens the store listing in the URI with whatever app handles ACTION_VIEW for it.
                // This screen stays on the back stack.
                Intent intent_upgrade = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent_upgrade);
                break;
            case R.id.menurate:
                Intent intentrate = new Intent(this, inforate.class);
                startActivity(intentrate);
                break;
            case R.id.menucalculator:
                Intent intent_calculator = new Intent(this, calc.class);
                startActivity(intent_calculator);
                break;

            case R.id.menuprivacypolicy:
                Intent intent = new Intent(this, privacy_policy.class);
                startActivity(intent);
                break;
            case R.id.menuabout:
                Intent intent1 = new Intent(this, about.class);
                startActivity(intent1);
                break;

            case R.id.menucontact:
                Intent intent_contact = new Intent(this, infocontact.class);
                startActivity(intent_contact);
                break;
            case R.id.menudisclaimer:
                Intent intent_Disclaimer = new Intent(this, disclaimer.class);
                startActivity(intent_Disclaimer);
                break;

            case R.id.menudescription:
                Intent intent_description = new Intent(this, infodescription.class);
                startActivity(intent_description);
                break;

            // This is the last case and has no break, so any case added below it would also run
            // after this one.
            case R.id.home_but:
                Intent intent_home_but = new Intent(this, MainActivity.class);
                startActivity(intent_home_but);

        }
        return super.onOptionsItemSelected(item);
    }

}
