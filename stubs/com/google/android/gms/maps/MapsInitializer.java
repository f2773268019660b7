// Stand-in for Google Maps: SDK initialisation; always succeeds, and calls no callback.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public enum Renderer {
        LATEST,
        LEGACY
    }

    /** @return 0 (success). There is nothing to initialise: the renderer and callback go unused. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer,
                                              OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
