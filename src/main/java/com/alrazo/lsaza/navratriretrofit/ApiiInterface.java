/*
 * Retrofit endpoint whose address is supplied whole on each call through @Url, with the body
 * returned unparsed.
 */
package com.alrazo.lsaza.navratriretrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Fetches a JSON document (config, quiz or wallpapers) from a full URL; callers parse the raw body.
 */
public interface ApiiInterface {
    @GET
    Call<ResponseBody> getAppStructure(@Url String url);
}
