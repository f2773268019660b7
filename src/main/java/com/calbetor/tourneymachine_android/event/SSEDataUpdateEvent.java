/*
 * Wraps an untyped data payload in one public, mutable field.
 */
package com.calbetor.tourneymachine_android.event;

public class SSEDataUpdateEvent {
    public Object data;

    public SSEDataUpdateEvent(Object data)
    {
        this.data = data;
    }
}
