/*
 * Carries one complex id, set when the object is built.
 */
package com.calbetor.tourneymachine_android.places;

public class ShowComplexEvent {
    public String complexId;

    public ShowComplexEvent(String complexId) {
        this.complexId = complexId;
    }
}
