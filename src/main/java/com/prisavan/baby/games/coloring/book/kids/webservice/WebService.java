package com.prisavan.baby.games.coloring.book.kids.webservice;

import java.util.List;

import ad.config.AdConfig;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The game server's endpoints. Every call names the app and device through ClientInfo.
 */
public interface WebService {
    // The house ads shown on the start screen.
    @GET("get_ads")
    Call<List<AdConfig>> get_ads(@QueryMap ClientInfo clientInfo);

    // A plain-text error report.
    @POST("send_error_in_app")
    Call<ResponseBody> send_error_in_app(@QueryMap ClientInfo clientInfo, @Body RequestBody body);
}
