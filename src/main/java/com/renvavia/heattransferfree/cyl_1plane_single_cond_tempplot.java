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

/**
 * Plots temperature against radius. A straight convection segment runs from r=0 to ri, a
 * logarithmic conduction profile runs from ri to re, and three labelled points mark θ₁, θ₃ and θ₂.
 */
public class cyl_1plane_single_cond_tempplot extends AppCompatActivity {

//The onCreate method is automatically called when the activity is displayed first time
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //super activity has to be included at the beginning
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyl_1plane_single_cond_tempplot);


        Intent intent2 = getIntent();
        // Reads the same keys, in the same order, as the numbers screen; both screens must stay in
        // step with what the caller puts.
        final float te1 = intent2.getFloatExtra("key1", -1);//get the input data
        final float te2 = intent2.getFloatExtra("key2", -1);//get the input data
        final float ri = intent2.getFloatExtra("key3", -1);//get the input data
        final float re = intent2.getFloatExtra("key4", -1);//get the input data
        final float k = intent2.getFloatExtra("key5", -1);//get the input data
        final float hi = intent2.getFloatExtra("key6", -1);//get the input data

        float rayo = re/ri;
        float l1 = (float) Math.log(rayo);
        float delta = te1-te2;
        float r1 = 1/(ri*6.283185f*hi);
        float r2 = 1/(k*6.283185f);
        // Same formula as te3 on the numbers screen, so the marked θ₃ matches the shown value;
        // te1=100, te2=20, ri=0.1, re=0.2, k=1, hi=10 give about 52.75.
        float te33 = te1-delta/(r1+r2*l1)*r1;


        // CHART

        float ratio = re/ri;

        LineChart myChart = (LineChart) findViewById(R.id.single_conv_cyl_1layer_plot);

        myChart.setDragEnabled(true);
        myChart.setScaleEnabled(false);

        //Switch off for this app: the Description for the picture
        myChart.getDescription().setEnabled(false);

        //YAxis //----------------------
        YAxis leftAxis = myChart.getAxisLeft();


        // Pads the y range by a fifth of the span on each side, so 100 and 20 give 4 to 116. Equal
        // temperatures make the maximum equal the minimum.
        if (te1>=te2){
                leftAxis.setAxisMaximum(te1+Math.abs((delta)/5));
                leftAxis.setAxisMinimum(te2-Math.abs((delta)/5));
        }
                else {
                    leftAxis.setAxisMaximum(te2+Math.abs((te2-te1)/5));
                    leftAxis.setAxisMinimum(te1-Math.abs((te2-te1)/5));
        }

        YAxis rightAxis = myChart.getAxisRight();

        // Kept identical to the left axis so both scales line up.
        if (te1>=te2){
            rightAxis.setAxisMaximum(te1+Math.abs((delta)/5));
            rightAxis.setAxisMinimum(te2-Math.abs((delta)/5));
        }
        else {
            rightAxis.setAxisMaximum(te2+Math.abs((te2-te1)/5));
            rightAxis.setAxisMinimum(te1-Math.abs((te2-te1)/5));
        }


        //Including Xaxis
        XAxis xAxis = myChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        //setting the axes
        xAxis.setAxisMinimum(0-(re/10));
        // Adds a tenth of re on each side, so re=0.2 gives -0.02 to 0.22. The left margin lets the
        // point at r=0 show.
        xAxis.setAxisMaximum(re+(re/10));

        ArrayList<Entry> yValues = new ArrayList<>();

        // r=0 is only a drawing position for the fluid at θ₁; the line joins it to the inner
        // surface at (ri, θ₃).
        yValues.add(new Entry(0, te1));

        yValues.add(new Entry(ri, te33));

        ArrayList<Entry> yValues2 = new ArrayList<>();

        // 80 segments give 81 points, since the loop includes both ends: jj=0 lands on ri and
        // jj=80 on re.
        int cont = 80; //number of segments
        float prec = 0;

        for (int jj =0; jj<cont+1; jj++) {
            // With ri=0.1 and re=0.2, jj=40 gives r=0.15. The profile equals te33 at ri and te2 at
            // re; if re equals ri, the log ratio is 0/0 and every point is NaN.
            prec = jj / (float) cont * (re-ri) + ri;
            // logarithmic temperature profile through the wall
            yValues2.add(new Entry(prec, te33 + (te2-te33) * (Float.parseFloat(String.valueOf(Math.log((prec/ri))/Math.log(ratio))))));
        }

        // One-point sets, used only to mark and label θ₁, θ₃ and θ₂ at their radii.
        ArrayList<Entry> p1 = new ArrayList<>();
        p1.add(new Entry(0, te1));
        ArrayList<Entry> p33 = new ArrayList<>();
        p33.add(new Entry(ri, te33));
        ArrayList<Entry> p2 = new ArrayList<>();
        p2.add(new Entry(re, te2));

        //convection

        LineDataSet set11 = new LineDataSet(yValues,"\u03B8 (\u00B0C, y-axis) vs r (m, x-axis): convection with h\u1D62");
        set11.setFillAlpha(110);
        int myColor = getResources().getColor(R.color.blue_chart_color);
        set11.setDrawValues(false);
        set11.setLineWidth (3f);
        set11.setDrawCircles(false);
        set11.setColor(myColor);

        //conduction

        LineDataSet set22 = new LineDataSet(yValues2,"\u03B8 (\u00B0C, y-axis) vs r (m, x-axis): conduction with k");
        myChart.getLegend().setWordWrapEnabled(true);

        set22.setFillAlpha(110);
        int myColor2 = getResources().getColor(R.color.cylinder_inner_chart_color);
        set22.setDrawValues(false);
        set22.setLineWidth (3f);
        set22.setDrawCircles(false);
        set22.setColor(myColor2);

        // Float.toString ignores the locale and the decimal rules of the numbers screen, so the
        // legend may show a long digit string such as 52.7534.
        String r_te1= Float.toString(te1);
        LineDataSet set33 = new LineDataSet(p1,"\u03B8\u2081 = "+r_te1);
        myChart.getLegend().setWordWrapEnabled(true);
        int myColor3 = getResources().getColor(R.color.blue_chart_color);
        // Draws the y value beside the point, at the text size 12 set on the data below.
        set33.setDrawValues(true);
        set33.setColor(myColor3);
        set33.setValueTextColor(myColor3);
        set33.setCircleColor(myColor3);

        String conv_cyl_inner= Float.toString(te33);
        LineDataSet set44 = new LineDataSet(p33,"\u03B8\u2083 = "+conv_cyl_inner);
        myChart.getLegend().setWordWrapEnabled(true);
        set44.setDrawValues(true);
        set44.setColor(myColor3);
        set44.setValueTextColor(myColor3);
        set44.setCircleColor(myColor3);

        String te22 = Float.toString(te2);
        LineDataSet set55 = new LineDataSet(p2,"\u03B8\u2082 = "+te22);
        myChart.getLegend().setWordWrapEnabled(true);
        set55.setDrawValues(true);
        set55.setColor(myColor3);
        set55.setValueTextColor(myColor3);
        set55.setCircleColor(myColor3);



        // The legend lists the sets in this order.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set11);
        dataSets.add(set22);
        dataSets.add(set33);
        dataSets.add(set44);
        dataSets.add(set55);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(12f);

        myChart.setData(data);
        // Redraws the chart with the new data and axis limits.
        myChart.invalidate();



        //SETTING THE BUTTON "restore"
        Button restore = (Button)findViewById(R.id.restore);
        restore.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent2 = new Intent( );
                setResult(RESULT_OK, myIntent2);//The result is RESULT_OK
                finish();//finish() closes the pop-up activity and returns to the original app
            }
        });

    }


    // The "onCreateOptionsMenu" method inflates the main menu.
    // This lists options that are available from the Action Bar.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.commonmenus, menu);
        return super.onCreateOptionsMenu(menu);

    }


    // The "onOptionsltemSelected" method Handles Menu Item Selection.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.home_but:
