// Stand-in for AMap's weather search (com.amap.api.services.weather), which no registry here serves:
// a plain stand-in (remote service) written from this app's callers.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    final String city;
    private final String weather;

    LocalWeatherLive(String city, String weather) {
        this.city = city;
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }
}
