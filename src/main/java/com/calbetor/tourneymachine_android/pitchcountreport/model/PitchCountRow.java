/*
 * Base of the report rows, and each shown subclass sets rowType to 'G', 'T' or 'P'.
 */
package com.calbetor.tourneymachine_android.pitchcountreport.model;

public abstract class PitchCountRow {
    public char rowType;
}
