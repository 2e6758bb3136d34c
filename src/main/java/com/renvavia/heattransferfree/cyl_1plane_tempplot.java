/*
 * Plots the steady temperature profile across a single cylindrical wall from four floats passed in
 * the launching Intent: the two boundary temperatures and the inner and outer diameters. onCreate
 * reads the extras and pads both Y axes and the X axis around the data range. It then samples 81
 * points of the logarithmic profile and adds two one-point series that label the boundary
 * temperatures. After the chart is redrawn, a button ends the activity with RESULT_OK so the
 * caller regains control, and the options menu opens the app's other screens.
 */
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
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class cyl_1plane_tempplot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_1plane_tempplot);

        Intent intent= getIntent();
        // Each extra falls back to -1 when the caller did not put it, so the sender must supply
        // key1, key2, key4 and key5 as floats.
        float highTemp= intent.getFloatExtra("key1",-1);
        float lowTemp= intent.getFloatExtra("key2",-1);
        float inner_diam= intent.getFloatExtra("key4",-1);
        float external_diam= intent.getFloatExtra("key5",-1);

        LineChart Cyl1_high_low_plot = findViewById(R.id.cond_cyl_1layer_plot);
        // enable touch gestures
        Cyl1_high_low_plot.setDragEnabled(true);

        // disable scaling
        Cyl1_high_low_plot.setScaleEnabled(false);

        // no chart description
        Description description = Cyl1_high_low_plot.getDescription();
        description.setEnabled(false);


        YAxis leftAxis = Cyl1_high_low_plot.getAxisLeft();


        // The range is padded by a fifth of the temperature span on each side, whichever boundary
        // is hotter. For example, 100 and 20 give a step of 16 and an axis from 4 to 116, so the
        // curve's ends sit inside the plot.
        if(highTemp >= lowTemp) {
            float left_axis_step = (highTemp - lowTemp) / 5;
            leftAxis.setAxisMaximum(highTemp + Math.abs(left_axis_step));
            leftAxis.setAxisMinimum(lowTemp - Math.abs(left_axis_step));
        }
        else {

            float left_axis_step = (lowTemp - highTemp) / 5;
            leftAxis.setAxisMaximum(lowTemp + Math.abs(left_axis_step));
            leftAxis.setAxisMinimum(highTemp - Math.abs(left_axis_step));

        }


        YAxis rightAxis = Cyl1_high_low_plot. getAxisRight();
        // Same padding as the left axis, so both Y scales match.
        if(highTemp >= lowTemp) {
            float right_axis_step = (highTemp - lowTemp) / 5;
            rightAxis.setAxisMaximum(highTemp + Math.abs(right_axis_step));
            rightAxis.setAxisMinimum(lowTemp - Math.abs(right_axis_step));
        }
        else {

            float right_axis_step = (lowTemp - highTemp) / 5;
            rightAxis.setAxisMaximum(lowTemp + Math.abs(right_axis_step));
            rightAxis.setAxisMinimum(highTemp - Math.abs(right_axis_step));

        }

        XAxis xAxis= Cyl1_high_low_plot.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        XAxis  x_axis_cyl_1layer= Cyl1_high_low_plot.getXAxis();
        // Pads the radial axis by a tenth of the wall thickness; diameters 0.1 and 0.2 give 0.01,
        // so the axis spans 0.09 to 0.21.
        float plot_margin= (external_diam-inner_diam)/10;
        x_axis_cyl_1layer.setAxisMinimum(inner_diam-plot_margin);
        x_axis_cyl_1layer.setAxisMaximum(external_diam+plot_margin);

        // defining entries
        int n=81;
        ArrayList<Entry> data_entries = new ArrayList<>();


        // With n = 81, i / (n - 1) runs from 0 to 1 in 80 equal steps, so x goes from inner_diam
        // exactly to external_diam; for 0.1 and 0.2 each step is 0.00125.
        for (int i = 0; i < n; i++) {
            float x_val=((float) i)/((float) n-1)*(external_diam-inner_diam) + inner_diam;
            // Logarithmic conduction profile: the log ratio is 0 at the inner surface and 1 at the
            // outer, which gives highTemp and lowTemp at the ends. For diameters 0.1 and 0.2 with
            // 100 and 20 degrees, x = 0.15 gives ln 1.5 / ln 2 ≈ 0.585 and θ ≈ 53.2. The double
            // result is turned into a float through its string form.
            float y_val= ( lowTemp-highTemp) * Float.parseFloat(  String.valueOf( Math.log(x_val/inner_diam) / Math.log (external_diam/inner_diam) ) )+ highTemp ;
            data_entries.add(new Entry(x_val, y_val));
        }

        // Single-entry series mark the inner and outer boundary points so their values can be
        // drawn as labels apart from the curve.
        ArrayList<Entry> high_values_2points = new ArrayList<>();
        high_values_2points.add(new Entry(inner_diam,highTemp));


        ArrayList<Entry> low_values_2points = new ArrayList<>();
        low_values_2points.add(new Entry(external_diam,lowTemp));



        // LineDataSet object for current series
        LineDataSet dataSet = new LineDataSet(data_entries, "\u03B8 (°C, y-axis) vs r (m, x-axis): conduction with k");

        Legend l = Cyl1_high_low_plot.getLegend();
        l.setWordWrapEnabled(true);
        dataSet.setFillAlpha(110);
        int chart_color=getResources().getColor(R.color.cylinder_inner_chart_color);
        // The 81-point curve is drawn as a thick line with no circles or value labels, unlike the
        // two marker series.
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3);
        dataSet.setDrawCircles(false);
        dataSet.setColor(chart_color);

        //inner points: LineDataSet object for current series
        String s1= Float.toString(highTemp);
        // The legend text embeds the inner temperature as printed by Float.toString.
        LineDataSet dataSet2 = new LineDataSet(high_values_2points, "\u03B8\u2081 = "+s1);

        Legend l2 = Cyl1_high_low_plot.getLegend();
        l2.setWordWrapEnabled(true);

        int blue_chart_color =getResources().getColor(R.color.blue_chart_color);
        // Value drawing is on here, so the marker's temperature is printed beside its circle.
        dataSet2.setDrawValues(true);
        dataSet2.setColor(blue_chart_color );


        dataSet2.setValueTextColor(blue_chart_color);
        dataSet2.setCircleColor(blue_chart_color);




        //external points: LineDataSet object for current series
        String s2= Float.toString(lowTemp);
        LineDataSet dataSet3 = new LineDataSet(low_values_2points, "\u03B8\u2082 = "+s2);

        Legend l3 = Cyl1_high_low_plot.getLegend();
        l3.setWordWrapEnabled(true);

        dataSet3.setDrawValues(true);
        dataSet3.setColor(blue_chart_color );


        dataSet3.setValueTextColor(blue_chart_color);
        dataSet3.setCircleColor(blue_chart_color);






        // combined LineDataSet object for all series
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Adding order sets drawing order: the curve first, then the two markers over it.
        dataSets.add(dataSet);
        dataSets.add(dataSet2);
        dataSets.add(dataSet3);

        // LineData object associated to LineDataSet objects
        LineData data = new LineData(dataSets);
        // The text size applies to every set, but only the two marker sets draw values.
        data.setValueTextSize(12f);
        // assigning LineData object to chart series
        Cyl1_high_low_plot.setData(data);

        // invalidate forces a redraw so the newly set data appears.
        Cyl1_high_low_plot.invalidate();




        // return to the calling activity
        Button myButton = findViewById(R.id.restore);
        // Returns an empty result Intent with RESULT_OK and closes, handing control back to the
        // activity that started this one.
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }});



    }
    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each recognised item starts its screen, or, for the upgrade item, opens a web link through
     * ACTION_VIEW; the call to super still runs afterwards for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case R.id.home_but:
                startActivity( new Intent(this,MainActivity.class));
                break;

            case R.id.menucalculator:
                startActivity( new Intent(this,calc.class));
                break;

            case R.id.menuabout:
                startActivity( new Intent(this,about.class));
                break;

            case R.id.menurate:
                startActivity( new Intent(this,inforate.class));
                break;

            case R.id.menucontact:
                startActivity( new Intent(this,infocontact.class));
                break;

            case R.id.menuprivacypolicy:
                startActivity( new Intent(this,privacy_policy.class));
                break;

            case R.id.menudisclaimer:
                startActivity( new Intent(this,disclaimer.class));
                break;

            case R.id.menudescription:
                startActivity( new Intent(this,infodescription.class));
                break;

            case R.id.menupgrade:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
