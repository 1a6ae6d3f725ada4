// Stand-in for AMap's weather search (com.amap.api.services.weather), which no registry here serves:
// a plain stand-in (remote service) written from this app's callers.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
