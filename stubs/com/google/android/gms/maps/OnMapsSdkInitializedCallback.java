// Stand-in for Google Maps: the callback type of MapsInitializer.initialize, which calls none.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
