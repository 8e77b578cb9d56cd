/*
 * Returns y1 when v lies strictly between x1 and x2, y2 when x1 lies strictly between v and x2,
 * and otherwise a ratio formula.
 */
package de.belsanex.busguide.utils;

public class MathUtils {

    public static double linearFunctionBetweenTwoPoints(double v, double x1, double y1, double y2, double x2) {
        if ((v < x1 && x2 < v) || (v > x1 && x2 > v)) {
            return y1;
        }

        if ((x1 < v && x2 < x1) || (x1 > v && x2 > x1)) {
            return y2;
        }

        return (x2 - v) * (y2 - y1) / (x1 - v) + y1;
    }
}
