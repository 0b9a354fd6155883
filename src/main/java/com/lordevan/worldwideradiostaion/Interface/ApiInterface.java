/*
 * Retrofit GET to readdata.php, whose JSON array body becomes a list of CountryModel.
 */
package com.lordevan.worldwideradiostaion.Interface;

import com.lordevan.worldwideradiostaion.Model.CountryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("readdata.php")
    Call<List<CountryModel>> getContatcs();


}
