/*
 * Holds oxygen desaturation results at three drop thresholds (2%, 3% and 4%). Each threshold has
 * an index, a drop count, and total, maximum and average drop durations. It also holds
 * per-threshold status byte arrays and a sleep status array. The constructor stores each argument
 * unchanged. toString prints a header row, then one row per threshold in the header's column
 * order, writing "--" for any zero value. It does not print the four byte arrays.
 */
package com.welsanex.utilpro.data.output;

/**
 * 血氧下降数据
 */
public class OdiData {

    public float odi2Index;             //2%ODI指数
    public float odi3Index;             //3%ODI指数
    public float odi4Index;             //4%ODI指数

    public int odi2Drops;                //2%血氧下降的次数
    public int odi3Drops;               //3%血氧下降的次数
    public int odi4Drops;               //4%血氧下降的次数
    public int odi2TolDuration;         //2%血氧下降的总时长
    public int odi3TolDuration;         //3%血氧下降的总时长
    public int odi4TolDuration;         //4%血氧下降的总时长
    public int odi2MaxDuration;         //2%血氧下降的最大时长
    public int odi3MaxDuration;         //3%血氧下降的最大时长
    public int odi4MaxDuration;         //4%血氧下降的最大时长
    public int odi2AvgDuration;         //2%血氧下降的平均时长
    public int odi3AvgDuration;         //3%血氧下降的平均时长
    public int odi4AvgDuration;         //4%血氧下降的平均时长

    /**
     * The four arrays below keep the references passed in, so later changes made by the caller
     * show through. Nothing here checks their lengths against each other.
     */
    public byte[] sleepStatus;          //睡眠状态
    public byte[] odi2Status;           //2%血氧下降状态
    public byte[] odi3Status;           //3%血氧下降状态
    public byte[] odi4Status;           //4%血氧下降状态

    /**
     * Arguments follow the field order: indices, then drop counts, then total, maximum and average
     * durations, each in 2%, 3%, 4% order, then sleepStatus and the three status arrays. Swapping
     * two int arguments still compiles without warning.
     */
    public OdiData(float odi2Index, float odi3Index, float odi4Index,
                   int odi2Drops, int odi3Drops, int odi4Drops,
                   int odi2TolDuration, int odi3TolDuration, int odi4TolDuration,
                   int odi2MaxDuration, int odi3MaxDuration, int odi4MaxDuration,
                   int odi2AvgDuration, int odi3AvgDuration, int odi4AvgDuration,
                   byte[] sleepStatus, byte[] odi2Status, byte[] odi3Status, byte[] odi4Status) {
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

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ODI / Drop times / total duration / max duration / avg duration \n");
        // A zero value prints as "--", so a real zero and an unset field look the same. For
        // example, odi2Index 0.0 with odi2Drops 5 gives "2% ODI: -- ~ 5 ~ ...". Non-zero floats
        // print through Float.toString, so 3.5 appears as "3.5".
        builder.append("2% ODI: ").append(odi2Index == 0 ? "--" : odi2Index).append(" ~ ")
                .append(odi2Drops == 0 ? ("--") : odi2Drops).append(" ~ ")
                .append(odi2TolDuration == 0 ? ("--") : odi2TolDuration).append(" ~ ")
                .append(odi2MaxDuration == 0 ? ("--") : odi2MaxDuration).append(" ~ ")
                .append(odi2AvgDuration == 0 ? ("--") : odi2AvgDuration).append("\n");

        builder.append("3% ODI: ").append(odi3Index == 0 ? "--" : odi3Index).append(" ~ ")
                .append(odi3Drops == 0 ? ("--") : odi3Drops).append(" ~ ")
                .append(odi3TolDuration == 0 ? ("--") : odi3TolDuration).append(" ~ ")
                .append(odi3MaxDuration == 0 ? ("--") : odi3MaxDuration).append(" ~ ")
                .append(odi3AvgDuration == 0 ? ("--") : odi3AvgDuration).append("\n");

        builder.append("4% ODI: ").append(odi4Index == 0 ? "--" : odi4Index).append(" ~ ")
                .append(odi4Drops == 0 ? ("--") : odi4Drops).append(" ~ ")
                .append(odi4TolDuration == 0 ? ("--") : odi4TolDuration).append(" ~ ")
                .append(odi4MaxDuration == 0 ? ("--") : odi4MaxDuration).append(" ~ ")
                .append(odi4AvgDuration == 0 ? ("--") : odi4AvgDuration).append("\n");

        // Every row, the last one included, ends with a newline.
        return builder.toString();
    }
}
