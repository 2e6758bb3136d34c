/*
 * Draws the temperature profile of the single plane wall case as a line chart, from the float
 * extras key1 to key5 of the starting intent. It uses the same θ3 formula as the text screen.
 * onCreate computes θ3, fixes both y axes around θ1 and θ2 and the x axis around the wall, then
 * builds two line segments and three single-point marker sets. All five sets go to the chart in
 * one LineData. The restore button and the options menu behave as on the text screen.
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
import java.util.List;

/**
 * Plots θ against x. A convection segment runs from x = -thick/2 to 0 and a conduction segment
 * from 0 to thick, with a marker at each of θ1, θ3 and θ2.
 */
public class plan_1plane_single_cond_tempplot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_1plane_single_cond_tempplot);

        // tmp is reused for every Entry; each add keeps the object just created, so reassigning
        // tmp does not alter points already added.
        Entry tmp;
        float initialValue;
        float finishValue;

        // intent handling
        Intent intent = getIntent();

        float theta1 = intent.getFloatExtra("key1",-1);
        float theta2 = intent.getFloatExtra("key2",-1);
        float lambda = intent.getFloatExtra("key3",-1);
        float thick = intent.getFloatExtra("key4",-1);
        float h = intent.getFloatExtra("key5",-1);
        // This must stay identical to the θ3 formula of the text screen, or the plotted θ3 and the
        // printed one will differ.
        float theta3 = theta1 - (theta1-theta2)/((thick)/lambda + 1/h)*(1/h);


        LineChart chart = findViewById(R.id.plan_1plane_single_cond_plot);
        chart.setDragEnabled(true);
        // Dragging stays on while scaling is off, so the axis limits set below fix the visible
        // range.
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);


        XAxis x = chart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        YAxis yl = chart.getAxisLeft();
        YAxis yr = chart.getAxisRight();


        // set y-axis boundaries
        if ( theta1 >= theta2 ) {
            // Both y axes get the same limits: the larger of θ1 and θ2 plus a margin of their
            // difference over 4.5, and the smaller minus it. For θ1 = 100 and θ2 = 20 the margin
            // is 80 / 4.5 ≈ 17.8, giving 2.2 to 117.8. θ3 is left out because with positive thick,
            // lambda and h it lies between θ1 and θ2. Equal θ1 and θ2 give a zero margin, so
            // maximum and minimum coincide.
            yl.setAxisMaximum(theta1 + Math.abs((theta1 - theta2) / 4.5f));
            yl.setAxisMinimum(theta2 - Math.abs((theta1 - theta2) / 4.5f));

            yr.setAxisMaximum(theta1 + Math.abs((theta1 - theta2) / 4.5f));
            yr.setAxisMinimum(theta2 - Math.abs((theta1 - theta2) / 4.5f));
        } else {
            // Same rule with the roles swapped when θ2 exceeds θ1; θ1 = 20 and θ2 = 100 also give
            // 2.2 to 117.8.
            yl.setAxisMaximum(theta2 + Math.abs((theta2 - theta1) / 4.5f));
            yl.setAxisMinimum(theta1 - Math.abs((theta2 - theta1) / 4.5f));

            yr.setAxisMaximum(theta2 + Math.abs((theta2 - theta1) / 4.5f));
            yr.setAxisMinimum(theta1 - Math.abs((theta2 - theta1) / 4.5f));
        }

        // set x-axis forward and left shift, and its boundary
        initialValue = -thick/2;
        // finishValue, 1.5 × thick, only sizes the margin and is never plotted.
        finishValue = thick + thick/2;

            // The axis runs from -0.65 × thick to 1.15 × thick. For example, thick = 0.2 gives
            // initialValue -0.1, finishValue 0.3, and limits -0.13 and 0.23.
            x.setAxisMinimum(initialValue - finishValue / 10.0f);
            x.setAxisMaximum(finishValue / 10.0f + thick);

        // create array of x-y values
        // convection
        List<Entry> entries_conv = new ArrayList<Entry>();
        // Entries within a dataset are expected in ascending x, which holds here while thick > 0.
        // The point (0, θ3) ends this line and starts the conduction line, so the two join.
        tmp = new Entry( initialValue, theta1);
        entries_conv.add(tmp);
        tmp = new Entry( 0, theta3);
        entries_conv.add(tmp);

        // conduction
        List<Entry> entries_cond = new ArrayList<Entry>();
        tmp = new Entry( 0, theta3);
        entries_cond.add(tmp);
        tmp = new Entry( thick, theta2);
        entries_cond.add(tmp);

        // point circles
        List<Entry> entries_theta1 = new ArrayList<Entry>();
        List<Entry> entries_theta2 = new ArrayList<Entry>();
        List<Entry> entries_theta3 = new ArrayList<Entry>();

        tmp = new Entry( initialValue, theta1);
        entries_theta1.add(tmp);

        tmp = new Entry( 0, theta3);
        entries_theta3.add(tmp);

        tmp = new Entry( thick, theta2);
        entries_theta2.add(tmp);

        // The legend labels tie the convection line to h and the conduction line to k, and give x
        // in metres, so thick is plotted as metres.
        LineDataSet line_conv = new LineDataSet(entries_conv,"\u03B8 (\u00B0C"+", y-axis) vs x (m, x-axis): convection with h");
        LineDataSet line_cond = new LineDataSet(entries_cond,"\u03B8 (\u00B0C"+", y-axis) vs x (m, x-axis): conduction with k");

        // Marker labels use Float.toString, so they ignore the device locale and can show long
        // digit runs such as 33.333332, unlike the formatted text screen.
        LineDataSet line_theta1 = new LineDataSet(entries_theta1,"\u03B8\u2081 = "+Float.toString(theta1));
        LineDataSet line_theta2 = new LineDataSet(entries_theta2,"\u03B8\u2082 = "+Float.toString(theta2));
        LineDataSet line_theta3 = new LineDataSet(entries_theta3,"\u03B8\u2083 = "+Float.toString(theta3));

        // convection line properties
        chart.getLegend().setWordWrapEnabled(true);
        // Both segment lines hide values and circles, so only the three marker sets show numbers;
        // fill alpha has an effect only if filling is enabled.
        line_conv.setFillAlpha(110);
        int color = getResources().getColor(R.color.green_chart_color);
        line_conv.setDrawValues(false);
        line_conv.setLineWidth(3.0f);
        line_conv.setDrawCircles(false);
        line_conv.setColor(color);

        // conduction line properties
        chart.getLegend().setWordWrapEnabled(true);
        line_cond.setFillAlpha(110);
        // Only the conduction segment gets its own colour; the convection line and all three
        // markers share the green chart colour.
        color = getResources().getColor(R.color.plane_left_chart_color);
        line_cond.setDrawValues(false);
        line_cond.setLineWidth(3.0f);
        line_cond.setDrawCircles(false);
        line_cond.setColor(color);

        // theta1 lines properties
        chart.getLegend().setWordWrapEnabled(true);
        // Each marker set holds a single point, so it draws as a circle with its value beside it
        // in the same colour as the circle.
        line_theta1.setDrawValues(true);
        color = getResources().getColor(R.color.green_chart_color);
        line_theta1.setColor(color);
        line_theta1.setValueTextColor(color);
        line_theta1.setCircleColor(color);

        // theta3 lines properties
        chart.getLegend().setWordWrapEnabled(true);
        line_theta3.setDrawValues(true);
        color = getResources().getColor(R.color.green_chart_color);
        line_theta3.setColor(color);
        line_theta3.setValueTextColor(color);
        line_theta3.setCircleColor(color);

        // theta2 lines properties
        chart.getLegend().setWordWrapEnabled(true);
        line_theta2.setDrawValues(true);
        color = getResources().getColor(R.color.green_chart_color);
        line_theta2.setColor(color);
        line_theta2.setValueTextColor(color);
        line_theta2.setCircleColor(color);

        List<ILineDataSet> lines = new ArrayList<ILineDataSet>();
        lines.add(line_conv);
        lines.add(line_cond);
        lines.add(line_theta1);
        // θ3 is added before θ2, so the marker legend entries follow the x order: wall start,
        // interface, far side.
        lines.add(line_theta3);
        lines.add(line_theta2);

        LineData data = new LineData(lines);
        // The text size applies to every set, but only the three marker sets draw values.
        data.setValueTextSize(12f);

        chart.setData(data);
        // invalidate makes the chart redraw with the data just set.
        chart.invalidate();

        Button button = findViewById(R.id.restore);
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As on the text screen, the caller receives RESULT_OK with an empty intent before
                // this screen closes.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    // options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.commonmenus,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Menu handling matches the text screen, with the activity named explicitly as the Intent
        // context.
        switch (id){
            case R.id.menuprivacypolicy:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, privacy_policy.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, about.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, inforate.class));
                break;
            case R.id.menupgrade:
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(intent);
                break;
            case R.id.menudescription:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, infodescription.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, infocontact.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, disclaimer.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, calc.class));
                break;
            case R.id.home_but:
                startActivity(new Intent(plan_1plane_single_cond_tempplot.this, MainActivity.class));
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }
}
