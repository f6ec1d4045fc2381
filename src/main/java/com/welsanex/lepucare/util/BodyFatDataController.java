/*
 * Keeps incoming body-fat samples in static state shared by the whole app. appendData grows a
 * linear float array, pollData takes values from its front, and trimBuffer keeps only the last 10
 * once more than 15 are held; these three are synchronized on the class. Separately, writeRing
 * copies chunks into a fixed-size ring whose length comes from bufferSize, which must be set
 * before the ring is first created. clearData resets both buffers.
 */
package com.welsanex.lepucare.util;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;

public class BodyFatDataController {

    public static int[] options = new int[]{5, 10, 20};//可供选择的数值

    public static int bufferSize;//数据缓存大小
    public static float[] ringBuffer;//数据缓存区
    public static int writePos = 0;//写入位置
    public static float lastValue;

    public static int selectedMode = 1;//默认选中项
    public static int readCount = 0;//读取数据次数
    public static int lostCount = 0;//丢失数据次数

    public static float[] dataBuffer = new float[0];//原数据

    /**
     * 丢弃部分数据
     */
    public static synchronized void trimBuffer() {
        if (dataBuffer.length > 15) {// 避免前段时间数据过多
            // With 20 values held, this keeps indices 10 to 19; at 15 or fewer nothing is dropped.
            dataBuffer = Arrays.copyOfRange(dataBuffer, dataBuffer.length - 10, dataBuffer.length);
        }
    }


    /**
     * 拉取数据并在原先数据中删除该数据
     */
    public static synchronized float[] pollData(int pollNum) {
        // Returns null instead of an empty or partial array when zero values, or more than are
        // held, are requested, so callers must check for null.
        if (pollNum == 0 || pollNum > dataBuffer.length) {
            return null;
        }
        float[] data = new float[pollNum];
        float[] newDataBuffer = new float[dataBuffer.length - pollNum];
        System.arraycopy(dataBuffer, 0, data, 0, pollNum);
        System.arraycopy(dataBuffer, pollNum, newDataBuffer, 0, dataBuffer.length - pollNum);
        dataBuffer = newDataBuffer;
        return data;
    }

    /**
     * 将新的数据写入环形缓存区，空数据以5个0代替
     */
    public static void writeRing(float[] var) {
        if (var == null || var.length == 0) {
            var = new float[5];
        }
        if (ringBuffer == null) {
            // The ring is created lazily, so bufferSize must be positive by the first call,
            // because the ring length is the modulus used below.
            ringBuffer = new float[bufferSize];
        }
        for (int i = 0; i < var.length; i++) {
            // Indices wrap: with a ring of 8, writePos 6 and 5 values, slots 6, 7, 0, 1 and 2 are
            // written and writePos becomes 3; input longer than the ring overwrites its own
            // earlier values.
            ringBuffer[(i + writePos) % ringBuffer.length] = var[i];
        }
        writePos = (writePos + var.length) % ringBuffer.length;
    }

    /**
     * 将新的数据添加到原data 中
     */
    public static synchronized void appendData(float[] result) {
        LogUtils.i("bodyFatDataController 接收到的数据" + Arrays.toString(result));
        if (result == null || result.length == 0) {
            return;
        }
        float[] newDataBuffer = new float[dataBuffer.length + result.length];
        System.arraycopy(dataBuffer, 0, newDataBuffer, 0, dataBuffer.length);
        System.arraycopy(result, 0, newDataBuffer, dataBuffer.length, result.length);
        dataBuffer = newDataBuffer;
    }

    public static void clearData() {
        dataBuffer = new float[0];
        // The ring is reallocated at bufferSize, but writePos keeps its old value, so the next
        // write continues from that position.
        ringBuffer = new float[bufferSize];
    }

}
