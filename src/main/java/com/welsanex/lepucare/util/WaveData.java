/*
 * Decodes sample bytes, two per sample in little-endian order, into per-instance arrays of raw
 * shorts, ints and voltages. The static appendWaveData passes short samples one at a time to
 * DuoekHomeActivity.filterSample, converts any filter output to voltages and hands it to
 * BodyFatDataController.appendData. The two static buffers are shared by all callers. reset
 * empties both buffers and calls DuoekHomeActivity.resetSampleFilter.
 */
package com.welsanex.lepucare.util;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.util.BodyFatScaleBLEUtils;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WaveData {

    public byte[] rawBytes;

    public short[] rawSamples;
    public int[] sampleValues;
    public float[] voltages;

    /**
     * floatBuffer grows with every append and is emptied only by reset; shortBuffer is cleared at
     * the end of every appendWaveData call.
     */
    public static float[] floatBuffer = {};
    public static short[] shortBuffer = {};

    public static void reset(){
        floatBuffer = new float[]{};
        shortBuffer = new short[]{};
        DuoekHomeActivity.resetSampleFilter();
    }

    public WaveData(byte[] bytes) {
        parseBytes(bytes);
    }

    /**
     * The hex text is turned into bytes by BodyFatScaleBLEUtils.hexStringToBytes and then decoded
     * exactly as in the byte constructor.
     */
    public WaveData(String sampleHexString) {
        byte[] bytes = BodyFatScaleBLEUtils.hexStringToBytes(sampleHexString);
        parseBytes(bytes);
    }

    /**
     * Scales by 1806.3 / 732119.04, about 0.0024672 per unit, so e.g. 1000 gives about 2.467;
     * parseBytes uses the same factor inline.
     */
    public static float rawToVoltage(double rawValue) {
        return (float) (rawValue * 1806.3000000000002 / 732119.04);
    }

    public static double getFormattedConstant() {
        double value = 323.62459546925567;

        // Locale.US fixes the decimal point as "." so parseDouble can read the text back; a locale
        // with a decimal comma would make parseDouble throw. The result is 323.62.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String formattedValue = decimalFormat.format(value);
        return Double.parseDouble(formattedValue);
    }

    public float[] getVoltages() {
        return voltages;
    }

    public short[] getRawSamples() {
        return rawSamples;
    }

    /**
     * 每2个字节解析为一个波形点
     */
    public final void parseBytes(byte[] bytes) {
        // With fewer than two bytes nothing is assigned, so the arrays keep their earlier values,
        // which are null on a new instance.
        if (bytes == null || bytes.length < 2) {
            return;
        }
        rawBytes = new byte[bytes.length];
        // An odd trailing byte is dropped, e.g. 5 bytes give 2 samples.
        int lengthSample = bytes.length / 2;
        System.arraycopy(bytes, 0, rawBytes, 0, bytes.length);

        voltages = new float[lengthSample];
        sampleValues = new int[lengthSample];
        rawSamples = new short[lengthSample];

        for (int i = 0; i < lengthSample; i++) {
            sampleValues[i] = bytesToSample(bytes[i * 2], bytes[i * 2 + 1]);
            rawSamples[i] = (short) sampleValues[i];
            // The same conversion as rawToVoltage.
            float voltage = (float) (sampleValues[i] * 1806.3000000000002 / 732119.04);
            voltages[i] = voltage;
        }
    }


    public final int bytesToSample(byte b0, byte b1) {
        // FF 7F 记为 0
        if (b0 == (byte) 0xFF && b1 == (byte) 0x7F) {
            return 0;
        } else {
            // b0 is the low byte, and the short cast takes the sign from b1; e.g. b0 0x10 and b1
            // 0xFF give 0x10 | -256 = -240, and the FF 7F pair, which would otherwise decode as
            // 32767, is turned into 0 above.
            return (b0 & 0x00FF) | ((short) (b1 << 8));
        }
    }


    //追加波形点，并逐点滤波后交给BodyFatDataController
    public static void appendWaveData(short[] data, float[] voltages) {
        LogUtils.d("receive 1 ");
        // Only data is checked; voltages must be non-null whenever data holds samples, because its
        // length is read below.
        if (data == null || data.length == 0) {
            return;
        }
        LogUtils.d("receive 2 ");

        float[] fBuffer = new float[floatBuffer.length + voltages.length];
        for (int i = 0; i < floatBuffer.length; i++) {
            fBuffer[i] = floatBuffer[i];
        }
        for (int i = 0; i < voltages.length; i++) {
            fBuffer[i + floatBuffer.length] = voltages[i];
        }

        floatBuffer = fBuffer;
        short[] buffer = new short[shortBuffer.length + data.length];
        for (int i = 0; i < shortBuffer.length; i++) {
            buffer[i] = shortBuffer[i];
        }
        for (int i = 0; i < data.length; i++) {
            buffer[i + shortBuffer.length] = data[i];
        }
        shortBuffer = buffer;


        int maxData = shortBuffer.length;
        // The filter gets one sample per call and may return no values, one value or several; only
        // non-empty results are converted and passed on.
        for (int i = 0; i < maxData; i++) {

            double[] doubles = DuoekHomeActivity.filterSample(shortBuffer[i], false);
            LogUtils.i("WaveData:filter之后length：" + doubles.length);
            if (doubles.length > 0) {

                float[] outterFBuffer = new float[doubles.length];
                for (int j = 0; j < doubles.length; j++) {
                    outterFBuffer[j] = WaveData.rawToVoltage(doubles[j]);//原始值转化为电压值
                }
                BodyFatDataController.appendData(outterFBuffer);
            }
        }

        // Clearing here means the next call starts with only its own samples; without it, earlier
        // samples would pass through the filter again.
        shortBuffer = new short[]{};
    }

}
