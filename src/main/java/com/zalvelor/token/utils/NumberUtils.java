/*
 * Divides doubles with decimal rounding.
 */
package com.zalvelor.token.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * 除法，保留scale位小数，四舍五入：div(2345, 1000, 1) = 2.3
     */
    public static double div(double a, double b, int scale) {
        // HALF_UP rounds 5/2 at scale 0 to 3, and a b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
