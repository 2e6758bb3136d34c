/*
 * A static check that has no instances: text counts as a number exactly when Float.parseFloat
 * accepts it, so "1e3" and "NaN" pass too.
 */
package com.renvavia.heattransferfree;

/** What the calculators' buttons wait for in each field: text that their number parsers read. */
final class NumberText {
    private NumberText() {}

    /** False for empty text and for text such as "-", "." or spaces, which Float.parseFloat refuses. */
    static boolean isNumber(String text) {
        try {
            // A null text throws NullPointerException, which this method does not catch.
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
