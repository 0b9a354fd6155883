/*
 * Carries one saved station's category, name, stream link and image between DataStorage and the
 * rest of the app, and has no id field. It has no SerializedName annotations, so when Gson parses
 * it from the favorites endpoint the JSON keys must match the field names fav_cat, fav_name,
 * fav_link and fav_img.
 */
package com.lordevan.worldwideradiostaion.Model;

public class FavoritereadModel {

    private String fav_cat;
    private String fav_name;
    private String fav_link;
    private String fav_img;

    public FavoritereadModel(String fav_cat, String fav_name, String fav_link, String fav_img) {

        this.fav_cat = fav_cat;
        this.fav_name = fav_name;
        this.fav_link = fav_link;
        this.fav_img = fav_img;
    }

    public String getFav_cat() {
        return fav_cat;
    }

    public void setFav_cat(String fav_cat) {
        this.fav_cat = fav_cat;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public String getFav_link() {
        return fav_link;
    }

    public void setFav_link(String fav_link) {
        this.fav_link = fav_link;
    }

    public String getFav_img() {
        return fav_img;
    }

    public void setFav_img(String fav_img) {
        this.fav_img = fav_img;
    }
}
