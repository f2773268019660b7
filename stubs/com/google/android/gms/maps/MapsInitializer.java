// Stand-in for Google Maps: SDK initialisation; always succeeds with the renderer asked for.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public enum Renderer {
        LATEST,
        LEGACY
    }

    /**
     * @return 0 (success). The callback, if any, gets the preferred renderer (LATEST when null)
     *     on the main looper.
     */
    public static synchronized int initialize(Context context, Renderer preferredRenderer,
                                              final OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        final Renderer renderer = preferredRenderer == null ? Renderer.LATEST : preferredRenderer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapsSdkInitialized(renderer);
                }
            });
        }
        return 0;
    }
}
