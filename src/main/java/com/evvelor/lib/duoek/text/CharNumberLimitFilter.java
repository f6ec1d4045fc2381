/*
 * Caps a field at maxNum units, counting characters below 128 as one unit and all others as two.
 * It returns the part of the incoming source that may be inserted.
 */
package com.evvelor.lib.duoek.text;

import android.text.InputFilter;
import android.text.Spanned;

public class CharNumberLimitFilter implements InputFilter {
    public int maxNum;

    public CharNumberLimitFilter(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int oldNum = 0;
        int i = 0;
        // Counting stops once the existing text passes the limit, leaving i one past the character
        // that crossed it.
        while (oldNum <= maxNum && i < dest.length()) {
            char c = dest.charAt(i++);
            if (c < 128) {
                oldNum++;
            } else {
                oldNum += 2;
            }
        }
        if (oldNum > maxNum) {
            return dest.subSequence(0, i - 1);
        } else {
            int newNum = oldNum;
            int j;
            // With maxNum 4 and an empty dest, source "abc中" counts 1, 2, 3 and 5, so j ends at 4
            // and only "abc" is returned.
            for (j = 0; newNum <= maxNum && j < source.length(); j++) {
                char c = source.charAt(j);

                if (c < 128) {
                    newNum++;
                } else {
                    newNum += 2;
                }
            }
            if (newNum > maxNum) {
                return source.subSequence(0, j - 1);
            }
            return source.subSequence(0, j);
        }

    }
}
