/*
 * Plain data model for one day of GPS track points. The outer object carries the date (year,
 * month, day) and a result code. The nested ZgGpsDetailList class carries one point each: time of
 * day, speed, altitude, and longitude and latitude split into parts. No field is computed or
 * checked here; every setter stores its argument as given and every getter returns it unchanged,
 * so the code that fills an instance decides which fields mean anything. The code field defaults
 * to 2, while ZgGpsTotalInfo defaults to 1 and ZgGpsStatue sets -1, so the three models can be
 * told apart by that value.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

public class ZgGpsDetailInfo {

    /**
     * Starts at 2 for every new instance, and only setCode changes it, so any other value means a
     * caller overwrote it after construction.
     */
    private int code = 2;
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * One GPS point within the day held by the ZgGpsDetailInfo whose list contains it; the point
     * has no date of its own, so year, month and day must be read from that outer object.
     */
    public static class ZgGpsDetailList{
            private int GPS_utc_hour;//时间 时
            private int GPS_utc_minute;//时间 分
            private int GPS_utc_second;//时间 秒
            /**
             * Stored apart from GPS_speed_round and GPS_speed_decimal below; no setter updates the
             * others, so writing one of the three leaves the other two unchanged.
             */
            private float GPS_speed;//移动速度
            private int GPS_speed_round;//移动速度整数位
            private int GPS_speed_decimal;//移动速度的小数位
            private int GPS_altitude_round;//海拔高度整数位
            private int GPS_Longitude_degree;//经度 度
            private int GPS_Longitude_minute;//经度 分
            private int GPS_Longitude_second;//经度 秒
            /**
             * Direction is kept as a bare int with no mapping defined in this class; the same
             * holds for GPS_Latitude_direction.
             */
            private int GPS_Longitude_direction;//经度 方向
            private int GPS_Latitude_degree;//纬度 度
            private int GPS_Latitude_minute;//纬度 分
            private int GPS_Latitude_second;//纬度 秒
            private int GPS_Latitude_direction;//纬度 方向

        /**
         * These double coordinates are independent of the degree, minute and second fields above;
         * setting one form does not fill the other, and each defaults to 0.0.
         */
        private double GPS_Longitude;
        private double GPS_Latitude;
        /**
         * Both _preci fields are plain ints with no rule tied to them in this class, and they
         * default to 0.
         */
        private int GPS_Latitude_preci;
        private int GPS_Longitude_preci;

        public int getGPS_utc_hour() {
            return GPS_utc_hour;
        }

        public void setGPS_utc_hour(int GPS_utc_hour) {
            this.GPS_utc_hour = GPS_utc_hour;
        }

        public int getGPS_utc_minute() {
            return GPS_utc_minute;
        }

        public void setGPS_utc_minute(int GPS_utc_minute) {
            this.GPS_utc_minute = GPS_utc_minute;
        }

        public int getGPS_utc_second() {
            return GPS_utc_second;
        }

        public void setGPS_utc_second(int GPS_utc_second) {
            this.GPS_utc_second = GPS_utc_second;
        }

        public float getGPS_speed() {
            return GPS_speed;
        }

        public void setGPS_speed(float GPS_speed) {
            this.GPS_speed = GPS_speed;
        }

        public int getGPS_speed_round() {
            return GPS_speed_round;
        }

        public void setGPS_speed_round(int GPS_speed_round) {
            this.GPS_speed_round = GPS_speed_round;
        }

        public int getGPS_speed_decimal() {
            return GPS_speed_decimal;
        }

        public void setGPS_speed_decimal(int GPS_speed_decimal) {
            this.GPS_speed_decimal = GPS_speed_decimal;
        }

        public int getGPS_altitude_round() {
            return GPS_altitude_round;
        }

        public void setGPS_altitude_round(int GPS_altitude_round) {
            this.GPS_altitude_round = GPS_altitude_round;
        }

        public int getGPS_Longitude_degree() {
            return GPS_Longitude_degree;
        }

        public void setGPS_Longitude_degree(int GPS_Longitude_degree) {
            this.GPS_Longitude_degree = GPS_Longitude_degree;
        }

        public int getGPS_Longitude_minute() {
            return GPS_Longitude_minute;
        }

        public void setGPS_Longitude_minute(int GPS_Longitude_minute) {
            this.GPS_Longitude_minute = GPS_Longitude_minute;
        }

        public int getGPS_Longitude_second() {
            return GPS_Longitude_second;
        }

        public void setGPS_Longitude_second(int GPS_Longitude_second) {
            this.GPS_Longitude_second = GPS_Longitude_second;
        }

        public int getGPS_Longitude_direction() {
            return GPS_Longitude_direction;
        }

        public void setGPS_Longitude_direction(int GPS_Longitude_direction) {
            this.GPS_Longitude_direction = GPS_Longitude_direction;
        }

        public int getGPS_Latitude_degree() {
            return GPS_Latitude_degree;
        }

        public void setGPS_Latitude_degree(int GPS_Latitude_degree) {
            this.GPS_Latitude_degree = GPS_Latitude_degree;
        }

        public int getGPS_Latitude_minute() {
            return GPS_Latitude_minute;
        }

        public void setGPS_Latitude_minute(int GPS_Latitude_minute) {
            this.GPS_Latitude_minute = GPS_Latitude_minute;
        }

        public int getGPS_Latitude_second() {
            return GPS_Latitude_second;
        }

        public void setGPS_Latitude_second(int GPS_Latitude_second) {
            this.GPS_Latitude_second = GPS_Latitude_second;
        }

        public int getGPS_Latitude_direction() {
            return GPS_Latitude_direction;
        }

        public void setGPS_Latitude_direction(int GPS_Latitude_direction) {
            this.GPS_Latitude_direction = GPS_Latitude_direction;
        }
        public double getGPS_Longitude() {
            return GPS_Longitude;
        }

        public void setGPS_Longitude(double GPS_Longitude) {
            this.GPS_Longitude = GPS_Longitude;
        }

        public double getGPS_Latitude() {
            return GPS_Latitude;
        }

        public void setGPS_Latitude(double GPS_Latitude) {
            this.GPS_Latitude = GPS_Latitude;
        }
        public int getGPS_Latitude_preci() {
            return GPS_Latitude_preci;
        }

        public void setGPS_Latitude_preci(int GPS_Latitude_preci) {
            this.GPS_Latitude_preci = GPS_Latitude_preci;
        }
        public int getGPS_Longitude_preci() {
            return GPS_Longitude_preci;
        }

        public void setGPS_Longitude_preci(int GPS_Longitude_preci) {
            this.GPS_Longitude_preci = GPS_Longitude_preci;
        }
    }

    /**
     * Date of the whole day, shared by every point in zgGpsDetailLists, since each point carries
     * only hour, minute and second.
     */
    private int GPS_utc_year;//时间 年
    private int GPS_utc_month;//时间 月
    private int GPS_utc_day;//时间 日
    /**
     * Null until setZgGpsDetailLists is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<ZgGpsDetailList> zgGpsDetailLists;

    public int getGPS_utc_year() {
        return GPS_utc_year;
    }

    public void setGPS_utc_year(int GPS_utc_year) {
        this.GPS_utc_year = GPS_utc_year;
    }

    public int getGPS_utc_month() {
        return GPS_utc_month;
    }

    public void setGPS_utc_month(int GPS_utc_month) {
        this.GPS_utc_month = GPS_utc_month;
    }

    public int getGPS_utc_day() {
        return GPS_utc_day;
    }

    public void setGPS_utc_day(int GPS_utc_day) {
        this.GPS_utc_day = GPS_utc_day;
    }

    /**
     * Returns the stored list object itself, so adding or removing entries through it changes this
     * model.
     */
    public List<ZgGpsDetailList> getZgGpsDetailLists() {
        return zgGpsDetailLists;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setZgGpsDetailLists(List<ZgGpsDetailList> zgGpsDetailLists) {
        this.zgGpsDetailLists = zgGpsDetailLists;
    }
}
