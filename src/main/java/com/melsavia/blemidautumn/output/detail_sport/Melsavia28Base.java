/*
 * Decodes a byte packet into a header holding a sub-packet index and a last-packet flag, and
 * returns it as JSON. The type is never set here, so it serializes as 0.
 */
package com.melsavia.blemidautumn.output.detail_sport;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;

public class Melsavia28Base {
    private int index;
    int type = 0;
    private boolean last;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public boolean isLast() {
        return last;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads bytes 4 to 8, so value needs at least 9 bytes or the range copy or the index access
     * throws.
     */
    public static String parseBase(byte[] value) {
        Melsavia28Base base = new Melsavia28Base();
        int indexs = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 6));
        int years = ByteUtil.byteToInt(value[6]) + 2000;
        int months = ByteUtil.byteToInt(value[7]) + 1;
        int days = ByteUtil.byteToInt(value[8]) + 1;

        base.setIndex(indexs);
        // The added offsets cancel out, so this holds only when bytes 6, 7 and 8 each convert to
        // 255. The decoded date is not used for anything else.
        if (years - 2000 == 255 && months - 1 == 255 && days - 1 == 255) {
            base.setLast(true);
        }
        return JsonTool.toJson(base);
    }
}
