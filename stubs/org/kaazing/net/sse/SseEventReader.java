// Stand-in for the Kaazing SSE client: reads events one at a time from a stream.
package org.kaazing.net.sse;

import java.io.IOException;

public abstract class SseEventReader {

    /** Blocks until the next event with data (DATA) or the end of the stream (EOS). */
    public abstract SseEventType next() throws IOException;

    /** The data of the event next() last returned as DATA (lines joined by "\n"). */
    public abstract CharSequence getData() throws IOException;
}
