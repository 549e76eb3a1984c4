/*
 * Checks the text values that the SDK hands on, such as ids from a page.
 */
package com.lanrato.riversdk.util;

public final class CardFormatter {

    private CardFormatter() {
    }

    /** A value is valid when it holds more than white space. */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
