/*
 * Holds one genre entry, a name and an image, read from the genric_name and genric_image JSON
 * keys. The fields are private: Gson sets them by reflection, and other code reaches them through
 * the accessors.
 */
package com.lordevan.worldwideradiostaion.Model;

import com.google.gson.annotations.SerializedName;

public class GenricModel {

    @SerializedName("genric_name")
    private String genric_name;

    @SerializedName("genric_image")
    private String genric_image;


    public GenricModel(String genric_name, String genric_image) {
        this.genric_name = genric_name;
        this.genric_image = genric_image;
    }

    public String getGenric_name() {
        return genric_name;
    }

    public void setGenric_name(String genric_name) {
        this.genric_name = genric_name;
    }

    public String getGenric_image() {
        return genric_image;
    }

    public void setGenric_image(String genric_image) {
        this.genric_image = genric_image;
    }
}
