package com.zalverix.primaryportdrives.release.http;

import com.zalverix.primaryportdrives.release.config.AppConfig;
import com.zalverix.primaryportdrives.release.http.converter.OriginJsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Entry point to the server: builds the API interfaces on one Retrofit, created on first use
 * against AppConfig.BASE_URL, and downloads files with the same OkHttp client.
 */
public class JDHttp {

    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(JDHttp::toAmapWebApi)
                    .build();
        }
        return sClient;
    }

    private static synchronized Retrofit retrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .client(client())
                    .addConverterFactory(OriginJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * Calls to the AMap web service (HomeApi names it by its public address) go to the address set in
     * AppConfig.AMAP_WEB_API.
     */
    private static Response toAmapWebApi(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!"restapi.amap.com".equals(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl to = HttpUrl.get(AppConfig.AMAP_WEB_API);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /**
     * An implementation of the given API interface (HomeApi, UserApi, ...).
     */
    public static <T> T createApi(Class<T> api) {
        return retrofit().create(api);
    }

    /**
     * Streams the file at url (absolute, or relative to the server) on the io scheduler; the
     * observer reads the body. A non-2xx answer ends in an error.
     */
    public static Observable<ResponseBody> downloadFile(final String url) {
        return Observable.fromCallable(() -> {
            HttpUrl httpUrl = HttpUrl.get(AppConfig.BASE_URL).resolve(url);
            if (httpUrl == null) {
                throw new IOException("Bad download url: " + url);
            }
            Response response = client().newCall(new Request.Builder().url(httpUrl).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }
}
