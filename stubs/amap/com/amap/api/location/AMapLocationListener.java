// Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves:
// a plain stand-in (device location) written from this app's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
