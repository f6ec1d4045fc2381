/*
 * Decodes one binary health-record packet into a mutable value object that callers read through
 * getters. Callers take an instance from obtain, fill it with parseData, read it, then hand it
 * back with recycle, which clears it and returns it to a shared synchronized pool. parseData reads
 * a 12-byte header starting at packet byte 4, including a flag word, then walks up to thirteen
 * optional data blocks that sit back to back in a fixed order, so each block's offset depends on
 * which earlier blocks are present. Most values are stored as read, while year, month, day,
 * calorie, distance, the two nibbles of one step byte and fatigue are shifted, scaled, split or
 * derived on the way in.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import androidx.core.util.Pools;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.melsavia.blemidautumn.utils.Util;

import java.util.Arrays;

/**
 * Instances have plain fields and unsynchronized setters; the pool only guards handing instances
 * out, so one parse and the reads that follow should stay on one thread or be synchronized by the
 * caller.
 */
public class HealthNewMinData {

    /**
     * The header fields ctrl through min come from packet bytes 4 to 11, after four leading bytes
     * that parseData skips; seq takes two bytes and the others take one each.
     */
    private int ctrl;
    private int seq;
    /**
     * Packet byte 7 holds an offset that parseData adds to a base of 2000.
     */
    private int year;
    /**
     * Packet bytes 8 and 9 are zero-based, so parseData adds 1 to month and day; a stored byte of
     * 0 becomes 1.
     */
    private int month;
    private int day;
    private int hour;
    private int min;
    /**
     * Comes from the last byte of the step block rather than the header, so it stays 0 when that
     * block is absent.
     */
    private int second;
    /**
     * Set from the high nibble of step block byte 8, so it always falls between 0 and 15.
     */
    private int automaticMin;//定时检测的
    /**
     * Raw 4-byte flag word from packet bytes 12 to 15; parseData expands it with
     * ByteUtil.byteToArray and reads one block for each entry equal to 1.
     */
    private int data_type;//有效数据标志
    /**
     * JSON array text of the five 2-byte values in the sleep block, built by JsonTool; null until
     * a sleep block is parsed.
     */
    private String sleep;
    private int shutdown;
    private float calorie;
    private int step;
    private float distance;
    private int sport_type;
    private int state_type;
    private int min_bpm;
    private int max_bpm;
    private int avg_bpm;

    private int sdnn;//心率变异SDNN
    private int lf;//心率变异 低频
    private int hf;//心率变异 高频
    private int lf_hf;
    private int bpm_hr;
    /**
     * Holds either bpm_hr, when that is above 0, or 20 times the natural log of lf.
     */
    private double fatigue;//疲劳度

    private int sbp;
    private int dbp;
    private int bpm;

    private int af;
    private int af_manual;//房颤手动测量数据

    private int mdtSdnn;
    private int mdtRmssd;
    private int mdtPnn50;
    private int mdtMean;
    private int mdtStatus;
    private int mdtResult;
    private int mdtRelax;

    private int moodLevel = -1000;
    //呼吸率
    private int breathrate;

    private int bioz_r;
    private int bioz_fat;
    private int bioz_bmi;
    private int bioz_type;
    private int spo2;

    private int breathSdnn;
    private int breathRmssd;
    private int breathPnn50;
    private int breathMean;
    private int breathResult;

    /**
     * The whole packet as text from Util.bytesToString, set only when every present block is read
     * without an exception.
     */
    private String cmd;
    private int temperType;
    private int temperEnv;
    private int temperDef;
    private int temperBody;
    private int temperArm;

    private int reserve;
    private int level;

    /**
     * SynchronizedPool lets obtain and recycle run on different threads; it keeps at most 20 idle
     * instances, and acquire gives null once it is empty.
     */
    private static final Pools.SynchronizedPool<HealthNewMinData> sPool =
            new Pools.SynchronizedPool<HealthNewMinData>(20);

