// Stand-in for Google Maps: a marker placed on a map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** True when the marker was given an icon (MarkerOptions.icon). */
    public boolean hasIcon() {
        return icon != null;
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
