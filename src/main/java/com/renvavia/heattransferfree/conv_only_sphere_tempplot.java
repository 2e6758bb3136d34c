/*
 * Draws a line chart from three values passed in the launching Intent: a straight line from theta1
 * at x = 0 to theta2 at x = radius, plus two one-point datasets that mark and label each end.
 * onCreate reads the extras, pads both Y axes around the two temperatures and the X axis around
 * the span, then combines the three datasets into one LineData for the chart. The restore button
 * closes the screen with RESULT_OK. The two menu methods inflate and dispatch the options menu
 * that the cylinder screen also uses.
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
 * Plots the two end temperatures of the convection-only sphere case as a straight line over a
 * horizontal span of radius, with a labelled marker at each end.
 */
public class conv_only_sphere_tempplot extends AppCompatActivity {

    /**
     * Each recognised menu item starts its screen, and the call then still falls through to the
     * superclass, whose return value is passed back, so unmatched ids get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home_but:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.menucalculator:
                startActivity(new Intent(this, calc.class));
                break;

            case R.id.menudescription:
                startActivity(new Intent(this, infodescription.class));
                break;
            case R.id.menucontact:
                startActivity(new Intent(this, infocontact.class));
                break;
            case R.id.menuabout:
                startActivity(new Intent(this, about.class));
                break;
            case R.id.menudisclaimer:
                startActivity(new Intent(this, disclaimer.class));
                break;
            case R.id.menuprivacypolicy:
                startActivity(new Intent(this, privacy_policy.class));
                break;
            case R.id.menurate:
                startActivity(new Intent(this, inforate.class));
                break;
            case R.id.menupgrade:
                Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(browserIntent2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_sphere_tempplot);

        Intent intent = getIntent();
        // An absent extra yields -1, and the chart is then drawn with that value in its place.
        final float theta1 = intent.getFloatExtra("key1", -1f);
        final float theta2 = intent.getFloatExtra("key2", -1f);
        final float radius = intent.getFloatExtra("key4", -1f);

        LineChart chart = findViewById(R.id.conv_only_sphere_plot);
        chart.setDragEnabled(true);
        // Panning is allowed but scaling is off, so the axis ranges set below keep their scale.
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        // The axis covers both temperatures plus a fifth of their difference beyond the larger and
        // below the smaller. For theta1 = 80 and theta2 = 20 the gap is 60, so the axis runs from
        // 8 to 92. Equal temperatures give a zero-height range.
        if (theta1 >= theta2) {
            leftAxis.setAxisMaximum(theta1 + Math.abs((theta1 - theta2) / 5));
            leftAxis.setAxisMinimum(theta2 - Math.abs((theta1 - theta2) / 5));
        } else {
            leftAxis.setAxisMaximum(theta2 + Math.abs((theta2 - theta1) / 5));
            leftAxis.setAxisMinimum(theta1 - Math.abs((theta2 - theta1) / 5));
        }

        // The right axis repeats the left-axis limits so both scales line up with the same points.
        YAxis rightAxis = chart.getAxisRight();
        if (theta1 >= theta2) {
            rightAxis.setAxisMaximum(theta1 + Math.abs((theta1 - theta2) / 5));
            rightAxis.setAxisMinimum(theta2 - Math.abs((theta1 - theta2) / 5));
        } else {
            rightAxis.setAxisMaximum(theta2 + Math.abs((theta2 - theta1) / 5));
            rightAxis.setAxisMinimum(theta1 - Math.abs((theta2 - theta1) / 5));
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        // getXAxis returns the chart's single X axis, so xAxis2 is the same object configured just
        // above.
        XAxis xAxis2 = chart.getXAxis();
        // Pads the X axis by a tenth of radius on each side. For radius = 0.5 it runs from
        // -0.05 to 0.55.
        xAxis2.setAxisMinimum(0f - (radius/10f));
        xAxis2.setAxisMaximum(radius + (radius/10f));

        List<Entry> entries = new ArrayList<Entry>();
        // Two points suffice, because the dataset is drawn as one straight segment between the end
        // temperatures.
        entries.add(new Entry(0f, theta1));
        entries.add(new Entry(radius, theta2));
        List<Entry> entries2 = new ArrayList<Entry>();
        // Each end also gets its own one-point dataset, so its value label and legend entry can be
        // shown apart from the unlabelled main line.
        entries2.add(new Entry(0f, theta1));
        List<Entry> entries3 = new ArrayList<Entry>();
        entries3.add(new Entry(radius, theta2));

        LineDataSet dataset = new LineDataSet(entries, "θ (°C, y-axis) vs x (m, x-axis): convection with hᵢ");
        chart.getLegend().setWordWrapEnabled(true);
        dataset.setFillAlpha(110);
        // The main line hides value labels and circles, leaving the labelling to the two end
        // datasets below.
        int theta1_col = getResources().getColor(R.color.red_chart_color);
        dataset.setDrawValues(false);
        dataset.setLineWidth(3f);
        dataset.setDrawCircles(false);
        dataset.setColor(theta1_col);


        String theta1_str=Float.toString(theta1);
        LineDataSet dataset2 = new LineDataSet(entries2, "θ₁ = "+theta1_str);
        chart.getLegend().setWordWrapEnabled(true);
        int theta1_col2 = getResources().getColor(R.color.red_chart_color);
        // Value labels are turned on for the end points and coloured to match, so each marker is
        // annotated with its temperature.
        dataset2.setDrawValues(true);
        dataset2.setColor(theta1_col2);
        dataset2.setValueTextColor(theta1_col2);
        dataset2.setCircleColor(theta1_col2);

        String theta2_str=Float.toString(theta2);
        LineDataSet dataset3 = new LineDataSet(entries3, "θ₂ = "+theta2_str);
        chart.getLegend().setWordWrapEnabled(true);
        dataset3.setDrawValues(true);
        dataset3.setColor(theta1_col2);
        dataset3.setValueTextColor(theta1_col2);
        dataset3.setCircleColor(theta1_col2);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        dataSets.add(dataset2);
        dataSets.add(dataset3);
        LineData data = new LineData(dataSets);

        // Set after the datasets are added, this text size applies to the value labels of all
        // three.
        data.setValueTextSize(12f);

        chart.setData(data);
        chart.invalidate(); //refresh

        Button restore_btn = (Button) findViewById(R.id.restore);
        // The restore button returns RESULT_OK with an empty Intent and finishes, handing control
        // back to the previous screen.
        restore_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
