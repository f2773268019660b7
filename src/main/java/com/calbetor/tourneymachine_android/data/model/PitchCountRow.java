/*
 * Base for pitch-count list rows, whose rowType character tells their kinds apart.
 */
package com.calbetor.tourneymachine_android.data.model;

public abstract class PitchCountRow {
    public char rowType;
}
