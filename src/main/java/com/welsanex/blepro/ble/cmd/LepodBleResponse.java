package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replies in the Lepu protocol (the frames LpBleCmd builds): 0xA5, cmd, ~cmd, packet type
 * (1 = ok, otherwise an error code), packet number, payload length (2 bytes LE), payload, CRC-8.
 */
public class LepodBleResponse {

    public static class BleResponse {
        private final byte[] bytes;
        private final int cmd;
        private final int pkgType;
        private final int pkgNo;
        private final int len;
        private final byte[] content;

        public BleResponse(byte[] bytes) {
            this.bytes = bytes;
            cmd = ByteUtils.toUnsignedInt(bytes[1]);
            pkgType = ByteUtils.toUnsignedInt(bytes[3]);
            pkgNo = ByteUtils.toUnsignedInt(bytes[4]);
            len = ByteUtils.bytesToUnsignedShort(bytes[5], bytes[6]);
            // The payload is clipped to end before the CRC byte, so an oversized length field
            // cannot pull the CRC into the content.
            content = Arrays.copyOfRange(bytes, 7, Math.min(bytes.length - 1, 7 + len));
        }

        public byte[] getBytes() { return bytes; }
        public int getCmd() { return cmd; }
        public int getPkgType() { return pkgType; }
        /**
         * getType and getData are other names for getPkgType and getContent.
         */
        public int getType() { return pkgType; }
        public int getPkgNo() { return pkgNo; }
        public int getLen() { return len; }
        public byte[] getContent() { return content; }
        public byte[] getData() { return content; }
    }

    /**
     * Real-time packet of the ER3 12-lead monitor (payload of the rt-data reply): a 20-byte
     * RtParam, then the RtWave block.
     */
    public static class RtData {
        private final byte[] bytes;
        private final RtParam param;
        private final RtWave wave;

        public RtData(byte[] bytes) {
            this.bytes = bytes;
            // A payload under 20 bytes makes the wave split below throw.
            param = new RtParam(Arrays.copyOfRange(bytes, 0, RtParam.SIZE));
            wave = new RtWave(Arrays.copyOfRange(bytes, RtParam.SIZE, bytes.length));
        }

        public byte[] getBytes() { return bytes; }
        public RtParam getParam() { return param; }
        public RtWave getWave() { return wave; }
    }

    /**
     * ER3 run state: [0] run status (0 idle, 1 preparing, 2 measuring, ...), [1] lead type,
     * [2] battery %, [3..4] heart rate LE, [5..8] measuring time s LE, [9] lead wire plugged in
     * (1), [10..11] lead-off bits LE (bit0 RA, 1 LA, 2 RL, 3 LL, 4..9 V1..V6), 8 reserved.
     */
    public static class RtParam {
        static final int SIZE = 20;
        private final int runStatus;
        private final int leadType;
        private final int battery;
        private final int hr;
        private final int recordTime;
        private final boolean wireIn;
        private final int leadOff;

        public RtParam(byte[] bytes) {
            runStatus = ByteUtils.toUnsignedInt(bytes[0]);
            leadType = ByteUtils.toUnsignedInt(bytes[1]);
            battery = ByteUtils.toUnsignedInt(bytes[2]);
            hr = ByteUtils.bytesToUnsignedShort(bytes[3], bytes[4]);
            recordTime = ByteUtils.unsignedInt(bytes[8], bytes[7], bytes[6], bytes[5]);
            // Only the value 1 counts as plugged in.
            wireIn = bytes[9] == 1;
            leadOff = ByteUtils.bytesToUnsignedShort(bytes[10], bytes[11]);
        }

        /**
         * Tests one lead-off bit. leadOff 0x0005 has bits 0 and 2 set, so RA and RL are off.
         */
        private boolean off(int bit) { return (leadOff & (1 << bit)) != 0; }

        public int getBattery() { return battery; }
        public int getHr() { return hr; }
        public int getLeadType() { return leadType; }
        public int getRunStatus() { return runStatus; }
        public int getRecordTime() { return recordTime; }
        public boolean isWireIn() { return wireIn; }
        public boolean isLaOff() { return off(1); }
        public boolean isLlOff() { return off(3); }
        public boolean isRaOff() { return off(0); }
        public boolean isRlOff() { return off(2); }
        public boolean isV1Off() { return off(4); }
        public boolean isV2Off() { return off(5); }
        public boolean isV3Off() { return off(6); }
        public boolean isV4Off() { return off(7); }
        public boolean isV5Off() { return off(8); }
        public boolean isV6Off() { return off(9); }
    }

