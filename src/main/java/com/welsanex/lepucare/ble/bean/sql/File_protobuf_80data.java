/*
 * Maps one watch health record to and from the fastjson form of the day's file. The top-level
 * getters carry the @JSONField names Q, T, E, H, P and V, while the nested Sleep, HeartRate, HRV
 * and Pedo parts have no annotations and so use their plain getter names. parseTime builds the T
 * text from an hour and a minute and neither reads nor changes the record.
 */
package com.welsanex.lepucare.ble.bean.sql;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Locale;

/**
 * One health record of the watch as kept in the day's sleep file (short keys to keep the file small).
 */
public class File_protobuf_80data {

    private int q;

    /**
     * Kept as the text found in the file and not parsed here; parseTime gives the form it uses.
     */
    private String t;

    /**
     * Null when the record has no sleep part; the same holds for h, p and v.
     */
    private Sleep e;

    private HeartRate h;

    private Pedo p;

    private HRV v;

    // the record's sequence number
    @JSONField(name = "Q")
    public int getQ() {
        return q;
    }

    public void setQ(int q) {
        this.q = q;
    }

    // the time of day, "HH:mm"
    @JSONField(name = "T")
    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    @JSONField(name = "E")
    public Sleep getE() {
        return e;
    }

    public void setE(Sleep e) {
        this.e = e;
    }

    @JSONField(name = "H")
    public HeartRate getH() {
        return h;
    }

    public void setH(HeartRate h) {
        this.h = h;
    }

    @JSONField(name = "P")
    public Pedo getP() {
        return p;
    }

    public void setP(Pedo p) {
        this.p = p;
    }

    @JSONField(name = "V")
    public HRV getV() {
        return v;
    }

    public void setV(HRV v) {
        this.v = v;
    }

    /**
     * The time of day of a record as written in the file, "HH:mm".
     */
    public String parseTime(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the device locale, and %02d pads to two digits,
        // e.g. hour 7 and minute 5 give 07:05; values are not range-checked, so 25 and 70 give
        // 25:70.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /**
     * The sleep part of a record.
     */
    public static class Sleep {

        private int[] a;

        private int s;

        private int c;

        // the sleep motion values of the minute
        public int[] getA() {
            return a;
        }

        public void setA(int[] a) {
            this.a = a;
        }

        // 1 when the watch was shut down
        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        // 1 when the watch was charging
        public int getC() {
            return c;
        }

        public void setC(int c) {
            this.c = c;
        }
    }

    /**
     * The heart rate part of a record.
     */
    public static class HeartRate {

        /**
         * These fields use the keys x, n and a; a record read without one of them keeps 0 for it,
         * which cannot be told apart from a real zero.
         */
        private int x;

        private int n;

        private int a;

        // highest bpm
        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        // lowest bpm
        public int getN() {
            return n;
        }

        public void setN(int n) {
            this.n = n;
        }

        // average bpm
        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }
    }

    /**
     * The heart rate variability part of a record.
     */
    public static class HRV {

        /**
         * The HRV values are floats, so fractional measures are kept; missing keys read as 0.0f.
         */
        private float s;

        private float r;

        private float p;

        private float m;

        private float f;

        // SDNN
        public float getS() {
            return s;
        }

        public void setS(float s) {
            this.s = s;
        }

        // RMSSD
        public float getR() {
            return r;
        }

        public void setR(float r) {
            this.r = r;
        }

        // PNN50
        public float getP() {
            return p;
        }

        public void setP(float p) {
            this.p = p;
        }

        // MEAN
        public float getM() {
            return m;
        }

        public void setM(float m) {
            this.m = m;
        }

        // fatigue
        public float getF() {
            return f;
        }

        public void setF(float f) {
            this.f = f;
        }
    }

    /**
     * The activity part of a record.
     */
    public static class Pedo {

        private int s;

        private int d;

        /**
         * Calories is the only float in Pedo; steps, distance, type and state are whole numbers.
         */
        private float c;

        private int t;

        private int a;

        // steps
        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        // distance
        public int getD() {
            return d;
        }

        public void setD(int d) {
            this.d = d;
        }

        // calories
        public float getC() {
            return c;
        }

        public void setC(float c) {
            this.c = c;
        }

        // activity type
        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        // activity state
        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }
    }
}
