// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a native renderer that no registry here serves:
// a plain stand-in written from this app's callers. It records markers, polylines and the camera (readable
// through getMarkers/getPolylines/getCameraTarget) and its MapView draws them simply; no tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float DEFAULT_ZOOM = 10f;
    private static final float MAX_ZOOM = 19f;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    // Camera: a target, and either a zoom level or bounds fitted into the view with padding.
    private LatLng cameraTarget;
    private float zoom = DEFAULT_ZOOM;
    private LatLngBounds fitBounds;
    private int fitPadding;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::removeMarker);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        view.postInvalidate();
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (options != null) {
            for (MarkerOptions o : options) {
                added.add(addMarker(o));
                builder.include(o.getPosition());
            }
        }
        if (moveToCenter) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    /** Applied at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.bounds != null) {
            if (update.bounds.southwest == null) {
                return;
            }
            fitBounds = update.bounds;
            fitPadding = update.padding;
            cameraTarget = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        } else {
            if (!Float.isNaN(update.zoom)) {
                zoom = Math.min(update.zoom, MAX_ZOOM);
                fitBounds = null;
            }
            if (update.target != null) {
                cameraTarget = update.target;
            }
        }
        view.postInvalidate();
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.postInvalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Null until the app moves the camera. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    OnMarkerClickListener markerClickListener() {
        return markerClickListener;
    }

    // ---- projection used by MapView: equirectangular, centred on the camera target ----

    /** Centre of the view in lat/lng: the camera target, else the middle of everything drawn (null if nothing). */
    LatLng center() {
        if (cameraTarget != null) {
            return cameraTarget;
        }
        LatLngBounds all = contentBounds();
        if (all.southwest == null) {
            return null;
        }
        return new LatLng((all.southwest.latitude + all.northeast.latitude) / 2,
                (all.southwest.longitude + all.northeast.longitude) / 2);
    }

    /** Pixels per degree for a view of w x h pixels. */
    float pixelsPerDegree(int w, int h, float density) {
        if (fitBounds != null) {
            return fit(fitBounds, fitPadding, w, h, density);
        }
        if (cameraTarget == null) {
            return fit(contentBounds(), (int) (24 * density), w, h, density);
        }
        return zoomScale(zoom, density);
    }

    private LatLngBounds contentBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (Marker m : markers) {
            builder.include(m.getOptions().getPosition());
        }
        for (Polyline p : polylines) {
            for (LatLng point : p.getOptions().getPoints()) {
                builder.include(point);
            }
        }
        return builder.build();
    }

    private static float fit(LatLngBounds b, int padding, int w, int h, float density) {
        float max = zoomScale(MAX_ZOOM, density);
        if (b.southwest == null) {
            return zoomScale(DEFAULT_ZOOM, density);
        }
        double lngSpan = b.northeast.longitude - b.southwest.longitude;
        double latSpan = b.northeast.latitude - b.southwest.latitude;
        double availW = Math.max(1, w - 2 * padding);
        double availH = Math.max(1, h - 2 * padding);
        double scale = Math.min(lngSpan > 0 ? availW / lngSpan : Double.MAX_VALUE,
                latSpan > 0 ? availH / latSpan : Double.MAX_VALUE);
        return (float) Math.min(scale, max);
    }

    private static float zoomScale(float zoom, float density) {
        return (float) (256 * density * Math.pow(2, zoom) / 360.0);
    }
}
