/*
 * Pairs a numeric timestamp with one snapshot of a non-baseball game. The timestamp is exposed
 * only as text formatted by DateTimeUtils.timestampToAmPm.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.calbetor.tourneymachine_android.util.DateTimeUtils;

public class OtherSportsEvent {
    private long ts;
    private OtherSportsGameData data;

    public OtherSportsEvent(long ts, Object data) {
        this.ts = ts;
        // The argument is cast, so any non-null value that is not an OtherSportsGameData throws
        // ClassCastException.
        this.data = (OtherSportsGameData) data;
    }

    public String getTimestamp() {
        return DateTimeUtils.timestampToAmPm(ts);
    }

    public OtherSportsGameData getData() {
        return data;
    }
}
