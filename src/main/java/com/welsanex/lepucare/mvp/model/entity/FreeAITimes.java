/*
 * Holds a user id, operation type, times count and insert time as public fields; toString prints
 * every field quoted on one line.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class FreeAITimes {
    public String userId;
    public int operationType;
    public int times;
    public String insertTime;

    @Override
    public String toString() {
        return "FreeAITimes{" +
                "userId='" + userId + '\'' +
                "operationType='" + operationType + '\'' +
                "times='" + times + '\'' +
                "insertTime='" + insertTime + '\'' +
                '}';
    }
}
