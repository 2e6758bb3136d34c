/*
 * Reads two temperatures, two radii, a conductivity and an inner heat transfer coefficient from
 * the launching intent, then models a hollow sphere as an inner convection resistance in series
 * with a spherical conduction shell. From those it derives the heat rate and the inner surface
 * temperature θ₃, and plots temperature against radius. The plot has a straight convection
 * segment, a sampled conduction curve and three single-point markers. The restore button hands
 * RESULT_OK back to the caller and closes the screen, while the options menu opens other screens.
 */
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class sphere_1plane_single_cond_tempplot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_1plane_single_cond_tempplot);

        // Any extra that is absent reads as -1 and flows unchanged into the formulas below.
        Intent intent = getIntent();
        float Theta1_float = intent.getFloatExtra("key1", -1);
        float Theta2_float = intent.getFloatExtra("key2", -1);

        float radius1_float = intent.getFloatExtra("key3", -1);
        float radius2_float = intent.getFloatExtra("key4", -1);

        float thermal_cond_float = intent.getFloatExtra("key5", -1);
        float htc_inner_float = intent.getFloatExtra("key6", -1); // ht of inner surface

        float ThetaDiff_float = Theta1_float - Theta2_float;

        // Convection resistance is 1/(4π r₁² hᵢ); with r₁ = 0.1 m and hᵢ = 10 it is 1/1.2566 ≈
        // 0.796 K/W.
        float Rconv_1 = (1 / (radius1_float * 4 * (float) Math.PI * radius1_float * htc_inner_float));
        // Shell conduction resistance is (1/r₁ − 1/r₂)/(4πk); with r₂ = 0.2 m and k = 1 it is (10
        // − 5)/12.566 ≈ 0.398 K/W.
        float Rcond = (1 / (thermal_cond_float * 4 * (float) Math.PI)) * ((1 / radius1_float) - (1 / radius2_float));

        // Heat in  (heat out and heat gen = 0)
        float qdot_float = (ThetaDiff_float) /(Rconv_1 + Rcond);

        // θ₃ is θ₁ minus the drop across the convection film. With θ₁ = 100 and θ₂ = 20, q =
        // 80/1.194 ≈ 67.0 W, so θ₃ ≈ 100 − 53.3 = 46.7 °C.
        float ThetaInter_float = Theta1_float - (qdot_float * Rconv_1);

        LineChart r_theta_plot = (LineChart) findViewById(R.id.single_conv_sphere_1layer_plot);
        // Dragging stays on while pinch scaling is off, so the user can pan but not zoom.
        r_theta_plot.setDragEnabled(true);
        r_theta_plot.setScaleEnabled(false);
        r_theta_plot.getDescription().setEnabled(false);

        YAxis leftAxis_r_theta_plot = r_theta_plot.getAxisLeft();
        // The axis is padded by a fifth of the temperature gap above the hotter end and below the
        // colder one; 100 and 20 give limits 116 and 4. When θ₁ equals θ₂ the padding is zero and
        // both limits coincide.
        if (Theta1_float >= Theta2_float) {
            leftAxis_r_theta_plot.setAxisMaximum(Theta1_float + Math.abs(ThetaDiff_float / 5));
            leftAxis_r_theta_plot.setAxisMinimum(Theta2_float - Math.abs(ThetaDiff_float / 5));
        } else {
            leftAxis_r_theta_plot.setAxisMaximum(Theta2_float + Math.abs((Theta2_float - Theta1_float) / 5));
            leftAxis_r_theta_plot.setAxisMinimum(Theta1_float - Math.abs((Theta2_float - Theta1_float) / 5));
        }

        // The right axis gets the same limits as the left so both scales read alike.
        YAxis rightAxis_r_theta_plot = r_theta_plot.getAxisRight();
        if (Theta1_float >= Theta2_float) {
            rightAxis_r_theta_plot.setAxisMaximum(Theta1_float + Math.abs(ThetaDiff_float / 5));
            rightAxis_r_theta_plot.setAxisMinimum(Theta2_float - Math.abs(ThetaDiff_float / 5));
        } else {
            rightAxis_r_theta_plot.setAxisMaximum(Theta2_float + Math.abs((Theta2_float - Theta1_float) / 5));
            rightAxis_r_theta_plot.setAxisMinimum(Theta1_float - Math.abs((Theta2_float - Theta1_float) / 5));
        }

        // Set up Common XAxis
        XAxis xAxis_r_theta_plot = r_theta_plot.getXAxis();
        // The x range runs from −r₂/10 to 1.1·r₂ (−0.02 to 0.22 for r₂ = 0.2), which keeps the r =
        // 0 point and the outer surface off the chart edges.
        xAxis_r_theta_plot.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis_r_theta_plot.setAxisMinimum(0 - (radius2_float/10));
        xAxis_r_theta_plot.setAxisMaximum(radius2_float + (radius2_float/10));

        ArrayList<Entry> conv_inner = new ArrayList<>();
        // The convection segment is a two-point line joining θ₁, placed at r = 0, to θ₃ at the
        // inner surface.
        conv_inner.add(new Entry(0, Theta1_float));
        conv_inner.add(new Entry(radius1_float, ThetaInter_float));

        ArrayList<Entry> cond_inner = new ArrayList<>();

        // step for X-axis.. X-axis in a loop is filled with step increment
        int step = 80;
        // i runs 0 to 80 inclusive, giving 81 evenly spaced radii from r₁ to r₂.
        for (int i=0; i<=step; i++) {
            float xPoint;

            xPoint = radius1_float + (i/ ((float) step)*(radius2_float-radius1_float));
            // θ(r) = θ₃ − q/(4πk)·(1/r₁ − 1/r). At r = r₁ this gives θ₃, and at r = r₂ it gives θ₃
            // − q·Rcond, which equals θ₂ (46.7 − 67.0·0.398 ≈ 20).
            cond_inner.add(new Entry(xPoint, ThetaInter_float-(qdot_float/(thermal_cond_float * 4 * (float) Math.PI))*((1/radius1_float) - (1/xPoint))));
        }


        // Each of these one-entry lists marks a single temperature: θ₁ at r = 0, θ₃ at r₁ and θ₂
        // at r₂.
        ArrayList<Entry> th1 = new ArrayList<>();
        th1.add(new Entry(0, Theta1_float));

        ArrayList<Entry> th2 = new ArrayList<>();
        th2.add(new Entry(radius1_float,ThetaInter_float));

        ArrayList<Entry> th3 = new ArrayList<>();
        th3.add(new Entry(radius2_float, Theta2_float));


        // The convection set shows its point values and circles in the red chart color.
        LineDataSet set21 = new LineDataSet(conv_inner, "θ (°C, y-axis) vs r (m, x-axis): convection with hᵢ");
        r_theta_plot.getLegend().setWordWrapEnabled(true);
        int color = getResources().getColor(R.color.red_chart_color);
        set21.setDrawValues(true);
        set21.setLineWidth(3);
        set21.setColor(color);
        set21.setValueTextColor(color);
        set21.setCircleColor(color);


        // The conduction set hides circles and values, so its 81 samples appear as a plain curve.
        LineDataSet set22 = new LineDataSet(cond_inner,"θ (°C, y-axis) vs r (m, x-axis): conduction with k");
        r_theta_plot.getLegend().setWordWrapEnabled(true);
        set22.setFillAlpha(110);
        int color2 = getResources().getColor(R.color.sphere_inner_chart_color);
        set22.setDrawValues(false);
        set22.setLineWidth(3);
        set22.setDrawCircles(false);
        set22.setColor(color2);

        // Float.toString prints the float's full shortest representation, so these legend labels
        // can carry many more digits than the formatted values elsewhere.
        String theta_1_vel = Float.toString(Theta1_float);
        LineDataSet set23 = new LineDataSet(th1,"θ₁ = "+theta_1_vel);
        r_theta_plot.getLegend().setWordWrapEnabled(true);
        set23.setDrawValues(true);
        set23.setColor(color);
        set23.setValueTextColor(color);
        set23.setCircleColor(color);

        String theta_3_vel = Float.toString(ThetaInter_float);
        LineDataSet set24 = new LineDataSet(th2,"θ₃ = "+theta_3_vel);
        r_theta_plot.getLegend().setWordWrapEnabled(true);
        set24.setDrawValues(true);
        set24.setColor(color);
        set24.setValueTextColor(color);
        set24.setCircleColor(color);

        String theta_2_vel = Float.toString(Theta2_float);
        LineDataSet set25 = new LineDataSet(th3,"θ₂ = "+theta_2_vel);
        r_theta_plot.getLegend().setWordWrapEnabled(true);
        set25.setDrawValues(true);
        set25.setColor(color);
        set25.setValueTextColor(color);
        set25.setCircleColor(color);

        // All five sets go into one LineData, and the value text size of 12 applies to every set
        // that draws values.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set21);
        dataSets.add(set22);
        dataSets.add(set23);
        dataSets.add(set24);
        dataSets.add(set25);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(12);

        r_theta_plot.setData(data);
        // invalidate makes the chart redraw with the data just set.
        r_theta_plot.invalidate();

        // Restore returns RESULT_OK with an empty intent and finishes, so control goes back to the
        // activity that started this screen.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the shared menu resource and then lets the superclass add its own items.
        inflater.inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case opens another screen. The upgrade case instead views a store URL through
        // ACTION_VIEW, and the final home case needs no break. Whichever item is chosen, control
        // reaches the superclass call, and its result is returned.
        switch (item.getItemId()){
            case R.id.menupgrade:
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

            case R.id.home_but:
                Intent intent_home_but = new Intent(this, MainActivity.class);
                startActivity(intent_home_but);

        }
        return super.onOptionsItemSelected(item);
    }
}