//  Receives a request/intent to start an activity named "MainActivity.class".
                Intent home = new Intent (this, MainActivity.class);
//  Use/Navigate to the "startActivity" method to open the "MainActivity.class" file request.
                startActivity(home);
                break;

            case R.id.menuabout:
//  Receives a request/intent to start an activity named "about.class".
                Intent about;
                about = new Intent (this, about.class);

//  Use/Navigate to the "startActivity" method to open the "about.class" file request.
                startActivity(about);
                break;



            case R.id.menucalculator:
//  Receives a request/intent to start an activity named "calc.class".
                Intent calculator = new Intent (this, calc.class);

//  Use/Navigate to the "startActivity" method to open the "calc.class" file request.
                startActivity(calculator);
                break;



            case R.id.menurate:
//  Receives a request/intent to start an activity named "inforate.class".
                Intent rate = new Intent (this, inforate.class);

//  Use/Navigate to the "startActivity" method to open the "inforate.class" file request.
                startActivity(rate);
                break;



            case R.id.menupgrade:
//  HTTP request to Google Play via Browser.
                Intent upgradeIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer"));
                startActivity(upgradeIntent);
                break;


            case R.id.menucontact:
//  Receives a request/intent to start an activity named "infocontact.class".
                Intent contact = new Intent (this, infocontact.class);

//  Use/Navigate to the "startActivity" method to open the "infocontact.class" file request.
                startActivity(contact);
                break;



            case R.id.menudescription:
//  Receives a request/intent to start an activity named "infodescription.class".
                Intent description = new Intent (this, infodescription.class);

//  Use/Navigate to the "startActivity" method to open the "infodescription.class" file request.
                startActivity(description);
                break;



            case R.id.menudisclaimer:
//  Receives a request/intent to start an activity named "disclaimer.class".
                Intent disclaimer = new Intent (this, disclaimer.class);

//  Use/Navigate to the "startActivity" method to open the "disclaimer.class" file request.
                startActivity(disclaimer);
                break;


            case R.id.menuprivacypolicy:
//  Receives a request/intent to start an activity named "privacy_policy.class".
                Intent privacy = new Intent (this, privacy_policy.class);

//  Use/Navigate to the "startActivity" method to open the "privacy_policy.class" file request.
                startActivity(privacy);
                break;
        }

        return super.onOptionsItemSelected(item); // Allow superclass to handle any unhandled selections.

    }

}
