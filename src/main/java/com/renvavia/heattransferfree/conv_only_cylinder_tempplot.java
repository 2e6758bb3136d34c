package com.renvavia.heattransferfree;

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
import java.util.List;

/**
 * Plots temperature against x as a straight line from (0, tempi) to (roi, tempo), with each end
 * also drawn as its own labelled point. The restore button closes the screen with RESULT_OK.
 */
public class conv_only_cylinder_tempplot extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conv_only_cylinder_tempplot);

        // receive the data from the main activity
        Intent intent = getIntent(); // getting the temperatures from the other activity
        float tempi, tempo, roi;
        // notice the third argument is the default if the intent receives nothing
        tempi = intent.getFloatExtra("key1", -1);
        tempo = intent.getFloatExtra("key2", -1);
        roi = intent.getFloatExtra("key4", -1);

        // begin the plotting routine
        LineChart chart = (LineChart) findViewById(R.id.conv_only_cylinder_plot);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);

        // no description text
        chart.getDescription().setEnabled(false);
        // setup the left axis
        YAxis axisLeft = chart.getAxisLeft();
        float pad;
        // Pad the y range by a fifth of the temperature difference beyond both ends, whichever end
        // is hotter. For example, tempi 100 and tempo 50 give a padding of 10, so the axis runs
        // from 40 to 110. Equal temperatures give no padding.
        if (tempi>=tempo) {
            pad = (tempi - tempo)/5;
            axisLeft.setAxisMaximum(tempi+Math.abs(pad));
            axisLeft.setAxisMinimum(tempo-Math.abs(pad));
        } else {
            pad = (tempo - tempi)/5;
            axisLeft.setAxisMaximum(tempo+Math.abs(pad));
            axisLeft.setAxisMinimum(tempi-Math.abs(pad));
        }
        // setup the right axis
        YAxis axisRight = chart.getAxisRight();
        // The right axis repeats the left axis bounds so both scales read the same.
        if (tempi>=tempo) {
            pad = (tempi - tempo)/5;
            axisRight.setAxisMaximum(tempi+Math.abs(pad));
            axisRight.setAxisMinimum(tempo-Math.abs(pad));
        } else {
            pad = (tempo - tempi)/5;
            axisRight.setAxisMaximum(tempo+Math.abs(pad));
            axisRight.setAxisMinimum(tempi-Math.abs(pad));
        }

        XAxis xVals = chart.getXAxis();
        xVals.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Pad x by a tenth of roi on each side. For example, roi 0.5 gives an axis from -0.05 to
        // 0.55.
        pad = roi / 10;
        xVals.setAxisMinimum(0 - pad);
        xVals.setAxisMaximum(roi + pad);

        // y values, temperature data
        List<Entry> yValues = new ArrayList<>();
        yValues.add(new Entry(0,tempi));
        yValues.add(new Entry(roi,tempo));
        // theta 1 values
        List<Entry> yVal1 = new ArrayList<>();
        // Each one-point set marks one end of the line and carries its own legend entry and value
        // label.
        yVal1.add(new Entry(0, tempi));
        // theta 2 values
        List<Entry> yVal2 = new ArrayList<>();
        yVal2.add(new Entry(roi, tempo));


        // create a dataset and give it a type data
        LineDataSet dataSet = new LineDataSet(yValues,"\u03B8 (\u00B0C, y-axis) vs x (m, x-axis): convection with hᵢ");
        chart.getLegend().setWordWrapEnabled(true); // not to stretch out the chart
        dataSet.setFillAlpha(110);
        int mainLineColor = getResources().getColor(R.color.blue_chart_color);

        // format the data points and circles
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3f);
        // The main line shows no circles or values, so the end markers and numbers come only from
        // set1 and set2.
        dataSet.setDrawCircles(false);
        dataSet.setColor(mainLineColor);


        // The legend shows the float as Java prints it, so 100 appears as "100.0".
        String legend = Float.toString(tempi);
        LineDataSet set1 = new LineDataSet(yVal1, "\u03B8\u2081 = " +legend);
        chart.getLegend().setWordWrapEnabled(true); // not to stretch out the chart
        // format the circles
        int outerLineColor = getResources().getColor(R.color.blue_chart_color);
        set1.setDrawValues(true);
        set1.setColor(outerLineColor);
        set1.setValueTextColor(outerLineColor);
        set1.setCircleColor(outerLineColor);

        String legend1 = Float.toString(tempo);
        LineDataSet set2 = new LineDataSet(yVal2, "\u03B8\u2082 = " +legend1);
        chart.getLegend().setWordWrapEnabled(true); // not to stretch out the chart
        set2.setDrawValues(true);
        set2.setColor(outerLineColor);
        set2.setValueTextColor(outerLineColor);
        set2.setCircleColor(outerLineColor);

        // add all datasets
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        dataSets.add(set1);
        dataSets.add(set2);

        // add the datasets to line data
        LineData lineData = new LineData(dataSets);
        // format the chart
        lineData.setValueTextSize(12f);

        // set and display the data
        chart.setData(lineData);
        // Forces a redraw so the chart shows the data just set.
        chart.invalidate();


        //buttons
        Button rest = (Button) findViewById(R.id.restore);
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives RESULT_OK with an empty intent and no extras.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
    }

    //commonmenus
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the menu. This adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.commonmenus,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No branch returns early, so every item, matched or not, also reaches the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // handle the action bar item clicks here. The action bar
        // will automatically handle the clicks on the Actions Up/Down button,
        // as long as you specify a parent activity in AndroidManifest.xml

        int id = menuitem.getItemId(); //get the ID of the selected item

        //do any specific things based on the selected menu item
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
        // This starts MainActivity with no intent flags, so the launch mode declared for it
        // decides whether a new instance is stacked.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        }
        return super.onOptionsItemSelected(menuitem);
    }
}
