/*
 * Holds one block of location history: sequence number, start time, sample frequency and a list of
 * fixes. It has no setters and no parsing code of its own. Fixes use double degrees and float
 * altitude and speed.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.ArrayList;
import java.util.List;

/**
 * one block of a protobuf band's location history (hisDataCase 4, hisDataType 4): its sequence
 * number, its start in seconds since 1970, the fixes per second (frequency) and the fixes
 */
public class ProtoBufHisGnssData {

    private int seq;
    /**
     * A long, so seconds counted from 1970 fit without overflow.
     */
    private long time_stamp;
    private int frequency;
    private List<Gnss> gnssList;

    public int getSeq() {
        return seq;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public int getFrequency() {
        return frequency;
    }

    public List<Gnss> getGnssList() {
        // A null list is replaced by a new empty list on each call, so anything added to that list
        // is not stored.
        return gnssList == null ? new ArrayList<Gnss>() : gnssList;
    }

    //one fix: degrees, altitude (m), speed
    public static class Gnss {
        private double latitude;
        private double longitude;
        private float altitude;
        private float speed;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getAltitude() {
            return altitude;
        }

        public float getSpeed() {
            return speed;
        }
    }
}
