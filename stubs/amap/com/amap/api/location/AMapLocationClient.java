// Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: a plain
// stand-in (device location). It reports the platform LocationManager's last known fix, with the city
// from android.location.Geocoder, on the main thread; without a fix it reports an error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation result = locateOnce();
            AMapLocationClientOption current = option;
            if (current.onceLocation || current.interval <= 0) {
                started = false;
            } else {
                // Each repeat only reads the cached fixes again, while the AMap SDK takes a new
                // reading at every interval.
                mainHandler.postDelayed(this, current.interval);
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(result);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(locate);
        started = true;
        mainHandler.post(locate);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Unlike the AMap SDK, which takes a fresh reading with its own positioning, this stub returns
     * the newest cached fix of the platform providers, so a device with no recent fix gets an
     * error even when location is on.
     */
    private AMapLocation locateOnce() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(13, "定位失败，没有可用的定位服务", 0, 0, "");
        }
        Location best = null;
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException e) {
                // provider not present on this device
            }
        }
        if (best == null) {
            return denied
                    ? new AMapLocation(12, "缺少定位权限", 0, 0, "")
                    : new AMapLocation(13, "定位失败，没有可用的定位结果", 0, 0, "");
        }
        return new AMapLocation(0, "success", best.getLatitude(), best.getLongitude(),
                option.needAddress ? cityOf(best) : "");
    }

    @SuppressWarnings("deprecation")
    private String cityOf(Location fix) {
        try {
            if (!Geocoder.isPresent()) {
                return "";
            }
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address a = found.get(0);
            if (a.getLocality() != null && !a.getLocality().isEmpty()) {
                return a.getLocality();
            }
            return a.getAdminArea() == null ? "" : a.getAdminArea();
        } catch (Exception e) {
            return "";
        }
    }
}