    /**
     * This takes a pooled instance when one is available and otherwise allocates a new one. A
     * pooled instance holds a new instance's values, as recycle cleared it.
     */
    public static HealthNewMinData obtain() {
        HealthNewMinData instance = sPool.acquire();
        return (instance != null) ? instance : new HealthNewMinData();
    }

    public int getCtrl() {
        return ctrl;
    }

    public int getSeq() {
        return seq;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getData_type() {
        return data_type;
    }

    public String getSleep() {
        return sleep;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getStep() {
        return step;
    }

    public float getDistance() {
        return distance;
    }

    public double getFatigue() {
        return fatigue;
    }

    public int getMin_bpm() {
        return min_bpm;
    }

    public int getMax_bpm() {
        return max_bpm;
    }

    public int getAvg_bpm() {
        return avg_bpm;
    }

    public int getSdnn() {
        return sdnn;
    }

    public int getLf() {
        return lf;
    }

    public int getHf() {
        return hf;
    }

    public int getBpm_hr() {
        return bpm_hr;
    }

    public int getAf() {
        return af;
    }

    public int getMdtSdnn() {
        return mdtSdnn;
    }

    public int getMdtRmssd() {
        return mdtRmssd;
    }

    public int getMdtPnn50() {
        return mdtPnn50;
    }

    public int getMdtMean() {
        return mdtMean;
    }

    public int getMdtStatus() {
        return mdtStatus;
    }

    public int getMdtResult() {
        return mdtResult;
    }

    public int getMdtRelax() {
        return mdtRelax;
    }

    public String getCmd() {
        return cmd;
    }

    public int getSpo2() {
        return spo2;
    }

    public int getBreathResult() {
        return breathResult;
    }

    public int getBioz_r() {
        return bioz_r;
    }

    public int getBioz_fat() {
        return bioz_fat;
    }

    public int getBioz_bmi() {
        return bioz_bmi;
    }

    public int getBioz_type() {
        return bioz_type;
    }

    public int getAf_manual() {
        return af_manual;
    }

    public int getSbp() {
        return sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public int getBpm() {
        return bpm;
    }

    public int getAutomaticMin() {
        return automaticMin;
    }

    public int getSecond() {
        return second;
    }

    public int getSport_type() {
        return sport_type;
    }

    public int getState_type() {
        return state_type;
    }

    public int getShutdown() {
        return shutdown;
    }

    public int getLf_hf() {
        return lf_hf;
    }

    public int getBreathSdnn() {
        return breathSdnn;
    }

    public int getBreathRmssd() {
        return breathRmssd;
    }

    public int getBreathPnn50() {
        return breathPnn50;
    }

    public int getBreathMean() {
        return breathMean;
    }

    public int getTemperType() {
        return temperType;
    }

    public int getTemperEnv() {
        return temperEnv;
    }

    public int getTemperDef() {
        return temperDef;
    }

    public int getTemperBody() {
        return temperBody;
    }

    public int getTemperArm() {
        return temperArm;
    }

    public int getReserve() {
        return reserve;
    }

    public int getLevel() {
        return level;
    }

    public int getMoodLevel() {
        return moodLevel;
    }

    public int getBreathrate() {
        return breathrate;
    }

    /**
     * This fills this instance in place and returns it, or returns null when the packet is shorter
     * than the header. Fields are only written when their block flag is set. An instance parsed
     * again without recycle therefore keeps old values for any absent block, because nothing is
     * reset here.
     */
    public HealthNewMinData parseData(final byte[] value) {
        try {
            //从index.4起
            if (value.length < 16) {
                return null;
            }
            // Each value is copied out as its own subarray and decoded by ByteUtil.bytesToInt, so
            // byte order and sign follow that helper.
            setCtrl(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5)));
            setSeq(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 7)));
            setYear(2000 + ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8)));
            setMonth(1 + ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9)));
            setDay(1 + ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10)));
            setHour(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11)));
            setMin(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12)));
            // Kept in a local as well as the field, because the local drives the block checks
            // below.
            int data_type = (int) ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 16));
            setData_type(data_type);
            // Offset of the next block; each block's copyOfRange call advances it by that block's
            // length, so the blocks must be read in this order for the offsets to line up.
            int currentLen = 16;

            // one flag per data block that follows
            byte[] typeValue = ByteUtil.byteToArray(data_type);
            //睡眠
            if (typeValue[0] == 1) {
                // Java evaluates arguments left to right, so the start is the old currentLen and
                // the end is currentLen after += 13; with only the sleep and step flags set, sleep
                // spans bytes 16 to 28 and step starts at byte 29.
                final byte[] sleepValue = Arrays.copyOfRange(value, currentLen, currentLen += 13);
                int shutdown = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 0, 1));

                // Only bytes 1 to 10 of the 13-byte block are decoded; bytes 11 and 12 are skipped
                // but still advance the offset.
                int[] datas = new int[5];
                datas[0] = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 1, 3));
                datas[1] = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 3, 5));
                datas[2] = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 5, 7));
                datas[3] = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 7, 9));
                datas[4] = ByteUtil.bytesToInt(Arrays.copyOfRange(sleepValue, 9, 11));
                setSleep(JsonTool.toJson(datas));
                setShutdown(shutdown);
            }
            //运动
            if (typeValue[1] == 1) {
                // Ten bytes: calorie, step, distance and sport type take two bytes each, byte 8
                // packs two nibbles, and byte 9 is the second.
                final byte[] stepValue = Arrays.copyOfRange(value, currentLen, currentLen += 10);
                int calorie = ByteUtil.bytesToInt(Arrays.copyOfRange(stepValue, 0, 2));
                int step = ByteUtil.bytesToInt(Arrays.copyOfRange(stepValue, 2, 4));
                int distance = ByteUtil.bytesToInt(Arrays.copyOfRange(stepValue, 4, 6));
                int sportType = ByteUtil.bytesToInt(Arrays.copyOfRange(stepValue, 6, 8));
                int state_type = ByteUtil.byteToInt((byte) (stepValue[8] & 0x0F));
                // For a byte of 0x5A, the low nibble gives 10 and the shift gives 5. The byte is
                // masked before the shift, so the high nibble is always 0 to 15.
                int automaticMin = ByteUtil.byteToInt((byte) ((stepValue[8] & 0xFF) >> 4));
                int secondValue = ByteUtil.bytesToInt(Arrays.copyOfRange(stepValue, 9, 10));

                // Calorie and distance arrive in tenths, so a raw 250 is stored as about 25.0.
                setCalorie(0.1f * calorie);
                setStep(step);
                setDistance(0.1f * distance);
                setSport_type(sportType);
                setState_type(state_type);
                setAutomaticMin(automaticMin);
                setSecond(secondValue);
            }
            //心率
            if (typeValue[2] == 1) {
                // Three 2-byte values in the order min, max, average.
                final byte[] oxygenValue = Arrays.copyOfRange(value, currentLen, currentLen += 6);

                setMin_bpm(ByteUtil.bytesToInt(Arrays.copyOfRange(oxygenValue, 0, 2)));
                setMax_bpm(ByteUtil.bytesToInt(Arrays.copyOfRange(oxygenValue, 2, 4)));
                setAvg_bpm(ByteUtil.bytesToInt(Arrays.copyOfRange(oxygenValue, 4, 6)));
            }
            //另外的一个心率
            if (typeValue[3] == 1) {
                // Fourteen bytes: sdnn takes 2, lf and hf take 4 each, and lf_hf and bpm_hr take 2
                // each.
                final byte[] hrvValue = Arrays.copyOfRange(value, currentLen, currentLen += 14);
                int sdnn = ByteUtil.bytesToInt(Arrays.copyOfRange(hrvValue, 0, 2));
                int lf = ByteUtil.bytesToInt(Arrays.copyOfRange(hrvValue, 2, 6));
                int hf = ByteUtil.bytesToInt(Arrays.copyOfRange(hrvValue, 6, 10));
                int lf_hf = ByteUtil.bytesToInt(Arrays.copyOfRange(hrvValue, 10, 12));
                int bpm_hr = ByteUtil.bytesToInt(Arrays.copyOfRange(hrvValue, 12, 14));
                double fatigue;
                setSdnn(sdnn);
                setLf(lf);
                setHf(hf);
                setLf_hf(lf_hf);
                setBpm_hr(bpm_hr);
                // A bpm_hr above 0 becomes the fatigue value directly; otherwise fatigue is 20
                // times ln(lf), so an lf of 100 gives about 92.1.
                if (bpm_hr > 0) {
                    fatigue = bpm_hr;
                } else {
                    fatigue = 20 * Math.log(lf);
                }
                setFatigue(fatigue);
            }
            //血压
            if (typeValue[4] == 1) {
                // Three 2-byte values: sbp, dbp and a heart rate, which goes into bpm and is kept
                // apart from avg_bpm of the heart-rate block.
                final byte[] BPValue = Arrays.copyOfRange(value, currentLen, currentLen += 6);
                int sbp = ByteUtil.bytesToInt(Arrays.copyOfRange(BPValue, 0, 2));
                int dbp = ByteUtil.bytesToInt(Arrays.copyOfRange(BPValue, 2, 4));
                int heart = ByteUtil.bytesToInt(Arrays.copyOfRange(BPValue, 4, 6));
                setSbp(sbp);
                setDbp(dbp);
                setBpm(heart);
            }
            //房颤
            if (typeValue[5] == 1) {
                // Three bytes: a 2-byte af state, then a 1-byte manual value.
                final byte[] afValue = Arrays.copyOfRange(value, currentLen, currentLen += 3);
                int af_state = ByteUtil.bytesToInt(Arrays.copyOfRange(afValue, 0, 2));
                int af_manual = ByteUtil.bytesToInt(Arrays.copyOfRange(afValue, 2, 3));

                setAf(af_state);
                setAf_manual(af_manual);
            }
            //HRMonitor(MDT)
            if (typeValue[6] == 1) {
                // Seventeen bytes with widths 2, 4, 4, 2, 1, 2, 2 for sdnn, rmssd, pnn50, mean,
                // status, result and relax.
                final byte[] MDTValue = Arrays.copyOfRange(value, currentLen, currentLen += 17);
                int mdtSdnn = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 0, 2));
                int mdtRmssd = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 2, 6));
                int mdtPnn50 = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 6, 10));
                int mdtMean = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 10, 12));
                int mdtStatus = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 12, 13));
                int mdtResult = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 13, 15));
                int mdtRelax = ByteUtil.bytesToInt(Arrays.copyOfRange(MDTValue, 15, 17));

                setMdtSdnn(mdtSdnn);
                setMdtRmssd(mdtRmssd);
                setMdtPnn50(mdtPnn50);
                setMdtMean(mdtMean);
                setMdtStatus(mdtStatus);
                setMdtResult(mdtResult);
                setMdtRelax(mdtRelax);
            }
            //情绪数据
            if (typeValue[7] == 1) {
                // One 2-byte mood level.
                final byte[] mood = Arrays.copyOfRange(value, currentLen, currentLen += 2);
                int moodLevel = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 0, 2));

                // moodLevel keeps its -1000 initial value when this block is absent; recycle
                // sets it back to -1000.
                setMoodLevel(moodLevel);//情绪等级
            }
            //呼吸率数据（EN）
            if (typeValue[8] == 1) {
                // One 2-byte breath rate.
                final byte[] mood = Arrays.copyOfRange(value, currentLen, currentLen += 2);
                int breathrate = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 0, 2));

                setBreathrate(breathrate);
            }
            //生化阻抗数据（EN）
            if (typeValue[9] == 1) {
                // Seven bytes: r, fat and bmi take 2 each, and type is the last byte.
                final byte[] mood = Arrays.copyOfRange(value, currentLen, currentLen += 7);
                int r = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 0, 2));
                int fat = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 2, 4));
                int bimValue = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 4, 6));
                int type = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 6, 7));

                setBioz_r(r);
                setBioz_fat(fat);
                setBioz_bmi(bimValue);
                setBioz_type(type);
            }
            // Flag entry 10 marks a 2-byte spo2 block, read between the impedance block and the
            // breath-HRV block.
            if (typeValue[10] == 1) {
                final byte[] mood = Arrays.copyOfRange(value, currentLen, currentLen += 2);
                int spo2 = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 0, 2));

                setSpo2(spo2);
            }
            //心率变异性——呼吸率数据。
            if (typeValue[11] == 1) {
                // Thirteen bytes with widths 2, 4, 4, 2, 1 for sdnn, rmssd, pnn50, mean and
                // result, the same widths as the first five MDT values.
                final byte[] hrv = Arrays.copyOfRange(value, currentLen, currentLen += 13);
                int breathSdnn = ByteUtil.bytesToInt(Arrays.copyOfRange(hrv, 0, 2));
                int breathRmssd = ByteUtil.bytesToInt(Arrays.copyOfRange(hrv, 2, 6));
                int breathPnn50 = ByteUtil.bytesToInt(Arrays.copyOfRange(hrv, 6, 10));
                int breathMean = ByteUtil.bytesToInt(Arrays.copyOfRange(hrv, 10, 12));
                int breathResult = ByteUtil.bytesToInt(Arrays.copyOfRange(hrv, 12, 13));

                setBreathSdnn(breathSdnn);
                setBreathRmssd(breathRmssd);
                setBreathPnn50(breathPnn50);
                setBreathMean(breathMean);
                setBreathResult(breathResult);
            }
            //温度数据
            if (typeValue[12] == 1) {
                // Nine bytes: a 1-byte type, then env, def, body and arm at 2 bytes each; this is
                // the last block, so a packet with all thirteen blocks is 120 bytes long.
                final byte[] mood = Arrays.copyOfRange(value, currentLen, currentLen += 9);
                int type = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 0, 1));
                int env = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 1, 3));
                int def = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 3, 5));
                int body = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 5, 7));
                int arm = ByteUtil.bytesToInt(Arrays.copyOfRange(mood, 7, 9));

                setTemperType(type);
                setTemperEnv(env);
                setTemperDef(def);
                setTemperBody(body);
                setTemperArm(arm);
            }

            // Runs only after every present block is read; an exception skips it and leaves cmd at
            // its previous value.
            setCmd(Util.bytesToString(value, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null packet throws at the length check inside the try, so it also ends here and
        // returns this unchanged.
        return this;
    }

    /**
     * The instance is cleared to a new instance's values and goes back to the shared pool of at
     * most 20 entries. The caller must stop using it afterwards, because obtain may hand it to
     * another parse.
     */
    public void recycle() {
        clear();
        // When 20 instances are already pooled, release drops this one for the garbage collector;
        // releasing an instance that is already in the pool throws IllegalStateException.
        sPool.release(this);
    }

    private void clear() {
        // Resets every field, including moodLevel back to -1000 and both strings to null, so a
        // pooled instance matches a newly built one; a new field needs a reset here too, or pooled
        // instances carry old values into the next parse.
        ctrl = seq = year = month = day = hour = min = second = automaticMin = data_type = shutdown = 0;
        step = sport_type = state_type = min_bpm = max_bpm = avg_bpm = sdnn = lf = hf = lf_hf = bpm_hr = 0;
        sbp = dbp = bpm = af = af_manual = breathrate = spo2 = reserve = level = 0;
        mdtSdnn = mdtRmssd = mdtPnn50 = mdtMean = mdtStatus = mdtResult = mdtRelax = 0;
        bioz_r = bioz_fat = bioz_bmi = bioz_type = 0;
        breathSdnn = breathRmssd = breathPnn50 = breathMean = breathResult = 0;
        temperType = temperEnv = temperDef = temperBody = temperArm = 0;
        calorie = distance = 0;
        fatigue = 0;
        moodLevel = -1000;
        sleep = cmd = null;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * No range check; parseData passes either bpm_hr or the log-based value.
     */
    public void setFatigue(double fatigue) {
        this.fatigue = fatigue;
    }

    public void setMin_bpm(int min_bpm) {
        this.min_bpm = min_bpm;
    }

    public void setMax_bpm(int max_bpm) {
        this.max_bpm = max_bpm;
    }

    public void setAvg_bpm(int avg_bpm) {
        this.avg_bpm = avg_bpm;
    }

    public void setSdnn(int sdnn) {
        this.sdnn = sdnn;
    }

    public void setLf(int lf) {
        this.lf = lf;
    }

    public void setHf(int hf) {
        this.hf = hf;
    }

    public void setBpm_hr(int bpm_hr) {
        this.bpm_hr = bpm_hr;
    }

    public void setAf(int af) {
        this.af = af;
    }

    public void setMdtSdnn(int mdtSdnn) {
        this.mdtSdnn = mdtSdnn;
    }

    public void setMdtRmssd(int mdtRmssd) {
        this.mdtRmssd = mdtRmssd;
    }

    public void setMdtPnn50(int mdtPnn50) {
        this.mdtPnn50 = mdtPnn50;
    }

    public void setMdtMean(int mdtMean) {
        this.mdtMean = mdtMean;
    }

    public void setMdtStatus(int mdtStatus) {
        this.mdtStatus = mdtStatus;
    }

    public void setMdtResult(int mdtResult) {
        this.mdtResult = mdtResult;
    }

    public void setMdtRelax(int mdtRelax) {
        this.mdtRelax = mdtRelax;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public void setBreathResult(int breathResult) {
        this.breathResult = breathResult;
    }

    public void setBioz_r(int bioz_r) {
        this.bioz_r = bioz_r;
    }

    public void setBioz_fat(int bioz_fat) {
        this.bioz_fat = bioz_fat;
    }

    public void setBioz_bmi(int bioz_bmi) {
        this.bioz_bmi = bioz_bmi;
    }

    public void setBioz_type(int bioz_type) {
        this.bioz_type = bioz_type;
    }

    public void setAf_manual(int af_manual) {
        this.af_manual = af_manual;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setAutomaticMin(int automaticMin) {
        this.automaticMin = automaticMin;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public void setState_type(int state_type) {
        this.state_type = state_type;
    }

    public void setShutdown(int shutdown) {
        this.shutdown = shutdown;
    }

    public void setLf_hf(int lf_hf) {
        this.lf_hf = lf_hf;
    }

    public void setBreathSdnn(int breathSdnn) {
        this.breathSdnn = breathSdnn;
    }

    public void setBreathRmssd(int breathRmssd) {
        this.breathRmssd = breathRmssd;
    }

    public void setBreathPnn50(int breathPnn50) {
        this.breathPnn50 = breathPnn50;
    }

    public void setBreathMean(int breathMean) {
        this.breathMean = breathMean;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTemperType(int temperType) {
        this.temperType = temperType;
    }

    public void setTemperEnv(int temperEnv) {
        this.temperEnv = temperEnv;
    }

    public void setTemperDef(int temperDef) {
        this.temperDef = temperDef;
    }

    public void setTemperBody(int temperBody) {
        this.temperBody = temperBody;
    }

    public void setTemperArm(int temperArm) {
        this.temperArm = temperArm;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    /**
     * Writing -1000 here gives the same value that clear and the field initializer use.
     */
    public void setMoodLevel(int moodLevel) {
        this.moodLevel = moodLevel;
    }

    public void setBreathrate(int breathrate) {
        this.breathrate = breathrate;
    }
}
