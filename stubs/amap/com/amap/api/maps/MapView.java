// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a native renderer that no registry here serves:
// a plain stand-in written from this app's callers. A FrameLayout that draws the recorded polylines and
// markers as lines, icons and dots on a plain ground (no tiles) and reports marker taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public class MapView extends FrameLayout {
    private static final int GROUND = 0xFFF2EFE9;

    private final AMap map;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Inflated from the app's layouts. */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    // Lifecycle calls are accepted; the stand-in holds no native resources.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(GROUND);
        int w = getWidth();
        int h = getHeight();
        LatLng center = map.center();
        if (w == 0 || h == 0 || center == null) {
            return;
        }
        float scale = map.pixelsPerDegree(w, h, getResources().getDisplayMetrics().density);
        for (Polyline polyline : map.getPolylines()) {
            PolylineOptions o = polyline.getOptions();
            List<LatLng> points = o.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = x(points.get(i), center, scale, w);
                float y = y(points.get(i), center, scale, h);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(o.getColor());
            linePaint.setStrokeWidth(o.getWidth());
            canvas.drawPath(path, linePaint);
        }
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() == null) {
                continue;
            }
            float x = x(o.getPosition(), center, scale, w);
            float y = y(o.getPosition(), center, scale, h);
            Bitmap icon = o.getIcon() == null ? null : o.getIcon().loadBitmap(getContext());
            if (icon != null) {
                // anchored at its bottom centre
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), bitmapPaint);
            } else {
                // Without an icon, a red-and-white dot is drawn instead of the AMap SDK's default
                // marker image.
                dotPaint.setColor(0xFFE53935);
                canvas.drawCircle(x, y, radius, dotPaint);
                dotPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, radius / 2, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift is handled, as a tap, and the listener's return value is ignored;
        // there is no dragging or pinch zooming, which the AMap map view offers.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            Marker hit = markerAt(event.getX(), event.getY());
            AMap.OnMarkerClickListener listener = map.markerClickListener();
            if (hit != null && listener != null) {
                listener.onMarkerClick(hit);
            }
        }
        return true;
    }

    private Marker markerAt(float tx, float ty) {
        int w = getWidth();
        int h = getHeight();
        LatLng center = map.center();
        if (w == 0 || h == 0 || center == null) {
            return null;
        }
        float density = getResources().getDisplayMetrics().density;
        float scale = map.pixelsPerDegree(w, h, density);
        float slop = 16 * density;
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerOptions o = markers.get(i).getOptions();
            if (o.getPosition() == null) {
                continue;
            }
            float x = x(o.getPosition(), center, scale, w);
            float y = y(o.getPosition(), center, scale, h);
            Bitmap icon = o.getIcon() == null ? null : o.getIcon().loadBitmap(getContext());
            boolean inside = icon != null
                    ? tx >= x - icon.getWidth() / 2f && tx <= x + icon.getWidth() / 2f && ty >= y - icon.getHeight() && ty <= y
                    : Math.abs(tx - x) <= slop && Math.abs(ty - y) <= slop;
            if (inside) {
                return markers.get(i);
            }
        }
        return null;
    }

    private static float x(LatLng p, LatLng center, float scale, int w) {
        return (float) (w / 2f + (p.longitude - center.longitude) * scale);
    }

    private static float y(LatLng p, LatLng center, float scale, int h) {
        return (float) (h / 2f - (p.latitude - center.latitude) * scale);
    }
}
