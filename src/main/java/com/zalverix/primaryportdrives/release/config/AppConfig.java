package com.zalverix.primaryportdrives.release.config;

import android.os.Environment;

/**
 * App-wide settings.
 */
public class AppConfig {

    /**
     * Server address every relative API path is resolved against. It is a setting: the system
     * property "app.baseUrl" overrides the default, e.g. to point the app at a test server.
     */
    public static final String BASE_URL = System.getProperty("app.baseUrl", "http://localhost:18080/");

    /**
     * Address of the AMap web service (the address search, HomeApi.getSearchAdrList); a setting like
     * BASE_URL: the system property "amap.webApi" overrides it.
     */
    public static final String AMAP_WEB_API = System.getProperty("amap.webApi", "https://restapi.amap.com/");

    /**
     * User source sent with device registration, login and registration (12 = this app).
     */
    public static final int USER_SOURCE = 12;

    /**
     * Bugly crash-reporting app id.
     */
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Folder the picture selector writes compressed pictures to.
     */
    public static final String compressedPicturesUrl =
            Environment.getExternalStorageDirectory().getPath() + "/zhys_primary/compressed";
}
