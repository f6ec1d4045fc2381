/*
 * Turns a night's length in minutes into start and end seconds for ProtoBufSleepHandler.sleepScore
 * and clamps its answer.
 */
package com.welsanex.lepucare.ble.sleep;

import com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler;

/**
 * The score (0-100) of a night of sleep.
 */
public class SleepScoreHandler {

    /**
     * @param totalTime     minutes from falling asleep to waking up
     * @param deepSleepTime minutes of deep sleep
     * @param startTime     when the night began, in seconds since the epoch
     * @return the night's score, by the time it began, its length and its share of deep sleep
     * (ProtoBufSleepHandler.sleepScore), kept within 0-100
     */
    public static int calSleepScore(int totalTime, int deepSleepTime, long startTime) {
        if (totalTime <= 0) {
            return 0;
        }
        // 60L keeps the product in long; e.g. 480 minutes from start S gives end S + 28800. A
        // score of 105 comes back as 100, and -3 comes back as 0.
        int score = ProtoBufSleepHandler.sleepScore(startTime, startTime + totalTime * 60L, deepSleepTime);
        return Math.max(0, Math.min(100, score));
    }
}
