/*
 * Rewrites the target of outgoing requests at the moment each is sent, so a host change takes
 * effect for calls already built. Both hosts are volatile fields read once per request, so a
 * change from another thread is seen by the next request, not by one already under way.
 */
package com.calbetor.tourneymachine_android.data.service;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of the clients built with it to another scheme, host and port, keeping the
 * path and query. The host set on an instance wins; otherwise the process-wide one set with
 * setDefaultHost (the setting that points all API clients at a server on this machine); with
 * neither, requests go where the client sends them.
 */
public class HostSelectionInterceptor implements Interceptor {
    private static volatile HttpUrl defaultHost;
    private volatile HttpUrl host;

    public void setHost(String url) {
        // HttpUrl.parse returns null for a string it cannot parse, which clears the instance host
        // and lets the default apply.
        host = HttpUrl.parse(url);
    }

    public static void setDefaultHost(String url) {
        defaultHost = url == null ? null : HttpUrl.parse(url);
    }

    /**
     * The URL a connection made without OkHttp (the SSE stream) is opened at: with a default host
     * set, its scheme, host and port replace the URL's (path and query kept); else the URL as
     * given.
     */
    public static String withDefaultHost(String url) {
        HttpUrl target = defaultHost;
        if (target == null) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https URL.
        return retarget(HttpUrl.get(url), target).toString();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = host != null ? host : defaultHost;
        if (target != null) {
            request = request.newBuilder().url(retarget(request.url(), target)).build();
        }
        return chain.proceed(request);
    }

    /** The url with the target's scheme, host and port; its path and query kept. */
    private static HttpUrl retarget(HttpUrl url, HttpUrl target) {
        // Only scheme, host and port change; user info is kept too, since the builder starts from
        // url.
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
