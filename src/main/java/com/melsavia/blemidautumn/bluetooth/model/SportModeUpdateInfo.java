/*
 * Decodes one 14-byte exercise packet into step, calorie, distance, minute, heart and mode
 * figures. parseData checks the length and a four-byte header, then fills each field through its
 * setter. A rejected packet leaves every field as it was, so a caller can't tell a rejected packet
 * from a repeated one by the values alone.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.library.KLog;

public class SportModeUpdateInfo {
    private int exerciseCalories;
    private int exerciseDistance;
    private int exerciseLkHeart;
    private int exerciseMinutes;
    private int exerciseMode;
    private int exerciseSteps;

    public int getExerciseCalories() {
        return exerciseCalories;
    }

    public int getExerciseDistance() {
        return exerciseDistance;
    }

    public int getExerciseLkHeart() {
        return exerciseLkHeart;
    }

    public int getExerciseMinutes() {
        return exerciseMinutes;
    }

    public int getExerciseMode() {
        return exerciseMode;
    }

    public int getExerciseSteps() {
        return exerciseSteps;
    }

    public void parseData(byte[] value){
        if(value == null)
            return;
        // Anything but exactly 14 bytes is ignored, so the fixed indexes 4 to 13 below always stay
        // in range.
        if(!(value.length==14))
            return;
        // Only a packet whose first four bytes are 0x8B, 7, 0x81, 10 is decoded; any other header
        // falls through and nothing changes.
        if(value[0]==(byte)0x8B&&value[1]==7&&value[2]==(byte)0x81&&value[3]==10){
            KLog.e("leke", "解析运动数据");
            // two-byte values are little-endian
            setExerciseSteps((value[5] & 0xff) << 8 | value[4] & 0xff);
            // Each byte is masked with 0xff so values above 0x7F don't sign-extend, giving 0 to
            // 65535; for example value[6]=0x2C and value[7]=0x01 give 0x012C, which is 300.
            setExerciseCalories((value[7] & 0xff) << 8 | value[6] & 0xff);
            setExerciseDistance((value[9] & 0xff) << 8 | value[8] & 0xff);
            setExerciseMinutes((value[11] & 0xff) << 8 | value[10] & 0xff);
            // Heart and mode are single bytes, so they range from 0 to 255.
            setExerciseLkHeart(value[12] & 0xff);
            setExerciseMode(value[13] & 0xff);
        }
    }

    public void setExerciseCalories(int exerciseCalories) {
        this.exerciseCalories = exerciseCalories;
    }

    public void setExerciseDistance(int exerciseDistance) {
        this.exerciseDistance = exerciseDistance;
    }

    public void setExerciseLkHeart(int exerciseLkHeart) {
        this.exerciseLkHeart = exerciseLkHeart;
    }

    public void setExerciseMinutes(int exerciseMinutes) {
        this.exerciseMinutes = exerciseMinutes;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public void setExerciseSteps(int exerciseSteps) {
        this.exerciseSteps = exerciseSteps;
    }

    @Override
    public String toString() {
        return "SportModeUpdateInfo{" +
                "exerciseSteps=" + exerciseSteps +
                ", exerciseCalories=" + exerciseCalories +
                ", exerciseDistance=" + exerciseDistance +
                ", exerciseMinutes=" + exerciseMinutes +
                ", exerciseLkHeart=" + exerciseLkHeart +
                ", exerciseMode=" + exerciseMode +
                '}';
    }
}
