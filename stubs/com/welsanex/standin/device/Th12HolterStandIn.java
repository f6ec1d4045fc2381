// Stands in for a TH12/TH13 12-lead Holter plugged into the phone by USB (a mass-storage UsbStorageStandIn). Its
// volume holds HolterECGData.dat, the recording in the Holter's layout, built here by its own encoder (the app's
// Th12BleFile, which reads it, was written later than the first commit, so a layout fault shared with it shows):
// a 2901-byte header ([0..18] start "yyyy-MM-dd HH:mm:ss", [19..22] size of the ECG part LE, [23..24] sample rate,
// [25..26] units per mV; the rest patient data, zero here), then 9008-byte frames: frame number (4 bytes LE),
// 4 reserved bytes, 375 rows of the 12 leads I, II, III, aVR, aVL, aVF, V1-V6 as signed 16-bit LE samples.
package com.welsanex.standin.device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Th12HolterStandIn {
    public static final String FILE = "HolterECGData.dat";
    private static final int HEADER = 2901, ROWS = 375, LEADS = 12, FRAME = 8 + ROWS * LEADS * 2;
    private static final int HZ = 500, UNITS_PER_MV = 200;
    /** Each lead's share of the heart's vector (I, II, III, aVR, aVL, aVF, V1-V6), in tenths. */
    private static final int[] LEAD_GAIN = {6, 10, 4, -8, 1, 7, -3, 2, 6, 10, 9, 7};

    public final UsbStorageStandIn usb;

    public Th12HolterStandIn(String serial) {
        usb = new UsbStorageStandIn(0x0483, 0x5720, "TH12", serial);
    }

    /** Records seconds (a multiple of 0.75 s, one frame) at heart rate hr from start; returns the 12-lead .dat rows. */
    public byte[] record(Calendar start, int seconds, int hr) {
        int frames = seconds * HZ / ROWS;
        ByteBuffer f = ByteBuffer.allocate(HEADER + frames * FRAME).order(ByteOrder.LITTLE_ENDIAN);
        byte[] time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(start.getTime()).getBytes(StandardCharsets.US_ASCII);
        f.put(time).putInt(frames * FRAME).putShort((short) HZ).putShort((short) UNITS_PER_MV);
        ByteBuffer rows = ByteBuffer.allocate(frames * ROWS * LEADS * 2).order(ByteOrder.LITTLE_ENDIAN);
        f.position(HEADER);
        for (int k = 0; k < frames; k++) {
            f.putInt(k).putInt(0);
            for (int r = 0; r < ROWS; r++) {
                int beat = beat(k * ROWS + r, hr);
                for (int lead = 0; lead < LEADS; lead++) {
                    short v = (short) (beat * LEAD_GAIN[lead] / 10);
                    f.putShort(v);
                    rows.putShort(v);
                }
            }
        }
        usb.put(FILE, f.array());
        return rows.array();
    }

    /** The heart's vector at sample i: an R wave of 1 mV for 40 ms in each beat, a T wave of 0.25 mV after it. */
    private static int beat(int i, int hr) {
        int inBeat = i % (HZ * 60 / hr);
        if (inBeat < HZ / 25) return UNITS_PER_MV;
        if (inBeat >= HZ / 5 && inBeat < HZ * 2 / 5) return UNITS_PER_MV / 4;
        return 0;
    }
}
