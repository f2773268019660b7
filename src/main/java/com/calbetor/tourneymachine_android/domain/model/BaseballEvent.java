/*
 * Pairs a numeric timestamp with one baseball game-state snapshot. The timestamp is exposed only
 * as text formatted by DateTimeUtils.timestampToAmPm.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.calbetor.tourneymachine_android.util.DateTimeUtils;

public class BaseballEvent {
    private long ts;
    private BaseballGameData data;

    public BaseballEvent(long ts, Object data) {
        this.ts = ts;
        // The argument is cast, so any non-null value other than a BaseballGameData throws
        // ClassCastException here.
        this.data = (BaseballGameData) data;
    }

    public String getTimestamp() {
        return DateTimeUtils.timestampToAmPm(ts);
    }

    public BaseballGameData getData() {
        return data;
    }
}
