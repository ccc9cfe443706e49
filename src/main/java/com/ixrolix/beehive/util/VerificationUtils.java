package com.ixrolix.beehive.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks.
 */
public final class VerificationUtils {

    /** A mainland China mobile number: 11 digits, the first one 1. */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /**
     * Without UNICODE_CHARACTER_CLASS, \d matches only 0-9, so full-width digits are not found.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private VerificationUtils() {
    }

    /** Whether the text is a mainland China mobile number (11 digits starting with 1, nothing else). */
    public static boolean matcherPhoneNum(String phone) {
        // matches() needs the whole text to fit, so spaces or a leading +86 fail.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The first run of digits in the text as a number, e.g. "6年" gives 6 and "10年" gives 10; 0 when
     * the text is null or has no digits (or the digits do not fit an int).
     */
    public static int matchNumber(String text) {
        if (text == null) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return 0;
        }
        try {
            // The minus sign is not part of the match, so "-5" gives 5.
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
