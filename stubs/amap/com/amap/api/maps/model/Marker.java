// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a native renderer that no registry here serves:
// a plain stand-in written from this app's callers that records what the app draws.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** The stand-in never opens info windows, so there is nothing to hide. */
    public void hideInfoWindow() {
    }
}
