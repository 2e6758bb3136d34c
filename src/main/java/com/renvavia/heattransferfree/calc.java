/*
 * Keeps no state between clicks. Each solve press reads the expression field, evaluates it with a
 * new ExtendedDoubleEvaluator, and writes either the value or the calc_error string into the
 * result view.
 */
package com.renvavia.heattransferfree;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Expression calculator: evaluates what the user types with ExtendedDoubleEvaluator. It keeps
 * the common menu of MainActivity, as the info screens do.
 */
public class calc extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);
    }

    /**
     * Bound to the solve button. An expression that the evaluator rejects shows calc_error.
     */
    public void onButtonClick(View v) {
        EditText expression = (EditText) findViewById(R.id.calcexpression);
        TextView result = (TextView) findViewById(R.id.calcresult);
        try {
            // String.valueOf prints the Double in Java's form, so "sqrt(16)+2*3" shows "10.0".
            // IllegalArgumentException and its subclasses, such as NumberFormatException, become
            // the error text; any other exception escapes the click.
            Double value = new ExtendedDoubleEvaluator().evaluate(expression.getText().toString());
            result.setText(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            result.setText(R.string.calc_error);
        }
    }
}
