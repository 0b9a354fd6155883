/*
 * Retrofit GET to radiodata.php that sends itemName as the item_name query parameter and parses
 * the JSON array reply into CounrtryRadioModel objects.
 */
package com.lordevan.worldwideradiostaion.Interface;

import com.lordevan.worldwideradiostaion.Model.CounrtryRadioModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RadioInterface {

    @GET("radiodata.php")
    Call<List<CounrtryRadioModel>> getRadioContatcs(@Query("item_name") String itemName);
}
