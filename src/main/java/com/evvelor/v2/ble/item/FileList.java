/*
 * Parses a file-listing frame of a count byte followed by 16-byte name slots, each trimmed so that
 * zero padding is dropped.
 */
package com.evvelor.v2.ble.item;

import java.util.Arrays;
import java.util.List;

public class FileList {
    public byte count;
    public String[] names;

    public FileList(byte[] data){
        count = data[0];
        // Takes the smaller of the claimed count and the whole slots present, so count 3 with 33
        // bytes gives 2, and a negative count byte gives zero entries.
        int entries = Math.max(0, Math.min(count, (data.length - 1) / 16));
        names = new String[entries];
        for(int i=0;i<entries;i++) {
            byte[] bytes = Arrays.copyOfRange(data, i * 16 + 1, (i + 1) * 16 + 1);
            String name = new String(bytes).trim();
            names[i] = name;
        }
    }

    public List<String> getFileNames() {
        return Arrays.asList(names);
    }
}
