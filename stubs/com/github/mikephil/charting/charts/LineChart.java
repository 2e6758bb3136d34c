// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws each data set as lines between its entries, placed by the x and left axis ranges, with
 * optional circles and values, axis labels, a legend and a description. Drag and scale flags are
 * only kept.
 */
public class LineChart extends View {

    private static final int TICKS = 5;
    private static final float CIRCLE_RADIUS_DP = 4f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private LineData mData;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the data and gives each axis end the screen has not set the data's range. */
    public void setData(LineData data) {
        mData = data;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        List<ILineDataSet> sets = data != null ? data.getDataSets() : new ArrayList<ILineDataSet>();
        for (ILineDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (finite(e)) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin <= xMax) {
            mXAxis.calculate(xMin, xMax);
            mAxisLeft.calculate(yMin, yMax);
            mAxisRight.calculate(yMin, yMax);
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's chart shows its no-data
        // text, "No chart data available." by default.
        if (mData == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float pad = 8 * d;
        float text = 10 * d;

        // Place the plot area inside the axis labels and above the legend.
        float legendHeight = mLegend.isEnabled() ? legend(null, d, 0) + pad : 0;
        boolean xTop = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean xBottom = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        mPaint.setTextSize(text);
        mContent.set(pad + labelWidth(mAxisLeft, d), pad + (xTop ? text + 4 * d : 0),
                getWidth() - pad - labelWidth(mAxisRight, d),
                getHeight() - pad - legendHeight - (xBottom ? text + 4 * d : 0));

        // Axis labels at TICKS equal steps, and a frame.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        for (int i = 0; i <= TICKS; i++) {
            float x = mContent.left + mContent.width() * i / TICKS;
            float y = mContent.bottom - mContent.height() * i / TICKS;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (xTop) {
                canvas.drawText(tick(mXAxis, i), x, mContent.top - 4 * d, mPaint);
            }
            if (xBottom) {
                canvas.drawText(tick(mXAxis, i), x, mContent.bottom + 4 * d + text, mPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(tick(mAxisLeft, i), mContent.left - 4 * d, y + text / 3, mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(tick(mAxisRight, i), mContent.right + 4 * d, y + text / 3, mPaint);
            }
        }
        // Only a frame is drawn here; the library's axes also draw grid lines by default.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(d / 2);
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(mContent, mPaint);

        // Lines, clipped to the plot area.
        canvas.save();
        canvas.clipRect(mContent);
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * d);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                if (finite(a) && finite(b)) {
                    canvas.drawLine(toX(a.getX()), toY(a.getY()), toX(b.getX()), toY(b.getY()),
                            mPaint);
                }
            }
        }
        canvas.restore();

        // Circles and value labels at the entries inside the plot area.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mData.getValueTextSize() * d);
        int decimals = decimals(hi(mAxisLeft) - lo(mAxisLeft)) + 1;
        for (ILineDataSet set : mData.getDataSets()) {
            float radius = set.isDrawCirclesEnabled() ? CIRCLE_RADIUS_DP * d : 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toX(e.getX());
                float y = toY(e.getY());
                if (!finite(e) || x < mContent.left - 1 || x > mContent.right + 1
                        || y < mContent.top - 1 || y > mContent.bottom + 1) {
                    continue;
                }
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, radius, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    canvas.drawText(format(e.getY(), decimals), x, y - radius - 3 * d, mPaint);
                }
            }
        }

        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setTextSize(8 * d);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), mContent.right - 4 * d,
                    mContent.bottom - 4 * d, mPaint);
        }
        if (mLegend.isEnabled()) {
            legend(canvas, d, getHeight() - legendHeight);
        }
    }

    /** Lays out a colour box and label per set, drawn if canvas is not null; returns height. */
    private float legend(Canvas canvas, float d, float top) {
        float box = 8 * d, gap = 4 * d, pad = 8 * d, line = 15 * d;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(11 * d);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = pad, y = top;
        for (ILineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null) {
                continue;
            }
            float width = box + gap + mPaint.measureText(label);
            if (mLegend.isWordWrapEnabled() && x > pad && x + width > getWidth() - pad) {
                x = pad;
                y += line;
            }
            if (canvas != null) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y + (line - box) / 2, x + box, y + (line + box) / 2, mPaint);
                mPaint.setColor(Color.BLACK);
                canvas.drawText(label, x + box + gap, y + line / 2 + 4 * d, mPaint);
            }
            x += width + 3 * gap;
        }
        return y + line - top;
    }

    private float toX(float v) {
        return mContent.left + (v - lo(mXAxis)) / (hi(mXAxis) - lo(mXAxis)) * mContent.width();
    }

    /**
     * Every set is placed by the left axis here, while the library places each set by the axis it
     * depends on, which is the left one by default.
     */
    private float toY(float v) {
        float span = hi(mAxisLeft) - lo(mAxisLeft);
        return mContent.bottom - (v - lo(mAxisLeft)) / span * mContent.height();
    }

    /** The shown range; a zero-height range is widened by half a unit each way. */
    private static float lo(AxisBase a) {
        float min = a.getAxisMinimum();
        return min == a.getAxisMaximum() ? min - 0.5f : min;
    }

    private static float hi(AxisBase a) {
        float max = a.getAxisMaximum();
        return max == a.getAxisMinimum() ? max + 0.5f : max;
    }

    /** The label of tick i of TICKS equal steps across the axis. */
    private static String tick(AxisBase a, int i) {
        // Ticks here are equal fifths of the shown range; the library rounds the label interval to
        // a nicer step.
        return format(lo(a) + (hi(a) - lo(a)) * i / TICKS, decimals(hi(a) - lo(a)));
    }

    private float labelWidth(AxisBase a, float d) {
        if (!a.isEnabled()) {
            return 0;
        }
        float width = 0;
        for (int i = 0; i <= TICKS; i++) {
            width = Math.max(width, mPaint.measureText(tick(a, i)));
        }
        return width + 4 * d;
    }

    /** The decimals that tell the ticks of a span apart: 112 gives 0, 0.24 gives 2. */
    private static int decimals(float span) {
        double step = Math.abs(span) / TICKS;
        return Math.max(0, Math.min(6, (int) Math.ceil(-Math.log10(step))));
    }

    private static String format(float value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /** False for entries with a NaN or infinite coordinate. */
    private static boolean finite(Entry e) {
        return Math.abs(e.getX()) <= Float.MAX_VALUE && Math.abs(e.getY()) <= Float.MAX_VALUE;
    }
}
