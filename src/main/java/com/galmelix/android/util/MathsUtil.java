package com.galmelix.android.util;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, free of binary floating-point remainders.
 */
public class MathsUtil {

	/**
	 * v1 - v2 ("99.9 - 10" gives 89.9, not 89.9000000001).
	 */
	public static double sub(double v1, double v2) {
		return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
	}
}
