// Stand-in for the Kaazing SSE client: makes event sources for http(s) URIs.
package org.kaazing.net.sse;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class SseEventSourceFactory {

    public static SseEventSourceFactory createEventSourceFactory() {
        return new SseEventSourceFactory() {
        };
    }

    /** @throws URISyntaxException unless the URI is absolute http or https. */
    public SseEventSource createEventSource(URI location) throws URISyntaxException {
        String scheme = location.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            throw new URISyntaxException(location.toString(), "An SSE location must be an http or https URI");
        }
        return new HttpSseEventSource(location);
    }
}
