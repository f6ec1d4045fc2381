package com.welsanex.blepro.ble.data.lew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The watch's sitting reminder, the measure setting that holds it, its alarms and its system setting, as the settings screen reads, changes and writes them back. */
public class SittingRemindTest {

    @Test
    public void aDayTurnedOffGoesBackCleared() {
        // on, no noon break, Sunday and Saturday (0x41), 09:00 to 18:30
        SittingRemind remind = new SittingRemind(new byte[] {1, 0, 0x41, 9, 0, 18, 30});
        remind.setEverySaturday(false);
        byte[] out = remind.toBytes();
        assertEquals(0x01, out[2]);
        assertEquals(9, out[3]);
        assertEquals(30, out[6]);
    }

    @Test
    public void aMeasureSettingGoesBackAsItCame() {
        byte[] in = new byte[32];
        in[24] = 1;     // heart rate checked every 10 minutes (4 bytes from 24)
        in[25] = 10;
        in[28] = 1;     // SpO2 every 30 minutes
        in[29] = 30;
        assertArrayEquals(in, new MeasureSetting(in).toBytes());
    }

    @Test
    public void aHeartRateThresholdGoesBackAsItCame() {
        byte[] in = {1, 120};   // alert on, above 120 bpm
        assertArrayEquals(in, new HrThreshold(in).toBytes());
    }

    @Test
    public void anAlarmDayTurnedOffGoesBackCleared() {
        // alarm 0, repeating on Monday and Saturday (0xC2), 07:30, on
        AlarmClockInfo.Item alarm = new AlarmClockInfo.Item(new byte[] {0, (byte) 0xC2, 7, 30, 1});
        alarm.setEverySaturday(false);
        assertEquals((byte) 0x82, alarm.toBytes()[1]);
    }

    @Test
    public void aSystemSettingGoesBackAsItCame() {
        // language, units (4), hand raise on from 08:00 to 22:30, left hand
        byte[] in = {1, 0, 1, 0, 0, 1, 8, 0, 22, 30, 1};
        assertArrayEquals(in, new SystemSetting(in).toBytes());
    }
}
