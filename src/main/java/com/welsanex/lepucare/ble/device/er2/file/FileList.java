package com.welsanex.lepucare.ble.device.er2.file;

import java.util.ArrayList;
import java.util.List;

/**
 * File list reply content: [0] file count, then one 16-byte name per file, NUL padded.
 */
public class FileList {
    private final List<String> names = new ArrayList<>();

    public FileList(byte[] content) {
        int count = content.length > 0 ? content[0] & 0xff : 0;
        for (int i = 0; i < count && 1 + (i + 1) * 16 <= content.length; i++) {
            names.add(new String(content, 1 + i * 16, 16).trim());
        }
    }

    public List<String> listFileName() {
        return names;
    }
}
