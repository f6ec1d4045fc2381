/*
 * Acts as an Android InputFilter that removes a fixed set of characters from text typed or pasted
 * into a field. filter first searches the whole source for any excluded character. If there is
 * none it returns null, which keeps the input unchanged; otherwise it rebuilds the start-to-end
 * range without those characters.
 */
package com.evvelor.lib.duoek.text;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class CharFilter implements InputFilter {
    public final char[] excludedChars;

    public CharFilter(char[] excludedChars) {
        // A null array becomes an empty one, so the loops never see null and the filter then
        // changes nothing.
        this.excludedChars = excludedChars == null ? new char[0] : excludedChars;
    }

    public static CharFilter createEmpty() {
        return new CharFilter(new char[]{});
    }

    public static CharFilter createDefault() {
        return new CharFilter(new char[]{});
    }

    public final boolean isExcluded(char target) {
        for (char c : excludedChars) {
            if (c == target) return true;
        }
        return false;
    }

    public final boolean hasExcludedChar(CharSequence source) {
        String sourceStr = source.toString();
        for (char removed : excludedChars) {
            if (sourceStr.indexOf(removed) >= 0) return true;
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!hasExcludedChar(source)) return null;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int segmentStart = start;
        // Copies each run of kept characters; for "a#b" with '#' excluded, "a" is appended at
        // index 1, the run restarts at 2, and "b" is added after the loop.
        for (int c = start; c < end; c++) {
            if (isExcluded(source.charAt(c))) {
                if (c != segmentStart) {
                    builder.append(source.subSequence(segmentStart, c));
                }
                segmentStart = c + 1;
            }
        }

        if (segmentStart < end) {
            builder.append(source.subSequence(segmentStart, end));
        }
        return builder;
    }
}
