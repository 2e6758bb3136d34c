/*
 * Plots the temperature line between two points on an MPAndroidChart LineChart, with θ₁ and θ₂
 * read from the Intent extras "key1" and "key2". onCreate sets both y axes from the two
 * temperatures and fixes the x range around the positions -0.5 and 0. It then builds three data
 * sets, the connecting line and one labelled point at each end, and hands them to the chart. The
 * restore button and the options menu behave as in conv_only_plane_alltemps: they return RESULT_OK
 * and close, or open other screens.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class conv_only_plane_tempplot extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_plane_tempplot);

        // These hold the axis margin, and only one of them is set in each branch below.
        float th1scale, th2scale;

        // get the data
        Intent passeddata12 = getIntent();
        // Missing extras default to -1, so with neither extra present both points sit at -1 and
        // the line is flat.
        float th1 = passeddata12.getFloatExtra("key1", -1);
        float th2 = passeddata12.getFloatExtra("key2", -1);

        LineChart chart = findViewById(R.id.conv_only_plane_plot);
        chart.setDragEnabled(true);
        // Dragging pans the chart while zoom gestures stay off, so the axis limits set below stay
        // the visible scale.
        chart.setScaleEnabled(false);

        chart.getDescription().setEnabled(false);

        // y range: both temperatures plus a fifth of their difference as margin
        YAxis yAxisLeft = chart.getAxisLeft();
        if (th1 >= th2) {
            // The branch puts the larger temperature first, so the margin is never negative and
            // Math.abs leaves it unchanged. For example, th1 = 100 and th2 = 50 give a margin of
            // 10 and an axis from 40 to 110. Equal temperatures give a zero margin, and both
            // limits are then that temperature.
            th1scale = (th1 - th2) / (5.0f);
            yAxisLeft.setAxisMaximum(th1 + Math.abs(th1scale));
            yAxisLeft.setAxisMinimum(th2 - Math.abs(th1scale));
        } else {
            th2scale = (th2 - th1) / (5.0f);
            yAxisLeft.setAxisMaximum(th2 + Math.abs(th2scale));
            yAxisLeft.setAxisMinimum(th1 - Math.abs(th2scale));
        }

        YAxis yAxisRight = chart.getAxisRight();
        // The right axis gets the same limits by the same steps, so both sides show one scale.
        if (th1 >= th2) {
            th1scale = (th1 - th2) / (5.0f);
            yAxisRight.setAxisMaximum(th1 + Math.abs(th1scale));
            yAxisRight.setAxisMinimum(th2 - Math.abs(th1scale));
        } else {
            th2scale = (th2 - th1) / (5.0f);
            yAxisRight.setAxisMaximum(th2 + Math.abs(th2scale));
            yAxisRight.setAxisMinimum(th1 - Math.abs(th2scale));
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        xAxis = chart.getXAxis();
        // The x window from -0.55 to 0.05 leaves 0.05 of padding beyond each point, at -0.5 and 0.
        xAxis.setAxisMinimum(-0.55f);
        xAxis.setAxisMaximum(0.05f);

        ArrayList<Entry> part1 = new ArrayList<>();
        // The straight segment from θ₁ at x = -0.5 to θ₂ at x = 0 is the whole plotted profile, a
        // span of 0.5 along x, which the legend label gives in metres.
        part1.add(new Entry(-0.5f, th1));
        part1.add(new Entry(0, th2));


        ArrayList<Entry> part2 = new ArrayList<>();
        // part2 and part3 each hold one endpoint, so they can be drawn as separate sets with a
        // circle, a value label and their own legend entry.
        part2.add(new Entry(-0.5f, th1));

        ArrayList<Entry> part3 = new ArrayList<>();
        part3.add(new Entry(0, th2));

        String DataSetLabelLine = "\u03B8 (\u00B0C, y-axis) vs x (m, x-axis): convection with h";
        LineDataSet lineDataSet1 = new LineDataSet(part1, DataSetLabelLine);
        Legend l = chart.getLegend();
        // Word wrapping lets the long labels of the three sets break over several lines within the
        // chart width.
        l.setWordWrapEnabled(true);
        lineDataSet1.setFillAlpha(110);
        int green = getResources().getColor(R.color.green_chart_color);
        lineDataSet1.setDrawValues(false);
        // The line set is drawn thick with no circles or values, so only the endpoint sets mark
        // and label the temperatures.
        lineDataSet1.setLineWidth(3f);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setColor(green);

        // Float.toString keeps the float's own digits, not a fixed count of decimals, so 25
        // becomes "25.0" and 0.1 stays "0.1".
        String th1str = Float.toString(th1);
        String DataSetLabelPoint1 = "\u03B8\u2081 = " + th1str;
        LineDataSet lineDataSet2 = new LineDataSet(part2, DataSetLabelPoint1);
        l = chart.getLegend();
        l.setWordWrapEnabled(true);
        green = getResources().getColor(R.color.green_chart_color);
        lineDataSet2.setDrawValues(true);
        lineDataSet2.setColor(green);
        lineDataSet2.setValueTextColor(green);
        lineDataSet2.setCircleColor(green);

        String th2str = Float.toString(th2);
        String DataSetLabelPoint2 = "\u03B8\u2082 = " + th2str;
        LineDataSet lineDataSet3 = new LineDataSet(part3, DataSetLabelPoint2);
        l = chart.getLegend();
        l.setWordWrapEnabled(true);
        lineDataSet3.setDrawValues(true);
        // green still holds the color fetched above, so all three sets share one color.
        lineDataSet3.setColor(green);
        lineDataSet3.setValueTextColor(green);
        lineDataSet3.setCircleColor(green);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);
        dataSets.add(lineDataSet2);
        dataSets.add(lineDataSet3);

        LineData data = new LineData(dataSets);
        // This text size applies to the value labels of every set, and only the two endpoint sets
        // draw any.
        data.setValueTextSize(12);

        chart.setData(data);
        // invalidate makes the chart redraw with the new data and axis limits.
        chart.invalidate();

        Button btn = findViewById(R.id.restore);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK goes back with an Intent holding no extras, so the caller learns of
                // success but gets no data.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // menu options here
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The same commonmenus resource is used here, and the ids handled below are the same as in
        // conv_only_plane_alltemps.
        inflater.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home_but:
                Intent intent1 = new Intent(conv_only_plane_tempplot.this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.menurate:
                Intent intent2 = new Intent(conv_only_plane_tempplot.this, inforate.class);
                startActivity(intent2);
                break;
            case R.id.menuabout:
                Intent intent3 = new Intent(conv_only_plane_tempplot.this, about.class);
                startActivity(intent3);
                break;
            case R.id.menucontact:
                Intent intent4 = new Intent(conv_only_plane_tempplot.this, infocontact.class);
                startActivity(intent4);
                break;
            case R.id.menupgrade:
                // Upgrade opens a store page through ACTION_VIEW; every other entry starts an
                // activity of this app on top of this one without finishing it.
                Intent intent5 = new Intent(Intent.ACTION_VIEW);
                intent5.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.renvavia.heattransfer"));
                startActivity(intent5);
                break;
            case R.id.menucalculator:
                Intent intent9 = new Intent(conv_only_plane_tempplot.this, calc.class);
                startActivity(intent9);
                break;
            case R.id.menudescription:
                Intent intent7 = new Intent(conv_only_plane_tempplot.this, infodescription.class);
                startActivity(intent7);
                break;
            case R.id.menuprivacypolicy:
                Intent intent6 = new Intent(conv_only_plane_tempplot.this, privacy_policy.class);
                startActivity(intent6);
                break;
            case R.id.menudisclaimer:
                Intent intent8 = new Intent(conv_only_plane_tempplot.this, disclaimer.class);
                startActivity(intent8);
                break;
        }

        // Every selection also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
