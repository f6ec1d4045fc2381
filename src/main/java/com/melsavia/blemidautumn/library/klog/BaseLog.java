/*
 * Writes a message to the Android log in chunks of at most 4000 characters, at error or assert
 * level chosen by a numeric type.
 */
package com.melsavia.blemidautumn.library.klog;

import android.util.Log;

public class BaseLog {


    /**
     * Example: a 9000-character message gives countOfSub 2 and logs 0-4000, 4000-8000, then
     * 8000-9000. A length that is an exact multiple of 4000 ends with an empty chunk.
     */
    public static void printDefault(int type, String tag, String msg) {
        int index = 0;
        int maxLength = 4000;
        int countOfSub = msg.length() / maxLength;
        if (countOfSub > 0) {
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + maxLength);
                printSub(type, tag, sub);
                index += maxLength;
            }
            printSub(type, tag, msg.substring(index, msg.length()));
        } else {
            printSub(type, tag, msg);
        }
    }

    /**
     * Types other than 5 and 6 log nothing.
     */
    private static void printSub(int type, String tag, String sub) {
        switch (type) {
            // error
            case 5:
                Log.e(tag, sub);
                break;
            // assert
            case 6:
                Log.wtf(tag, sub);
                break;
            default:
                break;
        }
    }



}
