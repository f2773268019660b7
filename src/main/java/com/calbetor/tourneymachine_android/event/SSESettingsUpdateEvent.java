/*
 * Wraps an untyped settings payload in one public, mutable field.
 */
package com.calbetor.tourneymachine_android.event;

public class SSESettingsUpdateEvent {
    public Object settings;

    public SSESettingsUpdateEvent(Object settings)
    {
        this.settings = settings;
    }
}
