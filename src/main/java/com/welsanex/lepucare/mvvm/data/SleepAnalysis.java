/*
 * Carries one night's sleep and oxygen-desaturation results: total sleep time, then for each ODI
 * level 2, 3 and 4 an index, a drop count and total, longest and average durations, plus byte
 * arrays of sleep and ODI status. The constructor fills all twenty public fields, and toString
 * renders the numeric ones as a small table.
 */
package com.welsanex.lepucare.mvvm.data;

public class SleepAnalysis {

    // 整晚睡眠时长
    public int sleepTime;

    // ODI 2指数
    public float odi2Index;

    // ODI 3指数
    public float odi3Index;

    // ODI 4指数
    public float odi4Index;

    // ODI 2下降次数
    public int odi2Drops;

    // ODI 3下降次数
    public int odi3Drops;

    // ODI 4下降次数
    public int odi4Drops;

    // ODI 2总时长
    public int odi2TolDuration;

    // ODI 3总时长
    public int odi3TolDuration;

    // ODI 4总时长
    public int odi4TolDuration;

    // ODI 2最大时长
    public int odi2MaxDuration;

    // ODI 3最大时长
    public int odi3MaxDuration;

    // ODI 4最大时长
    public int odi4MaxDuration;

    // ODI 2平均时长
    public int odi2AvgDuration;

    // ODI 3平均时长
    public int odi3AvgDuration;

    // ODI 4平均时长
    public int odi4AvgDuration;

    // 睡眠状态
    public byte[] sleepStatus;

    // oxygenStatus
    public byte[] odi2Status;
    /**
     * Like the other status byte arrays, these two never appear in the toString output.
     */
    public byte[] odi3Status;
    public byte[] odi4Status;

    /**
     * Parameters run in field order with long runs of adjacent ints, so swapped arguments compile
     * silently; the four arrays are stored as given, so later changes by the caller show through
     * here.
     */
    public SleepAnalysis(int sleepTime, float odi2Index, float odi3Index, float odi4Index, int odi2Drops, int odi3Drops,
                         int odi4Drops, int odi2TolDuration, int odi3TolDuration, int odi4TolDuration, int odi2MaxDuration,
                         int odi3MaxDuration, int odi4MaxDuration, int odi2AvgDuration, int odi3AvgDuration, int odi4AvgDuration,
                         byte[] sleepStatus, byte[] odi2Status, byte[] odi3Status, byte[] odi4Status) {
        this.sleepTime = sleepTime;
        this.odi2Index = odi2Index;
        this.odi3Index = odi3Index;
        this.odi4Index = odi4Index;
        this.odi2Drops = odi2Drops;
        this.odi3Drops = odi3Drops;
        this.odi4Drops = odi4Drops;
        this.odi2TolDuration = odi2TolDuration;
        this.odi3TolDuration = odi3TolDuration;
        this.odi4TolDuration = odi4TolDuration;
        this.odi2MaxDuration = odi2MaxDuration;
        this.odi3MaxDuration = odi3MaxDuration;
        this.odi4MaxDuration = odi4MaxDuration;
        this.odi2AvgDuration = odi2AvgDuration;
        this.odi3AvgDuration = odi3AvgDuration;
        this.odi4AvgDuration = odi4AvgDuration;
        this.sleepStatus = sleepStatus;
        this.odi2Status = odi2Status;
        this.odi3Status = odi3Status;
        this.odi4Status = odi4Status;
    }

    /**
     * Each zero value prints as "--", so a real zero cannot be told from an unset one; for example
     * odi2Index 3.5 with odi2Drops 0 gives "2% ODI: 3.5 ~ -- ~ ..." with the remaining columns in
     * the header's order.
     */
    @Override
    public String toString() {
        // Float indices compare equal to 0 for both 0.0 and -0.0, so either prints as "--".
        return "ODI / Drop times / total duration / max duration / avg duration \n" +
                "Sleep time: " + ((sleepTime == 0) ? "--" : sleepTime) + "\n" +
                "2% ODI: " + ((odi2Index == 0) ? "--" : odi2Index) + " ~ " + ((odi2Drops == 0) ? "--" : odi2Drops) + " ~ "
                + ((odi2TolDuration == 0) ? "--" : odi2TolDuration) + " ~ " + ((odi2MaxDuration == 0) ? "--" : odi2MaxDuration) + " ~ "
                + ((odi2AvgDuration == 0) ? "--" : odi2AvgDuration) + "\n" +
                "3% ODI: " + ((odi3Index == 0) ? "--" : odi3Index) + " ~ " + ((odi3Drops == 0) ? "--" : odi3Drops) + " ~ "
                + ((odi3TolDuration == 0) ? "--" : odi3TolDuration) + " ~ " + ((odi3MaxDuration == 0) ? "--" : odi3MaxDuration) + " ~ "
                + ((odi3AvgDuration == 0) ? "--" : odi3AvgDuration) + "\n" +
                "4% ODI: " + ((odi4Index == 0) ? "--" : odi4Index) + " ~ " + ((odi4Drops == 0) ? "--" : odi4Drops) + " ~ "
                + ((odi4TolDuration == 0) ? "--" : odi4TolDuration) + " ~ " + ((odi4MaxDuration == 0) ? "--" : odi4MaxDuration) + " ~ "
                + ((odi4AvgDuration == 0) ? "--" : odi4AvgDuration) + "\n";
    }

}
