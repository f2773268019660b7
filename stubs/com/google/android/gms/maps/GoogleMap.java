// Stand-in for Google Maps: a map that draws nothing and records markers and camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what the app puts on the map. Tests read it through getMarkers(), getCameraTarget()
 * and getCameraZoom(); these getters are not part of the real map.
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0.0, 0.0);
    private float cameraZoom = 2.0f;

    GoogleMap() {
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing long-clicks this map, so the listener is not kept. */
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position is required in MarkerOptions.");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        // The zoom is stored as given. The Maps SDK clamps it to the map's minimum and maximum
        // zoom levels.
        cameraZoom = update.zoom;
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Where the last camera move pointed; (0,0) before any move. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
