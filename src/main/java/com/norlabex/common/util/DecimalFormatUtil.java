package com.norlabex.common.util;

import java.text.DecimalFormat;

/**
 * Utility to provide convenient and thread-safe methods to format decimals.
 */
public class DecimalFormatUtil {
    private static DecimalFormat longWithCommaThousandSeparator = new DecimalFormat("#,###,###,###,###,###,##0");

    private DecimalFormatUtil() {
        // hide constructor
    }

    public static String formatWithThousandsSeparator(long value) {
        String result;
        // DecimalFormat is not thread-safe, so access to the shared format is synchronized
        synchronized (longWithCommaThousandSeparator) {
            result = longWithCommaThousandSeparator.format(value);
        }

        return result;
    }
}
