/*
 * Unpacks 12-bit samples stored two per three bytes; bytes after the last full group of three are
 * ignored.
 */
package com.evvelor.lib.duoek.utils;

public class ZhixinUtils {

    public static short[] decodePackedSamples(byte[] sampleData) {
        // 3个字节解出2个样本
        short[] samples = new short[(sampleData.length / 3) * 2];
        // 3 byte 拆成2个采样点，即12bit
        for (int i = 0; i < sampleData.length / 3; i++) {
            int temp1 = 0x00FF & sampleData[3 * i];
            short temp2 = (short) (0xFF00 & ((0xFF & sampleData[3 * i + 1]) / 16 << 8));
            temp2 += (short) (0x00FF & sampleData[3 * i + 2]);
            // Bytes 0x34, 0x12, 0x56 give samples 0x234 and 0x156.
            samples[2 * i] = (short) (temp1 + (0xF00 & ((0xF & sampleData[3 * i + 1]) << 8)));
            samples[2 * i + 1] = temp2;
        }
        return samples;
    }


}
