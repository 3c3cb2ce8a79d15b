package com.nortalix.lib_base.util;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * a - b in exact decimals, without trailing zeros: "29.9" - "19.9" gives "10".
     */
    public static String minus(String a, String b) {
        BigDecimal result = new BigDecimal(a).subtract(new BigDecimal(b)).stripTrailingZeros();
        return result.scale() < 0 ? result.setScale(0).toPlainString() : result.toPlainString();
    }
}
