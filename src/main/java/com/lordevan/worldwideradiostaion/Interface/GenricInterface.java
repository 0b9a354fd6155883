/*
 * Retrofit GET to genricdata.php, whose JSON array body becomes a list of GenricModel.
 */
package com.lordevan.worldwideradiostaion.Interface;

import com.lordevan.worldwideradiostaion.Model.GenricModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GenricInterface {

    @GET("genricdata.php")
    Call<List<GenricModel>> getGenricContatcs();
}
