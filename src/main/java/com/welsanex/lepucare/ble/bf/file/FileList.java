/*
 * Adds nothing to the ER2 parser; it only gives the S1 its own type over that layout.
 */
package com.welsanex.lepucare.ble.bf.file;

/**
 * File list reply of the S1 scale (command 0xF1). Same layout as the ER2's: a count byte, then
 * one 16-byte NUL-padded name per file.
 */
public class FileList extends com.welsanex.lepucare.ble.device.er2.file.FileList {

    public FileList(byte[] content) {
        super(content);
    }
}
