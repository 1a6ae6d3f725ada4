// Stand-in for AMap's weather search (com.amap.api.services.weather), a remote service that can't be had
// here: a plain stand-in whose fixed answer is live weather "晴" for the query's city (code 1000), posted
// to the main thread. It is not real weather.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        final OnWeatherSearchListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    String city = q == null ? "" : q.city;
                    l.onWeatherLiveSearched(new LocalWeatherLiveResult(new LocalWeatherLive(city, "晴")),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
