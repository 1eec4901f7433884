package com.dorreria.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes amounts as text, in French, with the currency pattern set through setCurrencyPattern.
 */
public class Formats {
    public static final String DEFAULT_CURRENCY_PATTERN = "#,##0.00 €";
    private static DecimalFormat currencyFormat;

    static {
        // Sets the default pattern at class load, so currency never meets a null format.
        setCurrencyPattern(null);
    }

    /**
     * @param pattern a DecimalFormat pattern, or null for DEFAULT_CURRENCY_PATTERN
     */
    public static void setCurrencyPattern(String pattern) {
        // French symbols give a comma as the decimal separator. For example, 165.5 gives "165,50
        // €".
        currencyFormat = new DecimalFormat(pattern == null ? DEFAULT_CURRENCY_PATTERN : pattern,
                DecimalFormatSymbols.getInstance(Locale.FRANCE));
    }

    public static String currency(double amount) {
        return currencyFormat.format(amount);
    }
}
