/*
 * Summary of the days of GPS data a device has stored; ZgGpsTotalParse.parse builds it and turns
 * it into JSON. The outer object holds a day count, a list of per-day entries, and further fields
 * for a latest index and a write date. Each GpsTotalList entry names one day and where that day's
 * data sits. All members are plain getters and setters with no checks.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

public class ZgGpsTotalInfo  {
    /**
     * Defaults to 1, and parse never changes it, so every result built there keeps 1.
     */
    private int code = 1;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * One stored day, filled from a 7-byte record: two bytes of year, one byte each of month and
     * day, then sector, block and page.
     */
    public static class GpsTotalList{
            private int gpsYear ;
            private int gpsMonth ;
            private int gpsDay ;
            private int gpsStoreSector ;
            private int gpsStoreBlock ;
            private int gpsStorePage ;
            /**
             * parse sets this to storeLatest minus the entry's index, adding 7 if the result falls
             * below 1. With storeLatest 2, indexes 0, 1, 2 and 3 give 2, 1, 7 and 6.
             */
            private int position;

        public int getGpsYear() {
            return gpsYear;
        }

        public void setGpsYear(int gpsYear) {
            this.gpsYear = gpsYear;
        }

        public int getGpsMonth() {
            return gpsMonth;
        }

        public void setGpsMonth(int gpsMonth) {
            this.gpsMonth = gpsMonth;
        }

        public int getGpsDay() {
            return gpsDay;
        }

        public void setGpsDay(int gpsDay) {
            this.gpsDay = gpsDay;
        }

        public int getGpsStoreSector() {
            return gpsStoreSector;
        }

        public void setGpsStoreSector(int gpsStoreSector) {
            this.gpsStoreSector = gpsStoreSector;
        }

        public int getGpsStoreBlock() {
            return gpsStoreBlock;
        }

        public void setGpsStoreBlock(int gpsStoreBlock) {
            this.gpsStoreBlock = gpsStoreBlock;
        }

        public int getGpsStorePage() {
            return gpsStorePage;
        }

        public void setGpsStorePage(int gpsStorePage) {
            this.gpsStorePage = gpsStorePage;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
    /**
     * parse reads this as an int from the single byte at offset 8 of the buffered data.
     */
    private int storeTotalDays;
    private List<GpsTotalList>  gpsTotalLists;

    public List<GpsTotalList> getGpsTotalLists() {
        return gpsTotalLists;
    }

    public void setGpsTotalLists(List<GpsTotalList> gpsTotalLists) {
        this.gpsTotalLists = gpsTotalLists;
    }

    public int getStoreTotalDays() {
        return storeTotalDays;
    }

    public void setStoreTotalDays(int storeTotalDays) {
        this.storeTotalDays = storeTotalDays;
    }

    private int storeLatest;
    private int gpsWriteYear;
    private int gpsWriteMonth;
    private int gpsWriteDay;

    public int getStoreLatest() {
        return storeLatest;
    }

    public void setStoreLatest(int storeLatest) {
        this.storeLatest = storeLatest;
    }

    public int getGpsWriteYear() {
        return gpsWriteYear;
    }

    public void setGpsWriteYear(int gpsWriteYear) {
        this.gpsWriteYear = gpsWriteYear;
    }

    public int getGpsWriteMonth() {
        return gpsWriteMonth;
    }

    public void setGpsWriteMonth(int gpsWriteMonth) {
        this.gpsWriteMonth = gpsWriteMonth;
    }

    public int getGpsWriteDay() {
        return gpsWriteDay;
    }

    public void setGpsWriteDay(int gpsWriteDay) {
        this.gpsWriteDay = gpsWriteDay;
    }
}
