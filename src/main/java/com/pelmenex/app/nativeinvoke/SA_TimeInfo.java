/*
 * A bare time record of public int fields, each 0 until it is set.
 */
package com.pelmenex.app.nativeinvoke;

/**
 * A point in time as the sleep algorithm reports it; year counts from 2000.
 */
public class SA_TimeInfo {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
}
