/*
 * Retrofit GET to favreaddata.php, whose JSON array body becomes a list of FavoritereadModel.
 */
package com.lordevan.worldwideradiostaion.Interface;

import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FavoriteInterface {

    @GET("favreaddata.php")
    Call<List<FavoritereadModel>> getFavContatcs();
}
