/*
 * Extends the javaluator double-expression evaluator with a one-argument sqrt function. The static
 * block builds one shared parameter set from the library defaults plus SQRT, every instance is
 * constructed with it, and evaluate handles SQRT itself while passing all other functions to the
 * superclass.
 */
package com.renvavia.heattransferfree;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

public class ExtendedDoubleEvaluator extends DoubleEvaluator {
    private static final Function SQRT =
            new Function("sqrt", 1);

    private static final Parameters PARAMS;

    static {
        // Get the DoubleEvaluator's default parameters
        PARAMS = DoubleEvaluator.getDefaultParameters();
        // Add the only additional function
        PARAMS.add(SQRT);
    }

    public ExtendedDoubleEvaluator() {
        super(PARAMS);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments,
                              Object evaluationContext) {
        // Evaluates the sqrt function
        if (function == SQRT) {
            // SQRT is declared with one argument, so one value is read; a negative argument gives
            // NaN from Math.sqrt.
            return Math.sqrt(arguments.next());
        } else {
            // Evaluates the other inherited functions
            return super.evaluate(function, arguments, evaluationContext);
        }
    }
}
