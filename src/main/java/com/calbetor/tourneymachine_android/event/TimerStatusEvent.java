/*
 * Serializable snapshot of a timer's state: its current time, whether it is running, and an int
 * counting direction, held in public fields.
 */
package com.calbetor.tourneymachine_android.event;

import java.io.Serializable;

public class TimerStatusEvent implements Serializable {
    public long currentTime;
    public boolean timeRunning;
    public int countingDirection;

    public TimerStatusEvent(long currentTime, boolean timeRunning, int countingDirection) {
        this.currentTime = currentTime;
        this.timeRunning = timeRunning;
        this.countingDirection = countingDirection;
    }
}
