/*
 * Holds one station as returned by the radio endpoint: its category, name, stream link and image.
 * Gson fills the four fields from the JSON keys named in the SerializedName annotations. Renaming
 * a Java field therefore leaves parsing intact, while changing an annotation breaks it. The
 * constructor and setters let other code build or edit the same data.
 */
package com.lordevan.worldwideradiostaion.Model;

import com.google.gson.annotations.SerializedName;

public class CounrtryRadioModel {

    /**
     * The fields are public and also have accessors, so direct access and the getters read the
     * same value.
     */
    @SerializedName("cat_name")
    public String cat_name;

    @SerializedName("radio_name")
    public String radio_name;

    @SerializedName("radio_link")
    public String radio_link;

    @SerializedName("radio_image")
    public String radio_image;

    public CounrtryRadioModel(String cat_name, String radio_name, String radio_link, String radio_image) {

        this.cat_name = cat_name;
        this.radio_name = radio_name;
        this.radio_link = radio_link;
        this.radio_image = radio_image;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getRadio_name() {
        return radio_name;
    }

    public void setRadio_name(String radio_name) {
        this.radio_name = radio_name;
    }

    public String getRadio_link() {
        return radio_link;
    }

    public void setRadio_link(String radio_link) {
        this.radio_link = radio_link;
    }

    public String getRadio_image() {
        return radio_image;
    }

    public void setRadio_image(String radio_image) {
        this.radio_image = radio_image;
    }
}
