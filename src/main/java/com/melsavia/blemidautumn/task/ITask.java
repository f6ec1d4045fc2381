/*
 * A unit of work that the background write thread runs through doTask, one task at a time.
 */
package com.melsavia.blemidautumn.task;

/**
 * a job of the background thread
 */
public interface ITask {
    void doTask();
}
