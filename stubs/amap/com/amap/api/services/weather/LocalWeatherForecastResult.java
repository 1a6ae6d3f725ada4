// Stand-in for AMap's weather search (com.amap.api.services.weather), which no registry here serves:
// a plain stand-in (remote service); the app only names this type in a callback it leaves empty.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