    /**
     * ER3 wave block: [0..1] frame count n LE, then n frames of 8 signed 16-bit LE samples
     * (I, II, V1..V6), 1 unit = MV_PER_UNIT mV. samples are the sample bytes (what a recording .dat
     * keeps), mv the samples in mV.
     */
    public static class RtWave {
        public static final float MV_PER_UNIT = 0.00244f;
        private final byte[] bytes;
        private final byte[] samples;
        private final float[] mv;

        public RtWave(byte[] bytes) {
            this.bytes = bytes;
            // An array under 2 bytes has no count and gives an empty wave.
            int n = bytes.length < 2 ? 0 : ByteUtils.bytesToUnsignedShort(bytes[0], bytes[1]);
            // A frame is 8 samples of 2 bytes, 16 bytes in all, and the length is clamped to the
            // bytes after the count. n = 10 with 101 bytes gives 99 bytes, not 160.
            int len = Math.max(0, Math.min(n * 16, bytes.length - 2));
            samples = Arrays.copyOfRange(bytes, Math.min(2, bytes.length), Math.min(2, bytes.length) + len);
            // An odd byte count leaves the last byte out of mv: 99 bytes give 49 values.
            mv = new float[len / 2];
            for (int i = 0; i < mv.length; i++) {
                // A sample of 1000 becomes 2.44 mV.
                mv[i] = ByteUtils.bytesToSignedShort(samples[2 * i], samples[2 * i + 1]) * MV_PER_UNIT;
            }
        }

        public byte[] getBytes() { return bytes; }
        public byte[] getSamples() { return samples; }
        public float[] getMv() { return mv; }
    }

    /** Lead names in the order LeadSplitter.split() returns them and parseLeadData() takes them. */
    public static final String[] LEADS = {"I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6"};

    /**
     * One lead of an ER3 recording (.dat: RtWave sample bytes one packet after another, frames of
     * I, II, V1..V6), from byte offset on; III = II - I, aVR = -(I + II) / 2, aVL = I - II / 2, aVF = II - I / 2.
     */
    public static short[] parseLeadData(byte[] dat, int offset, String lead) {
        // An unknown lead name gives index -1 and an empty result.
        int index = Arrays.asList(LEADS).indexOf(lead);
        // Only whole 16-byte frames are read. A trailing partial frame, or an offset past the end,
        // gives none.
        int frames = Math.max(0, (dat.length - offset) / 16);
        short[] out = new short[index < 0 ? 0 : frames];
        for (int f = 0; f < out.length; f++) {
            int base = offset + f * 16;
            int lI = ByteUtils.bytesToSignedShort(dat[base], dat[base + 1]);
            int lII = ByteUtils.bytesToSignedShort(dat[base + 2], dat[base + 3]);
            int v;
            switch (index) {
                case 0: v = lI; break;
                case 1: v = lII; break;
                case 2: v = lII - lI; break;
                case 3: v = -(lI + lII) / 2; break;
                case 4: v = lI - lII / 2; break;
                case 5: v = lII - lI / 2; break;
                default: v = ByteUtils.bytesToSignedShort(dat[base + 4 + (index - 6) * 2], dat[base + 5 + (index - 6) * 2]);
            }
            // The cast keeps the low 16 bits, so a result outside the short range wraps: 60000
            // becomes -5536.
            out[f] = (short) v;
        }
        return out;
    }

    /** Splitting of a whole ER3 recording by lead. */
    public static final class LeadSplitter {
        /**
         * The 12 leads of a recording .dat as sample bytes (signed 16-bit LE), in LEADS order. Lead
         * type 0 is the full 12-lead cable; with any other type only the limb leads are wired, so
         * the chest leads come back empty.
         */
        public static List<byte[]> split(byte[] dat, int leadType) {
            List<byte[]> out = new ArrayList<>();
            for (int i = 0; i < LEADS.length; i++) {
                // With a lead type other than 0, the six chest leads are empty arrays. The limb
                // leads are always parsed, and each call reads the whole .dat again.
                short[] s = leadType != 0 && i >= 6 ? new short[0] : parseLeadData(dat, 0, LEADS[i]);
                byte[] b = new byte[s.length * 2];
                for (int k = 0; k < s.length; k++) {
                    // Each sample is written back in LE order, low byte first.
                    b[2 * k] = (byte) s[k];
                    b[2 * k + 1] = (byte) (s[k] >> 8);
                }
                out.add(b);
            }
            return out;
        }
    }
}
