/*
 * One country from the API's JSON list; Gson fills both fields by key and leaves a missing one
 * null.
 */
package com.lordevan.worldwideradiostaion.Model;

import com.google.gson.annotations.SerializedName;

public class CountryModel {

    @SerializedName("country_name")
    private String country_name;

    @SerializedName("country_image")
    private String country_image;

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_image() {
        return country_image;
    }
}
