/*
 * Carries a single complex id from whoever posts this event to its handler.
 */
package com.calbetor.tourneymachine_android.event;

public class ShowComplexEvent{
    public String complexId;

    public ShowComplexEvent(String complexId) {
        this.complexId = complexId;
    }
}
