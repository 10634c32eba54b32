/*
 * Formats amount strings to two decimals with half-up rounding, e.g. "1.005" becomes "1.01" and
 * "3" becomes "3.00"; checkMoney lets null or non-numeric input throw, while checkMoneys returns
 * "0.00" for empty, null or unparseable input.
 */
package com.yt.lantianstore.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MoneyUtils {


    public static String checkMoney(String xdou) {
        BigDecimal bigDecimal = new BigDecimal(xdou);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

    }

    public static String checkMoneys(String xdou) {
        String text;
        if (TextUtils.isEmpty(xdou)) {
            return "0.00";
        }
        try {
            BigDecimal bigDecimal = new BigDecimal(xdou);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (TextUtils.isEmpty(xdou)) {
                text = "0.00";
            } else {
                text = bigDecimal.toString();
            }
            return text;

        } catch (Exception e) {
            return "0.00";
        }
    }
}
