/*
 * Unpacks a flat int array from a sleep analysis into named fields. Twelve summary values sit at
 * fixed positions, followed by per-epoch sleep states whose count is the eighth value. toString
 * prints every field and the state list.
 */
package com.welsanex.utilpro.data.output;

import java.util.Arrays;

public class SleepResult {

    public int sleepTime;
    public int deepTime;
    public int lightTime;
    public int remTime;
    public int awakeCnt;
    public int preparationTime;
    public int fallingAsleep;
    public int sleepStateLen;
    public int awakeTime;
    public int deepTimePercent;
    public int lightTimePercent;
    public int remTimePercent;
    public int[] sleepState;

    /**
     * The input must hold at least 12 plus reportSleepLibData[7] entries. A shorter array throws
     * ArrayIndexOutOfBoundsException, and a negative count throws NegativeArraySizeException at
     * the allocation below.
     */
    public SleepResult(int[] reportSleepLibData) {
        sleepTime = reportSleepLibData[0];
        deepTime = reportSleepLibData[1];
        lightTime = reportSleepLibData[2];
        remTime = reportSleepLibData[3];
        awakeCnt = reportSleepLibData[4];
        preparationTime = reportSleepLibData[5];
        fallingAsleep = reportSleepLibData[6];
        sleepStateLen = reportSleepLibData[7];
        awakeTime = reportSleepLibData[8];
        deepTimePercent = reportSleepLibData[9];
        lightTimePercent = reportSleepLibData[10];
        remTimePercent = reportSleepLibData[11];
        // the per-epoch sleep states follow the 12 summary values
        sleepState = new int[sleepStateLen];
        // For example, with index 7 equal to 3, states are copied from indices 12, 13 and 14, so
        // the array needs length 15. Any extra trailing entries are ignored.
        for(int i=0; i<sleepStateLen; i++){
            sleepState[i] = reportSleepLibData[12+i];
        }
    }

    @Override
    public String toString() {
        return "SleepResult{" +
                "sleepTime=" + sleepTime +
                ", deepTime=" + deepTime +
                ", lightTime=" + lightTime +
                ", remTime=" + remTime +
                ", awakeCnt=" + awakeCnt +
                ", preparationTime=" + preparationTime +
                ", fallingAsleep=" + fallingAsleep +
                ", sleepStateLen=" + sleepStateLen +
                ", awakeTime=" + awakeTime +
                ", deepTimePercent=" + deepTimePercent +
                ", lightTimePercent=" + lightTimePercent +
                ", remTimePercent=" + remTimePercent +
                ", sleepState=" + Arrays.toString(sleepState) +
                '}';
    }
}
