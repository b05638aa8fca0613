/*
 * Builds the app's single Retrofit client lazily. getInstance creates it on the first call from
 * baseUrl and returns the same object afterwards, so a URL setting changed later has no effect.
 */
package com.prisavan.baby.games.coloring.book.kids.webservice;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the game server. Its address is the setting webservice.url (a system
 * property); unset, it is this machine (see the server stand-in in stubs/).
 */
public final class ApiClient {
    public static final String URL_SETTING = "webservice.url";
    public static final String DEFAULT_URL = "http://localhost:8089/";
    public static ApiClient instance;

    public final WebService api;

    public ApiClient(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(WebService.class);
    }

    /**
     * synchronized, so two threads calling at once still create only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(baseUrl());
        }
        return instance;
    }

    public static String baseUrl() {
        String url = System.getProperty(URL_SETTING, DEFAULT_URL);
        // Retrofit requires a base URL ending in a slash. One is appended when missing, so
        // "host/api" becomes "host/api/".
        return url.endsWith("/") ? url : url + "/";
    }
}
