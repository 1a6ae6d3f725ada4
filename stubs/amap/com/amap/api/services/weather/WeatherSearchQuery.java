// Stand-in for AMap's weather search (com.amap.api.services.weather), which no registry here serves:
// a plain stand-in (remote service) written from this app's callers.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;
    final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
