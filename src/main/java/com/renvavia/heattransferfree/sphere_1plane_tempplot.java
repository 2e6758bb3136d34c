/*
 * Draws the temperature profile across one spherical shell, using five values passed in the
 * starting intent. onCreate computes the heat flow from the two surface temperatures, the two
 * radii and the conductivity. It then samples the temperature at 81 radii between the surfaces and
 * adds two one-point marker sets for the surface temperatures. All three sets go to the chart
 * together. The restore button ends the activity with RESULT_OK, and the options menu opens other
 * screens.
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

public class sphere_1plane_tempplot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_1plane_tempplot);

        //get references of the objects
        Intent i = getIntent();

        //get values from previous activity
        final float temp1  = i.getFloatExtra("key1", -1);
        // Each extra falls back to -1 when it is absent, and no value is checked here. The caller
        // must therefore pass positive radii with rint below rext, and a nonzero conductivity.
        final float temp2  = i.getFloatExtra("key2", -1);
        final float rint   = i.getFloatExtra("key3", -1);
        final float rext   = i.getFloatExtra("key4", -1);
        final float lambda = i.getFloatExtra("key5", -1);

        //calculation variables
        final float temp_diff = temp1 - temp2;
        // One divisor serves both the resistance and the profile formula below, so the two
        // calculations stay consistent with each other.
        final float denom     = lambda * 12.56637F;

        //heat transfer
        final float rhe_th = ((1 / rint) - (1 / rext)) * (1 / denom);
        // Resistance is (1/rint - 1/rext)/denom, and heat is the temperature difference divided by
        // it. With temp1 above temp2 and rint below rext, the heat comes out positive.
        final float heat = temp_diff / rhe_th;

        //plot
        LineChart mchart = (LineChart) findViewById(R.id.cond_sphere_1layer_plot);

        //enable dragging
        mchart.setDragEnabled(true);

        // disable scaling
        mchart.setScaleEnabled(false);

        //remove description
        mchart.getDescription().setEnabled(false);

        // Pads the range by a fifth of the temperature span on each side. For temp1 = 100 and
        // temp2 = 20 the span is 80, so the axis runs from 4 to 116. The branch only decides which
        // temperature sits at the top.
        YAxis y1 = mchart.getAxisLeft();
        if (temp1 >= temp2){
            y1.setAxisMaximum(temp1 + Math.abs(temp_diff/5));
            y1.setAxisMinimum(temp2 - Math.abs(temp_diff/5));
        }
        else{
            y1.setAxisMaximum(temp2 + Math.abs((temp2-temp1)/5));
            y1.setAxisMinimum(temp1 - Math.abs((temp2-temp1)/5));
        }


        // The right axis gets exactly the same range as the left, so the tick labels on both sides
        // line up.
        YAxis y2 = mchart.getAxisRight();
        if (temp1 >= temp2){
            y2.setAxisMaximum(temp1 + Math.abs(temp_diff/5));
            y2.setAxisMinimum(temp2 - Math.abs(temp_diff/5));
        }
        else{
            y2.setAxisMaximum(temp2 + Math.abs((temp2-temp1)/5));
            y2.setAxisMinimum(temp1 - Math.abs((temp2-temp1)/5));
        }

        XAxis x = mchart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Adds a tenth of the shell thickness on each side so the surface markers do not sit on
        // the chart edge. For example, rint = 0.1 and rext = 0.2 give an x range of 0.09 to 0.21.
        x.setAxisMinimum(rint-(rext-rint)/10);
        x.setAxisMaximum(rext+(rext-rint)/10);


        //fill the array of points: the inner-outer layer
        float r;
        float frac;
        float tempr;
        ArrayList yValues = new ArrayList();
        // 81 samples give 80 equal steps, from rint at k = 0 to rext at k = 80. Since
        // (heat/denom)*(1/rint - 1/rext) equals temp_diff, the last point lands on temp2 and the
        // first on temp1, matching the two marker sets.
        for (int k = 0; k < 81; k++) {
            frac    = k / 80.0F;
            r       = rint + frac * (rext - rint);
            tempr   = temp1 - (heat/denom)*((1/rint) - (1/r));
            yValues.add(new Entry(r,tempr));
        }

        //fill the array of points: the inner surface
        ArrayList yvalues0 = new ArrayList();
        // A one-point set makes the inner surface temperature appear as a labelled circle at r =
        // rint.
        yvalues0.add(new Entry(rint, temp1));

        //fill the array of points: the outer surface
        ArrayList yvalues2 = new ArrayList();
        yvalues2.add(new Entry(rext, temp2));

        //create a dataset
        LineDataSet set1 = new LineDataSet(yValues, "θ (\u00B0C, y-axis) vs r (m, x-axis): conduction with k");
        // change the color of the chart line
        mchart.getLegend().setWordWrapEnabled(true);
        int color = getResources().getColor(R.color.sphere_inner_chart_color);
        int red = getResources().getColor(R.color.red_chart_color);

        // Values and circles are turned off for the 81-point curve so only the line shows. The
        // marker sets keep their values visible instead.
        set1.setFillAlpha(110);
        set1.setDrawValues(false);
        set1.setLineWidth(3f);
        set1.setDrawCircles(false);
        set1.setColor(color);

        //create the inner surface dataset
        String temp1st = Float.toString(temp1);
        LineDataSet set0 = new LineDataSet(yvalues0, "\u03B8\u2081" + " = " + temp1st);
        mchart.getLegend().setWordWrapEnabled(true);
        set0.setDrawValues(true);
        set0.setColor(red);
        set0.setValueTextColor(red);
        set0.setCircleColor(red);

        //create the outer surface dataset
        String temp2nd = Float.toString(temp2);
        LineDataSet set2 = new LineDataSet(yvalues2, "\u03B8\u2082" + " = " + temp2nd);
        mchart.getLegend().setWordWrapEnabled(true);
        set2.setDrawValues(true);
        set2.setColor(red);
        set2.setValueTextColor(red);
        set2.setCircleColor(red);

        // The order here sets the legend order: the profile first, then the inner marker, then the
        // outer marker.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        dataSets.add(set0); // add the data sets
        dataSets.add(set2); // add the data sets

        LineData data = new LineData(dataSets);
        data.setValueTextSize(12f);

        //customize the entire plot
        mchart.setData(data);

        // Forces a redraw so the newly set data appears.
        mchart.invalidate();

        Button ibrestore = (Button) findViewById(R.id.restore);
        ibrestore.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                // Form an intent to return to result
                Intent i = new Intent();
                // Returns an empty result intent, so the caller learns only that the user came
                // back from this screen.
                setResult(RESULT_OK, i);
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each recognized item starts its screen, and then control falls through to the superclass.
     * This method therefore always returns whatever the superclass returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;

        // Use the "id" as key to switch
        switch(item.getItemId()){
            case R.id.menucalculator : // Intent to calculator
                i = new Intent(this, calc.class);
                startActivity(i);
                break;
            case R.id.menudescription : // Intent to description
                i = new Intent(this, infodescription.class);
                startActivity(i);
                break;
            case R.id.menuabout : // Intent to about
                i = new Intent(this, about.class);
                startActivity(i);
                break;
            case R.id.menucontact : // Intent to contact us
                i = new Intent(this, infocontact.class);
                startActivity(i);
                break;
            case R.id.menupgrade : // Intent to upgrade
                // Opens an outside viewer through ACTION_VIEW instead of starting an activity in
                // this package.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(i);
                break;
            case R.id.menurate : // Intent to rate us
                i = new Intent(this, inforate.class);
                startActivity(i);
                break;
            case R.id.menuprivacypolicy : // Intent to privacy_policy
                i = new Intent(this, privacy_policy.class);
                startActivity(i);
                break;
            case R.id.menudisclaimer : // Intent to disclaimer
                i = new Intent(this, disclaimer.class);
                startActivity(i);
                break;
            case R.id.home_but : // Intent to home
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
