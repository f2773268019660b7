// Stand-in for the Kaazing SSE client: the stream over HttpURLConnection and its parser.
package org.kaazing.net.sse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * GET with Accept: text/event-stream. The parser follows the event-stream format: "field: value"
 * lines, a leading ":" marks a comment, "data" lines are joined with "\n", other fields ("event",
 * "id", "retry", unknown ones) are ignored, a blank line ends the event (one without data lines is
 * skipped), and an event cut off by the end of the stream is dropped.
 */
final class HttpSseEventSource extends SseEventSource {
    private static final int CONNECT_TIMEOUT_MILLIS = 15000;

    private final URI location;
    private volatile BufferedReader input;
    private volatile HttpURLConnection connection;
    private volatile boolean closed;
    private final Reader reader = new Reader();

    HttpSseEventSource(URI location) {
        this.location = location;
    }

    @Override
    public synchronized void connect() throws IOException {
        if (input != null) {
            throw new IllegalStateException("Already connected");
        }
        HttpURLConnection conn = (HttpURLConnection) location.toURL().openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Accept", "text/event-stream");
        conn.setRequestProperty("Cache-Control", "no-cache");
        conn.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
        conn.setReadTimeout(0);
        conn.setUseCaches(false);
        int status = conn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("SSE connect to " + location + " failed: HTTP " + status);
        }
        input = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
        connection = conn;
    }

    /**
     * A reader blocked in next() holds the stream's lock, and disconnecting waits for it, so the
     * connection is let go by the reader itself once its next line arrives.
     */
    @Override
    public void close() {
        closed = true;
    }

    @Override
    public SseEventReader getEventReader() throws IOException {
        if (input == null) {
            throw new IOException("Not connected: call connect() first");
        }
        return reader;
    }

    private final class Reader extends SseEventReader {
        private String data;
        private boolean firstLine = true;
        private boolean ended;

        @Override
        public SseEventType next() throws IOException {
            if (ended) {
                return SseEventType.EOS;
            }
            StringBuilder dataBuffer = null;
            while (true) {
                String line = closed ? null : input.readLine();
                if (line == null || closed) {
                    ended = true;
                    if (closed) {
                        connection.disconnect();
                    }
                    return SseEventType.EOS;
                }
                if (firstLine) {
                    firstLine = false;
                    if (line.startsWith("\uFEFF")) {
                        line = line.substring(1);
                    }
                }
                if (line.isEmpty()) {
                    if (dataBuffer == null) {
                        continue;
                    }
                    data = dataBuffer.toString();
                    return SseEventType.DATA;
                }
                if (line.startsWith(":")) {
                    continue;
                }
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) {
                    value = value.substring(1);
                }
                if (field.equals("data")) {
                    if (dataBuffer == null) {
                        dataBuffer = new StringBuilder(value);
                    } else {
                        dataBuffer.append('\n').append(value);
                    }
                }
                // "event", "id", "retry" and unknown fields carry nothing this client uses.
            }
        }

        @Override
        public CharSequence getData() throws IOException {
            return data;
        }
    }
}
