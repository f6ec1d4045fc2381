/*
 * Drops the second of two identical adjacent characters when that character is listed in
 * repeatChars. Only characters inside the incoming source are compared. A new
 * SpannableStringBuilder is returned even when nothing is removed.
 */
package com.evvelor.lib.duoek.text;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class CharRepeatFilter implements InputFilter {
    public final char[] repeatChars;

    public CharRepeatFilter(char[] repeatChars) {
        this.repeatChars = repeatChars == null ? new char[0] : repeatChars;
    }

    public static CharRepeatFilter createDefault() {
        return new CharRepeatFilter(new char[]{});
    }

    public final boolean isRepeatChar(char target) {
        for (char c : repeatChars) {
            if (c == target) return true;
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int segmentStart = start;
        // Starting at start + 1 lets each character be compared with the one before it; for "a--b"
        // with '-' listed, "a-" is copied at index 2, the run resumes at 3, and "b" follows,
        // giving "a-b".
        for (int c = start + 1; c < end; c++) {
            if (isRepeatChar(source.charAt(c))) {
                if (source.charAt(c) == source.charAt(c - 1)) {
                    builder.append(source.subSequence(segmentStart, c));
                    segmentStart = c + 1;
                }
            }
        }

        if (segmentStart < end) {
            builder.append(source.subSequence(segmentStart, end));
        }
        return builder;
    }
}
