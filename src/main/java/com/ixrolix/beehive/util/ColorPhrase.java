/*
 * Walks the pattern once, switching between outer and inner state at each separator, and appends
 * every non-empty segment between separators to a SpannableStringBuilder with a
 * ForegroundColorSpan of the current state's colour. The setters change this instance and return
 * it for chaining, and format reads the current settings each time it is called.
 */
package com.ixrolix.beehive.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase: text between the two separator characters (e.g. "{}") gets the inner colour,
 * the rest the outer colour, and the separators themselves are dropped.
 * <pre>ColorPhrase.from("读并同意{用户协议}").withSeparator("{}").innerColor(a).outerColor(b).format()</pre>
 */
public final class ColorPhrase {

    private final CharSequence pattern;
    private char open = '{';
    private char close = '}';
    /**
     * Colours are ARGB ints, and these defaults apply when innerColor or outerColor is not called.
     */
    private int innerColor = 0xFFE73C3C;
    private int outerColor = 0xFF666666;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException("pattern is null");
        }
        return new ColorPhrase(pattern);
    }

    /** Two characters: the opening one, then the closing one. */
    public ColorPhrase withSeparator(String separator) {
        // With two equal characters every separator would count as an opening one, so the second
        // one would be reported as unmatched.
        if (separator == null || separator.length() != 2 || separator.charAt(0) == separator.charAt(1)) {
            throw new IllegalArgumentException("separator must be two different characters, e.g. \"{}\": " + separator);
        }
        open = separator.charAt(0);
        close = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    /** The coloured text; an unmatched or nested separator throws IllegalArgumentException. */
    public CharSequence format() {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int segmentStart = 0;
        boolean inner = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == open || c == close) {
                // An opening separator while already inside, or a closing one while outside,
                // breaks the pairing: "a}b" throws at index 1, and "{a{b}}" throws at index 2.
                if ((c == open) == inner) {
                    throw new IllegalArgumentException("unmatched '" + c + "' at " + i + " in \"" + pattern + "\"");
                }
                append(out, pattern.subSequence(segmentStart, i), inner ? innerColor : outerColor);
                inner = !inner;
                segmentStart = i + 1;
            }
        }
        if (inner) {
            throw new IllegalArgumentException("missing '" + close + "' in \"" + pattern + "\"");
        }
        // The state is outer here, so the trailing segment, such as "c" in "a{b}c", gets the outer
        // colour.
        append(out, pattern.subSequence(segmentStart, pattern.length()), outerColor);
        return out;
    }

    private static void append(SpannableStringBuilder out, CharSequence text, int color) {
        if (text.length() == 0) {
            return;
        }
        int start = out.length();
        out.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps segments appended later from growing this span.
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
