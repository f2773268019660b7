// Stand-in for the Kaazing SSE client: one server-sent-events stream.
package org.kaazing.net.sse;

import java.io.IOException;

public abstract class SseEventSource {

    /** Opens the stream; throws if the server does not answer 200. */
    public abstract void connect() throws IOException;

    /** The reader of the open stream. */
    public abstract SseEventReader getEventReader() throws IOException;

    /** Ends the stream: the reader's next() answers EOS from then on. */
    public abstract void close() throws IOException;
}
