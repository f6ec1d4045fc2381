/*
 * Small File helpers that resolve a file name inside a directory, then test for it, delete it or
 * read it whole.
 */
package com.evvelor.lib.duoek.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** File helpers over a directory and a file name. */
public class FileDriver {
    public static boolean isFileExist(File dir, String fileName) {
        return new File(dir, fileName).exists();
    }

    public static boolean deleteFile(File dir, String fileName) {
        return new File(dir, fileName).delete();
    }

    /** Returns the whole file, or null if it is missing or cannot be read. */
    public static byte[] readFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return null;
        }
        // Sized from the file length at the moment of the call; a file larger than the int range
        // would not fit.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than asked, so the loop goes on until the array is full.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                // If the file ends early, for example because it shrank, the unread tail stays
                // zero and the full-size array is still returned.
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
