package com.melsavia.blemidautumn.bluetooth.model;

import static org.junit.Assert.assertEquals;

import com.melsavia.blemidautumn.utils.JsonTool;

import org.junit.Test;

/** The band's summary of its stored GPS days (0x8c, byte 1 = 0): a 10-byte header, then 7 bytes a day. */
public class ZgGpsTotalParseTest {

    @Test
    public void aStoredDayCarriesItsStorageLocation() {
        // one day kept, the latest in slot 1: 2024-05-06 at sector 3, block 2, page 1; then the closing packet
        ZgGpsTotalParse.getInstance().addList(new byte[]{0, 0, 1, 0, 0, 0, 0, 0, 1, 1, (byte) 0xE8, 7, 5, 6, 3, 2, 1});
        String json = ZgGpsTotalParse.getInstance().parse(new byte[]{0, 0, (byte) 0x84, 0});
        ZgGpsTotalInfo.GpsTotalList day = JsonTool.fromJson(json, ZgGpsTotalInfo.class).getGpsTotalLists().get(0);
        assertEquals(2024, day.getGpsYear());
        assertEquals(3, day.getGpsStoreSector());
        assertEquals(2, day.getGpsStoreBlock());
        assertEquals(1, day.getGpsStorePage());
    }
}
