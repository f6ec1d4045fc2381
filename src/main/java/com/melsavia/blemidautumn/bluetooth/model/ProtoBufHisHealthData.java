/*
 * Holds one decoded minute of band health history as a read-only tree. The outer object carries
 * the moment and the sequence number, and each nested class groups the values of one measurement.
 * There are only getters and no setters, so callers just read values that reach the object by some
 * means other than this class's methods. Sleep is the one nested type with behaviour of its own:
 * its toString turns the sleep values into json text for storage.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * one minute of a protobuf band's health history (hisDataCase 4, hisDataType 3): its time (year to
 * second, and time in seconds since 1970), its sequence number, and the sleep, activity, heart rate,
 * hrv, blood pressure, mdt, spo2 and temperature values of that minute
 */
public class ProtoBufHisHealthData {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Sequence number of this minute in the band's history; the index table entries give the first
     * and last sequence number of each stored block.
     */
    private int seq;
    /**
     * Seconds since 1970 held in a signed int, so it holds at most 2147483647; ProtoBufHisRriData
     * keeps its timestamp in a long instead.
     */
    private int time;
    private Sleep sleep;
    private Pedo pedo;
    private HeartRate heartRate;
    private Hrv hrv;
    private Bp bp;
    private Mdt mdt;
    private Spo2 spo2;
    private Temper temper;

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

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public int getSeq() {
        return seq;
    }

    public int getTime() {
        return time;
    }

    public Sleep getSleep() {
        return sleep;
    }

    public Pedo getPedo() {
        return pedo;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    public Hrv getHrv() {
        return hrv;
    }

    public Bp getBp() {
        return bp;
    }

    public Mdt getMdt() {
        return mdt;
    }

    public Spo2 getSpo2() {
        return spo2;
    }

    public Temper getTemper() {
        return temper;
    }

    //the sleep values of the minute, and whether the band was charging or shut down
    public static class Sleep {
        private List<Integer> data;
        private boolean charge;
        private boolean shutdown;

        /**
         * The list is returned as held, so changes made through it also show in toString.
         */
        public List<Integer> getData() {
            return data;
        }

        public boolean isCharge() {
            return charge;
        }

        public boolean isShutdown() {
            return shutdown;
        }

        //the sleep values as a json int array, the form they are stored in
        @Override
        public String toString() {
            // A null list is swapped for a new empty list before conversion, so a minute without
            // sleep values is stored as an empty json array and never as a json null.
            return JsonTool.toJson(data == null ? new ArrayList<Integer>() : data);
        }
    }

    //activity: type, state, calories (0.1 kcal), steps, distance (0.1 m)
    public static class Pedo {
        private int type;
        private int state;
        /**
         * Tenths of a kcal, so 125 means 12.5 kcal; distance below is in tenths of a metre, so
         * 1500 means 150.0 m.
         */
        private int calorie;
        private int step;
        private int distance;

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getCalorie() {
            return calorie;
        }

        public int getStep() {
            return step;
        }

        public int getDistance() {
            return distance;
        }
    }

    //heart rate of the minute (bpm)
    public static class HeartRate {
        private int min_bpm;
        private int max_bpm;
        private int avg_bpm;

        public int getMin_bpm() {
            return min_bpm;
        }

        public int getMax_bpm() {
            return max_bpm;
        }

        public int getAvg_bpm() {
            return avg_bpm;
        }
    }

    //heart rate variability and the fatigue read from it
    public static class Hrv {
        private float SDNN;
        private float RMSSD;
        private float PNN50;
        private float MEAN;
        private float fatigue;

        public float getSDNN() {
            return SDNN;
        }

        public float getRMSSD() {
            return RMSSD;
        }

        public float getPNN50() {
            return PNN50;
        }

        public float getMEAN() {
            return MEAN;
        }

        public float getFatigue() {
            return fatigue;
        }
    }

    //blood pressure and the time it was measured
    public static class Bp {
        private int sbp;
        private int dbp;
        /**
         * Time of the blood pressure reading itself, kept apart from the minute's own time fields.
         */
        private int time;

        public int getSbp() {
            return sbp;
        }

        public int getDbp() {
            return dbp;
        }

        public int getTime() {
            return time;
        }
    }

    //the values of a mood/relax measurement
    public static class Mdt {
        private float mdt_SDNN;
        private float mdt_RMSSD;
        private float mdt_PNN50;
        private float mdt_MEAN;
        private int mdt_status;
        private float mdt_RELAX;
        private float mdt_RESULT;

        public float getMdt_SDNN() {
            return mdt_SDNN;
        }

        public float getMdt_RMSSD() {
            return mdt_RMSSD;
        }

        public float getMdt_PNN50() {
            return mdt_PNN50;
        }

        public float getMdt_MEAN() {
            return mdt_MEAN;
        }

        public int getMdt_status() {
            return mdt_status;
        }

        public float getMdt_RELAX() {
            return mdt_RELAX;
        }

        public float getMdt_RESULT() {
            return mdt_RESULT;
        }
    }

    //blood oxygen of the minute (%)
    public static class Spo2 {
        private int avgSpo2;
        private int maxSpo2;
        private int minSpo2;

        public int getAvgSpo2() {
            return avgSpo2;
        }

        public int getMaxSpo2() {
            return maxSpo2;
        }

        public int getMinSpo2() {
            return minSpo2;
        }
    }

    //temperature: type, then two values of two 16-bit halves each (environment/body, estimate/arm)
    public static class Temper {
        private int type;
        /**
         * Both ints pack two 16-bit values and the getters return the packed int, so callers split
         * it themselves, for example with value >>> 16 and value & 0xFFFF.
         */
        private int evi_body;
        private int esti_arm;

        public int getType() {
            return type;
        }

        public int getEvi_body() {
            return evi_body;
        }

        public int getEsti_arm() {
            return esti_arm;
        }
    }
}
