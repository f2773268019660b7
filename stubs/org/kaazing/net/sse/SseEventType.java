// Stand-in for the Kaazing SSE client: what SseEventReader.next() found.
package org.kaazing.net.sse;

public enum SseEventType {
    /** An event with data; read it with getData(). */
    DATA,
    /** The stream ended. */
    EOS
}
