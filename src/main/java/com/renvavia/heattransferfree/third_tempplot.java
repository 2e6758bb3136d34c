/*
 * Draws the straight-line temperature profile across a plane layer and closes with RESULT_OK when
 * the restore button is pressed. onCreate reads the two surface temperatures and the width from
 * the launching intent under key1, key2 and key3, which third.onAddData sends. It then sizes both
 * y axes and the x axis around those values and fills the chart with one line data set and two
 * single-point data sets. The menu methods start the app's other activities.
 */
package com.renvavia.heattransferfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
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

/**
 * Activity to show the Temperatures against the position
 * with the equations given.
 *
 * The class is launched from class third
 * subclass of AppCompatActivity
 *
 * This activity implements a graph made with MPAndroidChart
 */
public class third_tempplot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_tempplot);

        Intent i = getIntent();
        // An absent extra reads as -1 instead of failing, so the chart is still built.
        float temp1 = i.getFloatExtra("key1", -1);
        float temp2 = i.getFloatExtra("key2", -1);
        float width = i.getFloatExtra("key3", -1);

        LineChart mChart = findViewById(R.id.third_plot);

        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.getDescription().setEnabled(false);

        YAxis y = mChart.getAxisLeft();
        // The y range runs from the lower to the higher temperature, padded by a fifth of their
        // difference on each side; for temp1 = 80 and temp2 = 20 the margin is 12, giving 8 to 92.
        if (temp1 >= temp2){
            float space_temp = (temp1-temp2)/5;
            y.setAxisMaximum(temp1+Math.abs(space_temp));
            y.setAxisMinimum(temp2-Math.abs(space_temp));
        } else {
            float space_temp = (temp2-temp1)/5;
            y.setAxisMaximum(temp2+Math.abs(space_temp));
            y.setAxisMinimum(temp1-Math.abs(space_temp));
        }

        // The right axis gets the same range as the left, so both sides show one scale.
        YAxis yr = mChart.getAxisRight();
        if (temp1 >= temp2){
            float space_temp = (temp1-temp2)/5;
            yr.setAxisMaximum(temp1+Math.abs(space_temp));
            yr.setAxisMinimum(temp2-Math.abs(space_temp));
        } else {
            float space_temp = (temp2-temp1)/5;
            yr.setAxisMaximum(temp2+Math.abs(space_temp));
            yr.setAxisMinimum(temp1-Math.abs(space_temp));
        }

        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // The x range is padded by a tenth of the width on both ends; for width 0.2 it runs from
        // -0.02 to 0.22, so the end points are not drawn on the chart edge.
        x.setAxisMinimum(0-width/10);
        x.setAxisMaximum(width+width/10);

        // Two entries, at x = 0 and x = width, are enough because the profile drawn is a straight
        // line between the two surface temperatures.
        ArrayList<Entry> temp = new ArrayList<Entry>();
        Entry te1 = new Entry(0, temp1);
        Entry te2 = new Entry(width, temp2);
        temp.add(te1);
        temp.add(te2);

        // Each surface temperature gets its own one-entry set, so it can show a circle and a value
        // label while the main line shows neither.
        ArrayList<Entry> f1 = new ArrayList<>();
        Entry t1 = new Entry(0, temp1);
        f1.add(t1);

        ArrayList<Entry> f2 = new ArrayList<>();
        Entry t2 = new Entry(width, temp2);
        f2.add(t2);

        LineDataSet set1 = new LineDataSet(temp, "\u03B8 (\u00b0C, y-axis) vs x (m, x-axis): conduction with k");

        mChart.getLegend().setWordWrapEnabled(true);

        set1.setFillAlpha(110);
        int color_plane_left = getResources().getColor(R.color.plane_left_chart_color);
        set1.setDrawValues(false);
        // Values and circles are turned off for the line, so only the two point sets mark the end
        // values.
        set1.setLineWidth(3f); // set the line thickness
        set1.setDrawCircles(false);
        set1.setColor(color_plane_left);

        // Float.toString prints the value as the float stores it, for example 80.0, and this text
        // goes into the legend label.
        String t1s = Float.toString(temp1);
        LineDataSet sett1 = new LineDataSet(f1, "\u03B8\u2081 = " + t1s);

        mChart.getLegend().setWordWrapEnabled(true);

        int color = getResources().getColor(R.color.green_chart_color);
        sett1.setDrawValues(true);
        sett1.setColor(color);
        sett1.setValueTextColor(color);
        sett1.setCircleColor(color);

        String t2s=Float.toString(temp2);
        LineDataSet sett2 = new LineDataSet(f2, "\u03B8\u2082 = " + t2s);

        mChart.getLegend().setWordWrapEnabled(true);

        sett2.setDrawValues(true);
        sett2.setColor(color);
        sett2.setValueTextColor(color);
        sett2.setCircleColor(color);

        // The legend lists the sets in this order: the line first, then θ₁ and θ₂.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(sett1);
        dataSets.add(sett2);

        LineData data = new LineData(dataSets);
        // The text size applies to every set, but only sett1 and sett2 draw values.
        data.setValueTextSize(12f);

        // set data
        mChart.setData(data);

        // invalidate makes the chart redraw with the data just set.
        mChart.invalidate();

        //Restore button to the OK button
        Button restore = findViewById(R.id.restore);
        restore.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The returned intent carries no extras; third starts this activity with request
                // code 1.
                Intent s = new Intent();

                setResult(Activity.RESULT_OK, s);
                finish();
            }
        });
    }

    //Create the common menu on the action bar
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //Item selected action
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its activity and then falls through to the superclass, whose
        // return value is passed back for every item.
        switch (item.getItemId()) {
            case R.id.home_but:
                Intent inthome = new Intent(this, MainActivity.class);
                startActivity(inthome);
                break;
            case R.id.menucalculator:
                Intent intcalc = new Intent(this, calc.class);
                startActivity(intcalc);
                break;
            case R.id.menudescription:
                Intent intdescr = new Intent(this, infodescription.class);
                startActivity(intdescr);
                break;

            case R.id.menurate:
                Intent intrate = new Intent(this, inforate.class);
                startActivity(intrate);
                break;

            // This item opens the store listing through an ACTION_VIEW intent, not through an
            // activity class of the app.
            case R.id.menupgrade:
                Intent pro = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(pro);
                break;

            case R.id.menuabout:
                Intent intdev = new Intent(this, about.class);
                startActivity(intdev);
                break;

            case R.id.menucontact:
                Intent intcont = new Intent(this, infocontact.class);
                startActivity(intcont);
                break;

            case R.id.menudisclaimer:
                Intent intdisc = new Intent(this, disclaimer.class);
                startActivity(intdisc);
                break;

            case R.id.menuprivacypolicy:
                Intent intpriv = new Intent(this, privacy_policy.class);
                startActivity(intpriv);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
