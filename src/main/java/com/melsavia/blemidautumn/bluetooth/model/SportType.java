/*
 * Decodes the list of supported sport types from a reply when the command code is 1 or 2. Code 3,
 * and any other code, leaves the fields unchanged.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

public class SportType {
    private int maxSuport;
    private int[] types;

    public int getMaxSuport() {
        return maxSuport;
    }

    public int[] getTypes() {
        return types;
    }

    public void parseData(int common_cmd, byte[] value){
        if(common_cmd == 3)
            return;
        else if (common_cmd == 1 || common_cmd == 2){
            // Byte 3 minus one is the type count; for example value[3]=4 gives three types, read
            // one byte each from value[5], value[6] and value[7].
            int len = value[3]-1;
            int[] types = new int[len];
            for(int i=0;i<len;i++){
                types[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5+1*i, 6+1*i));
            }
            // Byte 4, between the count and the type list, holds maxSuport.
            setMaxSuport(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5)));
            setTypes(types);
        }
    }

    public void setMaxSuport(int maxSuport) {
        this.maxSuport = maxSuport;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }
}
