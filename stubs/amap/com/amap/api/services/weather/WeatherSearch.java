// Stand-in for AMap's weather search (com.amap.api.services.weather), a remote service that can't be had
// here: a plain stand-in that asks AMap's web service for the query city's live weather
// (GET v3/weather/weatherInfo?city=&key=, key from the manifest's "com.amap.api.v2.apikey") at the address
// the setting "amap.webApi" gives, as the app's place search does (the stand-in backend answers it), and
// posts the answer to the main thread: code 1000 with the live weather; 1200 when the service refuses the
// city (status "0", infocode 20000 INVALID_PARAMS), 1900 for another refusal, 1801 for an answer it can't
// read, 1806 when the service can't be reached (AMap's codes).
package com.amap.api.services.weather;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private static final String WEB_API = System.getProperty("amap.webApi", "https://restapi.amap.com/");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
        this.context = context;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener l = listener;
        HttpUrl url = HttpUrl.get(WEB_API).resolve("v3/weather/weatherInfo").newBuilder()
                .addQueryParameter("city", query == null ? "" : query.city)
                .addQueryParameter("key", key())
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(l, null, 1806);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject out;
                try {
                    out = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (RuntimeException e) {
                    answer(l, null, 1801);
                    return;
                } finally {
                    response.close();
                }
                if (!"1".equals(out.get("status").getAsString())) {
                    answer(l, null, out.has("infocode") && "20000".equals(out.get("infocode").getAsString()) ? 1200 : 1900);
                    return;
                }
                JsonArray lives = out.getAsJsonArray("lives");
                JsonObject live = lives == null || lives.size() == 0 ? null : lives.get(0).getAsJsonObject();
                answer(l, new LocalWeatherLiveResult(live == null ? null
                        : new LocalWeatherLive(live.get("city").getAsString(), live.get("weather").getAsString())),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private void answer(final OnWeatherSearchListener l, final LocalWeatherLiveResult result, final int rCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onWeatherLiveSearched(result, rCode);
                }
            }
        });
    }

    /** The AMap key from the manifest, where the SDK reads it ("" without one). */
    private String key() {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("com.amap.api.v2.apikey", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
