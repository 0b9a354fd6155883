package com.lordevan.worldwideradiostaion.Activity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit that every interface of the radio API is created from. The base URL is
 * the "radio.api.url" setting (a system property), read when the client is first built; by
 * default it points at the API stand-in on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_SETTING = "radio.api.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
